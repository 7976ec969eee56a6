/*
 * Attaches the role selection screen's views to the activity's fields and sends taps on the
 * employer row, the intermediary row and the register text to the activity's single onClick, which
 * tells them apart by view id. The constructor looks up every view under a given root. It keeps
 * the three clickable views in its own fields so that unbind can later remove their listeners.
 * unbind clears all bound fields and listeners and may run only once per binding.
 */
package com.daldevan.recruiter.core.login.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldevan.recruiter.R;

/**
 * @description 角色选择
 */

public class RoleSelectionActivity_ViewBinding implements Unbinder {
  private RoleSelectionActivity target;

  private View viewEmployer;

  private View viewIntermediary;

  private View viewRegister;

  @UiThread
  public RoleSelectionActivity_ViewBinding(RoleSelectionActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoleSelectionActivity_ViewBinding(final RoleSelectionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // description only appears in that error message.
    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.titleMore = Utils.findRequiredViewAsType(source, R.id.title_more, "field 'titleMore'", TextView.class);
    target.titleMoreImg = Utils.findRequiredViewAsType(source, R.id.title_more_img, "field 'titleMoreImg'", ImageView.class);
    target.titleLlImg = Utils.findRequiredViewAsType(source, R.id.title_ll_img, "field 'titleLlImg'", LinearLayout.class);
    // The clickable row is found as a plain View and then cast, so the same reference can also be
    // stored in viewEmployer for unbind.
    view = Utils.findRequiredView(source, R.id.ll_employer, "field 'llEmployer' and method 'onClick'");
    target.llEmployer = Utils.castView(view, R.id.ll_employer, "field 'llEmployer'", LinearLayout.class);
    viewEmployer = view;
    // The debouncing listener ignores further taps until the main thread re-enables it, so a quick
    // double tap normally reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_intermediary, "field 'llIntermediary' and method 'onClick'");
    target.llIntermediary = Utils.castView(view, R.id.ll_intermediary, "field 'llIntermediary'", LinearLayout.class);
    viewIntermediary = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivEmp = Utils.findRequiredViewAsType(source, R.id.iv_emp, "field 'ivEmp'", ImageView.class);
    target.ivIntermediary = Utils.findRequiredViewAsType(source, R.id.iv_intermediary, "field 'ivIntermediary'", ImageView.class);
    // The register text gets no activity field, only a click handler, so viewRegister is the only
    // reference kept for it.
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onClick'");
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RoleSelectionActivity target = this.target;
    // A second unbind call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so an unbind that repeats after this point is detected by the null
    // check above.
    this.target = null;

    target.titleBack = null;
    target.titleText = null;
    target.titleMore = null;
    target.titleMoreImg = null;
    target.titleLlImg = null;
    target.llEmployer = null;
    target.llIntermediary = null;
    target.ivEmp = null;
    target.ivIntermediary = null;

    // Removing the listeners drops the anonymous handlers, which hold the activity through the
    // captured target.
    viewEmployer.setOnClickListener(null);
    viewEmployer = null;
    viewIntermediary.setOnClickListener(null);
    viewIntermediary = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
  }
}
