/*
 * Checks the interview calendar with two interviews made for next month, on the 10th and the 20th,
 * through MineFixtures and the stub/interview endpoint. The activity is opened with an
 * interviewTime extra for the first day and must list that day's interview, mark both days and
 * show that month's name. The test then taps the second day's cell, opens the listed application
 * and its chat, pages months, returns to today and switches between week and month views; month
 * names are compared in English.
 */
package com.daldevan.recruiter.core.mine.activity;

import static com.daldevan.recruiter.TestSupport.call;
import static com.daldevan.recruiter.TestSupport.click;
import static com.daldevan.recruiter.TestSupport.nextStarted;
import static com.daldevan.recruiter.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daldevan.recruiter.R;
import com.daldevan.recruiter.TestSupport;
import com.daldevan.recruiter.core.home.activity.ApplicationDetailsActivity;
import com.ldf.calendar.Utils;
import com.ldf.calendar.component.CalendarAttr;
import com.ldf.calendar.component.CalendarViewAdapter;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.MonthPager;

import java.text.DateFormatSymbols;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The interview calendar: marked days, the interviews of a picked day, paging months, week view, today. */
@RunWith(RobolectricTestRunner.class)
public class InterviewActivityTest {
    /**
     * Token from registerAndLogin, passed to the calls that build each application.
     */
    private String auth;

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
        auth = TestSupport.registerAndLogin();
    }

    /**
     * Makes an application for the worker with customerId and asks stub/interview to set its
     * interview for the given day at 12:00; the %% in the format becomes %20 in the URL, the
     * encoded space between date and time.
     */
    private void interview(int customerId, CalendarDate day) throws Exception {
        int resumeId = MineFixtures.application(auth, customerId);
        call("GET", String.format(Locale.ROOT, "stub/interview?resumeId=%d&time=%d-%02d-%02d%%2012:00", resumeId,
                day.year, day.month, day.day), null, null);
    }

    private static String month(InterviewActivity a) {
        return ((TextView) a.findViewById(R.id.show_month_view)).getText().toString();
    }

    private static String name(int month) {
        // DateFormatSymbols months are 0-based while CalendarDate months are 1-based, hence month
        // - 1.
        return new DateFormatSymbols(Locale.ENGLISH).getMonths()[month - 1];
    }

    /** Taps the day's cell on the shown page (weeks start on Monday, six rows). */
    private static void tap(MonthPager pager, CalendarDate day) {
        // The adapter keeps three page views, so the shown one is at the current item modulo 3.
        View page = ((CalendarViewAdapter) pager.getAdapter()).getPagers().get(pager.getCurrentItem() % 3);
        // Cell index counted from the top-left. For example, if the 1st has getDayOfWeek 4, (4 +
        // 5) % 7 = 2, so the 20th is cell 2 + 19 = 21: row 3, column 0.
        int cell = (new CalendarDate(day.year, day.month, 1).getDayOfWeek() + 5) % 7 + day.day - 1;
        // The touch point is the centre of that cell, with the page split into 7 equal columns and
        // 6 equal rows.
        float x = (cell % 7 + 0.5f) * page.getWidth() / 7, y = (cell / 7 + 0.5f) * page.getHeight() / 6;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point and time make a tap for the page's own touch
        // handling.
        page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void marksInterviewDaysAndListsThePickedDay() throws Exception {
        CalendarDate today = new CalendarDate();
        // Both interviews fall in the month after today's, on the 10th and the 20th.
        CalendarDate first = new CalendarDate(today.year, today.month, 10).modifyMonth(1);
        CalendarDate second = new CalendarDate(first.year, first.month, 20);
        interview(1, first);
        interview(2, second);

        // as application news opens it, on the day of the interview
        Intent intent = new Intent().putExtra("interviewTime", String.format(Locale.ROOT, "%d-%02d-%02d", first.year, first.month, first.day));
        InterviewActivity calendar = Robolectric.buildActivity(InterviewActivity.class, intent).setup().windowFocusChanged(true).get();
        RecyclerView list = calendar.findViewById(R.id.rv_interview);
        // The extra's day is selected on opening, so its single interview is listed without a tap.
        waitFor(() -> list.getChildCount() == 1);
        // Utils.loadMarkData maps a day's string to its mark; both interview days are expected to
        // map to "0".
        assertEquals("0", Utils.loadMarkData().get(first.toString()));
        assertEquals("0", Utils.loadMarkData().get(second.toString()));
        assertEquals(name(first.month), month(calendar));
        // The listed row shows the 12:00 time set by the interview helper.
        assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.tv_content)).getText().toString().contains("12:00"));

        MonthPager pager = calendar.findViewById(R.id.calendar_view);
        tap(pager, second);
        // After the tap, the list must hold only the second day's interview, recognised by its
        // worker name.
        waitFor(() -> list.getChildCount() == 1 && "Li Wei".equals(((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString()));
        click(list.getChildAt(0));
        assertEquals(ApplicationDetailsActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(list.getChildAt(0).findViewById(R.id.iv_contact_service));
        // The chat icon starts an intent whose targetId is cus followed by the worker's
        // customerId, 2 here.
        assertEquals("cus2", nextStarted().getData().getQueryParameter("targetId"));

        click(calendar.findViewById(R.id.next_month));
        // next_month pages one month past the interview month that the tap left shown.
        assertEquals(name(first.modifyMonth(1).month), month(calendar));
        click(calendar.findViewById(R.id.back_today_button));
        // back_today_button returns to the current month; last_month then goes one month before
        // it.
        assertEquals(name(today.month), month(calendar));
        click(calendar.findViewById(R.id.last_month));
        assertEquals(name(today.modifyMonth(-1).month), month(calendar));

        CalendarViewAdapter days = (CalendarViewAdapter) pager.getAdapter();
        // scroll_switch toggles the adapter's calendar type, week then back to month.
        click(calendar.findViewById(R.id.scroll_switch));
        assertEquals(CalendarAttr.CalendarType.WEEK, days.getCalendarType());
        click(calendar.findViewById(R.id.scroll_switch));
        assertEquals(CalendarAttr.CalendarType.MONTH, days.getCalendarType());
    }
}
