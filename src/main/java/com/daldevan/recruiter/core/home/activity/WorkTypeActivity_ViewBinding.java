/*
 * Assigns WorkTypeActivity's title, search and list fields from views found under a source view.
 * It also connects input to the activity: clicks on the title-bar more and back views go to
 * onViewClicked, and every edit of the search field calls textChanged. The search field's
 * TextWatcher is kept alongside its view so unbind can remove that same instance. The two click
 * views are kept so their listeners can be cleared. unbind nulls the activity's eight bound fields
 * and can run only once, because a second call throws IllegalStateException.
 */
package com.daldevan.recruiter.core.home.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldevan.recruiter.R;

public class WorkTypeActivity_ViewBinding implements Unbinder {
  private WorkTypeActivity target;

  private View viewTitleMore;

  private View viewEtSearchContent;

  /**
   * Held so unbind can pass this exact instance to removeTextChangedListener; removal needs the
   * same watcher, not an equal one.
   */
  private TextWatcher viewEtSearchContentTextWatcher;

  /**
   * Stored only for its click listener, since the activity has no field for the back view.
   */
  private View viewTitleBack;

  @UiThread
  public WorkTypeActivity_ViewBinding(WorkTypeActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkTypeActivity_ViewBinding(final WorkTypeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_more, "field 'titleMore' and method 'onViewClicked'");
    target.titleMore = Utils.castView(view, R.id.title_more, "field 'titleMore'", TextView.class);
    viewTitleMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search field is both a bound field and the source of textChanged calls, so one lookup
    // serves both.
    view = Utils.findRequiredView(source, R.id.et_search_content, "field 'etSearchContent' and method 'textChanged'");
    target.etSearchContent = Utils.castView(view, R.id.et_search_content, "field 'etSearchContent'", EditText.class);
    viewEtSearchContent = view;
    // Only afterTextChanged does work, and textChanged takes no arguments, so it gets neither the
    // text nor the changed range.
    viewEtSearchContentTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
      
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
      
      @Override
      public void afterTextChanged(Editable p0) {
        target.textChanged();
      }
    };
    ((TextView) view).addTextChangedListener(viewEtSearchContentTextWatcher);
    // These five views are fields only, with no listeners, so unbind just nulls them.
    target.rvFlow = Utils.findRequiredViewAsType(source, R.id.rv_flow, "field 'rvFlow'", RecyclerView.class);
    target.rvWorkType2 = Utils.findRequiredViewAsType(source, R.id.rv_work_type2, "field 'rvWorkType2'", RecyclerView.class);
    target.elvWorkType = Utils.findRequiredViewAsType(source, R.id.elv_work_type, "field 'elvWorkType'", ExpandableListView.class);
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rvSearch'", RecyclerView.class);
    target.tvMax = Utils.findRequiredViewAsType(source, R.id.tv_max, "field 'tvMax'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // title_back is wired to onViewClicked without being assigned to any field.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    viewTitleBack = view;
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
    WorkTypeActivity target = this.target;
    // Nulling target right after this check makes a second unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleMore = null;
    target.etSearchContent = null;
    target.rvFlow = null;
    target.rvWorkType2 = null;
    target.elvWorkType = null;
    target.rvSearch = null;
    target.tvMax = null;
    target.titleText = null;

    viewTitleMore.setOnClickListener(null);
    viewTitleMore = null;
    ((TextView) viewEtSearchContent).removeTextChangedListener(viewEtSearchContentTextWatcher);
    // The watcher is detached before both references are dropped, so later edits no longer call
    // textChanged.
    viewEtSearchContentTextWatcher = null;
    viewEtSearchContent = null;
    // Clearing the back view's listener stops clicks from reaching the activity after unbind.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
  }
}
