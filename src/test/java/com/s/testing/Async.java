/*
 * Polls a condition every 10 ms for up to 10 seconds, idling Robolectric's main looper between
 * checks so that callbacks posted there by background threads can run. A timeout fails the test.
 */
package com.s.testing;

import static org.junit.Assert.assertTrue;

import android.os.Looper;

import org.robolectric.Shadows;

import java.util.function.BooleanSupplier;

/** Waits for work done off the main thread, running the main looper meanwhile. */
public final class Async {
    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt during the wait fails the test rather than being passed on as a
                // checked exception.
                throw new AssertionError(e);
            }
        }
    }
}
