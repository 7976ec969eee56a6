/*
 * Binds the news screen's pager, two arrow images and empty view into the activity, and sends taps
 * on both arrows and on tv_delivery to its onViewClicked handler. The one-argument constructor
 * uses the window's decor view as the root. unbind may run only once and undoes both the field
 * assignments and the listeners.
 */
package com.daldevan.recruiter.core.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldevan.recruiter.R;

public class LionCityNewsActivity_ViewBinding implements Unbinder {
    private LionCityNewsActivity target;

    /**
     * Clickable views are kept here so unbind can remove their listeners, including tv_delivery,
     * which has no activity field.
     */
    private View viewImgLeft;

    private View viewImgRight;

    private View viewTvDelivery;

    @UiThread
    public LionCityNewsActivity_ViewBinding(LionCityNewsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LionCityNewsActivity_ViewBinding(final LionCityNewsActivity target, View source) {
        this.target = target;

        View view;
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.id_viewpager, "field 'viewPager'", ViewPager.class);
        // Each arrow is looked up once as a View, checked to be an ImageView for its field, then
        // given a debounced listener. A missing id or a wrong type throws IllegalStateException
        // naming the field.
        view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onViewClicked'");
        target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
        viewImgLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_right, "field 'imgRight' and method 'onViewClicked'");
        target.imgRight = Utils.castView(view, R.id.img_right, "field 'imgRight'", ImageView.class);
        viewImgRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_delivery, "method 'onViewClicked'");
        viewTvDelivery = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LionCityNewsActivity target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.imgLeft = null;
        target.imgRight = null;
        target.emptyView = null;

        // The listeners capture the activity, so they are removed before the view references are
        // dropped.
        viewImgLeft.setOnClickListener(null);
        viewImgLeft = null;
        viewImgRight.setOnClickListener(null);
        viewImgRight = null;
        viewTvDelivery.setOnClickListener(null);
        viewTvDelivery = null;
    }
}
