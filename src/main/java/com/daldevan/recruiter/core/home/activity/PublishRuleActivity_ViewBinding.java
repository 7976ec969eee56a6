/*
 * Wires PublishRuleActivity's tvContent to the view with id tv_content and releases it again. The
 * one-argument constructor searches under the window's decor view, and unbind clears the field.
 */
package com.daldevan.recruiter.core.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldevan.recruiter.R;

public class PublishRuleActivity_ViewBinding implements Unbinder {
  private PublishRuleActivity target;

  @UiThread
  public PublishRuleActivity_ViewBinding(PublishRuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishRuleActivity_ViewBinding(PublishRuleActivity target, View source) {
    this.target = target;

    // The lookup throws if the id is missing under the root or its view is not a TextView, naming
    // the field in the message.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishRuleActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
  }
}
