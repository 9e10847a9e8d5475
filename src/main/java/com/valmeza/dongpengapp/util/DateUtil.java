/*
 * Builds the "yyyy-MM-dd" strings used as statistics date bounds: month first and last days,
 * quarter names and quarter day ranges, the list of years from FIRST_YEAR, and day counts between
 * dates. Every conversion goes through format with a new SimpleDateFormat per call. The
 * Calendar-based helpers clear the calendar before setting fields, so no current time of day leaks
 * into the result. Month arguments are 1 to 12, except in formatYMD, which takes the date picker's
 * 0-based month.
 */
package com.valmeza.dongpengapp.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 日期工具。统计的起止日期都是 "yyyy-MM-dd"；月份参数除 formatYMD 外均为 1～12。
 */
public class DateUtil {

    private static final String DAY_PATTERN = "yyyy-MM-dd";
    private static final String[] QUARTERS = {"第一季度", "第二季度", "第三季度", "第四季度"};
    /**
     * Indexed the same way as QUARTERS through quarterIndex; each pair is the month-day suffix of
     * the quarter's first and last day, and the caller puts the year in front.
     */
    private static final String[][] QUARTER_RANGES = {
            {"-01-01", "-03-31"}, {"-04-01", "-06-30"}, {"-07-01", "-09-30"}, {"-10-01", "-12-31"}};
    /**
     * 统计数据最早的年份
     */
    private static final int FIRST_YEAR = 2017;

    /**
     * A fresh SimpleDateFormat on every call, because SimpleDateFormat instances are not
     * thread-safe and must not be shared.
     */
    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * 某月第一天，如 (2018, 5) → "2018-05-01"
     */
    public static String getMonthFirstDay(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // clear zeroes every field, including the time fields, so the formatted day does not
        // depend on the moment getInstance was called.
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return format(calendar.getTime(), DAY_PATTERN);
    }

    /**
     * 某月最后一天，如 (2018, 2) → "2018-02-28"
     */
    public static String getMonthLastDay(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        // Starts on day 1 and then jumps to the month's real length, so a leap-year February gives
        // day 29 and an ordinary one day 28.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return format(calendar.getTime(), DAY_PATTERN);
    }

    /**
     * 月份所在季度的名称，如 5 → "第二季度"
     */
    public static String calcQuarter(int month) {
        return QUARTERS[quarterIndex(month)];
    }

    /**
     * 月份所在季度的起止（不含年份，调用方在前面拼上年份），如 5 → start "-04-01"、end "-06-30"
     */
    public static Map<String, String> getcalcQuarter(int month) {
        Map<String, String> map = new HashMap<String, String>();
        String[] range = QUARTER_RANGES[quarterIndex(month)];
        map.put("start", range[0]);
        map.put("end", range[1]);
        return map;
    }

    private static int quarterIndex(int month) {
        // Months 1-3 give 0 and 4-6 give 1, so 5 gives (5-1)/3 = 1. Out-of-range months are
        // clamped: 0 or below maps to the first quarter, and 13 or above maps to the fourth, so
        // the arrays are never indexed out of bounds.
        int index = (month - 1) / 3;
        return Math.max(0, Math.min(3, index));
    }

    /**
     * 填入可选的年份：从 2017 到今年，如 "2017"、"2018"
     */
    public static void getYears(ArrayList<String> years) {
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        // Appends to the caller's list without clearing it, adding one entry per year from
        // FIRST_YEAR up to the current year inclusive; a second call repeats the years.
        for (int year = FIRST_YEAR; year <= thisYear; year++) {
            years.add(String.valueOf(year));
        }
    }

    /**
     * 填入四个季度的名称
     */
    public static void getQuerters(ArrayList<String> querters) {
        // Appends the four names in order and does not clear the list first.
        for (String quarter : QUARTERS) {
            querters.add(quarter);
        }
    }

    /**
     * 两个日期相隔的天数（按日历日，不计时分秒）
     */
    public static int countDays(Date start, Date end) {
        long startDay = dayStart(start).getTimeInMillis();
        long endDay = dayStart(end).getTimeInMillis();
        // Both ends are moved to local midnight first, so the time of day does not matter. The
        // difference is rounded instead of truncated because a daylight-saving day lasts 23 or 25
        // hours, and 23/24 = 0.958 rounds to 1. A start after the end gives a negative count.
        return (int) Math.round((endDay - startDay) / (24.0 * 60 * 60 * 1000));
    }

    private static Calendar dayStart(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /**
     * 日期选择器给出的年、月（0～11）、日 → "yyyy-MM-dd"
     */
    public static String formatYMD(int year, int monthOfYear, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // monthOfYear is passed unchanged because the picker's month is already 0-based like
        // Calendar's. The calendar is lenient, so a day past the month's end rolls into the next
        // month.
        calendar.set(year, monthOfYear, dayOfMonth);
        return format(calendar.getTime(), DAY_PATTERN);
    }

    public static String getTodayStart() {
        // Appends a fixed midnight time to today's local date, giving the day's lower bound as
        // "yyyy-MM-dd HH:mm:ss" text; getTodayEnd gives the matching upper bound.
        return format(new Date(), DAY_PATTERN) + " 00:00:00";
    }

    public static String getTodayEnd() {
        return format(new Date(), DAY_PATTERN) + " 23:59:59";
    }

    /**
     * 只取日期部分，如 "2018-05-01 10:20:30" → "2018-05-01"
     */
    public static String formatDay(String dateTime) {
        // null, and strings of 10 characters or fewer, come back unchanged; longer strings are cut
        // to their first 10 characters without any check that they are dates.
        if (dateTime == null || dateTime.length() <= DAY_PATTERN.length()) {
            return dateTime;
        }
        return dateTime.substring(0, DAY_PATTERN.length());
    }

    /**
     * 是否是符合 pattern 的有效日期
     */
    public static boolean checkDate(String value, String pattern) {
        if (value == null) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        // With leniency off, impossible fields such as month 13 or day 32 are rejected instead of
        // rolled over. parse still accepts extra trailing text after a valid date prefix, because
        // it does not require the whole string to be consumed.
        format.setLenient(false);
        try {
            format.parse(value);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }
}
