package com.daldevan.recruiter.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daldevan.recruiter.R;
import com.ldf.calendar.view.DayView;

public class ThemeDayView extends DayView {
    /**
     * Captured once when the view is built, so a view kept past midnight still compares against
     * the earlier day.
     */
    private final b.c.a.d.a_2 today = new b.c.a.d.a_2();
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
    public b.c.a.c.a_2 a() {
        // Returns a new instance built from the same two inherited values, so each copy has its
        // own child views.
        return new ThemeDayView(b_4, c);
    }

    @Override
    public void b() {
        b.c.a.d.a_2 date = a.a();
        com.ldf.calendar.component.c_2 state = a.d();
        if (date != null) {
            // The date matching today shows a fixed label and the today background instead of its
            // day number.
            if (date.a(today)) {
                dateText.setText("今");
                todayBackground.setVisibility(View.VISIBLE);
            } else {
                dateText.setText("" + date.day);
                todayBackground.setVisibility(View.GONE);
            }
        }

        if (state == com.ldf.calendar.component.c_2.SELECT) {
            selectedBackground.setVisibility(View.VISIBLE);
        } else {
            selectedBackground.setVisibility(GONE);
        }

        // The child views are updated before the inherited refresh runs.
        super.b();
    }
}
