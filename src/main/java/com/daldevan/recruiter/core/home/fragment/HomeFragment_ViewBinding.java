/*
 * Connects a HomeFragment to the views inside a given root view. The constructor looks up ten
 * views by id and stores them in the fragment's fields, and gives seven views click listeners that
 * all forward to the fragment's single onClick(View). The clickable views are also kept in this
 * object's own fields so that unbind can detach their listeners later. unbind runs once after the
 * constructor: it clears the fragment's fields and the listeners, and a second call throws.
 */
package com.daldevan.recruiter.core.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.daldevan.recruiter.R;
import com.daldevan.recruiter.views.NoticeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhouwei.mzbanner.MZBannerView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared in unbind; a null value here means the bindings were
   * already released.
   */
  private HomeFragment target;

  /**
   * Each *View field holds a clickable view only so unbind can remove its listener; for the share
   * icon this is the same object as target.ivShare.
   */
  private View ivShareView;

  private View quickPublishView;

  private View searchEmployeeView;

  private View searchTopView;

  private View recommendView;

  private View moreView;

  private View lionCityNewsView;

  /**
   * source must already contain every id listed. If a lookup finds nothing or finds a view of the
   * wrong class, it fails with the quoted field or method description instead of leaving a field
   * null.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", MZBannerView.class);
    target.tvBanner = Utils.findRequiredViewAsType(source, R.id.tv_banner, "field 'tvBanner'", NoticeView.class);
    target.rvTitleH = Utils.findRequiredViewAsType(source, R.id.rv_title_h, "field 'rvTitleH'", RecyclerView.class);
    target.rvHome = Utils.findRequiredViewAsType(source, R.id.rv_home, "field 'rvHome'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvPersonNum = Utils.findRequiredViewAsType(source, R.id.tv_job_num, "field 'tvPersonNum'", TextView.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    // The share icon is needed both as a field and as a click source, so it is found once as a
    // plain View and then cast rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    // Every listener passes the clicked view along, so onClick has to tell the seven sources apart
    // by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remaining six views are bound only for clicks and get no fragment field.
    view = Utils.findRequiredView(source, R.id.ll_quick_publish, "method 'onClick'");
    quickPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search_employee, "method 'onClick'");
    searchEmployeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search_top, "method 'onClick'");
    searchTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recommend, "method 'onClick'");
    recommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onClick'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lion_city_news, "method 'onClick'");
    lionCityNewsView = view;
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
    // The field is nulled before any work is done, so a second unbind finds null and throws
    // instead of touching views that were already released.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.tvBanner = null;
    target.rvTitleH = null;
    target.rvHome = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvPersonNum = null;
    target.appBar = null;
    target.collapsingToolbarLayout = null;
    target.ivShare = null;

    // The constructor sets each of these fields, so none is null once it has finished. Removing a
    // listener drops the view's reference to the anonymous listener that holds target.
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    quickPublishView.setOnClickListener(null);
    quickPublishView = null;
    searchEmployeeView.setOnClickListener(null);
    searchEmployeeView = null;
    searchTopView.setOnClickListener(null);
    searchTopView = null;
    recommendView.setOnClickListener(null);
    recommendView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    lionCityNewsView.setOnClickListener(null);
    lionCityNewsView = null;
  }
}
