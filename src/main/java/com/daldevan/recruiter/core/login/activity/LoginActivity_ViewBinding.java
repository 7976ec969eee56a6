/*
 * Finds the login screen's views by id and writes them into the activity's fields. Seven ids get a
 * DebouncingOnClickListener, and each forwards to the single onViewClicked handler, which switches
 * on the view id. The clickable views are also kept here so unbind can remove their listeners
 * after nulling the activity's fields. Calling unbind twice throws, because the target is cleared
 * first.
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
import com.daldevan.recruiter.views.ClearEditText;

/**
 * Holds references for the life of the binding; unbind releases every one.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * The seven view fields below exist only so unbind can detach the click listeners.
   */
  private View changeLanguageView;

  private View showPasswordView;

  private View agreementView;

  private View createAccountView;

  private View forgetPasswordView;

  private View loginView;

  private View lookView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the whole content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.imgLoginBg = Utils.findRequiredViewAsType(source, R.id.img_login_bg, "field 'imgLoginBg'", ImageView.class);
    // Fails if the id is missing. The description names both the field and the click method, so
    // the error points at either.
    view = Utils.findRequiredView(source, R.id.tv_change_language, "field 'tvChangeLanguage' and method 'onViewClicked'");
    target.tvChangeLanguage = Utils.castView(view, R.id.tv_change_language, "field 'tvChangeLanguage'", TextView.class);
    changeLanguageView = view;
    // Filters rapid repeated taps before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_isShow_password, "field 'imgIsShowPassword' and method 'onViewClicked'");
    target.imgIsShowPassword = Utils.castView(view, R.id.img_isShow_password, "field 'imgIsShowPassword'", ImageView.class);
    showPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", ClearEditText.class);
    target.tvJobNum = Utils.findRequiredViewAsType(source, R.id.tv_job_num, "field 'tvJobNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Create account, forgot password, login and browse have no activity field; they are only
    // wired for clicks.
    view = Utils.findRequiredView(source, R.id.tv_create_account, "method 'onViewClicked'");
    createAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onViewClicked'");
    forgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look, "method 'onViewClicked'");
    lookView = view;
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
    LoginActivity target = this.target;
    // A second unbind hits this check because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLoginBg = null;
    target.tvChangeLanguage = null;
    target.etUsername = null;
    target.imgIsShowPassword = null;
    target.etPassword = null;
    target.tvJobNum = null;
    target.tvAgreement = null;

    // Removing listeners releases the anonymous listeners, which hold the activity through the
    // final target parameter.
    changeLanguageView.setOnClickListener(null);
    changeLanguageView = null;
    showPasswordView.setOnClickListener(null);
    showPasswordView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    createAccountView.setOnClickListener(null);
    createAccountView = null;
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    lookView.setOnClickListener(null);
    lookView = null;
  }
}
