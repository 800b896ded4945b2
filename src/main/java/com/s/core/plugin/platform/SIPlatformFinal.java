/*
 * Integer codes sent to the game listener for login and payment outcomes.
 */
package com.s.core.plugin.platform;

/**
 * 渠道平台插件回调给游戏的结果码
 */
public interface SIPlatformFinal {
    int ACTION_LOGIN_SUCCESS = 1;
    int ACTION_PAY_SUCCESS = 10;
    int ACTION_PAY_FAILURE = 11;
}
