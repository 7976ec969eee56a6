/*
 * Binds RegisterSuccessActivity's logo view and routes clicks on the details and skip views to
 * onClick. Those two views have no fields in the activity and are kept only here, so unbind can
 * remove their listeners. unbind is single-use; a second call throws IllegalStateException.
 */
package com.daldevan.recruiter.core.login.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldevan.recruiter.R;

public class RegisterSuccessActivity_ViewBinding implements Unbinder {
    private RegisterSuccessActivity target;

    private View tvPerfectView;
    private View tvSkipView;

    @UiThread
    public RegisterSuccessActivity_ViewBinding(RegisterSuccessActivity target) {
        // Searches from the window's decor view, so the layout must be inflated first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterSuccessActivity_ViewBinding(final RegisterSuccessActivity target, View source) {
        this.target = target;

        View view;
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
        // The description names only the method because this view has no activity field. The
        // lookup still throws if the id is absent.
        view = Utils.findRequiredView(source, R.id.tv_perfect, "method 'onClick'");
        tvPerfectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_skip, "method 'onClick'");
        tvSkipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RegisterSuccessActivity target = this.target;
        // Guards against a repeated unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLogo = null;

        // Detaches the forwarding listeners so the views stop referring to the activity.
        tvPerfectView.setOnClickListener(null);
        tvPerfectView = null;
        tvSkipView.setOnClickListener(null);
        tvSkipView = null;
    }
}
