/*
 * Wraps a parameter map, drops entries whose key or value is null on put, and can produce a sorted
 * copy or a URL query string.
 */
package com.s.core.common;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public final class ParamMap<K,V> {
    private Map<K, V> map;

    public ParamMap() {
        map = new HashMap<K, V>();
    }

    /**
     * Keeps the given map itself rather than a copy, so changes made through either reference are
     * shared. Null gives a new empty map.
     */
    public ParamMap(Map<K, V> map) {
        if (map == null) {
            this.map = new HashMap<K, V>();
        } else {
            this.map = map;
        }
    }

    public void putAll(Map<K, V> params) {
        if (params != null) {
            map.putAll(params);
        }
    }

    public void put(K key, V value) {
        if (key == null || value == null) {
            return;
        }
        
        map.put(key, value);
    }

    public Map<K, V> getMap() {
        return map;
    }

    /**
     * Keys must be mutually comparable, since TreeMap sorts them by natural order.
     */
    public Map<K, V> getSortedMap() {
        return new TreeMap<K, V>(this.map);
    }

    @Override
    public String toString() {
        return map.toString();
    }

    public String toQueryString() {
        String result = "";
        int index = 0;
        for (K key: map.keySet()) {
            // Values are cast to String, so a non-String value throws, and keys are not encoded.
            // Example: {a=1, b=x y} gives a=1&b=x%20y, in map iteration order.
            result += key + "=" + Uri.encode((String) map.get(key));
            index++;
            if (map.size() != index) {
                result += "&";
            }
        }

        return result;
    }
}
