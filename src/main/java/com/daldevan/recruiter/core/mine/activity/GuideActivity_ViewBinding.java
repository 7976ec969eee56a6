/*
 * Sets GuideActivity's banner and title-layout fields from views found under the given root, and
 * sets both back to null on unbind. The one-argument constructor searches the window's decor view,
 * so it only works after setContentView. Each lookup is required, so a missing id or a view of the
 * wrong type throws instead of leaving a field null.
 */
package com.daldevan.recruiter.core.mine.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldevan.recruiter.R;
import com.zhouwei.mzbanner.MZBannerView;

public class GuideActivity_ViewBinding implements Unbinder {
    private GuideActivity target;

    @UiThread
    public GuideActivity_ViewBinding(GuideActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GuideActivity_ViewBinding(GuideActivity target, View source) {
        this.target = target;

        target.mMZBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mMZBanner'", MZBannerView.class);
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GuideActivity target = this.target;
        // Target is cleared before the fields, so calling unbind a second time throws instead of
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMZBanner = null;
        target.titleLayout = null;
    }
}
