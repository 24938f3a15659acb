/*
 * Formats millisecond timestamps as clock times in the device's default time zone, and measures
 * the whole-minute gap between two of them.
 */
package com.dalnetix.allsharebicycle.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具：参数均为毫秒
 */
public class TimeUtil {

    public static String getHourAndMin(long time) {
        return new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(time));
    }

    public static String getDateAndTime(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(time));
    }

    /** 两个时刻相差的整分钟数 */
    public static int getMiuteDifferece(long start, long end) {
        // Integer division truncates toward zero: 119999 ms gives 1, and an end before the start
        // gives a negative count, so -90000 ms gives -1.
        return (int) ((end - start) / 60000);
    }

    public static String calTimeDifference(long start, long end) {
        return getMiuteDifferece(start, end) + "分钟";
    }
}
