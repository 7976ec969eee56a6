/*
 * Connects SearchActivity's fields to their views by id and sends taps on six views to
 * onViewClicked. The constructor finds each view in the given root, failing with the quoted
 * description if an id is absent or of the wrong type, and keeps the clickable views in fields.
 * unbind may run once: it nulls the Activity's fields and removes every click listener it set.
 */
package com.daldevan.recruiter.core.home.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldevan.recruiter.R;
import com.daldevan.recruiter.views.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds SearchActivity's views by id and sends the six clickable views to onViewClicked, which
 * switches on the view id.
 */
public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Kept only so unbind can remove the listener; the other five clickable views are held the same
   * way.
   */
  private View viewTvCancel;

  private View viewLlSort;

  private View viewTvExperience;

  private View viewImgHistoryDelete;

  private View viewLlJobType;

  private View viewLlSearch;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the decor view as the search root, so views anywhere in the window's layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field, when the id is
    // missing or the view is not a RecyclerView.
    target.rvJobType = Utils.findRequiredViewAsType(source, R.id.rv_job_type, "field 'rvJobType'", RecyclerView.class);
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
    // tv_cancel is both stored in a field and given a listener, so the description names both.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewTvCancel = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until the main thread
    // has re-enabled them, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvJob = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rvJob'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.etSearchContent = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'etSearchContent'", ClearEditText.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
    target.llSearchHot = Utils.findRequiredViewAsType(source, R.id.ll_search_hot, "field 'llSearchHot'", LinearLayout.class);
    // This and the next four ids have no field; only the click routing is set up for them.
    view = Utils.findRequiredView(source, R.id.ll_sort, "method 'onViewClicked'");
    viewLlSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_experience, "method 'onViewClicked'");
    viewTvExperience = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_history_delete, "method 'onViewClicked'");
    viewImgHistoryDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_job_type, "method 'onViewClicked'");
    viewLlJobType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onViewClicked'");
    viewLlSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second call finds target already null and throws, so unbind runs at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first lets the rest of unbind release references without the binding holding
    // the Activity.
    this.target = null;

    target.rvJobType = null;
    target.rvHistory = null;
    target.tvCancel = null;
    target.rvJob = null;
    target.refreshLayout = null;
    target.etSearchContent = null;
    target.tvType = null;
    target.tvSort = null;
    target.llSearchHot = null;

    // Removing each listener drops the anonymous objects that hold the Activity, so the views no
    // longer keep it reachable.
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewLlSort.setOnClickListener(null);
    viewLlSort = null;
    viewTvExperience.setOnClickListener(null);
    viewTvExperience = null;
    viewImgHistoryDelete.setOnClickListener(null);
    viewImgHistoryDelete = null;
    viewLlJobType.setOnClickListener(null);
    viewLlJobType = null;
    viewLlSearch.setOnClickListener(null);
    viewLlSearch = null;
  }
}
