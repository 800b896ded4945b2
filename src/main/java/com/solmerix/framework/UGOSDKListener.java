/*
 * Single-method callback taking an integer result code and a string-to-string parameter map.
 */
package com.solmerix.framework;

import java.util.Map;

public interface UGOSDKListener {
    void onCallBack(int iRet, Map<String, String> mapParams);
}
