/*
 * Writes log lines tagged with the SDK name. Debug lines appear only when SdkConfig's debug flag
 * is on, while info, warn and error always log.
 */
package com.s.core.common;

import android.util.Log;

public final class LogUtil {
    public static void debug(String info) {
        if (SdkConfig.getInstance().isDebug()) {
            Log.d(SdkInfo.getSdkName(), info);
        }
    }

    public static void info(String info) {
        Log.i(SdkInfo.getSdkName(), info);
    }

    public static void warn(String info) {
        Log.w(SdkInfo.getSdkName(), info);
    }

    public static void error(String info) {
        Log.e(SdkInfo.getSdkName(), info);
    }
}
