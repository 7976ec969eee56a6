/*
 * Injects ContactServiceActivity's title TextView and sends debounced clicks on the phone,
 * feedback and back icons to its onClick. Every view is required, so a layout missing any of these
 * ids fails at bind time. unbind nulls the title field, removes the listeners, and throws if
 * called a second time.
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

public class ContactServiceActivity_ViewBinding implements Unbinder
{
    private ContactServiceActivity target;

    /**
     * The clickable views are kept so unbind can detach their listeners.
     */
    private View telView;
    private View feedbackView;
    private View backView;

    @UiThread
    public ContactServiceActivity_ViewBinding (ContactServiceActivity activity)
    {
        // Delegates with the window's decor view as the root.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public ContactServiceActivity_ViewBinding (final ContactServiceActivity target, View source)
    {
        this.target = target;

        View view;
        // The title is a plain field with no click handler, found and cast in one step.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_tel, "method 'onClick'");
        telView = view;
        // Debounced, so a tap right after another is ignored.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick (View p0)
            {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_feedback, "method 'onClick'");
        feedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick (View p0)
            {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick (View p0)
            {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind ()
    {
        ContactServiceActivity target = this.target;
        // target also serves as the bound flag.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releases the activity's reference to the title view.
        target.tvTitle = null;

        telView.setOnClickListener(null);
        telView = null;
        feedbackView.setOnClickListener(null);
        feedbackView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
