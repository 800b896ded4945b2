/*
 * Opens SWebActivity on a URL and calls its JavaScript bridge object directly, as page script
 * would. The tests check which bridge actions make the activity finish. closeWebview finishes it
 * once the main looper has run. closeWebviewWhenApplicationWillEnterForeground only takes effect
 * on the next resume. Other actions, text that is not JSON and an empty string leave it open.
 */
package com.s.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.s.core.activity.SWebActivity;
import com.s.core.common.SdkConfig;
import com.s.core.model.AppInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SWebActivityTest {
    private ActivityController<SWebActivity> controller;
    private SWebActivity.JsToClient bridge;

    @Before
    public void open() {
        // The app info is set before setup() runs onCreate, so anything the activity reads from
        // SdkConfig while starting is already there.
        SdkConfig.getInstance().setAppInfo(new AppInfo(Collections.singletonMap("direction", "0")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SWebActivity.class).putExtra("url", "http://page.example/pay");
        controller = Robolectric.buildActivity(SWebActivity.class, intent).setup();
        // The WebView is taken as the first child of the activity's first content view, so this
        // lookup depends on that layout.
        WebView webView = (WebView) ((ViewGroup) ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        assertEquals("http://page.example/pay", shadowOf(webView).getLastLoadedUrl());
        // The bridge is whatever object the activity registered under the name "JsToClient".
        bridge = (SWebActivity.JsToClient) shadowOf(webView).getJavascriptInterface("JsToClient");
    }

    @Test
    public void closeWebviewClosesIt() throws InterruptedException {
        // WebView calls JavaScript interface methods on a background thread named "JavaBridge", so
        // the call is made from such a thread and joined before the checks.
        Thread javaBridge = new Thread(() -> bridge.method("{\"action\":\"closeWebview\"}"), "JavaBridge");
        javaBridge.start();
        javaBridge.join();
        // Runs any work the bridge call posted to the main thread, before finishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void closeWhenEnteringForegroundClosesOnTheNextResume() {
        bridge.method("{\"action\":\"closeWebviewWhenApplicationWillEnterForeground\"}");
        assertFalse(controller.get().isFinishing());
        // A pause and resume plays the app going to the background and back to the foreground.
        controller.pause().resume();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void otherActionsAndBadJsonLeaveItOpen() {
        bridge.method("{\"action\":\"share\"}");
        bridge.method("not json");
        bridge.method("");
        // The resume shows that none of these calls left a pending close behind.
        controller.pause().resume();
        assertFalse(controller.get().isFinishing());
    }
}
