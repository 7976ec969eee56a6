/* Stand-in for SuperCalendar (com.ldf.calendar, not served as a Maven artifact). Only the members this app calls. */
package com.ldf.calendar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.ldf.calendar.interf.IDayRenderer;

/**
 * Day renderer made from a layout. It is never attached: for each cell the Calendar hands it the
 * Day, refreshContent() lets the subclass fill its views and lays them out at the cell size, and
 * the view is drawn into the cell.
 */
public abstract class DayView extends RelativeLayout implements IDayRenderer {

    protected Day day;
    protected Context context;
    protected int layoutResource;
    private int cellWidth;
    private int cellHeight;

    public DayView(Context context, int layoutResource) {
        super(context);
        this.context = context;
        this.layoutResource = layoutResource;
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    void setCellSize(int width, int height) {
        cellWidth = width;
        cellHeight = height;
    }

    @Override
    public void refreshContent() {
        measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    /**
     * The canvas is already moved to the cell's top left corner.
     */
    @Override
    public void drawDay(Canvas canvas, Day day) {
        this.day = day;
        refreshContent();
        draw(canvas);
    }
}
