/*
 * Static relays that pass Activity lifecycle and system callbacks to the PluginManager singleton,
 * one call per method with the arguments unchanged. Plugins see an event only when the host calls
 * the matching method here. Events reach the manager in exactly the order the host makes these
 * calls, because nothing here filters, queues or reorders them.
 */
package com.solmerix.framework;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.s.core.plugin.PluginManager;

public final class SPluginWrapper {

    /**
     *  生命周期管理
     */
    public static final void onStart() {
        // Every method fetches PluginManager.getInstance() afresh and keeps no state of its own.
        PluginManager.getInstance().onStart();
    }

    public static final void onPause() {
        PluginManager.getInstance().onPause();
    }

    public static final void onResume() {
        PluginManager.getInstance().onResume();
    }

    public static final void onStop() {
        PluginManager.getInstance().onStop();
    }

    public static final void onDestroy() {
        PluginManager.getInstance().onDestroy();
    }

    public static final void onRestart() {
        PluginManager.getInstance().onRestart();
    }

    public static final void onNewIntent(Intent intent) {
        PluginManager.getInstance().onNewIntent(intent);
    }

    public static final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request and result codes pass through untouched, so plugins receive the same codes the
        // host activity received.
        PluginManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    public static final void onConfigurationChanged(Configuration newConfig) {
        PluginManager.getInstance().onConfigurationChanged(newConfig);
    }

    public static final void onWindowFocusChanged(boolean hasFocus) {
        PluginManager.getInstance().onWindowFocusChanged(hasFocus);
    }

    public static final void onSaveInstanceState(Bundle outState) {
        PluginManager.getInstance().onSaveInstanceState(outState);
    }

    public static final void onBackPressed() {
        PluginManager.getInstance().onBackPressed();
    }

    public static final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The permission and grant arrays are handed on as the same references the host received.
        PluginManager.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
