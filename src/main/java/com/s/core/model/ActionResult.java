/*
 * Pairs an integer action code with a string map of result values.
 */
package com.s.core.model;

import java.util.Map;

public class ActionResult {
    public int action;
    public Map<String, String> result;

    public ActionResult(int action, Map<String, String> result) {
        this.action = action;
        this.result = result;
    }
}
