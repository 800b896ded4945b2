package com.sdk.tysdk.utils;

import android.app.Activity;
import android.app.Dialog;

import com.sdk.tysdk.interfaces.LoginListener;

/** 账号或密码为空的提示框,按钮为 DialogsClosure41x1 */
final class Dialogs$41 {
    final Activity activity;
    final LoginListener loginlistener;
    final Dialog commonDialog;

    Dialogs$41(Activity activity, LoginListener loginlistener, Dialog commonDialog) {
        this.activity = activity;
        this.loginlistener = loginlistener;
        this.commonDialog = commonDialog;
    }
}
