/*
 * Connects ApplicationDetailsActivity to its layout. The constructor looks up seventeen views into
 * the activity's fields and attaches a debouncing click listener to seven more, each forwarding to
 * onViewClicked. The click views are kept in fields so that unbind can detach their listeners, and
 * unbind also nulls every bound field. A second unbind call throws, because target is cleared
 * first.
 */
package com.daldevan.recruiter.core.home.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldevan.recruiter.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ApplicationDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and its null state is what marks the bindings as
   * cleared.
   */
  private ApplicationDetailsActivity target;

  /**
   * Kept only so unbind can remove the listener from this view, and the same holds for the other
   * view fields below.
   */
  private View llResume;

  private View llInterviewPlan;

  private View llProceduresHandle;

  private View tvDisagree;

  private View tvAgree;

  private View llCustomerInfo;

  private View llJobInfo;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set.
   */
  @UiThread
  public ApplicationDetailsActivity_ViewBinding(ApplicationDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplicationDetailsActivity_ViewBinding(final ApplicationDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the view is missing from the layout or
    // has a different type, so the layout must contain every id listed here.
    target.tvJobName = Utils.findRequiredViewAsType(source, R.id.tv_job_name, "field 'tvJobName'", TextView.class);
    target.tvSalary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'tvSalary'", TextView.class);
    target.tvJobInfo = Utils.findRequiredViewAsType(source, R.id.tv_job_info, "field 'tvJobInfo'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tv_delivery_time, "field 'tvDeliveryTime'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPersonInfo = Utils.findRequiredViewAsType(source, R.id.tv_person_info, "field 'tvPersonInfo'", TextView.class);
    target.rvIndustry = Utils.findRequiredViewAsType(source, R.id.rv_industry, "field 'rvIndustry'", RecyclerView.class);
    target.tvEdu = Utils.findRequiredViewAsType(source, R.id.tv_edu, "field 'tvEdu'", TextView.class);
    target.tvWork = Utils.findRequiredViewAsType(source, R.id.tv_work, "field 'tvWork'", TextView.class);
    target.tvPersonalDes = Utils.findRequiredViewAsType(source, R.id.tv_personal_des, "field 'tvPersonalDes'", TextView.class);
    target.tvInterview = Utils.findRequiredViewAsType(source, R.id.tv_interview, "field 'tvInterview'", TextView.class);
    target.llResumeContent = Utils.findRequiredViewAsType(source, R.id.ll_resume_content, "field 'llResumeContent'", LinearLayout.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.rvProgress = Utils.findRequiredViewAsType(source, R.id.rv_progress, "field 'rvProgress'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // The description string names the target method in the error raised if this view is missing.
    view = Utils.findRequiredView(source, R.id.ll_resume, "method 'onViewClicked'");
    llResume = view;
    // The debouncing listener drops clicks that follow another in quick succession, so a rapid
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on so that onViewClicked can dispatch by its id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_interview_plan, "method 'onViewClicked'");
    llInterviewPlan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_procedures_handle, "method 'onViewClicked'");
    llProceduresHandle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_disagree, "method 'onViewClicked'");
    tvDisagree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree, "method 'onViewClicked'");
    tvAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // ll_customer_info and ll_job_info are wired like the others, but onViewClicked has no case
    // for either id.
    view = Utils.findRequiredView(source, R.id.ll_customer_info, "method 'onViewClicked'");
    llCustomerInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_job_info, "method 'onViewClicked'");
    llJobInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplicationDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the view references that the activity held.
    target.tvJobName = null;
    target.tvSalary = null;
    target.tvJobInfo = null;
    target.tvAddress = null;
    target.tvDeliveryTime = null;
    target.imgHead = null;
    target.tvName = null;
    target.tvPersonInfo = null;
    target.rvIndustry = null;
    target.tvEdu = null;
    target.tvWork = null;
    target.tvPersonalDes = null;
    target.tvInterview = null;
    target.llResumeContent = null;
    target.tvProgress = null;
    target.rvProgress = null;
    target.scrollView = null;

    // Each listener is removed before its reference is dropped, so these views no longer call back
    // into the activity.
    llResume.setOnClickListener(null);
    llResume = null;
    llInterviewPlan.setOnClickListener(null);
    llInterviewPlan = null;
    llProceduresHandle.setOnClickListener(null);
    llProceduresHandle = null;
    tvDisagree.setOnClickListener(null);
    tvDisagree = null;
    tvAgree.setOnClickListener(null);
    tvAgree = null;
    llCustomerInfo.setOnClickListener(null);
    llCustomerInfo = null;
    llJobInfo.setOnClickListener(null);
    llJobInfo = null;
  }
}
