/*
 * Draws a vertical picker whose whole position is one float, scrollY. Finger drags reach scrollBy
 * through the GestureDetector. Flings and snaps run on an OverScroller whose positions
 * computeScroll copies into scrollY on each frame, and onDraw lays the rows out around the centre
 * from that value. A drag released without a fling snaps in onTouchEvent, while a finished fling
 * snaps in computeScroll; cyclic mode replaces clamping with wrapping modulo the item count.
 */
package com.daldevan.recruiter.views.wheelview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import com.daldevan.recruiter.views.wheel.adapter.ArrayWheelAdapter;

/**
 * 滚轮选择器：VISIBLE_ITEMS行可见，中间一行为当前项。Drag or fling to scroll; on release the wheel
 * settles on the nearest item. Not cyclic, it stops at the first and last items.
 */
public class WheelView extends View {

    private static final int VISIBLE_ITEMS = 5;

    private ArrayWheelAdapter<?> adapter;
    private boolean cyclic;
    /**
     * Scroll distance in pixels; item i is centred when it equals i * itemHeight.
     */
    private float scrollY;
    /**
     * 44dp in pixels, for example 88 at density 2. It is both the row spacing and the snap unit.
     */
    private final float itemHeight;
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint();
    private final OverScroller scroller;
    private final GestureDetector gestureDetector;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, getResources().getDisplayMetrics());
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        centerPaint.setTextSize(textSize);
        centerPaint.setColor(Color.parseColor("#2A2A2A"));
        centerPaint.setTextAlign(Paint.Align.CENTER);
        outerPaint.setTextSize(textSize);
        outerPaint.setColor(Color.parseColor("#A8A8A8"));
        outerPaint.setTextAlign(Paint.Align.CENTER);
        dividerPaint.setColor(Color.parseColor("#D5D5D5"));
        scroller = new OverScroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Stops any running fling or snap, so a touch catches the wheel where it is.
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is positive when the finger moves up, which advances to later items.
                scrollBy(distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // In cyclic mode the bounds are half the int range, leaving headroom on both
                // sides; otherwise the fling ends between the first and last centred positions.
                int min = cyclic ? Integer.MIN_VALUE / 2 : 0;
                int max = cyclic ? Integer.MAX_VALUE / 2 : (int) maxScroll();
                // Velocity is negated because an upward fling is negative in screen coordinates
                // but must increase scrollY.
                scroller.fling(0, (int) scrollY, 0, (int) -velocityY, 0, 0, min, max);
                postInvalidateOnAnimation();
                return true;
            }
        });
    }

    public void setAdapter(ArrayWheelAdapter<?> adapter) {
        this.adapter = adapter;
        scrollY = 0;
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setCurrentItem(int index) {
        scroller.forceFinished(true);
        scrollY = index * itemHeight;
        invalidate();
    }

    /**
     * 当前（居中的）项的下标
     */
    public int getCurrentItem() {
        int count = getCount();
        if (count == 0) {
            return 0;
        }
        int index = Math.round(scrollY / itemHeight);
        // For example, with count 5 a cyclic index of -1 maps to (-1 % 5 + 5) % 5 = 4; otherwise
        // the index is clamped to 0..4.
        return cyclic ? (index % count + count) % count : Math.max(0, Math.min(count - 1, index));
    }

    private int getCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float maxScroll() {
        return Math.max(0, getCount() - 1) * itemHeight;
    }

    private void scrollBy(float dy) {
        scrollY += dy;
        if (!cyclic) {
            // Clamps to 0..maxScroll; for example, 5 items with 88px rows stop at 352.
            scrollY = Math.max(0, Math.min(maxScroll(), scrollY));
        }
        invalidate();
    }

    /**
     * Scrolls to the nearest item.
     */
    private void settle() {
        // For example, with 88px rows, scrollY 200 rounds 2.27 to 2, so the target is 176, a 24px
        // scroll back over 200ms.
        int target = (int) (Math.round(scrollY / itemHeight) * itemHeight);
        scroller.startScroll(0, (int) scrollY, 0, target - (int) scrollY, 200);
        postInvalidateOnAnimation();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // Snaps only when no fling started on this release, since a running fling is snapped in
        // computeScroll once it ends.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scroller.isFinished()) {
            settle();
        }
        if (action == MotionEvent.ACTION_DOWN) {
            // Keeps a scrolling parent from taking over vertical drags meant for the wheel.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollY = scroller.getCurrY();
            if (scroller.isFinished()) {
                // a finished fling still has to land on an item
                if ((int) scrollY != (int) (Math.round(scrollY / itemHeight) * itemHeight)) {
                    settle();
                }
            } else {
                // Asks for the next frame while the fling or snap is still running.
                postInvalidateOnAnimation();
            }
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Prefers five rows, for example 440px with 88px rows, within the parent's limits.
        int height = resolveSize((int) (itemHeight * VISIBLE_ITEMS), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, dividerPaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, dividerPaint);
        int count = getCount();
        if (count == 0) {
            return;
        }
        // first is the item at or above the centre, and offset is how far the wheel has scrolled
        // past it; for example, scrollY 200 with 88px rows gives first 2 and offset 24.
        int first = (int) Math.floor(scrollY / itemHeight);
        float offset = scrollY - first * itemHeight;
        // Draws 3 rows on each side of the centre, one more than the 2 visible, so rows entering
        // at the edges appear during a scroll.
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = first + i;
            if (cyclic) {
                index = (index % count + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + i * itemHeight - offset;
            // Only the row lying within half a row of the centre gets the dark centre paint.
            Paint paint = Math.abs(y - centerY) < itemHeight / 2 ? centerPaint : outerPaint;
            // Moving the baseline by half the sum of ascent and descent centres the glyphs
            // vertically on y.
            float baseline = y - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(String.valueOf(adapter.getItem(index)), centerX, baseline, paint);
        }
    }
}
