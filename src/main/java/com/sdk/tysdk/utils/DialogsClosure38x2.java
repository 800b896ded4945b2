package com.sdk.tysdk.utils;

class DialogsClosure38x2 implements Runnable {
    final Dialogs$38 outer;

    DialogsClosure38x2(Dialogs$38 outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        this.outer.commonDialog.dismiss();
        Dialogs.requestOnekeyAccount(this.outer.activity, this.outer.loginlistener);
    }
}
