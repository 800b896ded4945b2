/*
 * Fills a bean by matching its declared field names to keys in a JSON object.
 */
package com.sdk.tysdk.utils;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class JsonUtil {
    /** 按字段名从 JSON 填充 bean 的 String 字段;JSON 有误时为 null */
    public static <T> T parseJsonToBean(String json, Class<T> clazz) {
        try {
            JSONObject object = new JSONObject(json);
            // The bean class needs a no-argument constructor that can be called; otherwise a
            // reflective exception occurs and the result is null.
            T bean = clazz.getDeclaredConstructor().newInstance();
            for (Field field : clazz.getDeclaredFields()) {
                // Static fields and keys missing from the JSON keep their default values. For
                // example, {"uid":"7"} parsed into TYUser gives uid "7" with account and token
                // null.
                if (Modifier.isStatic(field.getModifiers()) || !object.has(field.getName())) {
                    continue;
                }
                // The bean fields are private, so they must be made accessible before set.
                field.setAccessible(true);
                // A field whose type is not String makes set throw, and the whole parse then
                // returns null.
                field.set(bean, object.getString(field.getName()));
            }
            return bean;
        } catch (JSONException | ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
