/*
 * Assigns SuccessfulInvitationActivity's recyclerView and ivImage fields from views found under a
 * source view. It also routes clicks on the banner, the contact-service view and the back-home
 * view to the activity's single onViewClicked, each through a DebouncingOnClickListener. The three
 * clicked views are stored so unbind can detach their listeners. unbind nulls the activity's two
 * view fields and may run only once, because a second call throws IllegalStateException.
 */
package com.daldevan.recruiter.core.home.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldevan.recruiter.R;

public class SuccessfulInvitationActivity_ViewBinding implements Unbinder {
  private SuccessfulInvitationActivity target;

  private View viewIvImage;

  private View viewTvContactService;

  private View viewTvBackHome;

  @UiThread
  public SuccessfulInvitationActivity_ViewBinding(SuccessfulInvitationActivity target) {
    // Uses the window's decor view as the root, so every id is looked up within this activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuccessfulInvitationActivity_ViewBinding(final SuccessfulInvitationActivity target,
      View source) {
    this.target = target;

    View view;
    // The quoted text names the field or method that needs the view, and goes into the error
    // raised when the id is absent under source.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The banner is both a field and a click source, so it is looked up once, cast for the field,
    // then given the listener.
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'ivImage' and method 'onViewClicked'");
    target.ivImage = Utils.castView(view, R.id.iv_image, "field 'ivImage'", ImageView.class);
    viewIvImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact_service, "method 'onViewClicked'");
    viewTvContactService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back_home, "method 'onViewClicked'");
    viewTvBackHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SuccessfulInvitationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields are cleared is what makes a repeated unbind hit the check
    // above.
    this.target = null;

    target.recyclerView = null;
    target.ivImage = null;

    // Each listener is set to null before its view reference is dropped, so the views stop calling
    // into the activity.
    viewIvImage.setOnClickListener(null);
    viewIvImage = null;
    viewTvContactService.setOnClickListener(null);
    viewTvContactService = null;
    viewTvBackHome.setOnClickListener(null);
    viewTvBackHome = null;
  }
}
