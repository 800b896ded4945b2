package com.sdk.tysdk.utils;

class DialogsClosure38x1 implements Runnable {
    final String account;
    final String pwd;
    final Dialogs$38 outer;

    DialogsClosure38x1(Dialogs$38 outer, String account, String pwd) {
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
