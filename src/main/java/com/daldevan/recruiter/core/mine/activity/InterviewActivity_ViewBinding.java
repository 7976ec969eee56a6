/*
 * Connects InterviewActivity's view fields to views in its layout and later clears them. The
 * one-argument constructor searches the activity window's decor view, so binding has to happen
 * after setContentView. Each lookup fails if the id is missing or the view has another type.
 * unbind nulls every field and may run only once.
 */
package com.daldevan.recruiter.core.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldevan.recruiter.R;
import com.ldf.calendar.view.MonthPager;

public class InterviewActivity_ViewBinding implements Unbinder {
  private InterviewActivity target;

  @UiThread
  public InterviewActivity_ViewBinding(InterviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InterviewActivity_ViewBinding(InterviewActivity target, View source) {
    this.target = target;

    // Each required lookup finds the view by id and casts it to the given class; the quoted field
    // name goes into the error message when that fails.
    target.showMonthView = Utils.findRequiredViewAsType(source, R.id.show_month_view, "field 'showMonthView'", TextView.class);
    target.showYearView = Utils.findRequiredViewAsType(source, R.id.show_year_view, "field 'showYearView'", TextView.class);
    target.chooseDateView = Utils.findRequiredViewAsType(source, R.id.choose_date_view, "field 'chooseDateView'", LinearLayout.class);
    target.backTodayButton = Utils.findRequiredViewAsType(source, R.id.back_today_button, "field 'backTodayButton'", TextView.class);
    target.scrollSwitch = Utils.findRequiredViewAsType(source, R.id.scroll_switch, "field 'scrollSwitch'", TextView.class);
    target.themeSwitch = Utils.findRequiredViewAsType(source, R.id.theme_switch, "field 'themeSwitch'", TextView.class);
    target.nextMonth = Utils.findRequiredViewAsType(source, R.id.next_month, "field 'nextMonth'", TextView.class);
    target.lastMonth = Utils.findRequiredViewAsType(source, R.id.last_month, "field 'lastMonth'", TextView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'calendarView'", MonthPager.class);
    target.rvInterview = Utils.findRequiredViewAsType(source, R.id.rv_interview, "field 'rvInterview'", RecyclerView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InterviewActivity target = this.target;
    // The target is dropped before its fields are nulled, so any later unbind reaches this check
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showMonthView = null;
    target.showYearView = null;
    target.chooseDateView = null;
    target.backTodayButton = null;
    target.scrollSwitch = null;
    target.themeSwitch = null;
    target.nextMonth = null;
    target.lastMonth = null;
    target.calendarView = null;
    target.rvInterview = null;
    target.content = null;
  }
}
