/*
 * Test double for the SDK's plugin system. Every hook it overrides from Plugin appends its name to
 * a public list, with the request code or focus flag where there is one, and init also keeps the
 * activity it is given. PluginManager is a process-wide singleton that loads each class once.
 * Tests therefore reach the manager's own instance through loaded, which clears the list that
 * earlier tests filled. Second exists so that two distinct plugins are registered at once.
 */
package com.s.testing;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.s.core.plugin.Plugin;
import com.s.core.plugin.PluginManager;

import java.util.ArrayList;
import java.util.List;

/** A plugin that records the calls it gets. */
public class RecordingPlugin extends Plugin {
    public final List<String> calls = new ArrayList<String>();
    public Activity activity;

    /** The loaded instance of this class, added when absent, its record cleared. */
    public static <T extends RecordingPlugin> T loaded(Class<T> type) throws Exception {
        PluginManager.getInstance().loadPlugin(type);
        // loadPlugin's result is ignored: it is false when the class is already loaded, and the
        // existing instance is what findPlugin returns.
        T plugin = type.cast(PluginManager.getInstance().findPlugin(type));
        plugin.calls.clear();
        return plugin;
    }

    /**
     * Tag 7 is what UGOSDKTest looks up with findPluginByTag; the platform plugin uses 0 and
     * Second uses 8, so each loaded class has its own tag.
     */
    @Override public int getTag() { return 7; }
    @Override protected void init(Activity activity) { this.activity = activity; calls.add("init"); }
    @Override protected void onStart() { calls.add("onStart"); }
    @Override protected void onPause() { calls.add("onPause"); }
    @Override protected void onResume() { calls.add("onResume"); }
    @Override protected void onStop() { calls.add("onStop"); }
    @Override protected void onDestroy() { calls.add("onDestroy"); }
    @Override protected void onRestart() { calls.add("onRestart"); }
    @Override protected void onNewIntent(Intent intent) { calls.add("onNewIntent"); }
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) { calls.add("onActivityResult " + requestCode); }
    @Override protected void onConfigurationChanged(Configuration newConfig) { calls.add("onConfigurationChanged"); }
    @Override protected void onWindowFocusChanged(boolean hasFocus) { calls.add("onWindowFocusChanged " + hasFocus); }
    @Override protected void onSaveInstanceState(Bundle outState) { calls.add("onSaveInstanceState"); }
    @Override protected void onBackPressed() { calls.add("onBackPressed"); }
    @Override protected void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) { calls.add("onRequestPermissionsResult " + requestCode); }
    @Override protected void release() { calls.add("release"); }

    /** A second plugin class, so that two are loaded. */
    public static class Second extends RecordingPlugin {
        /**
         * A different tag keeps lookups by tag from confusing the two instances.
         */
        @Override public int getTag() { return 8; }
    }
}
