/*
 * Checks the UGOSDK facade over the plugin manager. init stores the config as app info and hands
 * the activity to each loaded plugin, and setDebug switches LogUtil's debug output on and off.
 * SPluginWrapper's static lifecycle calls and release fan out to every loaded plugin. Action
 * results are routed by tag to a facade's listener. PluginManager is a process-wide singleton, so
 * the two recording plugins are fetched through RecordingPlugin.loaded. The default plugins
 * include the platform wrapper named by PLATFORM_PLUGIN, under tag 0, and no share wrapper.
 */
package com.solmerix.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.s.core.common.LogUtil;
import com.s.core.common.SdkConfig;
import com.s.core.facade.FacadeRegistry;
import com.s.core.model.ActionResult;
import com.s.core.plugin.PluginManager;
import com.s.core.plugin.platform.PlatformPlugin;
import com.s.testing.RecordingPlugin;
import com.solmerix.framework.platform.UGOSDKPlatform;
import com.solmerix.framework.share.UGOSDKShare;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class UGOSDKTest {
    /**
     * Class name of the platform plugin that loadDefaultPlugins is expected to register.
     */
    private static final String PLATFORM_PLUGIN = "com.s.plugin.platform.SPlatformWrapper";

    /**
     * A minimal app config: the name the tests read back, and direction "1".
     */
    static Map<String, String> config(String name) {
        Map<String, String> config = new HashMap<String, String>();
        config.put("name", name);
        config.put("direction", "1");
        return config;
    }

    @Test
    public void initKeepsTheAppInfoAndAttachesTheActivityToEveryPlugin() throws Exception {
        RecordingPlugin first = RecordingPlugin.loaded(RecordingPlugin.class);
        RecordingPlugin second = RecordingPlugin.loaded(RecordingPlugin.Second.class);
        // Built but not set up, so the activity goes through no lifecycle before init gets it.
        Activity activity = Robolectric.buildActivity(Activity.class).get();

        UGOSDK.getInstance().init(activity, config("Game"));

        assertEquals("Game", SdkConfig.getInstance().getAppInfo().name);
        assertSame(activity, first.activity);
        assertSame(activity, second.activity);
        assertEquals("2.5", UGOSDK.getInstance().getSDKVersion());
    }

    @Test
    public void initRefusesANullConfig() {
        // Both arguments are null; the message says the init parameters are empty.
        RuntimeException e = assertThrows(RuntimeException.class, () -> UGOSDK.getInstance().init(null, null));
        assertEquals("初始化参数为空", e.getMessage());
    }

    @Test
    public void setDebugSwitchesTheDebugLog() {
        UGOSDK.getInstance().setDebug(true);
        LogUtil.debug("debug on");
        UGOSDK.getInstance().setDebug(false);
        LogUtil.debug("debug off");

        // Only "debug on" may appear: after setDebug(false), LogUtil.debug writes nothing under
        // the UGOSDK tag, and each item written is at DEBUG level.
        List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UGOSDK")) {
            assertEquals(Log.DEBUG, item.type);
            messages.add(item.msg);
        }
        assertEquals(Collections.singletonList("debug on"), messages);
    }

    @Test
    public void lifecycleAndReleaseReachEveryLoadedPlugin() throws Exception {
        UGOSDK.getInstance();
        RecordingPlugin first = RecordingPlugin.loaded(RecordingPlugin.class);
        RecordingPlugin second = RecordingPlugin.loaded(RecordingPlugin.Second.class);

        SPluginWrapper.onStart();
        SPluginWrapper.onResume();
        SPluginWrapper.onPause();
        SPluginWrapper.onStop();
        SPluginWrapper.onRestart();
        SPluginWrapper.onDestroy();
        SPluginWrapper.onNewIntent(new Intent());
        SPluginWrapper.onActivityResult(3, 0, null);
        SPluginWrapper.onConfigurationChanged(new Configuration());
        SPluginWrapper.onWindowFocusChanged(true);
        SPluginWrapper.onSaveInstanceState(new Bundle());
        SPluginWrapper.onBackPressed();
        SPluginWrapper.onRequestPermissionsResult(4, new String[0], new int[0]);
        UGOSDK.getInstance().release();

        // Each hook is recorded once and in call order, with release last. Codes 3 and 4 and the
        // focus flag show that the arguments are passed through.
        List<String> expected = Arrays.asList("onStart", "onResume", "onPause", "onStop", "onRestart", "onDestroy",
                "onNewIntent", "onActivityResult 3", "onConfigurationChanged", "onWindowFocusChanged true",
                "onSaveInstanceState", "onBackPressed", "onRequestPermissionsResult 4", "release");
        assertEquals(expected, first.calls);
        // The same list for the second plugin shows that every call reaches each loaded plugin,
        // not just the first.
        assertEquals(expected, second.calls);
    }

    @Test
    public void pluginManagerLoadsEachClassOnceAndFindsItByClassNameTypeAndTag() throws Exception {
        PluginManager manager = PluginManager.getInstance();
        // A second call must not fail or add a second platform plugin; the lookups below still
        // find it by type and tag.
        manager.loadDefaultPlugins();
        manager.loadDefaultPlugins();
        RecordingPlugin recorder = RecordingPlugin.loaded(RecordingPlugin.class);

        // addPlugin refuses a second instance of a loaded class and null. loadPlugin refuses a
        // loaded class, null and a class that is not a Plugin, and findPlugin finds nothing for
        // such a class.
        assertFalse(manager.addPlugin(new RecordingPlugin()));
        assertFalse(manager.addPlugin(null));
        assertFalse(manager.loadPlugin(RecordingPlugin.class));
        assertFalse(manager.loadPlugin(null));
        assertFalse(manager.loadPlugin(String.class));
        assertNull(manager.findPlugin(String.class));

        assertSame(recorder, manager.findPlugin(RecordingPlugin.class));
        assertSame(recorder, manager.findPluginByName(RecordingPlugin.class.getName()));
        // 7 is RecordingPlugin's tag; no plugin has tag 99.
        assertSame(recorder, manager.findPluginByTag(7));
        assertNull(manager.findPluginByTag(99));
        PlatformPlugin platform = (PlatformPlugin) manager.findPluginByType(PlatformPlugin.class);
        assertEquals(PLATFORM_PLUGIN, platform.getClass().getName());
        assertSame(platform, manager.findPluginByTag(0));
        // No share wrapper is among the default plugins.
        assertNull(manager.findPluginByName("com.s.plugin.share.SShareWrapper"));
    }

    @Test
    public void aResultWithThePlatformTagReachesOnlyThePlatformListener() {
        UGOSDK.getInstance();
        List<String> platform = new ArrayList<String>();
        List<String> share = new ArrayList<String>();
        UGOSDKPlatform.getInstance().setListener((code, params) -> platform.add(code + " " + params));
        UGOSDKShare.getInstance().setListener((code, params) -> share.add(code + " " + params));

        // Tag 0 reaches the platform listener with code 1 and the params printed as {uid=9}. Tag 5
        // matches no listener here, so the share listener gets nothing.
        FacadeRegistry.getInstance().onActionResult(0, new ActionResult(1, Collections.singletonMap("uid", "9")));
        FacadeRegistry.getInstance().onActionResult(5, new ActionResult(2, null));

        assertEquals(Collections.singletonList("1 {uid=9}"), platform);
        assertTrue(share.isEmpty());
    }
}
