package com.valmeza.dongpengapp.util;

import java.util.HashMap;
import java.util.Map;

/**
 * 进程内的键值缓存，供各界面之间传递筛选条件等；没有值（或值为 null）时返回默认值。
 */
public class CacheValue {

    private static final Map<String, Object> values = new HashMap<String, Object>();

    public static synchronized void setCacheValue(String key, Object value) {
        values.put(key, value);
    }

    public static synchronized String getCacheStringValue(String key, String defaultValue) {
        Object value = values.get(key);
        return value == null ? defaultValue : String.valueOf(value);
    }

    public static synchronized boolean getCacheBooleanValue(String key, boolean defaultValue) {
        Object value = values.get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public static synchronized int getCacheIntValue(String key, int defaultValue) {
        Object value = values.get(key);
        return value instanceof Integer ? (Integer) value : defaultValue;
    }

    public static synchronized void ClearValue() {
        values.clear();
    }
}
