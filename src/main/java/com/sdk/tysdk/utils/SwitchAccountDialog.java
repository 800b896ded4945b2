/*
 * A single instance is shared by both buttons of the switch confirmation. It gives each button the
 * activity, the listener and the Dialog that Dialogs has already shown.
 */
package com.sdk.tysdk.utils;

import android.app.Activity;
import android.app.Dialog;

import com.sdk.tysdk.interfaces.LoginListener;

/** 切换账号确认框,按钮为 SwitchCancelAction/SwitchConfirmAction */
final class SwitchAccountDialog {
    final Activity activity;
    final LoginListener loginlistener;
    final Dialog commonDialog;

    SwitchAccountDialog(Activity activity, LoginListener loginlistener, Dialog commonDialog) {
        this.activity = activity;
        this.loginlistener = loginlistener;
        this.commonDialog = commonDialog;
    }
}
