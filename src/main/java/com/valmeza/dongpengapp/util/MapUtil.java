/*
 * Turns an object's instance fields, inherited ones included, into a map from field name to raw
 * value through reflection; a null object gives an empty map.
 */
package com.valmeza.dongpengapp.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * 对象转 Map：键为字段名（与 Gson 的 JSON 字段一致），值为字段的原始值
 */
public class MapUtil {

    public static Map<String, Object> objectToMap(Object obj) throws IllegalAccessException {
        Map<String, Object> map = new HashMap<String, Object>();
        if (obj == null) {
            return map;
        }
        // Walks from the runtime class up through its superclasses, stopping before Object.
        for (Class<?> c = obj.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                // Static, transient and compiler-generated fields are left out.
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                    continue;
                }
                field.setAccessible(true);
                // Subclasses are visited first, so when a subclass field hides a superclass field
                // with the same name, the subclass value wins.
                if (!map.containsKey(field.getName())) {
                    map.put(field.getName(), field.get(obj));
                }
            }
        }
        return map;
    }
}
