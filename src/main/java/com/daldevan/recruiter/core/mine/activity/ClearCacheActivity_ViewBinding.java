/*
 * Attaches debounced click listeners to ClearCacheActivity's video, picture and chat buttons, all
 * of which forward to its onClick. No fields are injected, so binding only needs the three ids to
 * exist under the root view; a missing id makes the constructor throw. unbind removes the
 * listeners and throws if it is called a second time.
 */
package com.daldevan.recruiter.core.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldevan.recruiter.R;

public class ClearCacheActivity_ViewBinding implements Unbinder
{
    /**
     * Non-null while bound; unbind clears it first so a repeated call is detected.
     */
    private ClearCacheActivity target;

    /**
     * Kept so the listeners can be detached later.
     */
    private View clearVideoView;
    private View clearPictureView;
    private View clearChatView;

    @UiThread
    public ClearCacheActivity_ViewBinding (ClearCacheActivity activity)
    {
        // Searches the window's whole decor view for the buttons.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public ClearCacheActivity_ViewBinding (final ClearCacheActivity target, View source)
    {
        this.target = target;

        View view;
        // Each lookup is required, and the exception message names onClick if the id is absent.
        view = Utils.findRequiredView(source, R.id.clear_video, "method 'onClick'");
        clearVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick (View p0)
            {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.clear_picture, "method 'onClick'");
        clearPictureView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick (View p0)
            {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.clear_chat, "method 'onClick'");
        clearChatView = view;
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
        ClearCacheActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Removing the listeners means the views no longer reach the activity through these
        // callbacks.
        clearVideoView.setOnClickListener(null);
        clearVideoView = null;
        clearPictureView.setOnClickListener(null);
        clearPictureView = null;
        clearChatView.setOnClickListener(null);
        clearChatView = null;
    }
}
