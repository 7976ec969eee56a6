/* Stand-in for SuperCalendar (com.ldf.calendar, not served as a Maven artifact). Only the members this app calls. */
package com.ldf.calendar.component;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.ldf.calendar.Utils;
import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.Calendar;
import com.ldf.calendar.view.MonthPager;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Pages of the MonthPager. Three Calendar views are reused by position % 3 and stay attached.
 * The page at seedPosition shows the seed date's month (or week); each page further on shows one
 * month (or week) further on.
 */
public class CalendarViewAdapter extends PagerAdapter {

    public interface OnCalendarTypeChanged {
        void onCalendarTypeChanged(CalendarAttr.CalendarType type);
    }

    private static CalendarDate selectedDate = new CalendarDate();

    private final ArrayList<Calendar> calendars = new ArrayList<>();
    private final CalendarAttr calendarAttr = new CalendarAttr();
    private OnCalendarTypeChanged onCalendarTypeChangedListener;
    private CalendarDate seedDate = new CalendarDate();
    private int seedPosition = MonthPager.CURRENT_DAY_INDEX;
    private int currentPosition = MonthPager.CURRENT_DAY_INDEX;

    public CalendarViewAdapter(Context context, OnSelectDateListener onSelectDateListener,
                               CalendarAttr.WeekArrayType weekArrayType, IDayRenderer dayView) {
        calendarAttr.setWeekArrayType(weekArrayType);
        saveSelectedDate(new CalendarDate());
        for (int i = 0; i < 3; i++) {
            calendars.add(new Calendar(context, onSelectDateListener, calendarAttr));
        }
        setCustomDayRenderer(dayView);
    }

    public static void saveSelectedDate(CalendarDate date) {
        selectedDate = date;
    }

    public static CalendarDate loadSelectedDate() {
        return selectedDate;
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        currentPosition = position;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Calendar calendar = calendars.get(position % calendars.size());
        calendar.showDate(dateAt(position));
        // Re-added so that the pager lays it out at its new position.
        if (calendar.getParent() != null) {
            container.removeView(calendar);
        }
        container.addView(calendar);
        return calendar;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The view may already show another position; it stays attached.
    }

    private CalendarDate dateAt(int position) {
        int offset = position - seedPosition;
        return getCalendarType() == CalendarAttr.CalendarType.MONTH
                ? seedDate.modifyMonth(offset) : seedDate.modifyWeek(offset);
    }

    private void refreshCalendars() {
        for (int position = Math.max(0, currentPosition - 1); position <= currentPosition + 1; position++) {
            calendars.get(position % calendars.size()).showDate(dateAt(position));
        }
    }

    private Calendar currentCalendar() {
        return calendars.get(currentPosition % calendars.size());
    }

    public ArrayList<Calendar> getPagers() {
        return calendars;
    }

    public CalendarAttr.CalendarType getCalendarType() {
        return calendarAttr.getCalendarType();
    }

    public void setOnCalendarTypeChangedListener(OnCalendarTypeChanged listener) {
        onCalendarTypeChangedListener = listener;
    }

    /**
     * Selects the date and turns the current page to its month (or week).
     */
    public void notifyDataChanged(CalendarDate date) {
        seedDate = date;
        seedPosition = currentPosition;
        saveSelectedDate(date);
        refreshCalendars();
    }

    public void setMarkData(HashMap<String, String> markData) {
        Utils.setMarkData(markData);
        invalidateCurrentCalendar();
    }

    public void invalidateCurrentCalendar() {
        for (Calendar calendar : calendars) {
            calendar.invalidate();
        }
    }

    public void setCustomDayRenderer(IDayRenderer dayRenderer) {
        for (int i = 0; i < calendars.size(); i++) {
            calendars.get(i).setDayRenderer(i == 0 ? dayRenderer : dayRenderer.copy());
        }
    }

    /**
     * Week mode: the current page shows the given row of its month, the pages beside it the
     * weeks before and after.
     */
    public void switchToWeek(int rowIndex) {
        seedDate = currentCalendar().getFirstDateOfRow(rowIndex);
        seedPosition = currentPosition;
        switchType(CalendarAttr.CalendarType.WEEK);
    }

    /**
     * Month mode: the current page shows the month of the week it showed.
     */
    public void switchToMonth() {
        seedDate = currentCalendar().getSeedDate();
        seedPosition = currentPosition;
        switchType(CalendarAttr.CalendarType.MONTH);
    }

    private void switchType(CalendarAttr.CalendarType type) {
        calendarAttr.setCalendarType(type);
        refreshCalendars();
        if (onCalendarTypeChangedListener != null) {
            onCalendarTypeChangedListener.onCalendarTypeChanged(type);
        }
    }
}
