/*
 * Binds the activity's adviser list view from a layout root and clears that binding on unbind. The
 * one-argument constructor uses the window's decor view as the root, so it must run after the
 * content view has been set.
 */
package com.daldevan.recruiter.core.home;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldevan.recruiter.R;

public class SelectAdviserActivity_ViewBinding implements Unbinder {
  private SelectAdviserActivity target;

  @UiThread
  public SelectAdviserActivity_ViewBinding(SelectAdviserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectAdviserActivity_ViewBinding(SelectAdviserActivity target, View source) {
    this.target = target;

    target.adviserLv = Utils.findRequiredViewAsType(source, R.id.adviser_lv, "field 'adviserLv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAdviserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field makes any second unbind call fail with the exception above.
    this.target = null;

    target.adviserLv = null;
  }
}
