/*
 * Assigns MyFootprintActivity's RecyclerView and SmartRefreshLayout fields from views found by id
 * under a root, and clears them again on unbind. Each lookup is required and fails with an
 * exception naming the field if the layout lacks that id. unbind may run only once.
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

public class MyFootprintActivity_ViewBinding implements Unbinder {
  private MyFootprintActivity target;

  @UiThread
  public MyFootprintActivity_ViewBinding(MyFootprintActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFootprintActivity_ViewBinding(MyFootprintActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFootprintActivity target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
