/*
 * Binds UpdateNameActivity's four view fields and its onClick to the layout, and releases them in
 * unbind. iv_header, title_more and tv_update_header each get a debounced click listener that
 * forwards to onClick, which tells them apart by view id. tv_phone and et_name are only looked up
 * and type-checked. The views that carry listeners are kept so unbind can detach them. A second
 * unbind throws.
 */
package com.daldevan.recruiter.core.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldevan.recruiter.R;
import com.daldevan.recruiter.views.ClearEditText;

import de.hdodenhof.circleimageview.CircleImageView;

public class UpdateNameActivity_ViewBinding implements Unbinder {
    private UpdateNameActivity target;

    private View viewIvHeader;
    private View viewTitleMore;
    /**
     * tv_update_header has no field on the activity, so this is the only reference through which
     * unbind can reach its listener.
     */
    private View viewUpdateHeader;

    @UiThread
    public UpdateNameActivity_ViewBinding(UpdateNameActivity target) {
        // Searches from the window's decor view, so the required ids may be anywhere in the
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpdateNameActivity_ViewBinding(final UpdateNameActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_header, "field 'ivHeader' and method 'onClick'");
        // castView throws if the found view is not a CircleImageView, and the message names the
        // field.
        target.ivHeader = Utils.castView(view, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
        viewIvHeader = view;
        // Rapid repeat taps are dropped before onClick, so the photo picker is not opened twice by
        // one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.title_more, "field 'titleMore' and method 'onClick'");
        target.titleMore = Utils.castView(view, R.id.title_more, "field 'titleMore'", TextView.class);
        viewTitleMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_update_header, "method 'onClick'");
        viewUpdateHeader = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UpdateNameActivity target = this.target;
        // target is nulled on the first call, so calling unbind again throws instead of clearing
        // the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHeader = null;
        target.tvPhone = null;
        target.etName = null;
        target.titleMore = null;

        // Each listener captures target, so it is removed before the view reference is dropped.
        viewIvHeader.setOnClickListener(null);
        viewIvHeader = null;
        viewTitleMore.setOnClickListener(null);
        viewTitleMore = null;
        viewUpdateHeader.setOnClickListener(null);
        viewUpdateHeader = null;
    }
}
