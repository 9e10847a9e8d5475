/*
 * Checks input strings against whole-string regular expressions, each returning false for null,
 * and formats prices with two decimal places.
 */
package com.valmeza.dongpengapp.util;

import java.text.DecimalFormat;

/**
 * 输入格式校验与金额格式化
 */
public class FormatUtil {

    /**
     * 整数，可带负号，如 "12"、"-1"
     */
    public static boolean isInteger(String str) {
        // matches needs the full string to fit the pattern, so leading or trailing spaces make any
        // of these checks fail.
        return str != null && str.matches("-?\\d+");
    }

    /**
     * 11 位手机号，以 1 开头
     */
    public static boolean isMobilePhoneNumber(String str) {
        return str != null && str.matches("1\\d{10}");
    }

    /**
     * 金额：非负数，最多两位小数，如 "100"、"99.5"、"1200.00"
     */
    public static boolean isMoney(String str) {
        return str != null && str.matches("\\d+(\\.\\d{1,2})?");
    }

    /**
     * 非负数，可带小数，如 "3"、"2.75"
     */
    public static boolean isNumber(String str) {
        return str != null && str.matches("\\d+(\\.\\d+)?");
    }

    /**
     * 金额显示文字，保留两位小数，如 12000.0 → "12000.00"
     */
    public static String setPrice(Double price) {
        // The "0.00" pattern always prints two decimals and rounds extra ones, so 3.456 becomes
        // "3.46".
        return new DecimalFormat("0.00").format(price);
    }
}
