/*
 * Carries an error code and message, and turns them into a string map.
 */
package com.s.core.model;

import java.util.HashMap;
import java.util.Map;

public class ErrorInfo extends BaseModel {
	public int code;
	public String message;
	
	public ErrorInfo() {
		
	}
	
	public ErrorInfo(int code, String message) {
		this.code = code;
		this.message = message;
	}
	
	public Map<String, String> toParams() {
		Map<String, String> map = new HashMap<String, String>();
		// The code is stored as decimal text, and a null message is stored as null.
		map.put("code", code + "");
		map.put("message", message);
		
		return map;
	}
}
