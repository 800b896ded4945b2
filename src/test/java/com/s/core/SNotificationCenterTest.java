/*
 * Exercises the singleton notification center, which keeps one listener per key. A later add for
 * the same key replaces the earlier one: the expected list has no "first" entry. A post for a key
 * with no listener does nothing, and a post without an object delivers null. After remove or
 * clear, posts for that key reach nobody.
 */
package com.s.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.s.core.notification.SNotificationCenter;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SNotificationCenterTest {
    @Test
    public void postReachesTheListenerOfTheKeyUntilItIsRemoved() {
        SNotificationCenter center = SNotificationCenter.getInstance();
        // The center is shared across tests, so listeners left by earlier tests are dropped first.
        center.clear();
        List<String> received = new ArrayList<String>();
        center.add("a", n -> received.add("first " + n.key + " " + n.userObject));
        center.add("a", n -> received.add(n.key + " " + n.userObject));
        center.add("b", n -> received.add(n.key + " " + n.userObject));

        center.post("a", 42);
        center.post("b");
        center.post("none");
        assertEquals(Arrays.asList("a 42", "b null"), received);

        center.remove("a");
        // remove with a null key must not throw.
        center.remove(null);
        assertFalse(center.has("a"));
        assertTrue(center.has("b"));
        center.post("a");
        center.clear();
        assertFalse(center.has("b"));
        center.post("b");
        assertEquals(2, received.size());
    }
}
