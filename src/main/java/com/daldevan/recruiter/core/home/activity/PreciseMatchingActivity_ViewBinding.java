/*
 * Connects PreciseMatchingActivity's annotated fields and click handler to the views of a root
 * view. The constructor finds each required view by id, stores the sort label, list and refresh
 * layout in the activity's fields, and attaches debouncing click listeners that forward the sort
 * label and back button to onViewClicked. The two clickable views are kept so that unbind can
 * detach their listeners. unbind may run only once: it nulls the activity fields and listeners and
 * then drops the target.
 */
package com.daldevan.recruiter.core.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldevan.recruiter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PreciseMatchingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as cleared.
   */
  private PreciseMatchingActivity target;

  /**
   * Kept only so that unbind can remove its click listener.
   */
  private View tvSortView;

  private View imgBackView;

  @UiThread
  public PreciseMatchingActivity_ViewBinding(PreciseMatchingActivity target) {
    // The activity's window decor view serves as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreciseMatchingActivity_ViewBinding(final PreciseMatchingActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method that need this view, and findRequiredView
    // reports it if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_sort, "field 'tvSort' and method 'onViewClicked'");
    target.tvSort = Utils.castView(view, R.id.tv_sort, "field 'tvSort'", TextView.class);
    tvSortView = view;
    // A DebouncingOnClickListener drops rapid repeat taps, so one burst of taps opens at most one
    // popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The back button is only wired to the click method and is not stored in an activity field.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PreciseMatchingActivity target = this.target;
    // A second unbind call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSort = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Detaching the listeners stops them from holding on to the activity after unbinding.
    tvSortView.setOnClickListener(null);
    tvSortView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
