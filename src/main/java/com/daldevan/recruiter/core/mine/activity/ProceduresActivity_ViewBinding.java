/*
 * Binds ProceduresActivity's ten views into its fields from a layout and releases them again, as a
 * ButterKnife Unbinder. The two-argument constructor looks up each view by id and casts it to the
 * field's type. The one-argument form uses the activity window's decor view as the root. unbind
 * may run only once: it clears the stored target first, then nulls each field it set.
 */
package com.daldevan.recruiter.core.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldevan.recruiter.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProceduresActivity_ViewBinding implements Unbinder {
  private ProceduresActivity target;

  @UiThread
  public ProceduresActivity_ViewBinding(ProceduresActivity target) {
    // Searching from the decor view means every id must be found somewhere in the activity's whole
    // window, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProceduresActivity_ViewBinding(ProceduresActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error message.
    target.tvJobName = Utils.findRequiredViewAsType(source, R.id.tv_job_name, "field 'tvJobName'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvSalary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'tvSalary'", TextView.class);
    target.tvCondition = Utils.findRequiredViewAsType(source, R.id.tv_condition, "field 'tvCondition'", TextView.class);
    target.rvHandle = Utils.findRequiredViewAsType(source, R.id.rv_handle, "field 'rvHandle'", RecyclerView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPersonInfo = Utils.findRequiredViewAsType(source, R.id.tv_person_info, "field 'tvPersonInfo'", TextView.class);
    target.rvIndustry = Utils.findRequiredViewAsType(source, R.id.rv_industry, "field 'rvIndustry'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProceduresActivity target = this.target;
    // A second unbind call finds target null and throws, so each binding must be paired with
    // exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvJobName = null;
    target.tvLocation = null;
    target.tvSalary = null;
    target.tvCondition = null;
    target.rvHandle = null;
    target.ivStatus = null;
    target.imgHead = null;
    target.tvName = null;
    target.tvPersonInfo = null;
    target.rvIndustry = null;
  }
}
