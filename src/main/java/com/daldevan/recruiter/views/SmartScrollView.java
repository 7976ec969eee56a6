/*
 * A ScrollView that tracks whether its content sits at the top or bottom edge and reports this
 * through two listener interfaces. On API 9 and above, onOverScrolled sets atTop and atBottom; on
 * older versions onScrollChanged computes them. Either path then calls notifyScrollState to fire
 * onTopReached or onBottomReached. onTouchEvent reads atTop to detect a downward drag of more than
 * 30 px that ends while the view is at the top, and fires onTopScrollDown.
 */
package com.daldevan.recruiter.views;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class SmartScrollView extends ScrollView {

    /**
     * Starts true because a new scroll view is at offset 0. After any update, at most one of atTop
     * and atBottom is true.
     */
    private boolean atTop = true;
    private boolean atBottom = false;


    public SmartScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private ScrollStateListener scrollStateListener;

    public boolean getAtBottom() {
        return atBottom;
    }

    public boolean getAtTop() {
        return atTop;
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        // At scrollY 0, atTop is true only if the scroll was clamped. Any other scrollY with a
        // clamp means the bottom edge was hit. For example, scrollY 1200 with clampedY true sets
        // atBottom.
        if (scrollY == 0) {
            atTop = clampedY;
            atBottom = false;
        } else {
            atTop = false;
            atBottom = clampedY;
        }

        notifyScrollState();
    }

    /**
     * Fires at most one callback per call, and the top check wins. It runs on every overscroll
     * event, so a listener may be called many times while the view stays at an edge.
     */
    private void notifyScrollState() {
        if (atTop) {
            if (scrollStateListener != null) scrollStateListener.onTopReached();
        } else if (atBottom) {
            if (scrollStateListener != null) scrollStateListener.onBottomReached();
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Older platforms have no onOverScrolled, so the edges are detected here
        if (Build.VERSION.SDK_INT >= 9) {
            return;
        }
        if (getScrollY() == 0) {
            atTop = true;
            atBottom = false;
        } else {
            // The bottom is reached when the offset plus the inner visible height equals the
            // child's height. For example, a height of 800 with no padding and a child of 2000
            // reaches the bottom at scrollY 1200. This needs exactly one child at index 0.
            if ((getScrollY() + getHeight() - getPaddingTop() - getPaddingBottom()) == getChildAt(0).getHeight()) {
                atBottom = true;
                atTop = false;
            } else {
                atTop = false;
                atBottom = false;
            }
        }
        notifyScrollState();
    }

    /**
     * Replaces any earlier edge listener. Passing null turns the callbacks off.
     */
    public void setScanScrollChangedListener(ScrollStateListener scrollStateListener) {
        this.scrollStateListener = scrollStateListener;
    }

    public interface ScrollStateListener {
        void onTopReached();

        void onBottomReached();
    }

    float downX = 0;
    float downY = 0;
    float upX = 0;
    float upY = 0;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        }
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            upX = ev.getX();
            upY = ev.getY();
            // Only vertical travel counts. For example, down at y 100 and up at y 140 gives 40,
            // which is over 30, so the callback fires if atTop is set.
            if (upY - downY > 30 && atTop) {
                if (topScrollDownListener != null) {
                    topScrollDownListener.onTopScrollDown();
                }
            }
        }

        // The event still goes to ScrollView, so normal scrolling continues after the drag check.
        return super.onTouchEvent(ev);
    }

    private TopScrollDownListener topScrollDownListener;

    public void setTopScrollDownListener(TopScrollDownListener topScrollDownListener) {
        this.topScrollDownListener = topScrollDownListener;
    }

    public interface TopScrollDownListener {
        void onTopScrollDown();
    }
}
