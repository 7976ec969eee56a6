/*
 * Supplies a SmartRefreshLayout pull-to-refresh header that shows a single image. While the header
 * is pulled, onMoving scales the image with the pull percent and picks one of 27 still frames from
 * the pixel offset. onStateChanged resets to the first frame when pulling starts and hands
 * R.drawable.refreshing to ImageLoader once refreshing begins. onFinish stops either
 * AnimationDrawable if one is running and returns 0. Most other callbacks are left empty, and
 * horizontal drag is reported as unsupported.
 */
package com.daldevan.recruiter.views;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldevan.recruiter.R;
import com.daldevan.recruiter.utils.ImageLoader;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class MRefreshHeader extends LinearLayout implements RefreshHeader {

    private static final String TAG = "MRefreshHeader";

    /**
     * Kept for the ImageLoader call in onStateChanged; each constructor in the chain sets it to
     * the same value.
     */
    private Context context;

    private ImageView headerImage;

    private int lastOffset = 0;
    private AnimationDrawable refreshAnimation;
    private AnimationDrawable pullAnimation;


    public MRefreshHeader(Context context) {
        this(context, null);
        this.context = context;
    }

    public MRefreshHeader(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public MRefreshHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // 没有direction概念，就是更新一个图标
        View view = View.inflate(context, R.layout.m_refresh_header, this);
        headerImage = (ImageView) view.findViewById(R.id.iv_refresh_header);
    }


    /**
     * @param isDragging true 手势拖动  false 回弹动画
     * @param percent    下拉的百分比  值 = offset/contentHeight  当offset小于contentHeight时为0-1  否则 1-（offset-contentHeight）/maxDragHeight
     *                   只有当手势拖动且offset>contentHeight时 percent可能大于1
     * @param offset     下拉的像素偏移量 （header高度 = spinner + offset, 内容偏移量 = offset）
     * @param headerHeight       Header标准高度（显示下拉高度>=headerHeight时，触发刷新）
     * @param maxDragHeight  最大拖动高度
     */
    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
        // Scale follows the pull only while percent is below 1; at or past a full pull, the image
        // keeps the last scale set, such as 0.97, rather than moving to 1.
        if (percent < 1f) {
            headerImage.setScaleX(percent);
            headerImage.setScaleY(percent);
        }
        // 按下拉偏移量选取27帧中的一帧
        int count = 27;
        // Frames step across half of maxDragHeight using integer division: maxDragHeight 1080
        // gives 540 / 27 = 20 px per frame, so offset 100 yields frame 5 (network6) and offset 520
        // or more yields 26 or above, which setImage shows as network27.
        int frames = offset/(maxDragHeight/2/count);
        setImage(frames);
        lastOffset = offset;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        switch (newState) {
            // Entering the pull state resets the image to the first frame, matching frame 0 at
            // zero offset.
            case PullDownToRefresh:
                headerImage.setImageResource(R.drawable.network1);
                break;
            case Refreshing:
                ImageLoader.loadResourceForContext(context, R.drawable.refreshing, headerImage);
                break;
            // Only PullDownToRefresh and Refreshing change the image here; every other state keeps
            // whatever frame onMoving last set.
            default:
                break;
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // Each animation is stopped only if it exists and is running, so a null field or an idle
        // drawable is skipped.
        if (refreshAnimation != null && refreshAnimation.isRunning()) {
            refreshAnimation.stop();
        }
        if (pullAnimation != null && pullAnimation.isRunning()) {
            pullAnimation.stop();
        }

        return 0;
    }

    /**
     * Theme colours from the layout are ignored; the header's look comes only from its drawables.
     */
    @Override
    public void setPrimaryColors(int... colors) {

    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate style moves the header down together with the content during the pull.
        return SpinnerStyle.Translate;
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }



    @Override
    public void onHorizontalDrag(float percent, int offset, int height) {
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel refreshKernel, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    /**
     * Maps frame index 0 to 25 onto network1 to network26. Any other value, including a negative
     * one from a negative offset and 26 or more from a long pull, shows network27.
     */
    private void setImage(int num){
        switch (num) {
            case 0:
                headerImage.setImageResource(R.drawable.network1);
                break;
            case 1:
                headerImage.setImageResource(R.drawable.network2);
                break;
            case 2:
                headerImage.setImageResource(R.drawable.network3);
                break;
            case 3:
                headerImage.setImageResource(R.drawable.network4);
                break;
            case 4:
                headerImage.setImageResource(R.drawable.network5);
                break;
            case 5:
                headerImage.setImageResource(R.drawable.network6);
                break;
            case 6:
                headerImage.setImageResource(R.drawable.network7);
                break;
            case 7:
                headerImage.setImageResource(R.drawable.network8);
                break;
            case 8:
                headerImage.setImageResource(R.drawable.network9);
                break;
            case 9:
                headerImage.setImageResource(R.drawable.network10);
                break;
            case 10:
                headerImage.setImageResource(R.drawable.network11);
                break;
            case 11:
                headerImage.setImageResource(R.drawable.network12);
                break;
            case 12:
                headerImage.setImageResource(R.drawable.network13);
                break;
            case 13:
                headerImage.setImageResource(R.drawable.network14);
                break;
            case 14:
                headerImage.setImageResource(R.drawable.network15);
                break;
            case 15:
                headerImage.setImageResource(R.drawable.network16);
                break;
            case 16:
                headerImage.setImageResource(R.drawable.network17);
                break;
            case 17:
                headerImage.setImageResource(R.drawable.network18);
                break;
            case 18:
                headerImage.setImageResource(R.drawable.network19);
                break;
            case 19:
                headerImage.setImageResource(R.drawable.network20);
                break;
            case 20:
                headerImage.setImageResource(R.drawable.network21);
                break;
            case 21:
                headerImage.setImageResource(R.drawable.network22);
                break;
            case 22:
                headerImage.setImageResource(R.drawable.network23);
                break;
            case 23:
                headerImage.setImageResource(R.drawable.network24);
                break;
            case 24:
                headerImage.setImageResource(R.drawable.network25);
                break;
            case 25:
                headerImage.setImageResource(R.drawable.network26);
                break;
            default:
                headerImage.setImageResource(R.drawable.network27);
        }
    }
}
