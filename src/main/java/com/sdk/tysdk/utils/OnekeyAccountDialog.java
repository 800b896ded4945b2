/*
 * Carries the activity, the listener and the shown generated-account dialog. A single instance is
 * shared by both of that dialog's buttons, EnterGameAction and AnotherAccountAction.
 */
package com.sdk.tysdk.utils;

import android.app.Activity;
import android.app.Dialog;

import com.sdk.tysdk.interfaces.LoginListener;

/** 一键注册生成的账号框,按钮为 EnterGameAction/AnotherAccountAction */
final class OnekeyAccountDialog {
    final Activity activity;
    final LoginListener loginlistener;
    final Dialog commonDialog;

    OnekeyAccountDialog(Activity activity, LoginListener loginlistener, Dialog commonDialog) {
        this.activity = activity;
        this.loginlistener = loginlistener;
        this.commonDialog = commonDialog;
    }
}
