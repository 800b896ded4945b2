package com.sdk.tysdk.utils;

class DialogsClosure41x1 implements Runnable {
    final Dialogs$41 outer;

    DialogsClosure41x1(Dialogs$41 outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        this.outer.commonDialog.dismiss();
        Dialogs.showlogin(this.outer.activity, this.outer.loginlistener);
    }
}
