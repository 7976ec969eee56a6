/*
 * Binds PersonalInfoActivity's view fields to its layout and routes clicks on ten views to the
 * activity's onViewClicked. Views that take clicks are also kept in private fields of this class
 * so unbind can remove their listeners. Five of them are bound only for clicks and have no field
 * in the activity. Each listener is a DebouncingOnClickListener, which drops rapid repeated
 * clicks. unbind nulls every activity field, detaches every listener and throws if it runs twice.
 */
package com.daldevan.recruiter.core.home.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldevan.recruiter.R;
import com.daldevan.recruiter.views.ScListView;
import com.daldevan.recruiter.views.SmartScrollView;
import com.kproduce.roundcorners.RoundImageView;
import com.pili.pldroid.player.widget.PLVideoTextureView;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks the binding as already released.
   */
  private PersonalInfoActivity target;

  /**
   * Kept only so unbind can detach the click listener; the activity holds its own reference
   * through viewUpdateFullPhoto.
   */
  private View viewUpdateFullPhotoView;

  private View ivVideoView;

  private View btnInviteView;

  private View rlTitleView;

  private View videoCollectView;

  private View llCollectionView;

  private View llContactView;

  private View rlPauseView;

  private View videoAdviserView;

  private View videoLookInfoView;

  @UiThread
  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    this.target = target;

    View view;
    target.ivFullPhoto = Utils.findRequiredViewAsType(source, R.id.iv_full_photo, "field 'ivFullPhoto'", ImageView.class);
    // Fetched as a plain View because the activity field is a View. The description names both the
    // field and the method, so a lookup failure reports both.
    view = Utils.findRequiredView(source, R.id.view_update_full_photo, "field 'viewUpdateFullPhoto' and method 'onViewClicked'");
    target.viewUpdateFullPhoto = view;
    viewUpdateFullPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rvIndustry = Utils.findRequiredViewAsType(source, R.id.rv_industry, "field 'rvIndustry'", RecyclerView.class);
    target.baseLv = Utils.findRequiredViewAsType(source, R.id.base_lv, "field 'baseLv'", ScListView.class);
    target.tvPersonalDes = Utils.findRequiredViewAsType(source, R.id.tv_personal_des, "field 'tvPersonalDes'", TextView.class);
    // Found once and then cast with castView, so the same view serves as the RoundImageView field
    // and carries the click listener.
    view = Utils.findRequiredView(source, R.id.iv_video, "field 'ivVideo' and method 'onViewClicked'");
    target.ivVideo = Utils.castView(view, R.id.iv_video, "field 'ivVideo'", RoundImageView.class);
    ivVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvMyWorks = Utils.findRequiredViewAsType(source, R.id.rv_my_works, "field 'rvMyWorks'", RecyclerView.class);
    target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.img_photo, "field 'imgPhoto'", CircleImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", SmartScrollView.class);
    // The field ivCollect is filled from img_collection, whose id differs from the field name;
    // clicks on the collection area go through ll_collection further down.
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.img_collection, "field 'ivCollect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_invite, "field 'btnInvite' and method 'onViewClicked'");
    target.btnInvite = Utils.castView(view, R.id.btn_invite, "field 'btnInvite'", TextView.class);
    btnInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivRealname = Utils.findRequiredViewAsType(source, R.id.iv_realname, "field 'ivRealname'", ImageView.class);
    target.tvRealnameAuth = Utils.findRequiredViewAsType(source, R.id.tv_realname_auth, "field 'tvRealnameAuth'", TextView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", PLVideoTextureView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", CircleImageView.class);
    target.videoContainer = Utils.findRequiredViewAsType(source, R.id.video_container, "field 'videoContainer'", FrameLayout.class);
    target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'tvLoading'", TextView.class);
    target.ivFullPhoto2 = Utils.findRequiredViewAsType(source, R.id.iv_full_photo_2, "field 'ivFullPhoto2'", ImageView.class);
    target.rlDetail = Utils.findRequiredViewAsType(source, R.id.rl_detail, "field 'rlDetail'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_title, "field 'rlTitle' and method 'onViewClicked'");
    target.rlTitle = Utils.castView(view, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    rlTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_collect, "field 'videoCollect' and method 'onViewClicked'");
    target.videoCollect = Utils.castView(view, R.id.video_collect, "field 'videoCollect'", TextView.class);
    videoCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on the views are bound only for their clicks, so the description names only the
    // method and no activity field receives them.
    view = Utils.findRequiredView(source, R.id.ll_collection, "method 'onViewClicked'");
    llCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_contact, "method 'onViewClicked'");
    llContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pause, "method 'onViewClicked'");
    rlPauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_adviser, "method 'onViewClicked'");
    videoAdviserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_look_info, "method 'onViewClicked'");
    videoLookInfoView = view;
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
    // Copied to a local before this.target is cleared, so the fields below can still be nulled
    // through it.
    PersonalInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFullPhoto = null;
    target.viewUpdateFullPhoto = null;
    target.tvName = null;
    target.rvIndustry = null;
    target.baseLv = null;
    target.tvPersonalDes = null;
    target.ivVideo = null;
    target.rvMyWorks = null;
    target.imgPhoto = null;
    target.scrollView = null;
    target.ivCollect = null;
    target.btnInvite = null;
    target.ivRealname = null;
    target.tvRealnameAuth = null;
    target.videoView = null;
    target.ivPlay = null;
    target.videoContainer = null;
    target.tvLoading = null;
    target.ivFullPhoto2 = null;
    target.rlDetail = null;
    target.rlTitle = null;
    target.videoCollect = null;

    // Listeners are removed through the stored views and not the activity fields, because five
    // clickable views have no activity field and the rest were just nulled.
    viewUpdateFullPhotoView.setOnClickListener(null);
    viewUpdateFullPhotoView = null;
    ivVideoView.setOnClickListener(null);
    ivVideoView = null;
    btnInviteView.setOnClickListener(null);
    btnInviteView = null;
    rlTitleView.setOnClickListener(null);
    rlTitleView = null;
    videoCollectView.setOnClickListener(null);
    videoCollectView = null;
    llCollectionView.setOnClickListener(null);
    llCollectionView = null;
    llContactView.setOnClickListener(null);
    llContactView = null;
    rlPauseView.setOnClickListener(null);
    rlPauseView = null;
    videoAdviserView.setOnClickListener(null);
    videoAdviserView = null;
    videoLookInfoView.setOnClickListener(null);
    videoLookInfoView = null;
  }
}
