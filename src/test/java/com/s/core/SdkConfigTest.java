/*
 * Checks how SdkConfig derives its platform and share params, API host and language code. The
 * private params field is set by reflection to swap in a JSON object. It is reset to null after
 * each test, so the next read starts from whatever SdkConfig loads when the field is empty.
 * setAppInfo builds an AppInfo from a marketing area and a language code.
 */
package com.s.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.s.core.common.SdkConfig;
import com.s.core.model.AppInfo;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SdkConfigTest {
    private final SdkConfig config = SdkConfig.getInstance();
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void reloadParams() throws Exception {
        // Leaves the field null so later tests don't see an injected object.
        setParams(null);
    }

    private void setParams(JSONObject params) throws Exception {
        Field field = SdkConfig.class.getDeclaredField("params");
        field.setAccessible(true);
        field.set(config, params);
    }

    private void setAppInfo(String marketingArea, String language) {
        Map<String, String> values = new HashMap<String, String>();
        values.put("direction", "0");
        values.put("marketingArea", marketingArea);
        values.put("language", language);
        config.setAppInfo(new AppInfo(values));
    }

    @Test
    public void platformAndShareParamsComeFromSdkParamsJson() throws Exception {
        assertEquals("TY", config.getPlatformParams(context).getString("name"));
        // The loaded params give platform name "TY" and share params of length zero.
        assertEquals(0, config.getShareParams(context).length());

        // With params replaced by an object that has only appId, platform params expose that
        // appId, and share params come back null because the object has no share entry.
        setParams(new JSONObject("{\"appId\":\"7\"}"));
        assertEquals("7", config.getPlatformParams(context).getString("appId"));
        assertNull(config.getShareParams(context));
    }

    @Test
    public void apiHostAndLanguageFollowTheAppInfo() {
        // Marketing area "2" and language "1" give the Korean API host and "zh-tw".
        setAppInfo("2", "1");
        assertEquals("http://api-kr.global-games.example/", config.getApiHost());
        assertEquals("zh-tw", config.getLanguageCode());
        // Values with no match, 55 and 9, fall back to the main host and "zh-cn".
        setAppInfo("55", "9");
        assertEquals("http://smi.sdk-main.example/", config.getApiHost());
        assertEquals("zh-cn", config.getLanguageCode());
    }
}
