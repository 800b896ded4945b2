package com.sdk.tysdk.utils;

import android.app.Activity;

import com.sdk.tysdk.interfaces.LoginListener;

/** 一键注册请求的上下文,回调为 DialogsClosure32x1 */
final class Dialogs$32 {
    final Activity activity;
    final LoginListener loginlistener;

    Dialogs$32(Activity activity, LoginListener loginlistener) {
        this.activity = activity;
        this.loginlistener = loginlistener;
    }
}
