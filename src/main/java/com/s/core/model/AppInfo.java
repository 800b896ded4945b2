/*
 * Builds app settings from a string map.
 */
package com.s.core.model;

import java.util.Map;

public final class AppInfo extends BaseModel {
	public String name;
	public String shortName;
	public int direction;
	public int language;
	public int marketingArea;
	
	public AppInfo(Map<String, String> map) {
		super(map);
		
		name = map.get("name");
		shortName = map.get("shortName");
		// direction is required, so a missing key throws. Backslashes are removed before parsing.
		direction = Integer.parseInt(map.get("direction").replace("\\", ""));
		
		//默认中文
		language = map.containsKey("language") ? Integer.parseInt(map.get("language")) : 0;
		// Like language above, a missing marketingArea defaults to 0, and a present non-numeric
		// value throws NumberFormatException.
		marketingArea = map.containsKey("marketingArea") ? Integer.parseInt(map.get("marketingArea")) : 0;
	}
}
