/*
 * Sets FeedbackSuccessActivity's logo image field from the view with the matching id under the
 * given root, and sets it back to null on unbind. The one-argument constructor searches the
 * window's decor view, so it only works after setContentView. A missing id or a view of the wrong
 * type throws instead of leaving the field null.
 */
package com.daldevan.recruiter.core.mine.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldevan.recruiter.R;

public class FeedbackSuccessActivity_ViewBinding implements Unbinder {
    private FeedbackSuccessActivity target;

    @UiThread
    public FeedbackSuccessActivity_ViewBinding(FeedbackSuccessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeedbackSuccessActivity_ViewBinding(FeedbackSuccessActivity target, View source) {
        this.target = target;

        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedbackSuccessActivity target = this.target;
        // Target is cleared before the field, so calling unbind a second time throws instead of
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLogo = null;
    }
}
