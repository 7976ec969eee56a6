/*
 * Assigns EnlistFragment's two tab labels and its container from views found by id under the given
 * root, and routes clicks on both labels to onViewClicked. unbind reverses every assignment and
 * detaches both listeners.
 */
package com.daldevan.recruiter.core.enlist.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldevan.recruiter.R;

public class EnlistFragment_ViewBinding implements Unbinder {
  private EnlistFragment target;

  private View viewTvMyInvitation;

  private View viewTvReceivedApplications;

  @UiThread
  public EnlistFragment_ViewBinding(final EnlistFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_my_invitation, "field 'tvMyInvitation' and method 'onViewClicked'");
    target.tvMyInvitation = Utils.castView(view, R.id.tv_my_invitation, "field 'tvMyInvitation'", TextView.class);
    viewTvMyInvitation = view;
    // DebouncingOnClickListener drops repeat clicks that come in quick succession, so a burst of
    // taps reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_received_applications, "field 'tvReceivedApplications' and method 'onViewClicked'");
    target.tvReceivedApplications = Utils.castView(view, R.id.tv_received_applications, "field 'tvReceivedApplications'", TextView.class);
    viewTvReceivedApplications = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.fragment = Utils.findRequiredViewAsType(source, R.id.fragment, "field 'fragment'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnlistFragment target = this.target;
    // A second unbind throws. target is cleared before the fields, so the binding keeps no
    // reference to the fragment afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMyInvitation = null;
    target.tvReceivedApplications = null;
    target.fragment = null;

    // The listeners are removed through the saved views because the target's fields have just been
    // set to null.
    viewTvMyInvitation.setOnClickListener(null);
    viewTvMyInvitation = null;
    viewTvReceivedApplications.setOnClickListener(null);
    viewTvReceivedApplications = null;
  }
}
