package com.sdk.tysdk.utils;

import android.app.Activity;
import android.app.Dialog;

import com.sdk.tysdk.interfaces.LoginListener;

/** 切换账号确认框,按钮为 DialogsClosure40x1/40x2 */
final class Dialogs$40 {
    final Activity activity;
    final LoginListener loginlistener;
    final Dialog commonDialog;

    Dialogs$40(Activity activity, LoginListener loginlistener, Dialog commonDialog) {
        this.activity = activity;
        this.loginlistener = loginlistener;
        this.commonDialog = commonDialog;
    }
}
