/*
 * Connects SuccessfulSubmitCompanyActivity's view fields and its click handler to the inflated
 * layout, and undoes that in unbind. The constructor looks up each required view in the source
 * tree and assigns the four fields. It attaches debounced listeners to title_more, iv_image,
 * tv_contact_service and tv_publish_job, and every listener forwards to the activity's single
 * onClick. The views that carry listeners are kept in private fields so unbind can detach them.
 * unbind works once; a second call throws.
 */
package com.daldevan.recruiter.core.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldevan.recruiter.R;

public class SuccessfulSubmitCompanyActivity_ViewBinding implements Unbinder {
    private SuccessfulSubmitCompanyActivity target;

    /**
     * tv_publish_job and tv_contact_service have no field on the activity, so these references are
     * what let unbind reach their listeners.
     */
    private View viewPublishJob;
    private View viewTitleMore;
    private View viewIvImage;
    private View viewContactService;

    @UiThread
    public SuccessfulSubmitCompanyActivity_ViewBinding(SuccessfulSubmitCompanyActivity target) {
        // Uses the window's decor view as the search root, so ids are resolved across the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SuccessfulSubmitCompanyActivity_ViewBinding(final SuccessfulSubmitCompanyActivity target,
                                                       View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_more, "field 'titleMore' and method 'onClick'");
        target.titleMore = Utils.castView(view, R.id.title_more, "field 'titleMore'", TextView.class);
        viewTitleMore = view;
        // The debouncing listener drops rapid repeat clicks before forwarding to onClick, so a
        // double tap does not start two navigations.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_image, "field 'ivImage' and method 'onClick'");
        target.ivImage = Utils.castView(view, R.id.iv_image, "field 'ivImage'", ImageView.class);
        viewIvImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_contact_service, "method 'onClick'");
        viewContactService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_publish_job, "method 'onClick'");
        viewPublishJob = view;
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
        SuccessfulSubmitCompanyActivity target = this.target;
        // target doubles as the bound flag: it is nulled on the first call, so a second call
        // throws instead of touching views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the activity's view fields so it no longer points at the views after unbinding.
        target.recyclerView = null;
        target.titleBack = null;
        target.titleMore = null;
        target.ivImage = null;

        // Each listener captures target, so it is removed before the view reference is dropped.
        viewTitleMore.setOnClickListener(null);
        viewTitleMore = null;
        viewIvImage.setOnClickListener(null);
        viewIvImage = null;
        viewContactService.setOnClickListener(null);
        viewContactService = null;
        viewPublishJob.setOnClickListener(null);
        viewPublishJob = null;
    }
}
