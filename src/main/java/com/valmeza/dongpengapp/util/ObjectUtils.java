/*
 * Numbers are truncated through intValue; anything else is parsed from its trimmed text, so null
 * or non-numeric input throws NumberFormatException.
 */
package com.valmeza.dongpengapp.util;

/**
 * 把装箱的数字（或数字文字）转为 int
 */
public class ObjectUtils {

    public static int objectToInt(Object obj) {
        if (obj instanceof Number) {
            return ((Number) obj).intValue();
        }
        return Integer.parseInt(String.valueOf(obj).trim());
    }
}
