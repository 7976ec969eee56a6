/*
 * Lets a scrollable edit text inside a scrolling parent scroll its own text first, then hand the
 * gesture to the parent. While its content can scroll, onTouchEvent asks the parent not to
 * intercept. When onScrollChanged reaches 0 or maxScroll, it releases the parent and sets
 * scrolledToEdge, after which dispatchTouchEvent rewrites the rest of that gesture to
 * ACTION_CANCEL. The next ACTION_DOWN clears the flag.
 */
package com.daldevan.recruiter.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class EditTextWithScrollView extends AppCompatEditText {

    private int maxScroll;
    private boolean scrollable;
    private boolean scrolledToEdge = false;

    public EditTextWithScrollView(Context context) {
        super(context);
        init();
    }

    public EditTextWithScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EditTextWithScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
    }

    private boolean computeScrollable() {
        int myScroll = getScrollY();
        int innerh = this.getLayout().getHeight();
        int outerh = this.getHeight() - this.getCompoundPaddingTop()
                - this.getCompoundPaddingBottom();
        // This is how far the text overflows the visible area: with layout height 800, view height
        // 300 and compound padding 20 and 20, it is 800 - 260 = 540. It is recomputed only from
        // onMeasure.
        maxScroll = innerh - outerh;

        //No maxScroll, no scrollable
        if (maxScroll == 0)
            return false;
            //Toggle point
        else
            return (myScroll > 0 || myScroll < maxScroll - 1);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN)
            scrolledToEdge = false;
        // The event object itself is relabeled before super sees it.
        if (scrolledToEdge)
            event.setAction(MotionEvent.ACTION_CANCEL);
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        scrollable = computeScrollable();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        if (t == maxScroll || t == 0) {
            getParent().requestDisallowInterceptTouchEvent(false);
            scrolledToEdge = true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // super runs first, so any scroll it causes has already passed through onScrollChanged
        // before scrolledToEdge is read.
        boolean handledHere = super.onTouchEvent(event);

        //We want to take control back from parent ,
        //and let onScrollChanged to handle
        if (scrollable) {
            if (!scrolledToEdge)
                getParent().requestDisallowInterceptTouchEvent(true);
        } else
            getParent().requestDisallowInterceptTouchEvent(false);

        return handledHere;
    }
}
