/*
 * Assigns MyInvitationFragment's radio group, list and refresh layout from views found by id under
 * the given root, and unbind sets them back to null.
 */
package com.daldevan.recruiter.core.enlist.fragment;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldevan.recruiter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyInvitationFragment_ViewBinding implements Unbinder {
  private MyInvitationFragment target;

  @UiThread
  public MyInvitationFragment_ViewBinding(MyInvitationFragment target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or is not of the stated class, and the error
    // message names the field.
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInvitationFragment target = this.target;
    // target is cleared first, so a second unbind throws IllegalStateException instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgType = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
