/*
 * Adapts TY login and payment to the PlatformPlugin contract. Login and account switch open
 * Dialogs with one shared listener. On success, that listener stores the user map and reports a
 * login action to FacadeRegistry under this plugin's tag. doPay posts the order map to the TY
 * "pay" path and reports success or failure the same way. getPlatformConfig copies the platform
 * parameters from SdkConfig.
 */
package com.s.plugin.platform;

import com.fentato.sdk.net.TYNetClient;
import com.s.core.common.SdkConfig;
import com.s.core.facade.FacadeRegistry;
import com.s.core.model.ActionResult;
import com.s.core.model.ErrorInfo;
import com.s.core.plugin.platform.PlatformPlugin;
import com.s.core.plugin.platform.SIPlatformFinal;
import com.sdk.tysdk.bean.OnetError;
import com.sdk.tysdk.interfaces.LoginListener;
import com.sdk.tysdk.interfaces.NewNetCallBack;
import com.sdk.tysdk.utils.Dialogs;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * TY 渠道平台插件,由 PluginManager 按类名加载
 */
public class SPlatformWrapper extends PlatformPlugin {
    /**
     * null until the first login succeeds. Each later login or switch replaces it with a new map,
     * and getUser returns it as is.
     */
    private Map<String, String> user;

    /**
     * Shared by doLogin and doAccountSwitch, so a switched account reports the same success action
     * as a fresh login.
     */
    private final LoginListener loginListener = tyUser -> {
        Map<String, String> map = new HashMap<String, String>();
        map.put("uid", tyUser.getUid());
        map.put("account", tyUser.getAccount());
        map.put("token", tyUser.getToken());
        user = map;
        report(SIPlatformFinal.ACTION_LOGIN_SUCCESS, map);
    };

    private void report(int action, Map<String, String> result) {
        FacadeRegistry.getInstance().onActionResult(getTag(), new ActionResult(action, result));
    }

    @Override
    public String getPlatformName() {
        return "TY";
    }

    @Override
    public String getPlatformSDKVersion() {
        return "1.0";
    }

    @Override
    public Map<String, String> getPlatformConfig() {
        Map<String, String> config = new HashMap<String, String>();
        JSONObject params = SdkConfig.getInstance().getPlatformParams(getActivity());
        if (params != null) {
            // Every top-level key is copied as text; optString renders numbers and booleans as
            // their string form.
            for (Iterator<String> keys = params.keys(); keys.hasNext(); ) {
                String key = keys.next();
                config.put(key, params.optString(key));
            }
        }
        // Without platform params, the map is empty rather than null.
        return config;
    }

    @Override
    public boolean hasPlatformUserCenter() {
        return false;
    }

    @Override
    public void doLogin() {
        super.doLogin();
        Dialogs.showlogin(getActivity(), loginListener);
    }

    @Override
    public void doAccountSwitch() {
        super.doAccountSwitch();
        Dialogs.showSwitchAccount(getActivity(), loginListener);
    }

    @Override
    public void doPay(final Map<String, String> info) {
        super.doPay(info);
        // The caller's order map is sent unchanged as the form body of the request.
        TYNetClient.getInstance().post("pay", info, new NewNetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                // Success echoes back the caller's own order map, not the server's data.
                report(SIPlatformFinal.ACTION_PAY_SUCCESS, info);
            }

            @Override
            public void onFail(OnetError error) {
                // For HTTP or parse failures the message is null; ErrorInfo.toParams turns code
                // and message into string entries.
                report(SIPlatformFinal.ACTION_PAY_FAILURE, new ErrorInfo(error.getCode(), error.getMsg()).toParams());
            }
        });
    }

    @Override
    public Map<String, String> getUser() {
        return user;
    }
}
