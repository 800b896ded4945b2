/*
 * Handles the reply to a one-key account request: a success body parsed as JSON into OnkeyUser
 * opens the one-key account dialog, and a failure shows a short toast.
 */
package com.sdk.tysdk.utils;

import android.text.TextUtils;
import android.widget.Toast;

import com.sdk.tysdk.bean.OnetError;
import com.sdk.tysdk.bean.OnkeyUser;
import com.sdk.tysdk.interfaces.NewNetCallBack;

class OnekeyCallBack implements NewNetCallBack<String> {
    final OnekeyRequest outer;

    OnekeyCallBack(OnekeyRequest outer) {
        this.outer = outer;
    }

    @Override
    public void onSuccess(String data) {
        OnkeyUser onkeyUser = JsonUtil.parseJsonToBean(data, OnkeyUser.class);
        // A body that does not parse yields null and is dropped, with no dialog and no toast.
        if (onkeyUser != null) {
            Dialogs.showOnekeyAccount(onkeyUser, this.outer.activity, this.outer.loginlistener);
        }
    }

    @Override
    public void onFail(OnetError error) {
        // Falls back to a fixed Chinese message when the error carries no text.
        Toast.makeText(this.outer.activity, TextUtils.isEmpty(error.getMsg()) ? "生成账号出错" : error.getMsg(), Toast.LENGTH_SHORT).show();
    }
}
