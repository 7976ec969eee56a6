/* Stand-in for SuperCalendar (com.ldf.calendar, not served as a Maven artifact). Only the members this app calls. */
package com.ldf.calendar.model;

import java.io.Serializable;

/**
 * A day of the calendar; month runs 1-12. toString() gives "year-month-day" without leading
 * zeros, e.g. "2024-3-9", the key of the mark data.
 */
public class CalendarDate implements Serializable {

    public int year;
    public int month;
    public int day;

    /**
     * Today.
     */
    public CalendarDate() {
        this(java.util.Calendar.getInstance());
    }

    public CalendarDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    private CalendarDate(java.util.Calendar calendar) {
        this(calendar.get(java.util.Calendar.YEAR), calendar.get(java.util.Calendar.MONTH) + 1,
                calendar.get(java.util.Calendar.DAY_OF_MONTH));
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    private java.util.Calendar toCalendar() {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar;
    }

    /**
     * Day of the week as java.util.Calendar numbers it: Sunday 1 to Saturday 7.
     */
    public int getDayOfWeek() {
        return toCalendar().get(java.util.Calendar.DAY_OF_WEEK);
    }

    public CalendarDate modifyDay(int days) {
        java.util.Calendar calendar = toCalendar();
        calendar.add(java.util.Calendar.DAY_OF_MONTH, days);
        return new CalendarDate(calendar);
    }

    public CalendarDate modifyWeek(int weeks) {
        return modifyDay(weeks * 7);
    }

    /**
     * Same day in a month that many months away, cut to that month's last day (Jan 31 + 1 gives
     * Feb 28 or 29).
     */
    public CalendarDate modifyMonth(int months) {
        java.util.Calendar calendar = toCalendar();
        calendar.add(java.util.Calendar.MONTH, months);
        return new CalendarDate(calendar);
    }

    public boolean equals(CalendarDate date) {
        return date != null && year == date.year && month == date.month && day == date.day;
    }

    @Override
    public String toString() {
        return year + "-" + month + "-" + day;
    }
}
