/*
 * Connects MineFragment's layout to its fields and its click handler. The constructor looks up
 * each required view by id and fills the twelve typed fields. It attaches a debouncing listener
 * that forwards each of the seventeen clickable views to onViewClicked. The four views that are
 * both fields and click targets (photo, sign out, name, verify) are cast after lookup; the other
 * thirteen are kept only so their listeners can be removed. unbind reverses all of this once: it
 * clears the fragment's fields, detaches every listener and drops the held views, and a second
 * call throws.
 */
package com.daldevan.recruiter.core.mine.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldevan.recruiter.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind; a null value marks the bindings as already
   * cleared.
   */
  private MineFragment target;

  /**
   * Each view... field holds a clicked view only so unbind can remove its listener; none is read
   * anywhere else.
   */
  private View viewImgPhoto;

  private View viewApplicationRecord;

  private View viewAgreement;

  private View viewChangeLanguage;

  private View viewChangePassword;

  private View viewFeedback;

  private View viewCollection;

  private View viewJobIntention;

  private View viewFootprint;

  private View viewReadMe;

  private View viewMyIntroduce;

  private View viewNoviceGuide;

  private View viewMyInfo;

  private View viewSystemSetting;

  private View viewSignOut;

  private View viewName;

  private View viewVerify;

  /**
   * Must run on the UI thread, because it reads views and sets listeners on them.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails if the id is missing from the layout or the view is not of the given
    // type; the quoted text names the field in that failure message.
    target.ivRealname = Utils.findRequiredViewAsType(source, R.id.iv_realname, "field 'ivRealname'", ImageView.class);
    target.headerBg = Utils.findRequiredViewAsType(source, R.id.header_bg, "field 'headerBg'", ImageView.class);
    // The view is first found untyped so the same instance can serve as the field and the click
    // target; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.img_photo, "field 'imgPhoto' and method 'onViewClicked'");
    target.imgPhoto = Utils.castView(view, R.id.img_photo, "field 'imgPhoto'", CircleImageView.class);
    viewImgPhoto = view;
    // The debouncing listener drops rapid repeat taps and passes the clicked view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_out, "field 'tvSignOut' and method 'onViewClicked'");
    target.tvSignOut = Utils.castView(view, R.id.tv_sign_out, "field 'tvSignOut'", TextView.class);
    viewSignOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    viewName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_verify, "field 'tvVerify' and method 'onViewClicked'");
    target.tvVerify = Utils.castView(view, R.id.tv_verify, "field 'tvVerify'", TextView.class);
    viewVerify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These six views are only displayed and never clicked, so they are assigned directly with no
    // listener.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvCollectionTimes = Utils.findRequiredViewAsType(source, R.id.tv_collection_times, "field 'tvCollectionTimes'", TextView.class);
    target.tvFootprintTimes = Utils.findRequiredViewAsType(source, R.id.tv_footprint_times, "field 'tvFootprintTimes'", TextView.class);
    target.tvSeenMeTimes = Utils.findRequiredViewAsType(source, R.id.tv_seen_me_times, "field 'tvSeenMeTimes'", TextView.class);
    target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tvInviteCode'", TextView.class);
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
    // The rows from here on are bound only for clicks; the fragment has no field for them, so only
    // the holder field keeps the reference.
    view = Utils.findRequiredView(source, R.id.ll_collection, "method 'onViewClicked'");
    viewCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_footprint, "method 'onViewClicked'");
    viewFootprint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_read_me, "method 'onViewClicked'");
    viewReadMe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_info, "method 'onViewClicked'");
    viewMyInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_application_record, "method 'onViewClicked'");
    viewApplicationRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_introduce, "method 'onViewClicked'");
    viewMyIntroduce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_job_intention, "method 'onViewClicked'");
    viewJobIntention = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_agreement, "method 'onViewClicked'");
    viewAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_novice_guide, "method 'onViewClicked'");
    viewNoviceGuide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feedback, "method 'onViewClicked'");
    viewFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_language, "method 'onViewClicked'");
    viewChangeLanguage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_password, "method 'onViewClicked'");
    viewChangePassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_system_setting, "method 'onViewClicked'");
    viewSystemSetting = view;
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
    // Reads and clears target before any other work, so a repeated call fails with
    // IllegalStateException instead of touching freed views.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set in the constructor, so the fragment holds no views after its view is
    // destroyed.
    target.ivRealname = null;
    target.headerBg = null;
    target.imgPhoto = null;
    target.tvSignOut = null;
    target.tvName = null;
    target.tvVerify = null;
    target.tvPhone = null;
    target.tvCollectionTimes = null;
    target.tvFootprintTimes = null;
    target.tvSeenMeTimes = null;
    target.tvInviteCode = null;
    target.llHeader = null;

    // Removes each listener before dropping the view, so a destroyed view no longer points back to
    // the fragment through its click handler.
    viewImgPhoto.setOnClickListener(null);
    viewImgPhoto = null;
    viewSignOut.setOnClickListener(null);
    viewSignOut = null;
    viewName.setOnClickListener(null);
    viewName = null;
    viewVerify.setOnClickListener(null);
    viewVerify = null;
    viewCollection.setOnClickListener(null);
    viewCollection = null;
    viewFootprint.setOnClickListener(null);
    viewFootprint = null;
    viewReadMe.setOnClickListener(null);
    viewReadMe = null;
    viewMyInfo.setOnClickListener(null);
    viewMyInfo = null;
    viewApplicationRecord.setOnClickListener(null);
    viewApplicationRecord = null;
    viewMyIntroduce.setOnClickListener(null);
    viewMyIntroduce = null;
    viewJobIntention.setOnClickListener(null);
    viewJobIntention = null;
    viewAgreement.setOnClickListener(null);
    viewAgreement = null;
    viewNoviceGuide.setOnClickListener(null);
    viewNoviceGuide = null;
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
    viewChangeLanguage.setOnClickListener(null);
    viewChangeLanguage = null;
    viewChangePassword.setOnClickListener(null);
    viewChangePassword = null;
    viewSystemSetting.setOnClickListener(null);
    viewSystemSetting = null;
  }
}
