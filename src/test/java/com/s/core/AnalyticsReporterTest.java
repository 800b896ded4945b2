/*
 * Robolectric tests of AnalyticsReporter.submit against StandInServer. A valid event reaches both
 * the server's recorded events and the listener. A server refusal or an HTTP failure is only
 * logged under the UGOSDK tag. Each test starts a fresh server and sets an AppInfo in SdkConfig,
 * and polls with Async.until because results arrive asynchronously.
 */
package com.s.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.s.core.analytics.AnalyticsReporter;
import com.s.core.common.SdkConfig;
import com.s.core.model.ApiResponse;
import com.s.core.model.AppInfo;
import com.s.stubs.StandInServer;
import com.s.testing.Async;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsReporterTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Every ApiResponse passed to the listener, in arrival order.
     */
    private final List<ApiResponse> submitted = new ArrayList<ApiResponse>();
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = StandInServer.start();
        Map<String, String> values = new HashMap<String, String>();
        values.put("direction", "0");
        // direction is given as text and parsed by AppInfo.
        SdkConfig.getInstance().setAppInfo(new AppInfo(values));
    }

    @After
    public void stop() {
        server.stop();
    }

    private void awaitError(String path) {
        Async.until(() -> {
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UGOSDK")) {
                // Matching on the prefix lets any detail after the failure phrase still count.
                if (item.msg.startsWith("Analytics " + path + " 提交失败")) {
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    public void aSubmittedEventReachesTheServerAndTheListener() {
        AnalyticsReporter.submit(context, "analytics/event", Collections.singletonMap("event", "login"), submitted::add);

        Async.until(() -> !submitted.isEmpty());
        assertTrue(submitted.get(0).success);
        // Exactly one event is recorded, and its path keeps the leading slash.
        assertEquals(1, server.events.size());
        assertEquals("login", server.events.get(0).get("event"));
        assertEquals("/analytics/event", server.events.get(0).get("path"));
    }

    @Test
    public void aRefusalOrAnHttpFailureIsLoggedAndNotPassedOn() {
        // A payload without an event field, which the server refuses; the refusal shows up only as
        // a log line.
        AnalyticsReporter.submit(context, "analytics/event", Collections.singletonMap("role", "1"), submitted::add);
        awaitError("analytics/event");
        // An unknown path fails at the HTTP level.
        AnalyticsReporter.submit(context, "nowhere", Collections.singletonMap("event", "login"), submitted::add);
        awaitError("nowhere");

        // Neither failure reached the listener, and the server stored nothing.
        assertTrue(submitted.isEmpty());
        assertTrue(server.events.isEmpty());
    }
}
