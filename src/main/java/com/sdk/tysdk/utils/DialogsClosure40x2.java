package com.sdk.tysdk.utils;

class DialogsClosure40x2 implements Runnable {
    final Dialogs$40 outer;

    DialogsClosure40x2(Dialogs$40 outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        this.outer.commonDialog.dismiss();
        Dialogs.showlogin(this.outer.activity, this.outer.loginlistener);
    }
}
