/*
 * A ListView that ignores the height limit passed by its parent and sizes itself to the combined
 * height of all its rows.
 */
package com.daldevan.recruiter.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class ScListView extends ListView {

    public ScListView(Context context) {
        super(context);
    }

    public ScListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Measures every row so the list can sit inside a scrolling parent
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size that fits in a MeasureSpec's size bits. With
        // AT_MOST, ListView adds up its row heights up to that bound instead of clipping to the
        // parent.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
