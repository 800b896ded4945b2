/*
 * Holds process-wide SDK settings in a lazily created singleton: the debug flag, the app info set
 * by the host, and JSON parameters read from an asset file. The host URL and language code are
 * derived from app info. setAppInfo must therefore run before getApiHost or getLanguageCode.
 */
package com.s.core.common;

import android.content.Context;

import com.s.core.model.AppInfo;
import com.s.core.utils.FileUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SdkConfig {
	private static SdkConfig instance;

	private boolean debug;
	private AppInfo appInfo;
	private JSONObject params;
	
	private final String platformKey = "platform";
	private final String shareKey = "share";

	private SdkConfig() {

	}

	public final static SdkConfig getInstance() {
		if (instance == null) {
			instance = new SdkConfig();
		}
		return instance;
	}

	public final boolean isDebug() {
		return debug;
	}

	public final void setDebug(boolean debug) {
		this.debug = debug;
	}

	public final AppInfo getAppInfo() {
		return appInfo;
	}

	public final void setAppInfo(AppInfo appInfo) {
		this.appInfo = appInfo;
	}

	public final JSONObject loadParams(Context context) {
		// The parsed params are cached. A missing, empty or malformed file leaves params null, so
		// the file is read again on the next call.
		if (params == null) {
			String json = FileUtils.readAssetText(context, "SResources/sdkParams.json");

			if (json != null && json.length() > 0) {
				try {
					params = new JSONObject(json);
				} catch (JSONException e) {
				}
			}
		}

		return params;
	}

	public final JSONObject getPlatformParams(Context context) {
		// If the params contain a "platform" key, returns that entry as an object, or null if it
		// is not an object. Otherwise returns the whole params object.
		return loadParams(context) == null ? null : loadParams(context).has(platformKey) ? loadParams(context).optJSONObject(platformKey) : loadParams(context);
	}

	public final JSONArray getShareParams(Context context) {
		return loadParams(context) == null ? null : loadParams(context).optJSONArray(shareKey);
	}
	
	public final String getApiHost() {
		String host = "http://smi.sdk-main.example/";
		
		// Any area code not listed below keeps the default, the same host as case 0.
		switch (getAppInfo().marketingArea) {
		case 0:
			host = "http://smi.sdk-main.example/";
			break;
		case 1:
			host = "http://api.region-tw.example/";
			break;
		case 2:
			host = "http://api-kr.global-games.example/";
			break;
		case 3:
			host = "http://api.global-games.example/";
			break;
		case 4:
			host = "http://api-na.global-games.example/";
			break;
		case 100:
			host = "http://smi.partner-one.example/";
			break;
		case 101:
			host = "http://smi.partner-two.example/";
			break;
		}
		
		return host;
	}
	
	public final String getLanguageCode() {
		String code = "zh-cn";
    	
    	// Example: language 4 gives "kr". Any value outside 0 to 4 falls back to "zh-cn".
    	switch (getAppInfo().language) {
		case 0:
			code = "zh-cn";
			break;
		case 1:
			code = "zh-tw";
			break;
		case 2:
			code = "en";
			break;
		case 3:
			code = "th";
			break;
		case 4:
			code = "kr";
			break;
		}
    	
    	return code;
	}
}
