package com.sdk.tysdk.utils;

class DialogsClosure40x1 implements Runnable {
    final Dialogs$40 outer;

    DialogsClosure40x1(Dialogs$40 outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        this.outer.commonDialog.dismiss();
    }
}
