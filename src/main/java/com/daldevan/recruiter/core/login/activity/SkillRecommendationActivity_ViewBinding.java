/*
 * Attaches the recycler view to rvFlow and routes taps on the skip, recommend and select-more
 * views to onViewClicked, which tells them apart by id. The three clickable views are kept in
 * their own fields only so that unbind can remove their listeners. unbind clears the field and
 * listeners and throws if it is called again.
 */
package com.daldevan.recruiter.core.login.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldevan.recruiter.R;

/**
 * @description 技能推荐
 */

public class SkillRecommendationActivity_ViewBinding implements Unbinder {
  private SkillRecommendationActivity target;

  private View viewSkip;

  private View viewRecommend;

  private View viewSelectMore;

  @UiThread
  public SkillRecommendationActivity_ViewBinding(SkillRecommendationActivity target) {
    // The window's decor view is the search root, so this binding must come after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SkillRecommendationActivity_ViewBinding(final SkillRecommendationActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if rv_flow is missing or is not a RecyclerView.
    target.rvFlow = Utils.findRequiredViewAsType(source, R.id.rv_flow, "field 'rvFlow'", RecyclerView.class);
    // These three views have no activity field, so the references kept here are the only ones left
    // for unbind.
    view = Utils.findRequiredView(source, R.id.tv_skip, "method 'onViewClicked'");
    viewSkip = view;
    // The debouncing listener ignores a tap that follows another before the main thread re-enables
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recommend, "method 'onViewClicked'");
    viewRecommend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_more, "method 'onViewClicked'");
    viewSelectMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SkillRecommendationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind fails the null check above.
    this.target = null;

    target.rvFlow = null;

    // Removing the listeners stops the views from holding the activity through the captured
    // target.
    viewSkip.setOnClickListener(null);
    viewSkip = null;
    viewRecommend.setOnClickListener(null);
    viewRecommend = null;
    viewSelectMore.setOnClickListener(null);
    viewSelectMore = null;
  }
}
