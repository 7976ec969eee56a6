/*
 * Finds the guide screen's banner and skip views by id, casts them, and writes them into the
 * activity's fields. unbind nulls those fields and the stored target. A second unbind throws
 * because the target is already null.
 */
package com.daldevan.recruiter.core.login.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldevan.recruiter.R;
import com.zhouwei.mzbanner.MZBannerView;

public class GuidePageActivity_ViewBinding implements Unbinder {
  private GuidePageActivity target;

  @UiThread
  public GuidePageActivity_ViewBinding(GuidePageActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole content view set
    // in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuidePageActivity_ViewBinding(GuidePageActivity target, View source) {
    this.target = target;

    // Fails with the quoted field name if the id is missing from the layout or has the wrong view
    // type.
    target.mMZBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mMZBanner'", MZBannerView.class);
    target.tvSkip = Utils.findRequiredViewAsType(source, R.id.tv_skip, "field 'tvSkip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuidePageActivity target = this.target;
    // Clearing target first makes any later unbind call fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMZBanner = null;
    target.tvSkip = null;
  }
}
