/*
 * Closes the one-key account dialog and logs in with the account and password captured at
 * construction, reporting through the dialog's login listener.
 */
package com.sdk.tysdk.utils;

class EnterGameAction implements Runnable {
    final String account;
    final String pwd;
    final OnekeyAccountDialog outer;

    EnterGameAction(OnekeyAccountDialog outer, String account, String pwd) {
        this.outer = outer;
        this.account = account;
        this.pwd = pwd;
    }

    @Override
    public void run() {
        this.outer.commonDialog.dismiss();
        Dialogs.login(this.outer.activity, this.account, this.pwd, this.outer.loginlistener);
    }
}
