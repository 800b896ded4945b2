/*
 * Carries the activity and listener from requestOnekeyAccount to OnekeyCallBack. It holds no
 * Dialog, because requestOnekeyAccount shows none.
 */
package com.sdk.tysdk.utils;

import android.app.Activity;

import com.sdk.tysdk.interfaces.LoginListener;

/** 一键注册请求的上下文,回调为 OnekeyCallBack */
final class OnekeyRequest {
    final Activity activity;
    final LoginListener loginlistener;

    OnekeyRequest(Activity activity, LoginListener loginlistener) {
        this.activity = activity;
        this.loginlistener = loginlistener;
    }
}
