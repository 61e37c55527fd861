/*
 * Converts epoch milliseconds to text and text back to milliseconds, building a new
 * SimpleDateFormat in the default locale and time zone on each formatting or parsing call. It also
 * has Calendar helpers for today's midnight, same-day tests and the current year. The pattern
 * constants are the formats callers pass in, and formatData, getDayMilliseconds and todayYMDHMSStr
 * only delegate to strFormatData or getDateMills.
 */
package com.briverel.hubsanlib.commonutils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化工具（时间均为毫秒）
 */
public class TimeUtil {
    public static final String dateFormat = "yyyy-MM-dd HH:mm";
    public static final String dateFormatYMD = "yyyy-MM-dd";
    public static final String dateFormatYMDHMS = "yyyy-MM-dd HH:mm:ss";
    public static final String dateFormatYMDHMS1 = "yyyyMMddHHmmss";
    public static final String dateFormatHMSS3 = "HH:mm:ss.SSS";

    /** 毫秒时间按格式转为字符串 */
    public static String strFormatData(String format, long time) {
        // Each call builds its own formatter, so no instance is shared between threads; the
        // default zone applies, so time 0 formats as the epoch's day east of UTC but as the
        // previous day west of it.
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date(time));
    }

    public static String formatData(String format, long time) {
        return strFormatData(format, time);
    }

    /** 按格式解析字符串时间，得到毫秒；解析失败返回 0 */
    public static long getDateMills(String format, String date) {
        // A date that does not fit the format, or a null argument, returns 0, which cannot be told
        // apart from the epoch itself; parse may also stop early and ignore trailing text.
        try {
            return new SimpleDateFormat(format, Locale.getDefault()).parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    public static long getDayMilliseconds(String format, String date) {
        return getDateMills(format, date);
    }

    /** 今天零点的毫秒 */
    public static long getTodayZero() {
        Calendar c = Calendar.getInstance();
        // Clearing all four time-of-day fields keeps today's local date; leaving MILLISECOND unset
        // would keep up to 999 ms of the current time.
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** 两个毫秒时间是否同一天 */
    public static boolean getSameDay(long time1, long time2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(time1);
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(time2);
        // Compares YEAR and DAY_OF_YEAR in the default zone: two instants one minute apart across
        // local midnight are different days, and the same day of year in different years is not a
        // match.
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    /** 当前年份 */
    public static long getYearDate() {
        // Calendar's int year, widened to long.
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static String todayYMDHMSStr() {
        return strFormatData(dateFormatYMDHMS1, System.currentTimeMillis());
    }
}
