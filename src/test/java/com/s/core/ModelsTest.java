/*
 * Unit tests of the core model classes. They cover ApiResponse parsing of errno, errmsg and data;
 * ErrorInfo and UpdateInfo conversion to string parameter maps; AppInfo defaults; and ParamMap
 * filtering, sorting and query encoding.
 */
package com.s.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.s.core.common.ParamMap;
import com.s.core.model.ApiResponse;
import com.s.core.model.AppInfo;
import com.s.core.model.ErrorInfo;
import com.s.core.model.UpdateInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ModelsTest {
    @Test
    public void apiResponseReadsErrnoErrmsgAndData() {
        // errno 0 sets success, and data holds the nested object.
        ApiResponse ok = new ApiResponse("{\"errno\":0,\"errmsg\":\"ok\",\"data\":{\"id\":3}}");
        assertTrue(ok.success);
        assertEquals(3, ok.data.optInt("id"));

        ApiResponse refused = new ApiResponse("{\"errno\":5,\"errmsg\":\"bad sign\"}");
        assertFalse(refused.success);
        assertEquals(5, refused.code);
        assertEquals("bad sign", refused.message);
        // Without a data field, data is null rather than an empty object.
        assertNull(refused.data);

        ApiResponse broken = new ApiResponse("<html>");
        assertFalse(broken.success);
        // Text that is not JSON does not throw; it yields a failed response with the message
        // "Parse error".
        assertEquals("Parse error", broken.message);
    }

    @Test
    public void errorAndUpdateInfoToParams() {
        Map<String, String> error = new ErrorInfo(3, "未支付").toParams();
        // Numbers become decimal strings under the code and message keys.
        assertEquals("3", error.get("code"));
        assertEquals("未支付", error.get("message"));

        UpdateInfo update = new UpdateInfo();
        update.versionCode = 26;
        update.versionName = "2.6";
        update.url = "http://update.example/a.apk";
        update.forceUpdate = true;
        Map<String, String> params = update.toParams();
        assertEquals("26", params.get("versionCode"));
        assertEquals("2.6", params.get("versionName"));
        assertEquals("http://update.example/a.apk", params.get("url"));
        // The boolean forceUpdate is written under isForce as "1".
        assertEquals("1", params.get("isForce"));
    }

    @Test
    public void appInfoDefaultsToChineseAndTheMainArea() {
        Map<String, String> values = new HashMap<String, String>();
        values.put("name", "Game");
        // This Java literal is the two characters backslash and 1, yet AppInfo still reads
        // direction as 1.
        values.put("direction", "\\1");
        AppInfo info = new AppInfo(values);
        assertEquals(1, info.direction);
        // Keys absent from the map default to 0.
        assertEquals(0, info.language);
        assertEquals(0, info.marketingArea);
    }

    @Test
    public void paramMapSkipsNullsAndBuildsQueryAndSortedMap() {
        // Constructed from null, the map starts empty.
        ParamMap<String, String> map = new ParamMap<String, String>(null);
        map.put("b", "2");
        map.put(null, "x");
        map.put("c", null);
        map.put("a", "x y&c=50%");
        // Both the null key and the null value are dropped, leaving only a and b.
        assertEquals(2, map.getMap().size());
        // The sorted view orders keys alphabetically, whatever the insertion order.
        assertEquals(Arrays.asList("a", "b"), Arrays.asList(map.getSortedMap().keySet().toArray()));
        String query = map.toQueryString();
        // A space becomes %20 rather than +, and &, = and % are escaped so the value cannot split
        // into extra pairs. Pair order follows the map, so both orders are accepted.
        assertTrue(query, query.equals("a=x%20y%26c%3D50%25&b=2") || query.equals("b=2&a=x%20y%26c%3D50%25"));
    }
}
