/*
 * Connects SettingActivity's seven clickable rows to its single onClick method and stores two of
 * them as fields, as a ButterKnife Unbinder. Each row is found by id and kept in a private view
 * field; tvChatFloat and tvNotice are also cast to TextView. Each row is given a
 * DebouncingOnClickListener that forwards to target.onClick. unbind clears the target first, then
 * nulls the two activity fields and removes every listener, so the rows no longer call into the
 * activity.
 */
package com.daldevan.recruiter.core.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldevan.recruiter.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Each view field holds a row only so that unbind can remove the listener set on it.
   */
  private View viewChatFloat;

  private View viewNotice;

  private View viewAbout;

  private View viewOpenSourceLicense;

  private View viewLicenseCenter;

  private View viewPrivacyAgreement;

  private View viewClearCache;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The message names both the field and the method because this row serves both; a missing id
    // throws.
    view = Utils.findRequiredView(source, R.id.tv_chat_float, "field 'tvChatFloat' and method 'onClick'");
    target.tvChatFloat = Utils.castView(view, R.id.tv_chat_float, "field 'tvChatFloat'", TextView.class);
    viewChatFloat = view;
    // The debouncing listener ignores further clicks until the pending one has been handled, then
    // passes the clicked view to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_notice, "field 'tvNotice' and method 'onClick'");
    target.tvNotice = Utils.castView(view, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    viewNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This row is only clicked, not stored on the activity, so it is found without a cast.
    view = Utils.findRequiredView(source, R.id.tv_about, "method 'onClick'");
    viewAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open_source_license, "method 'onClick'");
    viewOpenSourceLicense = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_license_center, "method 'onClick'");
    viewLicenseCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_agreement, "method 'onClick'");
    viewPrivacyAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear_cache, "method 'onClick'");
    viewClearCache = view;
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
    SettingActivity target = this.target;
    // Throws on a second unbind, before any listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChatFloat = null;
    target.tvNotice = null;

    // Removing each listener drops the reference from the view back to target.
    viewChatFloat.setOnClickListener(null);
    viewChatFloat = null;
    viewNotice.setOnClickListener(null);
    viewNotice = null;
    viewAbout.setOnClickListener(null);
    viewAbout = null;
    viewOpenSourceLicense.setOnClickListener(null);
    viewOpenSourceLicense = null;
    viewLicenseCenter.setOnClickListener(null);
    viewLicenseCenter = null;
    viewPrivacyAgreement.setOnClickListener(null);
    viewPrivacyAgreement = null;
    viewClearCache.setOnClickListener(null);
    viewClearCache = null;
  }
}
