/*
 * Supplies fixed SDK identity strings: version, platform name and the tag used for logging.
 */
package com.s.core.common;

public final class SdkInfo {
	public static String getSDKVersion() {
		return "2.5";
	}
	
	public static String getPlatform() {
		return "android";
	}
	
	public static String getSdkName() {
		return "UGOSDK";
	}
}
