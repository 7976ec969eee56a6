/*
 * A SimpleDateFormat that prints a date relative to now. Today shows only the time; the previous
 * day shows a localized "yesterday" label plus the time; two to six days earlier in the same week
 * shows a weekday name; the rest of the year shows month-day; other years show year-month-day,
 * each followed by the time. format first lets the superclass render "year date time" separated by
 * spaces and splits that text into fields. It then rebuilds the output by comparing the target
 * calendar with the current one, and finally passes the text through the mFormat template with
 * String.format.
 */
package com.daldevan.recruiter.utils;

import androidx.annotation.NonNull;

import com.daldevan.recruiter.App;
import com.daldevan.recruiter.R;

import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class RelativeDateFormat extends SimpleDateFormat {

    /**
     * Used both for building the pattern and for the final mFormat call.
     */
    private static Locale chineseLocale = Locale.CHINA;

    /**
     * Loaded from App resources when the class loads, so the application context must exist before
     * first use. Index 0 is Sunday, matching Calendar.DAY_OF_WEEK minus one.
     */
    private static String[] weekdayNames = {
            App.getAppContext().getString(R.string.Sun),
            App.getAppContext().getString(R.string.Mon),
            App.getAppContext().getString(R.string.Tue),
            App.getAppContext().getString(R.string.Wed),
            App.getAppContext().getString(R.string.Thur),
            App.getAppContext().getString(R.string.Fri),
            App.getAppContext().getString(R.string.Sat)
    };


    /**
     * A String.format template whose single %s receives the relative text; the default "%s" leaves
     * it unchanged.
     */
    private String mFormat = "%s";

    public RelativeDateFormat() {
        //"昨天08:00" "12-24 08：00"
        this("%s", "yyyy", "MM-dd", "HH:mm");
    }

    public RelativeDateFormat(String yearPattern, String datePattern, String timePattern) {
        // The three patterns are joined with single spaces. format splits on spaces, so none of
        // the patterns may produce a space itself.
        super(String.format(chineseLocale, "%s %s %s", yearPattern, datePattern, timePattern), chineseLocale);
    }

    public RelativeDateFormat(String format) {
        this();
        this.mFormat = format;
    }

    public RelativeDateFormat(String format, String yearPattern, String datePattern, String timePattern) {
        this(yearPattern, datePattern, timePattern);
        this.mFormat = format;
    }

    @Override
    public StringBuffer format(@NonNull Date date, @NonNull StringBuffer toAppendTo, @NonNull FieldPosition fieldPosition) {

        toAppendTo = super.format(date, toAppendTo, fieldPosition);

        // The superclass's calendar field, which super.format has just set to date.
        final Calendar target = calendar;
        Calendar now = Calendar.getInstance();
        int targetHour = target.get(Calendar.HOUR_OF_DAY);

        // With the default patterns the three fields are year, month-day and time, such as
        // "08:00".
        String[] dateFields = toAppendTo.toString().split(" ");
        String amAndPm2 = dateFields[2]; //time
        String amAndPm = dateFields[1] + " " + dateFields[2]; //month day  time
        String amAndPm5 = dateFields[0] + "-" + dateFields[1] + " " + dateFields[2]; //year month  day  time

        // The superclass output is cleared here and replaced by the chosen fields.
        toAppendTo.delete(0, toAppendTo.length());
        boolean targetIsThisYear = now.get(Calendar.YEAR) == target.get(Calendar.YEAR);

//        时间显示如下：
//        发布当天：显示具体时间；
//        发布次日：显示 “昨天xx：xx”；
//        发布3-6日且在同一周内：显示“周？ xx：xx”；
//        同年其他日期：显示“月-日  xx：xx”；
//        跨年年份：显示“年-月-日  xx：xx”；

        if (targetIsThisYear) {
            if (now.get(Calendar.MONTH) == target.get(Calendar.MONTH)) {
                // Days are compared only within the same month. A later target gives a negative
                // difference and falls to default, and the previous day across a month boundary
                // shows month-day.
                switch (now.get(Calendar.DAY_OF_MONTH) - target.get(Calendar.DAY_OF_MONTH)) {
                    case 0:  //如果在今天
                        toAppendTo.append(amAndPm2);
                        break;
                    case 1:  //昨天
                        toAppendTo.append(App.getAppContext().getString(R.string.yesterday));
                        toAppendTo.append(amAndPm2);
                        break;
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        // Two to six days back shows a weekday name only when both dates share
                        // WEEK_OF_MONTH; otherwise the case falls through to default. A Sunday
                        // target shows month-day instead of a name.
                        if (target.get(Calendar.WEEK_OF_MONTH) == now.get(Calendar.WEEK_OF_MONTH)) {
                            if (target.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                                toAppendTo.append(weekdayNames[-1 + target.get(Calendar.DAY_OF_WEEK)]);
                                toAppendTo.append(' ');
                                toAppendTo.append(amAndPm2);
                                break;
                            }
                            toAppendTo.append(amAndPm);
                            break;
                        }
                    default:
                        //其他日期
                        toAppendTo.append(amAndPm);
                        break;
                }
            } else {
                toAppendTo.append(amAndPm);
            }
        } else {
            toAppendTo.append(amAndPm5);
        }
        // len marks the unwrapped text. The wrapped copy is appended after it, then the first len
        // characters are deleted, leaving only the mFormat result.
        int len = toAppendTo.length();

        toAppendTo.append(String.format(chineseLocale, mFormat, toAppendTo.toString()));
        toAppendTo.delete(0, len);
        return toAppendTo;
    }
}
