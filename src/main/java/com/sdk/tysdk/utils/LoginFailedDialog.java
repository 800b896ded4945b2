/*
 * Bundles the activity, the login listener and the already-shown failure notice, so Dialogs can
 * hand all three to LoginFailedBackAction as one object. The fields are final and package-private.
 */
package com.sdk.tysdk.utils;

import android.app.Activity;
import android.app.Dialog;

import com.sdk.tysdk.interfaces.LoginListener;

/** 登录被拒的提示框,按钮为 LoginFailedBackAction */
final class LoginFailedDialog {
    final Activity activity;
    final LoginListener loginlistener;
    final Dialog commonDialog;

    LoginFailedDialog(Activity activity, LoginListener loginlistener, Dialog commonDialog) {
        this.activity = activity;
        this.loginlistener = loginlistener;
        this.commonDialog = commonDialog;
    }
}
