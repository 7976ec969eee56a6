/*
 * Draws one day cell of the calendar library's grid. The current date shows "今" over a today
 * background, other dates show their day number, and a selection background appears when the day's
 * state is SELECT. copy() returns a new instance inflated from the same layout resource.
 */
package com.daldevan.recruiter.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daldevan.recruiter.R;
import com.ldf.calendar.component.State;
import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.DayView;

public class ThemeDayView extends DayView {
    /**
     * Created once per cell instance and compared with each bound date in refreshContent.
     */
    private final CalendarDate today = new CalendarDate();
    private View selectedBackground;
    private View todayBackground;
    private TextView dateText;
    private ImageView markerView;

    public ThemeDayView(Context context, int layoutResource) {
        super(context, layoutResource);
        dateText = (TextView) findViewById(R.id.date);
        markerView = (ImageView) findViewById(R.id.maker);
        selectedBackground = findViewById(R.id.selected_background);
        todayBackground = findViewById(R.id.today_background);
    }

    @Override
    public IDayRenderer copy() {
        return new ThemeDayView(context, layoutResource);
    }

    @Override
    public void refreshContent() {
        CalendarDate date = day.getDate();
        State state = day.getState();
        // When the day has no date, the text and today background keep whatever the previous bind
        // set.
        if (date != null) {
            if (date.equals(today)) {
                dateText.setText("今");
                todayBackground.setVisibility(View.VISIBLE);
            } else {
                dateText.setText("" + date.day);
                todayBackground.setVisibility(View.GONE);
            }
        }

        // The selection check is separate from the today check, so today can also show the
        // selected background.
        if (state == State.SELECT) {
            selectedBackground.setVisibility(View.VISIBLE);
        } else {
            selectedBackground.setVisibility(GONE);
        }

        // The base refresh runs after this class has set the text and backgrounds.
        super.refreshContent();
    }
}
