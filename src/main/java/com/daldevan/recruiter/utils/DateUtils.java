/*
 * Static helpers that turn date strings into Date values or formatted text. Every method builds a
 * fresh SimpleDateFormat, so no formatter object is shared between calls or threads. Parse
 * failures are not thrown: parseDate falls back to the current time, and formatIsoDate falls back
 * to its own input. getTimestamp takes its compact pattern from MediaFileUtils, and isDatePassed
 * compares a "year-month-day" string against today's calendar fields.
 */
package com.daldevan.recruiter.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateUtils {
    /**
     * String转换Date
     *
     * @param dateStr
     * @return
     */
    public static Date parseDate(String dateStr, String dateFormat) {
        // The pattern is used as given with the default locale; an invalid pattern throws
        // IllegalArgumentException here, outside the try.
        SimpleDateFormat format = new SimpleDateFormat(dateFormat);
        // Preset to the current time, so after the stack trace is printed an unparseable dateStr
        // yields "now" rather than null.
        Date date = new Date();
        try {
            date = format.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }


    public static long getCurrentTimeMillis(){
        return System.currentTimeMillis();
    }

    /**
     * 获取当年
     *
     * @return
     */
    public static String getCurrentYear() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        try {
            return format.format(new Date());
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Only today's year, month and day are compared, so a date equal to today counts as not
     * passed. The input must split on "-" into at least three integer parts, or parsing or
     * indexing throws.
     */
    public static boolean isDatePassed(String dateStr) {
        Calendar now = Calendar.getInstance();
        int currentYear = now.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so one is added to match the one-based month written in
        // the string.
        int currentMonthIndex = (now.get(Calendar.MONTH) + 1);
        int currentDayOfMonth = now.get(Calendar.DAY_OF_MONTH);
        // The year is checked first, then the month, then the day; within the current month the
        // result is true only when today's day is strictly greater than the third part.
        String[] dateStrArray = dateStr.split("-");
        return (
                (currentYear > Integer.parseInt(dateStrArray[0]))
                        ||
                        (
                                currentYear == Integer.parseInt(dateStrArray[0])
                                        &&
                                        (
                                                (currentMonthIndex > Integer.parseInt(dateStrArray[1]))
                                                        ||
                                                        (currentMonthIndex == Integer.parseInt(dateStrArray[1])
                                                                && currentDayOfMonth > Integer.parseInt(dateStrArray[2]))
                                        )
                        )
        );
    }

    /**
     * 格式化日期
     *
     * @param date
     * @param pattern
     * @return
     */
    public static String formatDate(Date date, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        try {
            return format.format(date);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * 获取格式化时间
     *
     * @return
     */
    public static String getTimestamp() {
        SimpleDateFormat format = new SimpleDateFormat();
        // Uses the year-to-second digits with no separators, so two calls within the same second
        // return the same string.
        format.applyPattern(MediaFileUtils.DATE_FORMAT_PATTERN);
        return format.format(new Date());
    }

    /**
     * Null or empty input gives ""; text that does not match the UTC pattern with a literal
     * trailing Z is returned unchanged.
     */
    public static String formatIsoDate(String strDate) {
        if (strDate == null || "".equals(strDate)) return "";
        try {
            DateFormat gmt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            // The Z is matched as a literal, so the zone is set to GMT explicitly. The output
            // formatter keeps the default zone, so near midnight the printed day can differ from
            // the UTC day.
            gmt.setTimeZone(TimeZone.getTimeZone("GMT"));
            return new SimpleDateFormat("yyyy-MM-dd").format(gmt.parse(strDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return strDate;
    }
}
