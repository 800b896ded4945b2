package com.sdk.tysdk.utils;

class DialogsClosure39x1 implements Runnable {
    final Dialogs$39 outer;

    DialogsClosure39x1(Dialogs$39 outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        this.outer.commonDialog.dismiss();
        Dialogs.showlogin(this.outer.activity, this.outer.loginlistener);
    }
}
