package com.daldevan.recruiter.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import b.c.a.b_2;
import com.daldevan.recruiter.R;
import com.ldf.calendar.component.c_2;
import com.ldf.calendar.view.DayView;

@SuppressLint("ViewConstructor")
public class CustomDayView extends DayView {

    private final b.c.a.d.a_2 todayDate = new b.c.a.d.a_2();
    private TextView dateText = (TextView) findViewById(R.id.date);
    private ImageView markerImage = (ImageView) findViewById(R.id.maker);

    private View selectedBackground = findViewById(R.id.selected_background);
    private View todayBackground = findViewById(R.id.today_background);

    public CustomDayView(Context context, int layoutResource) {
        super(context, layoutResource);
    }

    @Override
    public void b() {
        // Text, colours and marker are refreshed before super.b().
        updateDateText(a.a());
        updateDayColors(a.d());
        updateMarker(a.a(), a.d());
        super.b();
    }

    private void updateDateText(b.c.a.d.a_2 currentDate) {
        // A null date leaves the text and today background as they were.
        if (currentDate != null)
            if (currentDate.a(todayDate)) {
                // Today shows "今" with its own background instead of the day number.
                dateText.setText("今");
                todayBackground.setVisibility(VISIBLE);
            } else {
                dateText.setText(currentDate.day + "");
                todayBackground.setVisibility(GONE);
            }

    }

    private void updateDayColors(c_2 dayType) {
        // The selected day is white over its background. Days of neighbouring months are greyed.
        if (dayType == c_2.SELECT) {
            selectedBackground.setVisibility(VISIBLE);
            dateText.setTextColor(Color.WHITE);
        } else if (dayType == c_2.NEXT_MONTH || dayType == c_2.PAST_MONTH) {
            selectedBackground.setVisibility(GONE);
            dateText.setTextColor(Color.parseColor("#d5d5d5"));
        } else {
            selectedBackground.setVisibility(GONE);
            dateText.setTextColor(Color.parseColor("#111111"));
        }
    }

    private void updateMarker(b.c.a.d.a_2 currentDate, c_2 dayType) {
        // The marker shows only for dates whose toString() is a key in b_2.f(). It is hidden on
        // the selected day.
        if (b_2.f().containsKey(currentDate.toString())) {
            if (dayType == c_2.SELECT) {
                markerImage.setVisibility(GONE);
            } else {
                markerImage.setVisibility(VISIBLE);
                // A value of "0" enables the marker; any other value disables it.
                if (((String) b_2.f().get(currentDate.toString())).equals("0")) {
                    markerImage.setEnabled(true);
                } else {
                    markerImage.setEnabled(false);
                }
            }
        } else {
            markerImage.setVisibility(GONE);
        }
    }

    @Override
    public b.c.a.c.a_2 a() {
        return new CustomDayView(b_4, c);
    }
}
