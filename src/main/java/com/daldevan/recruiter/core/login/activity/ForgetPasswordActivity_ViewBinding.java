/*
 * Connects ForgetPasswordActivity to its three input fields, its show-password icon and its code
 * and reset buttons. The inputs are only stored in fields. The icon, the code button and the reset
 * button also get click listeners that all call onViewClicked(View), which then branches on the
 * view id. The three clickable views are kept here so unbind can detach their listeners; unbind
 * throws if called twice.
 */
package com.daldevan.recruiter.core.login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldevan.recruiter.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  private View showPasswordView;

  private View vCodeView;

  private View registerView;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // Looks up views from the window's decor view, so the activity's content view must be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editVCode = Utils.findRequiredViewAsType(source, R.id.edit_VCode, "field 'editVCode'", EditText.class);
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditText.class);
    // The icon and the code button are each needed both as a field and as a click source, so each
    // is found once and then cast to its type. The reset button has no field and is bound only for
    // clicks.
    view = Utils.findRequiredView(source, R.id.img_isShow_password, "field 'imgIsShowPassword' and method 'onViewClicked'");
    target.imgIsShowPassword = Utils.castView(view, R.id.img_isShow_password, "field 'imgIsShowPassword'", ImageView.class);
    showPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_VCode, "field 'tvVCode' and method 'onViewClicked'");
    target.tvVCode = Utils.castView(view, R.id.tv_VCode, "field 'tvVCode'", TextView.class);
    vCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
    registerView = view;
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
    ForgetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPhone = null;
    target.editVCode = null;
    target.editPassword = null;
    target.imgIsShowPassword = null;
    target.tvVCode = null;

    // Detaching the listeners drops each view's reference to the anonymous listener that holds
    // target.
    showPasswordView.setOnClickListener(null);
    showPasswordView = null;
    vCodeView.setOnClickListener(null);
    vCodeView = null;
    registerView.setOnClickListener(null);
    registerView = null;
  }
}
