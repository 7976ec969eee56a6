/*
 * Binds ReadmeActivity's list and refresh layout into its fields, from the given root or from the
 * window's decor view, and clears both on unbind.
 */
package com.daldevan.recruiter.core.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldevan.recruiter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReadmeActivity_ViewBinding implements Unbinder {
  private ReadmeActivity target;

  @UiThread
  public ReadmeActivity_ViewBinding(ReadmeActivity target) {
    // The one-argument form searches the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadmeActivity_ViewBinding(ReadmeActivity target, View source) {
    this.target = target;

    // Throws if either id is missing or the view is of another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadmeActivity target = this.target;
    // unbind works once; a second call throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
