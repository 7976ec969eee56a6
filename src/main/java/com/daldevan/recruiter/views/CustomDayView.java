/*
 * Renders one day cell of the com.ldf.calendar view. refreshContent reads the bound day's date and
 * state and updates, in order, the label and today background, the text colour and selected
 * background, and the marker image. It then hands off to DayView's own refresh. copy builds a
 * fresh instance with the same context and layout resource.
 */
package com.daldevan.recruiter.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ldf.calendar.Utils;
import com.daldevan.recruiter.R;
import com.ldf.calendar.component.State;
import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.DayView;

@SuppressLint("ViewConstructor")
public class CustomDayView extends DayView {

    /**
     * Created once per instance and compared with equals, so the date it holds does not change
     * while this view lives.
     */
    private final CalendarDate todayDate = new CalendarDate();
    /**
     * Field initializers run right after super(context, layoutResource) returns, so these lookups
     * find only the child views present at that point.
     */
    private TextView dateText = (TextView) findViewById(R.id.date);
    private ImageView markerImage = (ImageView) findViewById(R.id.maker);

    private View selectedBackground = findViewById(R.id.selected_background);
    private View todayBackground = findViewById(R.id.today_background);

    public CustomDayView(Context context, int layoutResource) {
        super(context, layoutResource);
    }

    @Override
    public void refreshContent() {
        // Text, colours and marker are refreshed before super.refreshContent().
        updateDateText(day.getDate());
        updateDayColors(day.getState());
        updateMarker(day.getDate(), day.getState());
        super.refreshContent();
    }

    private void updateDateText(CalendarDate currentDate) {
        // A null date leaves the label and the today background as they were.
        if (currentDate != null)
            if (currentDate.equals(todayDate)) {
                dateText.setText("今");
                todayBackground.setVisibility(VISIBLE);
            } else {
                dateText.setText(currentDate.day + "");
                todayBackground.setVisibility(GONE);
            }

    }

    private void updateDayColors(State dayType) {
        if (dayType == State.SELECT) {
            selectedBackground.setVisibility(VISIBLE);
            dateText.setTextColor(Color.WHITE);
        } else if (dayType == State.NEXT_MONTH || dayType == State.PAST_MONTH) {
            // Days from the adjacent months get light grey text; any other non-selected state gets
            // near-black text.
            selectedBackground.setVisibility(GONE);
            dateText.setTextColor(Color.parseColor("#d5d5d5"));
        } else {
            selectedBackground.setVisibility(GONE);
            dateText.setTextColor(Color.parseColor("#111111"));
        }
    }

    private void updateMarker(CalendarDate currentDate, State dayType) {
        // The marker shows only for dates whose toString() is a key in Utils.loadMarkData(). It is hidden on
        // the selected day.
        if (Utils.loadMarkData().containsKey(currentDate.toString())) {
            if (dayType == State.SELECT) {
                markerImage.setVisibility(GONE);
            } else {
                markerImage.setVisibility(VISIBLE);
                // A mark value of "0" enables the marker image; any other value leaves it visible
                // but disabled.
                if (Utils.loadMarkData().get(currentDate.toString()).equals("0")) {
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
    public IDayRenderer copy() {
        return new CustomDayView(context, layoutResource);
    }
}
