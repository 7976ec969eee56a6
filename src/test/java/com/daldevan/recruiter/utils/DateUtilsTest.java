/*
 * Checks DateUtils.formatIsoDate under a fixed default time zone, and isDatePassed against today's
 * date from the system clock.
 */
package com.daldevan.recruiter.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

import org.junit.Test;

/** The server's ISO UTC times shown as local dates (lists, details), and past interview dates. */
public class DateUtilsTest {

    @Test
    public void isoTimesBecomeLocalDatesAndOtherTextStays() {
        TimeZone before = TimeZone.getDefault();
        // Singapore is UTC+8, so 20:00Z on March 5 becomes 04:00 on March 6, while 15:59:59Z stays
        // at 23:59:59 on March 5.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Singapore"));
        try {
            assertEquals("2024-03-06", DateUtils.formatIsoDate("2024-03-05T20:00:00Z"));
            assertEquals("2024-03-05", DateUtils.formatIsoDate("2024-03-05T15:59:59Z"));
        } finally {
            // The default time zone is shared by the whole JVM, so it is restored even if an
            // assertion fails.
            TimeZone.setDefault(before);
        }
        // Null and empty input give an empty string, and a plain date with no time is returned as
        // it is.
        assertEquals("", DateUtils.formatIsoDate(null));
        assertEquals("", DateUtils.formatIsoDate(""));
        assertEquals("2024-03-05", DateUtils.formatIsoDate("2024-03-05"));
    }

    @Test
    public void onlyDaysBeforeTodayHavePassed() {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        assertFalse(DateUtils.isDatePassed(day.format(c.getTime())));
        c.add(Calendar.DAY_OF_MONTH, -1);
        assertTrue(DateUtils.isDatePassed(day.format(c.getTime())));
        // Yesterday plus two months is in the future; a year back from that is about ten months
        // ago, so it has passed.
        c.add(Calendar.MONTH, 2);
        assertFalse(DateUtils.isDatePassed(day.format(c.getTime())));
        c.add(Calendar.YEAR, -1);
        assertTrue(DateUtils.isDatePassed(day.format(c.getTime())));
    }
}
