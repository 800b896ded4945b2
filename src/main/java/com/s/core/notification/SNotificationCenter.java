/*
 * Keeps one listener per notification key in a list shared by every caller, and calls that
 * listener synchronously when its key is posted. add replaces any earlier entry with the same key
 * by calling remove first. post finds the entry through get, stores the payload on that shared
 * entry, and passes the entry to its listener. getInstance creates the single instance and its
 * list lazily.
 */
package com.s.core.notification;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 本地通知中心,仅限当前项目内通信
 */
public final class SNotificationCenter {
    private static SNotificationCenter instance;
    private List<SNotification> notifications;

    private SNotificationCenter(){
        notifications = new ArrayList<SNotification>();
    }

    public static SNotificationCenter getInstance(){
        if(instance==null){ instance = new SNotificationCenter(); }
        return instance;
    }

    /**
     * 添加监听器
     * @param key                   通知ID
     * @param listener              监听器回调
     */
    public void add(String key,SNotificationListener listener){
        SNotification notification = new SNotification(key,null,listener);
        // Removing first keeps at most one entry per non-empty key, so a second add replaces the
        // first listener instead of adding another. A null or empty key skips the removal, and get
        // never matches such a key.
        remove(key);//先移除
        notifications.add(notification);//后添加
    }
    /**
     * 删除监听器
     * @param key                   通知ID
     */
    public void remove(String key){
        if(notifications==null||notifications.size()<=0||key==null||key.length()<=0){ return; }
        for(SNotification n : notifications){
            if(n.key.equals(key)){
                // Breaking right after the removal ends the for-each loop before the iterator
                // touches the changed list, which would otherwise throw
                // ConcurrentModificationException.
                notifications.remove(n);
                break;
            }
        }
    }
    /**
     * 清空监听器
     */
    public void clear(){
        notifications.clear();
    }


    /**
     * 推送通知
     * @param key                   通知ID
     * @param object                携带数据
     */
    public void post(String key,Object object){
        SNotification notification = get(key);
        if(notification!=null){
            // The payload is written onto the stored entry itself, so it stays there until the
            // next post for the same key overwrites it, null included.
            notification.userObject = object;
            notification.listener.onNotificationReceived(notification);
        }
    }
    /**
     * 推送通知
     * @param key                   通知ID
     */
    public void post(String key){ post(key,null); }


    /**
     * 获取通知
     * @param key                   通知ID
     */
    public SNotification get(String key){
        if(key!=null&&key.length()>0){
            for(SNotification n : notifications){
                if(n.key.equals(key)){ return n; }
            }
        }
        return null;
    }
    /**
     * 判断通知是否已添加
     * @param key                   通知ID
     */
    public boolean has(String key){
        return get(key)!=null;
    }

}
