/*
 * Entry-point singleton for the SDK. The first getInstance() loads the default plugins and
 * constructs the platform and share facades. init() stores the app configuration built from a map
 * and attaches the host activity to PluginManager. release(), setDebug() and getSDKVersion() each
 * pass through to PluginManager, SdkConfig or SdkInfo.
 */
package com.solmerix.framework;

import android.app.Activity;

import com.s.core.common.SdkConfig;
import com.s.core.common.SdkInfo;
import com.s.core.model.AppInfo;
import com.s.core.plugin.PluginManager;
import com.solmerix.framework.platform.UGOSDKPlatform;
import com.solmerix.framework.share.UGOSDKShare;

import java.util.Map;

public final class UGOSDK {
    private static UGOSDK sInstance;

    private UGOSDK() {
        // Plugins are loaded before the facades are constructed; UGOSDKPlatform's constructor
        // registers itself with FacadeRegistry, so calling getInstance() here is what registers
        // it.
        PluginManager.getInstance().loadDefaultPlugins();

        // 初始化插件接口类
        UGOSDKPlatform.getInstance();
        UGOSDKShare.getInstance();
    }

    public static final UGOSDK getInstance() {
        if (sInstance == null) {
            sInstance = new UGOSDK();
        }
        return sInstance;
    }

    /**
     * 初始化
     * @param app: Activity
     * @param values: 初始化所需的配置
     */
    public final void init(Activity app, Map<String, String> values) {
        // A null map fails fast before any config is stored or any activity is attached; an empty
        // map is accepted and passed to AppInfo.
        if (values == null) {
            throw new RuntimeException("初始化参数为空");
        }
        // The app configuration is stored before the activity is attached to PluginManager.
        SdkConfig.getInstance().setAppInfo(new AppInfo(values));

        // 初始化 SDK 环境
        PluginManager.getInstance().attachActivity(app);
    }

    /**
     * 释放资源
     */
    public final void release() {
        PluginManager.getInstance().release();
    }

    /**
     * 打开或者关闭DEBUG模式
     * @param isDebug: 当为true时打开DEBUG
     */
    public final void setDebug(boolean isDebug) {
        SdkConfig.getInstance().setDebug(isDebug);
    }

    /**
     * 获取SDK版本
     * @return 返回SDK版本
     */
    public final String getSDKVersion() {
        return SdkInfo.getSDKVersion();
    }
}
