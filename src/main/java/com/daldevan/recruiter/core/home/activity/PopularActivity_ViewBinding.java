/*
 * Fills PopularActivity's two view fields from its layout and clears them again in unbind. The
 * one-argument constructor searches the activity's decor view, and a missing or wrongly typed view
 * makes findRequiredViewAsType throw. A second unbind throws IllegalStateException.
 */
package com.daldevan.recruiter.core.home.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldevan.recruiter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PopularActivity_ViewBinding implements Unbinder {
  private PopularActivity target;

  @UiThread
  public PopularActivity_ViewBinding(PopularActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PopularActivity_ViewBinding(PopularActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopularActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind sees null and fails at the check above.
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
