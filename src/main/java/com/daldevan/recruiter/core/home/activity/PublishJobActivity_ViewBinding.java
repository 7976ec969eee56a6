/*
 * Connects PublishJobActivity's annotated fields and click handler to the views of a root view.
 * The constructor finds each required view by id and assigns the job name, type, address, salary,
 * rest, headcount, benefit list, counter, message, subtitle, title and scroll view fields. It also
 * attaches debouncing click listeners that forward the "more" title action, "next", type row,
 * address row and welfare row to the single onViewClicked method, which dispatches on the view id.
 * Those five clickable views are kept in fields of this class so that unbind can detach their
 * listeners later. unbind may run only once: it nulls every activity field, removes each listener
 * and drops the target, and a second call throws.
 */
package com.daldevan.recruiter.core.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldevan.recruiter.R;
import com.daldevan.recruiter.views.ClearEditText;

public class PublishJobActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value makes a later unbind throw instead of repeating the
   * cleanup.
   */
  private PublishJobActivity target;

  /**
   * The views from here through welfareView are held only so that unbind can remove their click
   * listeners. The type, address and welfare rows have no matching activity field.
   */
  private View titleMoreView;

  private View nextView;

  private View typeView;

  private View addressView;

  private View welfareView;

  @UiThread
  public PublishJobActivity_ViewBinding(PublishJobActivity target) {
    // The activity's window decor view serves as the root for all lookups, so the layout must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishJobActivity_ViewBinding(final PublishJobActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call looks up the id and casts the view to the given class. The
    // description string is used in the report if the view is missing.
    target.etJobName = Utils.findRequiredViewAsType(source, R.id.et_job_name, "field 'etJobName'", ClearEditText.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.etSalary = Utils.findRequiredViewAsType(source, R.id.et_salary, "field 'etSalary'", ClearEditText.class);
    target.etRest = Utils.findRequiredViewAsType(source, R.id.et_rest, "field 'etRest'", ClearEditText.class);
    target.etPersonNumber = Utils.findRequiredViewAsType(source, R.id.et_person_number, "field 'etPersonNumber'", ClearEditText.class);
    target.rvBenefit = Utils.findRequiredViewAsType(source, R.id.rv_benefit, "field 'rvBenefit'", RecyclerView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'etMessage'", EditText.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    // The title's "more" view is both a field and a click source, so it is found once, cast into
    // the field and then given a listener.
    view = Utils.findRequiredView(source, R.id.title_more, "field 'titleMore' and method 'onViewClicked'");
    target.titleMore = Utils.castView(view, R.id.title_more, "field 'titleMore'", TextView.class);
    titleMoreView = view;
    // A DebouncingOnClickListener drops rapid repeat taps, so one burst of taps starts at most one
    // screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // "next" triggers validation and then moves on to the next publishing screen through
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The type, address and welfare rows are wired only for clicks; onViewClicked starts each
    // picker for result.
    view = Utils.findRequiredView(source, R.id.ll_type, "method 'onViewClicked'");
    typeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onViewClicked'");
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_welfare, "method 'onViewClicked'");
    welfareView = view;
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
    PublishJobActivity target = this.target;
    // A second unbind call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields keeps it from holding on to views after unbinding.
    target.etJobName = null;
    target.tvType = null;
    target.tvAddress = null;
    target.etSalary = null;
    target.etRest = null;
    target.etPersonNumber = null;
    target.rvBenefit = null;
    target.tvCount = null;
    target.etMessage = null;
    target.tvSubtitle = null;
    target.titleMore = null;
    target.titleText = null;
    target.scrollView = null;

    // Listeners are removed before the references are dropped, so the views stop calling back into
    // the activity.
    titleMoreView.setOnClickListener(null);
    titleMoreView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    typeView.setOnClickListener(null);
    typeView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    welfareView.setOnClickListener(null);
    welfareView = null;
  }
}
