/*
 * Shows one worker's profile, which the server looks up by the customerId taken from the launching
 * intent, and lets the employer browse it, save or unsave it, contact service and invite the
 * worker. onCreate requests the detail and records the view, both using the customerId that
 * initData reads. A successful detail response fills every view, hides the skeleton and, for a
 * launch carrying "home", opens the video at once. Inviting takes one of two paths: with a jobId
 * it checks a permit and then confirms; without one it checks the employer's reviewed postings,
 * caches that count, and either opens MyPostActivity or a dialog listing up to three contacts. The
 * result intent carries a "delete" flag that is set whenever the saved state changes, and
 * onBackPressed returns it.
 */
package com.daldevan.recruiter.core.home.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldevan.recruiter.App;
import com.daldevan.recruiter.R;
import com.daldevan.recruiter.api.ApiRequests;
import com.daldevan.recruiter.api.callback.RequestObserver;
import com.daldevan.recruiter.api.callback.ResultCallback;
import com.daldevan.recruiter.base.BaseActivity;
import com.daldevan.recruiter.core.home.adapter.ApplicationFlowAdapter;
import com.daldevan.recruiter.core.home.adapter.ItemInfoAdapter;
import com.daldevan.recruiter.core.home.adapter.MyWorksAdapter;
import com.daldevan.recruiter.entity.CheckEmployerJobsResult;
import com.daldevan.recruiter.entity.CheckNationalityPermitResult;
import com.daldevan.recruiter.entity.CommonResultBean;
import com.daldevan.recruiter.entity.DwListResult;
import com.daldevan.recruiter.entity.ErrorBean;
import com.daldevan.recruiter.entity.ItemEntity;
import com.daldevan.recruiter.entity.WorkerBean;
import com.daldevan.recruiter.entity.WorkerDetailResult;
import com.daldevan.recruiter.utils.ActivityNavigator;
import com.daldevan.recruiter.utils.ChatHelper;
import com.daldevan.recruiter.utils.LanguageUtils;
import com.daldevan.recruiter.utils.NetworkUtils;
import com.daldevan.recruiter.utils.PopupUtils;
import com.daldevan.recruiter.utils.ImageLoader;
import com.daldevan.recruiter.utils.ScreenUtils;
import com.daldevan.recruiter.utils.TextHighlighter;
import com.daldevan.recruiter.utils.ToastUtils;
import com.daldevan.recruiter.views.ScListView;
import com.daldevan.recruiter.views.SmartScrollView;
import com.daldevan.recruiter.views.VideoPlayerConfigurator;
import com.gyf.immersionbar.ImmersionBar;
import com.kproduce.roundcorners.RoundImageView;
import com.library.flowlayout.FlowLayoutManager;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class PersonalInfoActivity extends BaseActivity {
    @BindView(R.id.tv_realname_auth)
    TextView tvRealnameAuth;
    @BindView(R.id.base_lv)
    ScListView baseLv;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_realname)
    ImageView ivRealname;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    /**
     * Tapping this view hides the detail panel and reveals the full-screen photo.
     */
    @BindView(R.id.view_update_full_photo)
    View viewUpdateFullPhoto;
    /**
     * Full-screen copy of the full-body photo, shown while rlDetail is hidden; swiping up on it
     * brings the panel back.
     */
    @BindView(R.id.iv_full_photo_2)
    ImageView ivFullPhoto2;
    @BindView(R.id.img_photo)
    CircleImageView imgPhoto;
    @BindView(R.id.iv_full_photo)
    ImageView ivFullPhoto;
    @BindView(R.id.tv_personal_des)
    TextView tvPersonalDes;
    @BindView(R.id.img_collection)
    ImageView ivCollect;
    @BindView(R.id.btn_invite)
    TextView btnInvite;
    @BindView(R.id.iv_video)
    RoundImageView ivVideo;
    @BindView(R.id.scrollView)
    SmartScrollView scrollView;
    @BindView(R.id.iv_play)
    CircleImageView ivPlay;
    @BindView(R.id.video_view)
    PLVideoTextureView videoView;
    @BindView(R.id.tv_loading)
    TextView tvLoading;
    @BindView(R.id.video_container)
    FrameLayout videoContainer;
    @BindView(R.id.video_collect)
    TextView videoCollect;
    /**
     * Detail panel that toggleDetailPanel slides in and out; onBackPressed checks whether it is
     * GONE to decide what Back does.
     */
    @BindView(R.id.rl_detail)
    RelativeLayout rlDetail;
    @BindView(R.id.rv_industry)
    RecyclerView rvIndustry;
    @BindView(R.id.rv_my_works)
    RecyclerView rvMyWorks;

    /**
     * invitePopup is rebuilt on each use and also holds the non-wifi video prompt, so it refers to
     * whichever of those dialogs was created last; matchTipPopup is built once and reused.
     */
    private PopupWindow invitePopup, matchTipPopup;
    /**
     * Result intent returned by onBackPressed; toggleCollect puts "delete" into it, true after
     * unsaving and false after saving.
     */
    private Intent intent = new Intent();
    /**
     * jobId is -1 when the launch intent has no "jobId", and that value sends invite clicks to
     * handleInviteClick instead of the permit check.
     */
    private int customerId, jobId;
    /**
     * Changed only by a successful server response (in bindWorkerInfo or toggleCollect), so the
     * icons never show a save that the server rejected.
     */
    private boolean collected;

    /**
     * -1 means not fetched yet; after the first successful check it caches the reviewed-posting
     * count, so later invite clicks decide without a request.
     */
    private int reviewedCount = -1;
    /**
     * Built on first use by showNoPositionDialog; the dw* view fields below belong to it and stay
     * null until then.
     */
    private PopupWindow noPositionPopup = null;
    private LinearLayout dwFirstLayout;
    private CircleImageView dwFirstAvatar;
    private TextView dwFirstName;
    private LinearLayout dwSecondLayout;
    private CircleImageView dwSecondAvatar;
    private TextView dwSecondName;
    private LinearLayout dwThirdLayout;
    private CircleImageView dwThirdAvatar;
    private TextView dwThirdName;
    /**
     * Set from the mere presence of the "home" extra. While it is true, the video opens unanimated
     * after loading and Back leaves the page instead of closing the video; tapping the thumbnail
     * clears it.
     */
    private boolean fromHome = false;
    /**
     * Filled only in bindWorkerInfo, so toggleVideoView depends on the detail having loaded before
     * it runs.
     */
    private String videoUrl;

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .autoDarkModeEnable(true)
                .init();
    }

    @Override
    public void onBackPressed() {
        // Back is handled in priority order: while the skeleton shows (detail not loaded) it
        // finishes without a result; a hidden detail panel is restored; an open video, unless
        // fromHome, is closed; only then is RESULT_OK returned with the intent.
        if (findViewById(R.id.skeleton).getVisibility() == View.VISIBLE) {
            finish();
        } else {
            if (rlDetail.getVisibility() == View.GONE) {
                toggleDetailPanel(true);

            } else if (!fromHome && videoContainer.getVisibility() == View.VISIBLE) {
                toggleVideoView(false, true);
            } else {
                setResult(RESULT_OK, intent);
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_info);
        ButterKnife.bind(this);
        loadWorkerDetail();
        recordProfileView();

        // Moves the title bar down by the status bar height, so with the immersive bar it is not
        // drawn under the status bar.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.topMargin = ScreenUtils.getStatusBarHeight(this);
        rlTitle.setLayoutParams(lp);

        // Scrolling down while at the top hides the detail panel, which reveals the full photo.
        scrollView.setTopScrollDownListener(new SmartScrollView.TopScrollDownListener() {
            @Override
            public void onTopScrollDown() {
                toggleDetailPanel(false);
            }
        });
        // Returning true consumes every event, including ACTION_DOWN; without that, Android would
        // not deliver the ACTION_UP that the swipe check needs.
        ivFullPhoto2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.iv_full_photo_2) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        touchDownX = event.getX();
                        touchDownY = event.getY();
                    }
                    // The swipe is measured from the last ACTION_DOWN: down at y=500 and up at
                    // y=460 gives 40, which is more than 30, so the panel returns; a downward
                    // swipe or one of 30px or less does nothing.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        touchUpX = event.getX();
                        touchUpY = event.getY();
                        // swiping up on the full photo brings the detail panel back
                        if (touchDownY - touchUpY > 30) {
                            toggleDetailPanel(true);
                        }
                    }
                }
                return true;
            }
        });
    }

    /**
     * Written by the photo's touch listener; only the Y pair is compared when the finger lifts.
     */
    private float touchDownY = 0, touchUpY = 0;
    private float touchDownX = 0, touchUpX = 0;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the player when the activity is destroyed so the stream does not outlive the page.
        videoView.stopPlayback();
    }

    @OnClick({R.id.iv_video, R.id.ll_collection, R.id.ll_contact, R.id.rl_title, R.id.view_update_full_photo,
            R.id.rl_pause, R.id.video_adviser, R.id.btn_invite, R.id.video_look_info, R.id.video_collect})
    public void onViewClicked(View view) {
        // One handler serves every view listed in @OnClick; the title bar goes through
        // onBackPressed so it follows the same priority order.
        switch (view.getId()) {
            case R.id.rl_title:
                this.onBackPressed();
                break;
            case R.id.view_update_full_photo:
                toggleDetailPanel(false);
                break;
            // With no jobId the employer must first pick a posting (handleInviteClick); with one,
            // the worker's permit for that job is checked before the confirm dialog.
            case R.id.btn_invite:
                MobclickAgent.onEvent(this, "2042");
                if (jobId == -1) {
                    handleInviteClick();
                } else {
                    checkNationalityPermit();
                }
                break;
            case R.id.video_look_info:
                toggleVideoView(false, true);
                break;
            // Three states: while playing it pauses and shows the play icon; once started but
            // paused (videoPlaying true) it resumes; otherwise toggleVideoView sets the player and
            // path up again, which may bring back the non-wifi prompt.
            case R.id.rl_pause:
                if (videoView.isPlaying()) {
                    ivPlay.setVisibility(View.VISIBLE);
                    videoView.pause();
                } else if (videoPlaying) {
                    videoView.start();
                } else {
                    toggleVideoView(true, true);
                }
                break;
            case R.id.iv_video:
                // Clearing fromHome makes Back close only the video and return to the profile.
                fromHome = false;
                toggleVideoView(true, true);
                break;
            case R.id.ll_contact:
            case R.id.video_adviser:
                MobclickAgent.onEvent(this, "2041");
                ChatHelper.openCustomerService(this);
                break;
            case R.id.ll_collection:
            case R.id.video_collect:
                // The target state is the opposite of the current one, but collected changes only
                // after the server confirms.
                toggleCollect(!collected);
                break;
        }
    }

    /**
     * A fresh confirm dialog is built on each call; confirming sends the invite for the current
     * jobId and closes it.
     */
    private void showInviteConfirmDialog() {
        invitePopup = PopupUtils.createConfirmDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendInvite(jobId);
                invitePopup.dismiss();
            }
        }, getString(R.string.confirm_invite_title), "", getString(R.string.confirm),
                getString(R.string.think_again));
    }

    /**
     * Shown when the permit check returns false; both buttons close the dialog, and the contact
     * button also opens customer service.
     */
    private void showMatchTipDialog() {
        if (this.matchTipPopup == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_invite_match_tip, null);

            matchTipPopup = PopupUtils.createPopupWindow(view, this);

            view.findViewById(R.id.btn_contact_service).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ChatHelper.openCustomerService(activity);
                    matchTipPopup.dismiss();
                }
            });
            view.findViewById(R.id.btn_select_extra_position).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    matchTipPopup.dismiss();
                }
            });
        }

        PopupUtils.showDimmedCenter(matchTipPopup, this);
    }

    /**
     * Keeps the detail-bar icon and the video overlay's top drawable in step with collected;
     * setCompoundDrawables uses the drawable's bounds as given, so they are set to its minimum
     * size first.
     */
    private void updateCollectState() {
        if (collected) {
            ivCollect.setImageResource(R.mipmap.collection_true);
            Drawable drawable = getDrawable(R.mipmap.collect_white_checked);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            videoCollect.setCompoundDrawables(null, drawable, null, null);
        } else {
            ivCollect.setImageResource(R.mipmap.collection_false);
            Drawable drawable = getDrawable(R.mipmap.collect_white);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            videoCollect.setCompoundDrawables(null, drawable, null, null);
        }
    }

    /**
     * On the first call this builds the dialog, hides rows two and three, and starts loadDwList;
     * later calls only show the popup again, so the contact list is fetched once per activity.
     */
    private void showNoPositionDialog() {
        if (this.noPositionPopup == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_noposition_person_tip, null);
            noPositionPopup = PopupUtils.createPopupWindow(view, this);

            dwFirstLayout = view.findViewById(R.id.ll_dw_1);
            dwFirstAvatar = view.findViewById(R.id.iv_header);
            dwFirstName = view.findViewById(R.id.tv_name);
            dwSecondLayout = view.findViewById(R.id.ll_dw_2);
            dwSecondAvatar = view.findViewById(R.id.iv_header1);
            dwSecondName = view.findViewById(R.id.tv_name1);
            dwThirdLayout = view.findViewById(R.id.ll_dw_3);
            dwThirdAvatar = view.findViewById(R.id.iv_header2);
            dwThirdName = view.findViewById(R.id.tv_name2);

            dwSecondLayout.setVisibility(View.GONE);
            dwThirdLayout.setVisibility(View.GONE);

            view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    noPositionPopup.dismiss();
                }
            });
            TextView tvSubTitle = view.findViewById(R.id.tv_sub_title);

            if (!LanguageUtils.isChinese()) {
                TextHighlighter.highlightText(tvSubTitle, getColor(R.color.theme_2), 6, 12);
            }
            // Tapping the subtitle closes the dialog and leaves this page through
            // ActivityNavigator's animated finish.
            tvSubTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    noPositionPopup.dismiss();
                    ActivityNavigator.finishWithAnimation(activity);
                }
            });
            loadDwList();
        }
        PopupUtils.showDimmedCenter(noPositionPopup, this);
    }

    /**
     * Shows the wait indicator, then on a 2000000 code fills the dialog rows through bindDwList;
     * any other code only shows the server message.
     */
    private void loadDwList() {
        ResultCallback dwCallback = new ResultCallback<DwListResult>() {
            @Override
            public void onSuccess(DwListResult response) {
                showWaitProgress(false);
                if (2000000 == response.getCode()) {
                    bindDwList(response.getData());
                } else {
                    ToastUtils.getInstance().show(response.getMessage());
                }
            }

            @Override
            public void onFailure(ErrorBean errorBean) {
                showError(errorBean);
            }
        };
        showWaitProgress(true);
        ApiRequests.getDwList(new RequestObserver(this, dwCallback));
    }

    /**
     * Only a 2000000 code removes the skeleton. On any other code the message is toasted and the
     * skeleton stays, so Back then just finishes.
     */
    private void loadWorkerDetail() {
        ResultCallback workerDetails = new ResultCallback<WorkerDetailResult>() {
            @Override
            public void onSuccess(WorkerDetailResult response) {
                if (2000000 == response.getCode()) {
                    bindWorkerInfo(response.getData());
                    findViewById(R.id.skeleton).setVisibility(View.GONE);

                    // Runs after bindWorkerInfo, so videoUrl is already set when the home launch
                    // opens the video without animation.
                    if (fromHome) {
                        toggleVideoView(true, false);
                    }
                } else {
                    ToastUtils.getInstance().show(response.getMessage());
                }
            }

            @Override
            public void onFailure(ErrorBean errorBean) {
                showError(errorBean);
            }
        };

        ApiRequests.getWorkerDetail(new RequestObserver(this, workerDetails), customerId);
    }

    /**
     * Uses the cached reviewedCount: above zero opens MyPostActivity with customerId; zero shows
     * the no-position dialog; -1 fetches the count first. For example, if the first fetch returns
     * 3, it is stored and MyPostActivity opens, and later clicks skip the request.
     */
    private void handleInviteClick() {
        if (reviewedCount > 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("customerId", customerId);
            ActivityNavigator.startActivityWithBundle(activity, MyPostActivity.class, bundle);
        } else if (reviewedCount == 0) {
            showNoPositionDialog();
        } else {
            ResultCallback jobsCallback = new ResultCallback<CheckEmployerJobsResult>() {
                @Override
                public void onSuccess(CheckEmployerJobsResult response) {
                    showWaitProgress(false);
                    if (2000000 == response.getCode()) {
                        // Caching the count here is what lets later clicks take the first two
                        // branches directly.
                        reviewedCount = response.getData().getReviewedCount();
                        if (reviewedCount > 0) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("customerId", customerId);
                            ActivityNavigator.startActivityWithBundle(activity, MyPostActivity.class, bundle);
                        } else {
                            showNoPositionDialog();
                        }
                    } else {
                        ToastUtils.getInstance().show(response.getMessage());
                    }
                }

                @Override
                public void onFailure(ErrorBean errorBean) {
                    showError(errorBean);
                }
            };
            showWaitProgress(true);
            ApiRequests.getCheckEmployerJobs(new RequestObserver(this, jobsCallback));
        }
    }

    /**
     * Sends customerId and jobId; a true data flag leads to the invite confirmation, a false one
     * to the match-tip dialog, and a non-success code to a toast.
     */
    private void checkNationalityPermit() {
        ResultCallback permitCallbackCallback = new ResultCallback<CheckNationalityPermitResult>() {
            @Override
            public void onSuccess(CheckNationalityPermitResult response) {
                showWaitProgress(false);
                if (2000000 == response.getCode()) {
                    if (response.isData()) {
                        showInviteConfirmDialog();
                    } else {
                        showMatchTipDialog();
                    }
                } else {
                    ToastUtils.getInstance().show(response.getMessage());
                }
            }

            @Override
            public void onFailure(ErrorBean errorBean) {
                showError(errorBean);
            }
        };
        showWaitProgress(true);
        ApiRequests.getNationalityPermit(new RequestObserver(activity, permitCallbackCallback), customerId, jobId);
    }

    /**
     * The two views swap: show slides the panel in from the bottom while the full photo leaves at
     * the top; hide does the reverse. Visibility is set first and the animation then runs on the
     * same view.
     */
    private void toggleDetailPanel(boolean show) {
        if (show) {
            Animation bottomIn = AnimationUtils.loadAnimation(this, R.anim.bottom_in);
            rlDetail.setVisibility(View.VISIBLE);
            rlDetail.startAnimation(bottomIn);

            Animation top_out = AnimationUtils.loadAnimation(this, R.anim.top_out);
            ivFullPhoto2.setVisibility(View.GONE);
            ivFullPhoto2.startAnimation(top_out);
        } else {
            Animation bottom_out = AnimationUtils.loadAnimation(this, R.anim.bottom_out);
            rlDetail.setVisibility(View.GONE);
            rlDetail.startAnimation(bottom_out);

            Animation top_in = AnimationUtils.loadAnimation(this, R.anim.top_in);
            ivFullPhoto2.setVisibility(View.VISIBLE);
            ivFullPhoto2.startAnimation(top_in);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // A missing customerId becomes 0. Because of the hasExtra check, jobId is -1 both when the
        // key is absent and when the default is used, and fromHome depends only on whether the
        // "home" key exists, not on its value.
        customerId = getIntent().getIntExtra("customerId", 0);
        jobId = getIntent().hasExtra("jobId") ? getIntent().getIntExtra("jobId", -1) : -1;
        fromHome = getIntent().hasExtra("home");
    }

    /**
     * show swaps the scroll view for the video container, hides the bottom bar, configures the
     * player and sets videoUrl; playback then starts automatically on wifi, starts if the app-wide
     * consent flag is set, or otherwise waits behind a confirm dialog. hide clears videoPlaying,
     * swaps the views back, pauses and restores the bottom bar.
     */
    private void toggleVideoView(boolean show, boolean animated) {

        if (show) {
            if (!animated) {
                scrollView.setVisibility(View.GONE);
                videoContainer.setVisibility(View.VISIBLE);
            } else {
                Animation bottom_out = AnimationUtils.loadAnimation(this, R.anim.bottom_out);
                scrollView.setVisibility(View.GONE);
                scrollView.startAnimation(bottom_out);
                Animation top_in = AnimationUtils.loadAnimation(this, R.anim.top_in);
                videoContainer.setVisibility(View.VISIBLE);
                videoContainer.startAnimation(top_in);
            }
            findViewById(R.id.rl_bottom).setVisibility(View.GONE);
            VideoPlayerConfigurator.setupPlayer(videoView, this, ivPlay);
            videoView.setVideoPath(videoUrl);
            // On wifi it plays at once without the loading text; the consent flag is checked only
            // when not on wifi.
            if (NetworkUtils.isWifiConnected(this)) {
                videoView.start();
                videoPlaying = true;
                ivPlay.setVisibility(View.GONE);
            } else if (App.isImmediatePlayVideo) {
                tvLoading.setVisibility(View.VISIBLE);
                ivPlay.setVisibility(View.GONE);
                videoView.start();
                videoPlaying = true;
            } else {
                ivPlay.setVisibility(View.VISIBLE);
                tvLoading.setVisibility(View.GONE);

                // ask before playing over a non-wifi connection
                invitePopup = PopupUtils.createConfirmDialog(this,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ivPlay.setVisibility(View.GONE);
                                tvLoading.setVisibility(View.VISIBLE);
                                videoView.start();
                                videoPlaying = true;
                                // Stores the consent so this prompt is skipped next time.
                                App.isImmediatePlayVideo = true;
                                invitePopup.dismiss();
                            }
                        }, getString(R.string.network_tips), getString(R.string.net_tip),
                        getString(R.string.go_on), getString(R.string.cancel));
            }
        } else {
            // Clearing the flag makes the next rl_pause tap rebuild the player through
            // toggleVideoView instead of calling start on the paused view.
            videoPlaying = false;
            if (!animated) {
                videoContainer.setVisibility(View.GONE);
                scrollView.setVisibility(View.VISIBLE);
            } else {
                Animation top_out = AnimationUtils.loadAnimation(this, R.anim.top_out);
                videoContainer.setVisibility(View.GONE);
                videoContainer.startAnimation(top_out);

                Animation bottom_in = AnimationUtils.loadAnimation(this, R.anim.bottom_in);
                scrollView.setVisibility(View.VISIBLE);
                scrollView.startAnimation(bottom_in);
            }
            videoView.pause();
            findViewById(R.id.rl_bottom).setVisibility(View.VISIBLE);
        }
    }

    /**
     * True once start has been called for the current video, which separates "paused" from "never
     * started" in the rl_pause handler.
     */
    private boolean videoPlaying = false;

    /**
     * Binds one WorkerBean to all views. The full photo is chosen in order: full-body photo, then
     * the first work picture, then the video snapshot URL, else empty. For example, with no
     * full-body photo, pictures [a, b] and a video, both full-photo views load a.
     */
    private void bindWorkerInfo(final WorkerBean data) {
        findViewById(R.id.rl_bottom).setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.VISIBLE);

        ImageLoader.loadUrlWithPlaceholder(this, data.getStandardPhoto(), R.mipmap.error_man, imgPhoto);
        String fullBodyPhoto = "";
        if (!TextUtils.isEmpty(data.getFullbodyPhoto())) {
            fullBodyPhoto = data.getFullbodyPhoto();
        }

        tvName.setText(data.getName());
        Drawable imgUp = null;
        // sexValue 1 picks the male icon and 2 the female one; any other value leaves imgUp null,
        // which removes the right-hand drawable from the name.
        if (data.getSexValue() == 1) {
            imgUp = getResources().getDrawable(R.mipmap.person_male, null);
            imgUp.setBounds(0, 0, imgUp.getMinimumWidth(), imgUp.getMinimumHeight());
        } else if (data.getSexValue() == 2) {
            imgUp = getResources().getDrawable(R.mipmap.person_female, null);
            imgUp.setBounds(0, 0, imgUp.getMinimumWidth(), imgUp.getMinimumHeight());
        }

        tvName.setCompoundDrawables(null, null, imgUp, null);

        // Only verify == 1 counts as verified; every other value shows the unverified text and
        // icon.
        if (data.getVerify() == 1) {
            tvRealnameAuth.setText(getString(R.string.realnamed));
            ivRealname.setImageResource(R.mipmap.real_name_success);
        } else {
            tvRealnameAuth.setText(getString(R.string.no_realname));
            ivRealname.setImageResource(R.mipmap.real_name);
        }

        rvIndustry.setLayoutManager(new FlowLayoutManager());
        // Industry tags wrap in a flow layout; the list is hidden when it is empty.
        ApplicationFlowAdapter adapter = new ApplicationFlowAdapter(-1, data.getCustomerIndustry());
        rvIndustry.setAdapter(adapter);

        if (data.getCustomerIndustry().size() > 0) {
            rvIndustry.setVisibility(View.VISIBLE);
        } else {
            rvIndustry.setVisibility(View.GONE);
        }

        ItemInfoAdapter itemInfoAdapter = new ItemInfoAdapter(this, buildInfoItems(data), -1);
        baseLv.setAdapter(itemInfoAdapter);
        tvPersonalDes.setText(data.getPersonalIntroduction());

        // An empty video URL hides the whole video section; otherwise the thumbnail is the
        // snapshot URL built from the same video address.
        videoUrl = data.getVideo();
        if (TextUtils.isEmpty(videoUrl)) {
            findViewById(R.id.ll_video).setVisibility(View.GONE);
        } else {
            findViewById(R.id.ll_video).setVisibility(View.VISIBLE);
            ImageLoader.loadUrlWithErrorResource(this, data.getVideo() + "?x-oss-process=video/snapshot,t_0,m_fast", ivVideo, 0);
        }

        if (data.getCustomerPictures().size() > 0) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvMyWorks.setLayoutManager(layoutManager);
            BaseQuickAdapter<String, BaseViewHolder> worksAdapter = new MyWorksAdapter(-1, data.getCustomerPictures());
            rvMyWorks.setAdapter(worksAdapter);
            // Each tap builds the preview list from every picture, using the same URL for original
            // and thumbnail, and opens the viewer at the tapped index.
            worksAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    List<cc.shinichi.library.bean.ImageInfo> myWorks = new ArrayList<>();
                    for (int i = 0; i < data.getCustomerPictures().size(); i++) {
                        cc.shinichi.library.bean.ImageInfo imageInfo = new cc.shinichi.library.bean.ImageInfo();
                        imageInfo.setOriginUrl(data.getCustomerPictures().get(i));
                        imageInfo.setThumbnailUrl(data.getCustomerPictures().get(i));
                        myWorks.add(imageInfo);
                    }
                    ActivityNavigator.previewImages(activity, position, myWorks);
                }
            });
            findViewById(R.id.tv_my_works).setVisibility(View.VISIBLE);
            rvMyWorks.setVisibility(View.VISIBLE);
            // The first work picture is used only when no full-body photo was given.
            fullBodyPhoto = TextUtils.isEmpty(fullBodyPhoto)? data.getCustomerPictures().get(0):fullBodyPhoto;
        } else {
            findViewById(R.id.tv_my_works).setVisibility(View.GONE);
            rvMyWorks.setVisibility(View.GONE);
        }

        // Any non-zero isCollect counts as saved.
        this.collected = data.getIsCollect() != 0;
        this.updateCollectState();

        // fall back to a snapshot of the video when there is no photo at all
        if (TextUtils.isEmpty(fullBodyPhoto) && !TextUtils.isEmpty(videoUrl)) {
            fullBodyPhoto = data.getVideo() + "?x-oss-process=video/snapshot,t_0,m_fast";
        }
        // nextInt(16) gives 0..15, so the value passed below ranges from -1 to 14, and both photo
        // views receive the same one.
        int number = new Random().nextInt(16);
        ImageLoader.loadUrlWithErrorResource(this, fullBodyPhoto, ivFullPhoto, number - 1);
        ImageLoader.loadUrlWithErrorResource(this, fullBodyPhoto, ivFullPhoto2, number - 1);
    }

    /**
     * Builds the info rows in a fixed order. countryValue 1, 2 or 3 adds two rows: 2 or 3 show
     * race and hometown, 1 shows nation and a city row that also takes getHometown. That gives 11
     * rows for those values and 9 for any other.
     */
    private List<ItemEntity> buildInfoItems(final WorkerBean data) {
        boolean hanyu = data.getCountryValue() == 2 || data.getCountryValue() == 3;

        List<ItemEntity> items = new ArrayList<>();

        items.add(new ItemEntity(getString(R.string.country_key), data.getCountry()));
        // An age of 0 or less gives an empty value; 25 gives "25" followed by the age unit string.
        items.add(new ItemEntity(getString(R.string.age_key), data.getAge() > 0 ? data.getAge()
                + getString(R.string.age_unit) : ""));
        items.add(new ItemEntity(getString(R.string.sex_key), data.getSex()));
        // Height and weight always get their unit appended, even when the number is 0.
        items.add(new ItemEntity(getString(R.string.height_key), data.getHeight() + "cm"));
        items.add(new ItemEntity(getString(R.string.weight_key), data.getWeight() + "kg"));
        items.add(new ItemEntity(getString(R.string.education_key), data.getEdu()));

        if (data.getCountryValue() == 1 || data.getCountryValue() == 2 || data.getCountryValue() == 3) {
            items.add(hanyu ?
                    new ItemEntity(getString(R.string.race_key), data.getRace())
                    : new ItemEntity(getString(R.string.nation_key), data.getNation()));

            items.add(hanyu ?
                    new ItemEntity(getString(R.string.hometown_key), data.getHometown())
                    : new ItemEntity(getString(R.string.city_key), data.getHometown()));
        }

        items.add(new ItemEntity(getString(R.string.religion_key), data.getReligion()));
        items.add(new ItemEntity(getString(R.string.chlanguage_key), data.getChLanguage()));
        items.add(new ItemEntity(getString(R.string.language_key), data.getLanguage()));

        return items;
    }

    /**
     * Records that this profile was viewed; both callbacks are empty and no progress indicator is
     * shown, so the outcome never affects the page.
     */
    private void recordProfileView() {
        ResultCallback profileCallback = new ResultCallback<CommonResultBean>() {
            @Override
            public void onSuccess(CommonResultBean response) {

            }

            @Override
            public void onFailure(ErrorBean errorBean) {

            }
        };

        ApiRequests.addBrowsing(new RequestObserver(this, profileCallback), customerId);
    }

    /**
     * Saving logs an analytics event and calls getCheckedStatus; unsaving calls deleteItem. Only
     * on a 2000000 code are collected, the "delete" result extra, the toast and the icons updated;
     * any other code changes nothing.
     */
    private void toggleCollect(boolean collect) {
        ResultCallback collectCallback = new ResultCallback<CommonResultBean>() {
            @Override
            public void onSuccess(CommonResultBean response) {
                showWaitProgress(false);
                if (2000000 == response.getCode()) {
                    if (collect) {
                        intent.putExtra("delete", false);
                        collected = true;
                        ToastUtils.getInstance().show(getString(R.string.collect_success));
                    } else {
                        intent.putExtra("delete", true);
                        collected = false;
                        ToastUtils.getInstance().show(getString(R.string.collect_cancel));
                    }

                    updateCollectState();
                } else {
                    ToastUtils.getInstance().show(response.getMessage());
                }
            }

            @Override
            public void onFailure(ErrorBean errorBean) {
                showError(errorBean);
            }
        };

        showWaitProgress(true);

        if (collect) {
            MobclickAgent.onEvent(this, "2040");
            ApiRequests.getCheckedStatus(new RequestObserver(this, collectCallback), customerId);
        } else {
            ApiRequests.deleteItem(new RequestObserver(this, collectCallback), customerId);
        }
    }

    /**
     * The jobId parameter hides the field of the same name, and the one caller passes the field.
     * On success SuccessfulInvitationActivity opens while this page stays on the stack.
     */
    private void sendInvite(int jobId) {
        ResultCallback inviteCallback = new ResultCallback<CommonResultBean>() {
            @Override
            public void onSuccess(CommonResultBean response) {
                showWaitProgress(false);
                if (2000000 == response.getCode()) {
                    ActivityNavigator.startActivity(activity, SuccessfulInvitationActivity.class);
                } else {
                    ToastUtils.getInstance().show(response.getMessage());
                }
            }

            @Override
            public void onFailure(ErrorBean errorBean) {
                showError(errorBean);
            }
        };

        showWaitProgress(true);
        ApiRequests.inviteCustomer(new RequestObserver(activity, inviteCallback), jobId, customerId);
    }

    /**
     * The nested size checks fill row n only when there are at least n entries, so at most three
     * contacts appear and any extra are ignored. With an empty list the first row keeps its layout
     * state, since showNoPositionDialog hides only rows two and three.
     */
    private void bindDwList(final List<DwListResult.DataBean> data) {
        if (data.size() >= 1) {
            dwFirstLayout.setVisibility(View.VISIBLE);
            ImageLoader.loadUrlWithErrorResource(this, data.get(0).getAvatar(), dwFirstAvatar, 0);
            dwFirstName.setText(data.get(0).getDwUserName());
            dwFirstLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MobclickAgent.onEvent(activity, "2043");
                    // Each row opens a chat with that entry's tokenType converted to a string, its
                    // name and its avatar, after logging the same analytics event.
                    ChatHelper.startChat(activity, data.get(0).getTokenType() + "",
                            data.get(0).getDwUserName(), data.get(0).getAvatar());
                }
            });

            if (data.size() >= 2) {
                dwSecondLayout.setVisibility(View.VISIBLE);
                ImageLoader.loadUrlWithErrorResource(this, data.get(1).getAvatar(), dwSecondAvatar, 1);
                dwSecondName.setText(data.get(1).getDwUserName());
                dwSecondLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MobclickAgent.onEvent(activity, "2043");
                        ChatHelper.startChat(activity, data.get(1).getTokenType() + "",
                                data.get(1).getDwUserName(), data.get(1).getAvatar());
                    }
                });
                if (data.size() >= 3) {
                    dwThirdLayout.setVisibility(View.VISIBLE);
                    ImageLoader.loadUrlWithErrorResource(this, data.get(2).getAvatar(), dwThirdAvatar, 2);
                    dwThirdName.setText(data.get(2).getDwUserName());
                    dwThirdLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            MobclickAgent.onEvent(activity, "2043");
                            ChatHelper.startChat(activity, data.get(2).getTokenType() + "",
                                    data.get(2).getDwUserName(), data.get(2).getAvatar());
                        }
                    });
                }
            }
        }
    }
}
