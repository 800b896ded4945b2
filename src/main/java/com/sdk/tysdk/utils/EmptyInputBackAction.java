/*
 * Closes the empty-input dialog and reopens the login screen with the same activity and login
 * listener.
 */
package com.sdk.tysdk.utils;

class EmptyInputBackAction implements Runnable {
    final EmptyInputDialog outer;

    EmptyInputBackAction(EmptyInputDialog outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        this.outer.commonDialog.dismiss();
        Dialogs.showlogin(this.outer.activity, this.outer.loginlistener);
    }
}
