/*
 * Callback handed the logged-in TYUser; it has no failure method.
 */
package com.sdk.tysdk.interfaces;

import com.sdk.tysdk.bean.TYUser;

public interface LoginListener {
    void onLoginSuccess(TYUser user);
}
