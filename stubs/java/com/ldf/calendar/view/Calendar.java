/* Stand-in for SuperCalendar (com.ldf.calendar, not served as a Maven artifact). Only the members this app calls. */
package com.ldf.calendar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.ldf.calendar.component.CalendarAttr;
import com.ldf.calendar.component.CalendarViewAdapter;
import com.ldf.calendar.component.State;
import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;

/**
 * One page of the MonthPager: the month of the seed date as 6 rows of 7 days, or in week mode
 * the single week holding the seed date, drawn in the top row. Rows are a sixth of the height.
 * A tapped day becomes the selected date of every page.
 */
public class Calendar extends View {

    private static final int MONTH_ROWS = 6;

    private final OnSelectDateListener onSelectDateListener;
    private final CalendarAttr calendarAttr;
    private final int touchSlop;
    private IDayRenderer dayRenderer;
    private CalendarDate seedDate = new CalendarDate();
    private CalendarDate firstCellDate = seedDate;
    private float downX;
    private float downY;

    public Calendar(Context context, OnSelectDateListener onSelectDateListener, CalendarAttr attr) {
        super(context);
        this.onSelectDateListener = onSelectDateListener;
        this.calendarAttr = attr;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setDayRenderer(IDayRenderer dayRenderer) {
        this.dayRenderer = dayRenderer;
        invalidate();
    }

    public void showDate(CalendarDate seedDate) {
        this.seedDate = seedDate;
        CalendarDate start = isMonth() ? new CalendarDate(seedDate.year, seedDate.month, 1) : seedDate;
        int dayOfWeek = start.getDayOfWeek();
        int column = calendarAttr.getWeekArrayType() == CalendarAttr.WeekArrayType.Monday
                ? (dayOfWeek + 5) % 7 : dayOfWeek - 1;
        firstCellDate = start.modifyDay(-column);
        invalidate();
    }

    public CalendarDate getSeedDate() {
        return seedDate;
    }

    public CalendarDate getFirstDateOfRow(int row) {
        return firstCellDate.modifyWeek(row);
    }

    /**
     * Row of the selected date when it lies in the shown month, else 0.
     */
    public int getSelectedRowIndex() {
        for (int cell = 0; cell < MONTH_ROWS * 7; cell++) {
            if (stateOf(firstCellDate.modifyDay(cell)) == State.SELECT) {
                return cell / 7;
            }
        }
        return 0;
    }

    private boolean isMonth() {
        return calendarAttr.getCalendarType() == CalendarAttr.CalendarType.MONTH;
    }

    private State stateOf(CalendarDate date) {
        if (isMonth()) {
            int shown = seedDate.year * 12 + seedDate.month;
            int own = date.year * 12 + date.month;
            if (own < shown) {
                return State.PAST_MONTH;
            } else if (own > shown) {
                return State.NEXT_MONTH;
            }
        }
        return date.equals(CalendarViewAdapter.loadSelectedDate()) ? State.SELECT : State.CURRENT_MONTH;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int cellWidth = getWidth() / 7;
        int cellHeight = getHeight() / MONTH_ROWS;
        if (dayRenderer instanceof DayView) {
            ((DayView) dayRenderer).setCellSize(cellWidth, cellHeight);
        }
        int rows = isMonth() ? MONTH_ROWS : 1;
        for (int row = 0; row < rows; row++) {
            for (int col = 0; col < 7; col++) {
                CalendarDate date = firstCellDate.modifyDay(row * 7 + col);
                int saved = canvas.save();
                canvas.translate(col * cellWidth, row * cellHeight);
                dayRenderer.drawDay(canvas, new Day(stateOf(date), date, row, col));
                canvas.restoreToCount(saved);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getX() - downX) < touchSlop && Math.abs(event.getY() - downY) < touchSlop) {
                    int col = (int) (event.getX() * 7 / getWidth());
                    int row = (int) (event.getY() * MONTH_ROWS / getHeight());
                    if (col < 7 && row < (isMonth() ? MONTH_ROWS : 1)) {
                        onClickDate(firstCellDate.modifyDay(row * 7 + col));
                    }
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * A day of another month first turns the pager to that month, then is selected.
     */
    private void onClickDate(CalendarDate date) {
        State state = stateOf(date);
        if (state == State.PAST_MONTH) {
            onSelectDateListener.onSelectOtherMonth(-1);
        } else if (state == State.NEXT_MONTH) {
            onSelectDateListener.onSelectOtherMonth(1);
        }
        CalendarViewAdapter.saveSelectedDate(date);
        onSelectDateListener.onSelectDate(date);
        ViewGroup pager = (ViewGroup) getParent();
        for (int i = 0; i < pager.getChildCount(); i++) {
            pager.getChildAt(i).invalidate();
        }
    }
}
