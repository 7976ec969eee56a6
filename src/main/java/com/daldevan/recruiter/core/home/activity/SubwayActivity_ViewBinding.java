/*
 * Connects SubwayActivity's annotated fields and handlers to the views of its layout. The
 * constructor looks up each required view, assigns it to the activity and attaches listeners. The
 * back and save title views both route to onClick through a debounced listener, and the search
 * field calls textChanged after each edit. unbind reverses this by clearing the fields and
 * detaching the listeners.
 */
package com.daldevan.recruiter.core.home.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldevan.recruiter.R;
import com.daldevan.recruiter.views.ClearEditText;

public class SubwayActivity_ViewBinding implements Unbinder {
  private SubwayActivity target;

  private View searchInputView;
  private TextWatcher searchTextWatcher;
  private View titleBackView;
  private View titleMoreView;

  @UiThread
  public SubwayActivity_ViewBinding(SubwayActivity target) {
    // Without an explicit root, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubwayActivity_ViewBinding(final SubwayActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // findRequiredView fails when the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.title_more, "field 'titleMore' and method 'onClick'");
    target.titleMore = Utils.castView(view, R.id.title_more, "field 'titleMore'", TextView.class);
    titleMoreView = view;
    // DebouncingOnClickListener drops clicks that come in too soon after an earlier one, which
    // limits rapid repeated taps on save or back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_search_content, "field 'etSearchContent' and method 'textChanged'");
    target.etSearchContent = Utils.castView(view, R.id.et_search_content, "field 'etSearchContent'", ClearEditText.class);
    searchInputView = view;
    // Only afterTextChanged forwards to the activity, matching the AFTER_TEXT_CHANGED callback
    // that textChanged declares.
    searchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.textChanged();
      }
    };
    ((TextView) view).addTextChangedListener(searchTextWatcher);
    target.tvMax = Utils.findRequiredViewAsType(source, R.id.tv_max, "field 'tvMax'", TextView.class);
    target.rvFlow = Utils.findRequiredViewAsType(source, R.id.rv_flow, "field 'rvFlow'", RecyclerView.class);
    target.elvSubway = Utils.findRequiredViewAsType(source, R.id.elv_subway, "field 'elvSubway'", ExpandableListView.class);
    target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'rvSearchResult'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubwayActivity target = this.target;
    // target is set to null before anything else, so a second unbind call fails this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.titleMore = null;
    target.etSearchContent = null;
    target.tvMax = null;
    target.rvFlow = null;
    target.elvSubway = null;
    target.rvSearchResult = null;

    // Listeners are detached and view references dropped, so the views stop calling back into the
    // activity.
    titleMoreView.setOnClickListener(null);
    titleMoreView = null;
    ((TextView) searchInputView).removeTextChangedListener(searchTextWatcher);
    searchTextWatcher = null;
    searchInputView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
