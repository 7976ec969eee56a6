/* Stand-in for SmartRefreshLayout 1.x RefreshHeader (not usable here: not served for AndroidX). Only the members this app calls. */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * The view shown above the content while it is pulled down and while it refreshes. The layout
 * reports each move, state change, release and finish to it.
 */
public interface RefreshHeader {

    @NonNull
    View getView();

    @NonNull
    SpinnerStyle getSpinnerStyle();

    void setPrimaryColors(@ColorInt int... colors);

    void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight);

    /**
     * @param isDragging true while a finger drags, false while the layout moves by itself
     * @param percent    offset / height
     * @param offset     how far the content is pulled down, in px
     */
    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight);

    void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight);

    /**
     * @return how long, in ms, the header stays before it is pulled back
     */
    int onFinish(@NonNull RefreshLayout refreshLayout, boolean success);

    void onHorizontalDrag(float percentX, int offsetX, int offsetMax);

    boolean isSupportHorizontalDrag();

    void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState);
}
