/*
 * Immutable server error that pairs an integer code with its message; both are set only in the
 * constructor.
 */
package com.sdk.tysdk.bean;

/**
 * TY 服务器的错误:错误码和服务器给的信息
 */
public class OnetError {
    private final int code;
    private final String msg;

    public OnetError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
