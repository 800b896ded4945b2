/*
 * Closes the login-failed dialog and reopens the login screen, passing along the dialog's activity
 * and login listener.
 */
package com.sdk.tysdk.utils;

class LoginFailedBackAction implements Runnable {
    final LoginFailedDialog outer;

    LoginFailedBackAction(LoginFailedDialog outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        this.outer.commonDialog.dismiss();
        Dialogs.showlogin(this.outer.activity, this.outer.loginlistener);
    }
}
