/* Stand-in for SuperCalendar (com.ldf.calendar, not served as a Maven artifact). Only the members this app calls. */
package com.ldf.calendar;

import android.content.Context;
import android.graphics.Rect;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

public class Utils {

    /**
     * Marks by date key ("2024-3-9"), read by the day renderers.
     */
    private static HashMap<String, String> markData = new HashMap<>();

    public static int dpi2px(Context context, float dpi) {
        return (int) (dpi * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static HashMap<String, String> loadMarkData() {
        return markData;
    }

    public static void setMarkData(HashMap<String, String> data) {
        markData = data;
    }

    /**
     * Slides the list so that its top stands y pixels below the parent's top: the calendar's
     * height to uncover the month, one row's height to leave the week row alone above it.
     */
    public static void scrollTo(CoordinatorLayout parent, RecyclerView child, int y, int duration) {
        Rect bounds = new Rect();
        parent.offsetDescendantRectToMyCoords(child, bounds);
        child.animate().translationY(y - bounds.top).setDuration(duration).start();
    }
}
