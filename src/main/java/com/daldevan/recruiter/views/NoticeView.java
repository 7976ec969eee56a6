/*
 * Cycles a list of strings through a TextSwitcher. setNoticeList loads the strings and shows the
 * first without animation, and startScroll posts scrollTask on the view's handler. Each run of the
 * task advances with wraparound and posts itself again. The scrolling flag keeps a second task
 * from being posted, and stopScroll, called before reloading and on detach, removes the pending
 * one.
 */
package com.daldevan.recruiter.views;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;
import java.util.List;

/**
 * 垂直滚动的公告：每隔INTERVAL毫秒，下一条从下方滚入，当前条向上滚出，到最后一条后回到第一条。
 */
public class NoticeView extends TextSwitcher implements ViewSwitcher.ViewFactory {

    private static final long INTERVAL = 3000;
    private static final long ANIM_DURATION = 500;

    /**
     * Holds a copy of the caller's list, so later changes to that list do not affect the rotation.
     */
    private final List<String> notices = new ArrayList<>();
    private int currentPosition = 0;
    private boolean scrolling = false;

    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            // Wraps to 0 after the last item; for example, with 3 notices the order is 0, 1, 2, 0.
            // startScroll needs two or more notices, so the size is not 0 while the task runs.
            currentPosition = (currentPosition + 1) % notices.size();
            setText(notices.get(currentPosition));
            // Posting itself again keeps the loop going until stopScroll calls removeCallbacks.
            postDelayed(this, INTERVAL);
        }
    };

    public NoticeView(Context context) {
        this(context, null);
    }

    public NoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFactory(this);
        // Offsets are fractions of the view's own height: incoming text slides up from one height
        // below into place, and outgoing text slides from its place to one height above.
        setInAnimation(createAnimation(1f, 0f));
        setOutAnimation(createAnimation(0f, -1f));
    }

    private Animation createAnimation(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIM_DURATION);
        return animation;
    }

    @Override
    public View makeView() {
        TextView textView = new TextView(getContext());
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setTextColor(Color.parseColor("#333333"));
        return textView;
    }

    /**
     * 设置公告列表，从第一条开始滚动
     */
    public void setNoticeList(List<String> list) {
        stopScroll();
        notices.clear();
        notices.addAll(list);
        currentPosition = 0;
        // setCurrentText changes the text without playing the in and out animations.
        setCurrentText(notices.isEmpty() ? "" : notices.get(0));
        startScroll();
    }

    /**
     * 开始滚动；少于两条时没有可滚的，不开始
     */
    public void startScroll() {
        if (scrolling || notices.size() < 2) {
            return;
        }
        scrolling = true;
        postDelayed(scrollTask, INTERVAL);
    }

    public void stopScroll() {
        scrolling = false;
        removeCallbacks(scrollTask);
    }

    public boolean isScrolling() {
        return scrolling;
    }

    /**
     * 当前显示的公告下标
     */
    public int getCurrentPosition() {
        return currentPosition;
    }

    @Override
    protected void onDetachedFromWindow() {
        stopScroll();
        super.onDetachedFromWindow();
    }
}
