/*
 * Binds OpenSourceLicenseActivity's ListView field to the view with id listView under a root, and
 * clears it on unbind. The lookup fails with an exception naming the field if the layout lacks
 * that id, and unbind throws if it is called a second time.
 */
package com.daldevan.recruiter.core.mine.activity;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldevan.recruiter.R;

public class OpenSourceLicenseActivity_ViewBinding implements Unbinder {
  private OpenSourceLicenseActivity target;

  @UiThread
  public OpenSourceLicenseActivity_ViewBinding(OpenSourceLicenseActivity target) {
    // Searches the window decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenSourceLicenseActivity_ViewBinding(OpenSourceLicenseActivity target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenSourceLicenseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
