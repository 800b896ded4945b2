/*
 * Two splash hooks, one called before content is set and one after, each given the activity and an
 * opaque extra.
 */
package com.fentato.sdk.cb;

import android.app.Activity;

/**
 * 闪屏回调,由游戏在 meta-data splash_p 里给出类名;返回值是跳转前的延时(ms),0 为不延时
 */
public interface ISplashCB {
    long onSetContentBefore(Activity activity, Object extra);

    long onSetContentAfter(Activity activity, Object extra);
}
