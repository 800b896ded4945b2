/*
 * Confirms an account switch: closes the switch-account dialog and opens the login screen with the
 * dialog's activity and listener.
 */
package com.sdk.tysdk.utils;

class SwitchConfirmAction implements Runnable {
    final SwitchAccountDialog outer;

    SwitchConfirmAction(SwitchAccountDialog outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        this.outer.commonDialog.dismiss();
        Dialogs.showlogin(this.outer.activity, this.outer.loginlistener);
    }
}
