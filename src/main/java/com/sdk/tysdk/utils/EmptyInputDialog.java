/*
 * Bundles the activity, the login listener and the already-shown empty-input notice, so Dialogs
 * can hand all three to EmptyInputBackAction as one object. The fields are final and
 * package-private.
 */
package com.sdk.tysdk.utils;

import android.app.Activity;
import android.app.Dialog;

import com.sdk.tysdk.interfaces.LoginListener;

/** 账号或密码为空的提示框,按钮为 EmptyInputBackAction */
final class EmptyInputDialog {
    final Activity activity;
    final LoginListener loginlistener;
    final Dialog commonDialog;

    EmptyInputDialog(Activity activity, LoginListener loginlistener, Dialog commonDialog) {
        this.activity = activity;
        this.loginlistener = loginlistener;
        this.commonDialog = commonDialog;
    }
}
