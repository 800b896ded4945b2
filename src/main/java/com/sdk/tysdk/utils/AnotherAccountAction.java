/*
 * Closes the one-key account dialog and requests a new one-key account with the dialog's activity
 * and login listener.
 */
package com.sdk.tysdk.utils;

class AnotherAccountAction implements Runnable {
    final OnekeyAccountDialog outer;

    AnotherAccountAction(OnekeyAccountDialog outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        this.outer.commonDialog.dismiss();
        Dialogs.requestOnekeyAccount(this.outer.activity, this.outer.loginlistener);
    }
}
