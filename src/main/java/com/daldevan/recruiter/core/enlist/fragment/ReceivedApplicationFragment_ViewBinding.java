/*
 * Assigns ReceivedApplicationFragment's radio group, list and refresh layout from views found by
 * id under the given root, and unbind sets them back to null.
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

public class ReceivedApplicationFragment_ViewBinding implements Unbinder {
  private ReceivedApplicationFragment target;

  @UiThread
  public ReceivedApplicationFragment_ViewBinding(ReceivedApplicationFragment target, View source) {
    this.target = target;

    // A missing view, or one of another class, makes the lookup throw with the field name in its
    // message.
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceivedApplicationFragment target = this.target;
    // target is cleared before the fields, so calling unbind a second time throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgType = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
