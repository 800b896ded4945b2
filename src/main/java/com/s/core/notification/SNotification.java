/*
 * Plain holder that pairs a notification key with an arbitrary payload and the listener to notify;
 * every field is public and mutable.
 */
package com.s.core.notification;

/**
 * 本地通知
 */
public final class SNotification {
    public String key;
    public Object userObject;
    public SNotificationListener listener;

    public SNotification(String key, Object userObject, SNotificationListener listener) {
        this.key = key;
        this.userObject = userObject;
        this.listener = listener;
    }
}
