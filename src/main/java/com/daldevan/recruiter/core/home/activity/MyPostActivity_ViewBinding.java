/*
 * Connects MyPostActivity's view fields to the views in its layout and later clears them. The
 * one-argument constructor searches the activity's decor view. Each lookup goes through
 * Utils.findRequiredViewAsType, which throws if the id is absent or the view has another type.
 * unbind nulls the same seven fields and may be called only once.
 */
package com.daldevan.recruiter.core.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldevan.recruiter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyPostActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the binding was already released.
   */
  private MyPostActivity target;

  @UiThread
  public MyPostActivity_ViewBinding(MyPostActivity target) {
    // Searches the whole window, so the content view must be set before this binding is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPostActivity_ViewBinding(MyPostActivity target, View source) {
    this.target = target;

    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.titleMore = Utils.findRequiredViewAsType(source, R.id.title_more, "field 'titleMore'", TextView.class);
    target.titleMoreImg = Utils.findRequiredViewAsType(source, R.id.title_more_img, "field 'titleMoreImg'", ImageView.class);
    target.titleLlImg = Utils.findRequiredViewAsType(source, R.id.title_ll_img, "field 'titleLlImg'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPostActivity target = this.target;
    // A second unbind fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleText = null;
    target.titleMore = null;
    target.titleMoreImg = null;
    target.titleLlImg = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
