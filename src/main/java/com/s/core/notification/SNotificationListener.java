/*
 * Callback given the whole SNotification, so the key and payload arrive together.
 */
package com.s.core.notification;

public interface SNotificationListener {
    void onNotificationReceived(SNotification notification);
}
