/*
 * Wires MyCompanyActivity's annotated fields and its add-icon click handler to views under a given
 * root, and undoes that wiring on unbind. The constructor looks up each required view by id and
 * stores it on the target. unbind clears those fields and the click listener, and it may run only
 * once.
 */
package com.daldevan.recruiter.core.mine.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldevan.recruiter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCompanyActivity_ViewBinding implements Unbinder {
  private MyCompanyActivity target;

  private View titleMoreImgView;

  @UiThread
  public MyCompanyActivity_ViewBinding(MyCompanyActivity target) {
    // With no root given, the activity's window decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCompanyActivity_ViewBinding(final MyCompanyActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the handler method, and it appears in the exception
    // thrown when the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.title_more_img, "field 'titleMoreImg' and method 'onClick'");
    target.titleMoreImg = Utils.castView(view, R.id.title_more_img, "field 'titleMoreImg'", ImageView.class);
    // Kept so that unbind can still detach the click listener after the target's field has been
    // nulled.
    titleMoreImgView = view;
    // The debouncing listener filters rapid repeat taps and forwards each accepted click on the
    // add icon to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCompanyActivity target = this.target;
    // The first unbind nulls target, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleMoreImg = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    titleMoreImgView.setOnClickListener(null);
    titleMoreImgView = null;
  }
}
