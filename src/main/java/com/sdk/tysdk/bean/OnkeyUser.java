/*
 * Account and password have no setters and no constructor sets them, so they stay null unless
 * filled reflectively.
 */
package com.sdk.tysdk.bean;

/**
 * 一键生成的账号
 */
public class OnkeyUser {
    private String account;
    private String password;

    public String getAccount() {
        return account;
    }

    public String getPassword() {
        return password;
    }
}
