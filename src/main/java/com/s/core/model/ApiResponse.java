/*
 * Parses a server JSON reply into errno, errmsg and an optional data object.
 */
package com.s.core.model;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiResponse {
	protected final int type = 0;
	
	public boolean success;
	public int code = -1;
	public String message = "Parse error";
	
	public JSONObject json;
	public JSONObject data;
	
	public ApiResponse(String result) {
		try {
			json = new JSONObject(result);
			
			if (json != null) {
				code = json.optInt("errno", -1);
				message = json.optString("errmsg", null);
				if (json.has("data")) {
					data = json.getJSONObject("data");
				}
			}
		} catch (JSONException e) {
		}
		
		// Unparseable input leaves code -1, so success is false. Success is true only when errno
		// is 0. A missing errmsg leaves message null.
		success = (code == 0);
	}
}
