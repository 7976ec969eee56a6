/*
 * Binds the six title-bar and list views of ProceduresListActivity into its fields and clears them
 * on unbind, as a ButterKnife Unbinder. The constructor resolves each id under the given root and
 * casts it. unbind nulls the stored target first, so it can succeed only once.
 */
package com.daldevan.recruiter.core.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldevan.recruiter.R;

public class ProceduresListActivity_ViewBinding implements Unbinder {
  private ProceduresListActivity target;

  @UiThread
  public ProceduresListActivity_ViewBinding(ProceduresListActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProceduresListActivity_ViewBinding(ProceduresListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another class, naming the field in
    // the message.
    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.titleMore = Utils.findRequiredViewAsType(source, R.id.title_more, "field 'titleMore'", TextView.class);
    target.titleMoreImg = Utils.findRequiredViewAsType(source, R.id.title_more_img, "field 'titleMoreImg'", ImageView.class);
    target.titleLlImg = Utils.findRequiredViewAsType(source, R.id.title_ll_img, "field 'titleLlImg'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProceduresListActivity target = this.target;
    // A repeated unbind throws here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleText = null;
    target.titleMore = null;
    target.titleMoreImg = null;
    target.titleLlImg = null;
    target.recyclerView = null;
  }
}
