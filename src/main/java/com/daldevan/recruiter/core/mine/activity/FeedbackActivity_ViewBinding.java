/*
 * Connects FeedbackActivity's three view fields and its save-button handler to views found under a
 * given root view, and disconnects them on unbind. The one-argument constructor uses the window's
 * decor view as that root, so it only works after setContentView. Every lookup is required, so a
 * missing id or a view of the wrong type throws instead of leaving a null field.
 */
package com.daldevan.recruiter.core.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldevan.recruiter.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
    private FeedbackActivity target;

    private View saveButton;

    @UiThread
    public FeedbackActivity_ViewBinding(FeedbackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        this.target = target;

        target.etMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'etMessage'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        saveButton = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
        // The debouncing listener drops taps that come too close together, so a quick double tap
        // does not call onClick twice.
        saveButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedbackActivity target = this.target;
        // Only one unbind is allowed; target is cleared first, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etMessage = null;
        target.recyclerView = null;
        target.tvCount = null;

        // Removing the listener stops the button from calling back into an activity whose fields
        // are already null.
        saveButton.setOnClickListener(null);
        saveButton = null;
    }
}
