/*
 * Binds PositionFragment's view fields and its click handler to views in the fragment layout, and
 * clears them again in unbind. ButterKnife.bind in initView creates it; the constructor looks up
 * each required view, casts it and assigns it. The clear icon is both a field and a click source,
 * while the add icon is only a click source.
 */
package com.daldevan.recruiter.core.position;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldevan.recruiter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PositionFragment_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind, which marks the bindings as released.
   */
  private PositionFragment target;

  private View ivAddView;

  private View ivClearView;

  @UiThread
  public PositionFragment_ViewBinding(final PositionFragment target, View source) {
    this.target = target;

    View view;
    target.rgPosition = Utils.findRequiredViewAsType(source, R.id.rg_position, "field 'rgPosition'", RadioGroup.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.etSearchContent = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'etSearchContent'", EditText.class);
    // Looked up once, then cast for the field and kept for click wiring, so its one view gets both
    // roles.
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onClick'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    // The debouncing listener forwards clicks to onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onClick'");
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PositionFragment target = this.target;
    // A second unbind call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgPosition = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.etSearchContent = null;
    target.ivClear = null;

    // Listeners are detached so the views no longer hold the fragment through these callbacks.
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
  }
}
