/*
 * Cancels an account switch by only closing the switch-account dialog.
 */
package com.sdk.tysdk.utils;

class SwitchCancelAction implements Runnable {
    final SwitchAccountDialog outer;

    SwitchCancelAction(SwitchAccountDialog outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        this.outer.commonDialog.dismiss();
    }
}
