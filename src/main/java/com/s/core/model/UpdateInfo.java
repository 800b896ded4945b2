/*
 * Describes an app update and flattens it into a string map.
 */
package com.s.core.model;

import java.util.HashMap;
import java.util.Map;

public final class UpdateInfo extends BaseModel {
	public int versionCode;
	public String versionName;
	public String content;
	public String url;
	public boolean forceUpdate;
	
	public Map<String, String> toParams() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("versionCode",  versionCode + "");
		map.put("versionName",  versionName);
		map.put("content",  content);
		map.put("url",  url);
		// The force flag goes under the key isForce as "1" or "0"; the other fields keep their own
		// names.
		map.put("isForce",  forceUpdate ? "1" : "0");
		
		return map;
	}
}
