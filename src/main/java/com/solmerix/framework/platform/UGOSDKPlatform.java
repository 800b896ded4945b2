/*
 * Platform facade that forwards login, payment, account, role, exit and hover-button calls to the
 * PlatformPlugin held by PluginManager. Each call looks the plugin up again and throws a
 * RuntimeException when none is loaded, so plugins have to be loaded first, as UGOSDK's
 * constructor does. doLogin is throttled by a stored timestamp, and isLogined is derived from
 * getUser().
 */
package com.solmerix.framework.platform;

import com.s.core.facade.BaseFacade;
import com.s.core.facade.FacadeRegistry;
import com.s.core.plugin.PluginManager;
import com.s.core.plugin.platform.PlatformPlugin;
import com.s.core.plugin.platform.SIPlatformFinal;

import java.util.Map;

public final class UGOSDKPlatform extends BaseFacade implements SIPlatformFinal {
    /**
     * Cached by getInstance(), but the constructor is public, so any other construction also
     * registers a separate instance with FacadeRegistry.
     */
    private static UGOSDKPlatform instance;
    /**
     * Time in epoch milliseconds of the last accepted doLogin; the starting 0 lets the first call
     * through.
     */
    protected long mLastTimeOfCallDoLoginMethod = 0L;

    public UGOSDKPlatform() {
        FacadeRegistry.getInstance().register(this);
    }

    @Override
    protected int getTag() {
        return 0;
    }

    private PlatformPlugin getPlugin() {
        // Found by type on every call and not cached, so a plugin loaded later is picked up.
        PlatformPlugin plugin = (PlatformPlugin) PluginManager.getInstance().findPluginByType(PlatformPlugin.class);
        if (plugin == null) {
            throw new RuntimeException("SPluginPlatform未初始化");
        }
        return plugin;
    }

    public static UGOSDKPlatform getInstance() {
        if (instance == null) {
            instance = new UGOSDKPlatform();
        }
        return instance;
    }

    public void doLogin() {
        // Calls within 2000 ms of the last accepted one are ignored: with calls at t=10000 and
        // t=11500 the second is dropped, and t=12001 passes. The time is stored before the plugin
        // is fetched, so a call that throws still starts a new window.
        if (System.currentTimeMillis() - mLastTimeOfCallDoLoginMethod > 2000L) {
            mLastTimeOfCallDoLoginMethod = System.currentTimeMillis();
            getPlugin().doLogin();
        }
    }

    public void doAccountSwitch() {
        getPlugin().doAccountSwitch();
    }

    public void onRoleLevelUpgrade(int level) {
        getPlugin().onRoleLevelUpgrade(level);
    }

    public void onRoleNameUpdate(String name) {
        getPlugin().onRoleNameUpdate(name);
    }

    public void doPay(Map<String, String> params) {
        getPlugin().doPay(params);
    }

    public void doExit() {
        getPlugin().doExit();
    }

    public void doAntiAddictionQuery() {
        getPlugin().doAntiAddictionQuery();
    }


    public void doEnterPlatform() {
        getPlugin().doEnterPlatform();
    }

    public void setRoleInfo(Map<String, String> params) {
        getPlugin().setRoleInfo(params);
    }

    public void setHoverButtonLocation(int location) {
        getPlugin().setHoverButtonLocation(location);
    }

    public void setHoverButtonHidden(Boolean hidden) {
        getPlugin().setHoverButtonHidden(hidden);
    }

    public Map<String, String> getUser() {
        return getPlugin().getUser();
    }

    public boolean isLogined() {
        // True for any non-null map the plugin returns, including an empty one.
        return getUser() != null;
    }

    public String getPlatformSDKVersion() {
        return getPlugin().getPlatformSDKVersion();
    }

    @Deprecated
    public boolean hasPlatformUserEnter() {
        // Kept as an alias that gives the same answer as hasPlatformUserCenter.
        return hasPlatformUserCenter();
    }

    public boolean hasPlatformUserCenter() {
        return getPlugin().hasPlatformUserCenter();
    }
}
