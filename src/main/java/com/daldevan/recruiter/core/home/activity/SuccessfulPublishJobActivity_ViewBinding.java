/*
 * Assigns SuccessfulPublishJobActivity's recyclerView, ivImage, titleBack and titleMore fields
 * from views found under a source view. Clicks on four views go to the activity's single
 * onViewClicked, each through a DebouncingOnClickListener: the banner, the title-bar more view,
 * contact service and the pending list. titleBack is bound as a field only and gets no click
 * handler. The four clicked views are stored so unbind can remove their listeners. unbind nulls
 * all four bound fields and works once, because a second call finds target null and throws
 * IllegalStateException.
 */
package com.daldevan.recruiter.core.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldevan.recruiter.R;

public class SuccessfulPublishJobActivity_ViewBinding implements Unbinder {
  private SuccessfulPublishJobActivity target;

  private View viewTitleMore;

  private View viewIvImage;

  private View viewTvContactService;

  private View viewTvPendingList;

  @UiThread
  public SuccessfulPublishJobActivity_ViewBinding(SuccessfulPublishJobActivity target) {
    // Lookups start at the window's decor view, so every id must be inside this activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuccessfulPublishJobActivity_ViewBinding(final SuccessfulPublishJobActivity target,
      View source) {
    this.target = target;

    View view;
    // The quoted description names the field that needs the view and is used in the error when the
    // id is missing.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // A view that is both a field and a click source is fetched once, cast for the field, then
    // given its listener.
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'ivImage' and method 'onViewClicked'");
    target.ivImage = Utils.castView(view, R.id.iv_image, "field 'ivImage'", ImageView.class);
    viewIvImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // titleBack is a plain field lookup; it needs no stored reference because it has no listener
    // to remove.
    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_more, "field 'titleMore' and method 'onViewClicked'");
    target.titleMore = Utils.castView(view, R.id.title_more, "field 'titleMore'", TextView.class);
    viewTitleMore = view;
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
    // Pending list and contact service are click sources only, with no matching field on the
    // activity.
    view = Utils.findRequiredView(source, R.id.tv_pending_list, "method 'onViewClicked'");
    viewTvPendingList = view;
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
    SuccessfulPublishJobActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call fail at the check above.
    this.target = null;

    target.recyclerView = null;
    target.ivImage = null;
    target.titleBack = null;
    target.titleMore = null;

    // Listeners are cleared before references are dropped, so the views stop calling into the
    // activity.
    viewIvImage.setOnClickListener(null);
    viewIvImage = null;
    viewTitleMore.setOnClickListener(null);
    viewTitleMore = null;
    viewTvContactService.setOnClickListener(null);
    viewTvContactService = null;
    viewTvPendingList.setOnClickListener(null);
    viewTvPendingList = null;
  }
}
