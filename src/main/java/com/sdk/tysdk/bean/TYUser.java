/*
 * Uid, account and token have no setters, so they stay null unless filled reflectively, for
 * example by JsonUtil.parseJsonToBean.
 */
package com.sdk.tysdk.bean;

/**
 * 登录成功的用户
 */
public class TYUser {
    private String uid;
    private String account;
    private String token;

    public String getUid() {
        return uid;
    }

    public String getAccount() {
        return account;
    }

    public String getToken() {
        return token;
    }
}
