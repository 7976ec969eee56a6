/*
 * Tracks whether a nested scroll view sits at its top or bottom edge and reports each edge to a
 * ScanScrollListener. It also slides the view out and back while the user drags down from the top.
 * Over-scroll callbacks, or scroll-change callbacks below API 9, set atTop and atBottom.
 * onTouchEvent reads atTop to decide whether a downward drag plays the out animation, and the end
 * of that touch plays the in animation. The drag animation runs only after setAnim(true).
 */
package com.daldevan.recruiter.views;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.core.widget.NestedScrollView;

import com.daldevan.recruiter.R;

public class AnimScrollView extends NestedScrollView {
    private static final String TAG = "AnimScrollView";
    /**
     * Starts at the top edge, so once animation is enabled a drag before any scroll callback can
     * already play the out animation.
     */
    private boolean atTop = true;
    private boolean atBottom = false;

    private AnimScrollView.TopScrollDownListener topScrollDownListener;
    private AnimScrollView.ScanScrollListener scanScrollListener;

    float startX = 0;
    float startY = 0;
    float lastX = 0;
    float lastY = 0;
    private boolean animEnabled = false;
    /**
     * Set while the view rests at the out animation's end position.
     */
    private boolean animatingOut = false;

    public AnimScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Top wins over bottom, and when neither flag is set no callback is made. Callers invoke this
     * on every scroll update, so a listener can hear the same edge many times in a row.
     */
    private void notifyScrollState() {
        if (atTop) {
            if (scanScrollListener != null)
                scanScrollListener.onScrollToTop();
        } else if(atBottom){
            if(scanScrollListener != null)
                scanScrollListener.onScrollToBottom();
        }
    }

    public boolean isAtBottom() {
        return atBottom;
    }

    public boolean isAtTop() {
        return atTop;
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        // At scroll 0 a clamped Y means the view was pulled past the top; at any other scroll a
        // clamped Y means it was pushed past the bottom, so at most one flag is true.
        if (scrollY == 0) {
            atTop = clampedY;
            atBottom = false;
        } else {
            atTop = false;
            atBottom = clampedY;
        }

        notifyScrollState();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // onOverScrolled exists only from API 9, so older devices derive the flags here. Bottom
        // means scroll plus inner height equals child height: with height 420, padding 10 and 10
        // and a child of 1000, the bottom is reached at scroll 600.
        if (Build.VERSION.SDK_INT < 9) {
            if (getScrollY() == 0) {
                atTop = true;
                atBottom = false;
            } else if (getScrollY() + getHeight() - getPaddingTop()
                    - getPaddingBottom() == getChildAt(0).getHeight()) {
                atBottom = true;
                atTop = false;
            } else {
                atBottom = false;
                atTop = false;
            }
            notifyScrollState();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            startX = ev.getX();
            startY = ev.getY();
        }

        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            if (animatingOut) {
                animatingOut = false;
                Animation a = AnimationUtils.loadAnimation(getContext(), R.anim.bottom_in_position);
                a.setFillAfter(true);
                startAnimation(a);
            }
        }

        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            lastX = ev.getX();
            lastY = ev.getY();
            // A baseline of 0 or less is replaced by the first move position, so the drag distance
            // is measured from there rather than from the view's top edge.
            if(startY <= 0) {
                startY = lastY;
            }
            // A downward drag of more than 30 px while at the top plays the out animation once.
            // animatingOut blocks repeats until ACTION_UP or ACTION_CANCEL plays the in animation. Fill-after keeps
            // the view at its end position between the two.
            if (lastY - startY > 30 && atTop && animEnabled && !animatingOut) {
                animatingOut = true;
                Animation a = AnimationUtils.loadAnimation(getContext(), R.anim.bottom_out_position);
                a.setFillAfter(true);
                startAnimation(a);
            }
        }


        return super.onTouchEvent(ev);
    }

    public void setAnim(boolean anim) {
        animEnabled = anim;
    }

    public void setScanScrollChangedListener(ScanScrollListener scanScrollChangedListener) {
        this.scanScrollListener = scanScrollChangedListener;
    }

    public void setTopScrollDownListener(TopScrollDownListener topScrollDownListener) {
        this.topScrollDownListener = topScrollDownListener;
    }

    public interface ScanScrollListener {
        void onScrollToTop();
        void onScrollToBottom();
    }

    public interface TopScrollDownListener {
         void onTopScrollDown();
    }
}
