/*
 * Shows one job posting fetched by id, lets the user take it offline, refresh it or publish it
 * again, browse its work-environment images and video, and open recommended workers. initData
 * reads jobId and status from the intent. onCreate binds the views and calls loadJobDetail. A
 * successful load stores jobDetail and calls initView, which picks the visible action rows by
 * status, finds the video URL and then fills the page through bindJobInfo, bindWelfare and
 * bindWorkEnvironment. switchVideoMode toggles between the video pane and the detail scroll view
 * and shares videoUrl with playVideo, while the offline and republish requests end the activity
 * with RESULT_OK and a boolean extra.
 */
package com.daldevan.recruiter.core.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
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
import com.daldevan.recruiter.App;
import com.daldevan.recruiter.R;
import com.daldevan.recruiter.api.ApiRequests;
import com.daldevan.recruiter.api.callback.RequestObserver;
import com.daldevan.recruiter.api.callback.ResultCallback;
import com.daldevan.recruiter.base.BaseActivity;
import com.daldevan.recruiter.core.home.adapter.BenefitAdapter;
import com.daldevan.recruiter.core.home.adapter.SearchAdapter;
import com.daldevan.recruiter.core.position.bean.JobAnnex;
import com.daldevan.recruiter.core.position.bean.JobPosition;
import com.daldevan.recruiter.core.position.adapter.JobDetailsImageAdapter;
import com.daldevan.recruiter.entity.CommonResultBean;
import com.daldevan.recruiter.entity.ErrorBean;
import com.daldevan.recruiter.entity.JobDetailsResultBean;
import com.daldevan.recruiter.entity.WorkerBean;
import com.daldevan.recruiter.entity.WorkerListResultBean;
import com.daldevan.recruiter.utils.ActivityNavigator;
import com.daldevan.recruiter.utils.ImageLoader;
import com.daldevan.recruiter.utils.NetworkUtils;
import com.daldevan.recruiter.utils.PopupUtils;
import com.daldevan.recruiter.utils.ScreenUtils;
import com.daldevan.recruiter.utils.ToastUtils;
import com.daldevan.recruiter.views.AnimScrollView;
import com.daldevan.recruiter.views.VideoPlayerConfigurator;
import com.gyf.immersionbar.ImmersionBar;
import com.library.flowlayout.FlowLayoutManager;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.umeng.socialize.UMShareAPI;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Job Details Activity
 */
public class JobDetailsActivity extends BaseActivity {
	
	@BindView(R.id.rl_layout)
	RelativeLayout rlLayout;
	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;
	@BindView(R.id.tv_job_name)
	TextView tvJobName;
	@BindView(R.id.tv_condition)
	TextView tvCondition;
	@BindView(R.id.tv_location)
	TextView tvLocation;
	@BindView(R.id.tv_salary)
	TextView tvSalary;
	@BindView(R.id.tv_job_des)
	TextView tvJobDes;
	@BindView(R.id.iv_bg)
	ImageView ivBg;
	@BindView(R.id.iv_play)
	ImageView ivPlay;
	@BindView(R.id.rv_flow1)
	RecyclerView rvFlow1;
	@BindView(R.id.rv_flow2)
	RecyclerView rvFlow2;
	@BindView(R.id.video_view)
	PLVideoTextureView videoView;
	@BindView(R.id.tv_loading)
	TextView tvLoading;
	@BindView(R.id.video_look_info)
	TextView videoLookInfo;
	@BindView(R.id.content_layout)
	RelativeLayout contentLayout;
	@BindView(R.id.video_container)
	FrameLayout videoContainer;
	@BindView(R.id.job_detail)
	AnimScrollView jobDetailScrollView;
	@BindView(R.id.img_back) LinearLayout llTitle;
	@BindView(R.id.img_photo) CircleImageView imgPhoto;
	
	/**
	 * Adapters are created when their data arrives, so each one stays null until its section is
	 * bound.
	 */
	private SearchAdapter workerAdapter;
	private BenefitAdapter benefitAdapter;
	private JobDetailsImageAdapter imageAdapter;
	/**
	 * videoUrl is written by initView and by a click on a video annex, then read by playVideo;
	 * coverUrl is the first annex URL and is used as the header background.
	 */
	private String videoUrl,coverUrl;
	/**
	 * Only "online", "look" and "again_publish" are checked; any other value, including null,
	 * leaves the layout's default action rows.
	 */
	private String status;
	/**
	 * Created once and reused for the horizontal work-environment list in bindWorkEnvironment.
	 */
	private LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
	/**
	 * Stays -1 when the intent carries no "jobId" extra; it is sent unchanged in every request
	 * from this screen.
	 */
	private int jobId = -1;
	/**
	 * Starts empty and is replaced by the loaded data before any bind method reads it.
	 */
	private JobPosition jobDetail = new JobPosition();
	/**
	 * Only when true can initView open the page directly in video mode.
	 */
	private boolean videoReady = false;
	/**
	 * Kept as fields so the anonymous click listeners can dismiss the popup that created them.
	 */
	private PopupWindow tipPopup,confirmPopup = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_job_details);
		ButterKnife.bind(this);
		
		// Lets the recommended-worker list scroll with the enclosing scroll view instead of on its
		// own.
		recyclerView.setNestedScrollingEnabled(false);
		// Depends on jobId and status already set by initData; without them the request goes out
		// with id -1 on the getJobDetails branch.
		loadJobDetail();
		jobDetailScrollView.setAnim(true);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// Pushes the title row below the status bar, which the immersion bar lets content draw
		// under.
		params.topMargin = ScreenUtils.getStatusBarHeight(this);
		llTitle.setLayoutParams(params);
		findViewById(R.id.video_adviser).setVisibility(View.GONE);
		findViewById(R.id.video_collect).setVisibility(View.GONE);
		videoLookInfo.setText(getString(R.string.look_info));
	}
	
	@Override
	protected void initImmersionBar() {
		ImmersionBar.with(this)
				.autoDarkModeEnable(true).init();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onBackPressed() {
		// The skeleton is only hidden after a successful load, so back closes the screen while it
		// is loading or after a failed load. In video mode, back returns to the details instead of
		// closing.
		if (findViewById(R.id.skeleton).getVisibility()==View.VISIBLE) finish();
		else if (videoContainer.getVisibility()==View.VISIBLE) switchVideoMode(false, true);
		else super.onBackPressed();
	}
	
	@OnClick({R.id.img_back,R.id.rl_pause,R.id.video_look_info,R.id.tv_recommend,R.id.tv_online, R.id.tv_refresh, R.id.tv_unline})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.img_back:
				onBackPressed();
				break;
			case R.id.tv_recommend:
				Bundle bundle0 = new Bundle();
				bundle0.putInt("jobId", jobId);
				// Opens precise matching for this job with request code 113; onActivityResult here
				// only forwards results to the share SDK.
				ActivityNavigator.startActivityForResultWithBundle(this, PreciseMatchingActivity.class, bundle0, 113);
				break;
			case R.id.rl_pause:
				// The play icon appears only on pause; playVideo sets the player up again and
				// resets the path before restarting.
				if (videoView.isPlaying()) {
					ivPlay.setVisibility(View.VISIBLE);
					videoView.pause();
				} else playVideo();
				break;
			case R.id.video_look_info:
				switchVideoMode(false, true);
				break;
			case R.id.tv_online:
				// Each confirm dialog runs its request first and then dismisses itself through the
				// confirmPopup field, which was assigned when the dialog was created.
				confirmPopup = PopupUtils.createConfirmDialog(this, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						againPublish();
						confirmPopup.dismiss();
					}
				}, this.getString(R.string.confirm_online_title), "", this.getString(R.string.confirm_online), this.getString(R.string.think_again));
				break;
			case R.id.tv_refresh:
				confirmPopup = PopupUtils.createConfirmDialog(this, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						refreshJob();
						confirmPopup.dismiss();
					}
				}, this.getString(R.string.refresh_title), "", this.getString(R.string.confirm), this.getString(R.string.think_again));
				break;
			case R.id.tv_unline:
				confirmPopup = PopupUtils.createConfirmDialog(this, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						offlineJob();
						confirmPopup.dismiss();
					}
				}, this.getString(R.string.unline_position_title), this.getString(R.string.unline_position_subtitle), this.getString(R.string.confirm_unline), this.getString(R.string.think_again));
				break;
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the player and releases the share SDK so neither outlives the activity.
		videoView.stopPlayback();
		UMShareAPI.get(this).release();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Pausing here stops playback when the screen leaves the foreground; playback does not
		// resume by itself on return.
		videoView.pause();
	}
	
	private void offlineJob() {
		// Only response code 2000000 counts as success, and any other code shows the server's
		// message. On success the caller receives "offlineJob" = true with RESULT_OK and this
		// screen closes.
		ResultCallback<CommonResultBean> callback = new ResultCallback<CommonResultBean>() {
			@Override
			public void onSuccess(CommonResultBean response) {
				showWaitProgress(false);
				if (2000000 == response.getCode()) {
					ToastUtils.getInstance().show(getString(R.string.offine_job_success));
					Intent intent = new Intent();
					intent.putExtra("offlineJob", true);
					setResult(Activity.RESULT_OK, intent);
					finish();
				} else ToastUtils.getInstance().show(response.getMessage());
			}
			
			@Override
			public void onFailure(ErrorBean errorBean) {
				showError(errorBean);
			}
		};
		showWaitProgress(true);
		ApiRequests.offlineJob(new RequestObserver(this, callback), jobId);
	}
	
	private void refreshJob() {
		// Unlike offline and republish, a successful refresh only shows a toast and keeps the
		// screen open.
		ResultCallback<CommonResultBean> callback = new ResultCallback<CommonResultBean>() {
			@Override
			public void onSuccess(CommonResultBean response) {
				showWaitProgress(false);
				if (2000000 == response.getCode()) {
					ToastUtils.getInstance().show(JobDetailsActivity.this.getString(R.string.refresh_success));
				}else ToastUtils.getInstance().show(response.getMessage());
			}
			
			@Override
			public void onFailure(ErrorBean errorBean) {
				showError(errorBean);
			}
		};
		showWaitProgress(true);
		ApiRequests.updateStatus(new RequestObserver(this, callback), jobId);
	}
	
	private void bindWorkEnvironment() {
		// The list is copied so the click listener below works on the list as it was at bind time.
		List<JobAnnex> dataList = new ArrayList<>(jobDetail.getGsJobAnnexDtoList());
		if (dataList.size()<1) {
			findViewById(R.id.ll_work_environment).setVisibility(View.GONE);
		}else {
			findViewById(R.id.ll_work_environment).setVisibility(View.VISIBLE);
			// The first annex, whether image or video, supplies the header cover.
			coverUrl = dataList.get(0).getAnnexUrl();
			imageAdapter = new JobDetailsImageAdapter(R.layout.item_job_info_img, dataList);
			linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
			rvFlow2.setLayoutManager(linearLayoutManager);
			rvFlow2.setAdapter(imageAdapter);
			
			imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
				@Override
				public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
					// Type 1 annexes are videos and open the video pane with animation. Any other
					// type opens the image preview.
					if (1 == dataList.get(position).getType() ) {
						videoUrl = dataList.get(position).getAnnexUrl();
						switchVideoMode(true, true);
					}else {
						List<ImageInfo> infoList = new ArrayList<>();
						int selectedIndex =0;
						// Only type 2 annexes go into the preview, so the selected index is
						// recounted within that filtered list. For example, with annexes [video id
						// 1, image id 2, image id 3] and a click at position 2, infoList holds two
						// images and selectedIndex is 1. If no id matches, the preview starts at
						// 0.
						for (int i=0;i<dataList.size();i++) {
							if (dataList.get(i).getType()==2) {
								ImageInfo image_test = new ImageInfo();
								image_test.setOriginUrl(dataList.get(i).getAnnexUrl());
								image_test.setThumbnailUrl(dataList.get(i).getAnnexUrl());
								infoList.add(image_test);
								if (dataList.get(i).getId() == dataList.get(position).getId()) {
									selectedIndex = infoList.size()-1;
								}
							}
						}
						ImagePreview.getInstance().setContext(activity)
								.setIndex(selectedIndex)
								.setImageInfoList(infoList)
								.setShowDownButton(false)
								.setZoomTransitionDuration(500)
								.start();
					}
				}
			});
			// Enables the adapter's item animation, selects style 1, and limits it to the first
			// time each item appears.
			imageAdapter.openLoadAnimation();
			imageAdapter.openLoadAnimation(1);
			imageAdapter.isFirstOnly(true);
		}
		// When the annex list is empty, coverUrl keeps whatever value it had before.
		ImageLoader.loadUrl(this, coverUrl, ivBg);
		// nextInt(16) - 1 yields a value from -1 to 14, which is passed to
		// ImageLoader.getListColor to pick the header background color.
		rlLayout.setBackgroundColor(getColor(ImageLoader.getListColor(new Random().nextInt(16) - 1)));
	}
	
	private void bindWelfare(){
		if (jobDetail.getGsJobWelfareDtoList().size()<1) {
			findViewById(R.id.ll_welfare).setVisibility(View.GONE);
		}else {
			findViewById(R.id.ll_welfare).setVisibility(View.VISIBLE);
			// The welfare items flow across lines through FlowLayoutManager instead of a fixed
			// grid.
			benefitAdapter = new BenefitAdapter(-1, jobDetail.getGsJobWelfareDtoList());
			FlowLayoutManager manager1 = new FlowLayoutManager();
			rvFlow1.setLayoutManager(manager1);
			rvFlow1.setAdapter(benefitAdapter);
			benefitAdapter.openLoadAnimation();
			benefitAdapter.openLoadAnimation(1);
			benefitAdapter.isFirstOnly(true);
		}
	}
	
	private void againPublish() {
		ResultCallback<CommonResultBean> callback = new ResultCallback<CommonResultBean>() {
			@Override
			public void onSuccess(CommonResultBean response) {
				showWaitProgress(false);
				// Same success rule as offlineJob, but the caller receives "againPublish" = true.
				if (2000000 == response.getCode()) {
					ToastUtils.getInstance().show(getString(R.string.publish_success));
					Intent intent = new Intent();
					intent.putExtra("againPublish", true);
					setResult(Activity.RESULT_OK, intent);
					finish();
				} else ToastUtils.getInstance().show(response.getMessage());
			}
			
			@Override
			public void onFailure(ErrorBean errorBean) {
				showError(errorBean);
			}
		};
		showWaitProgress(true);
		ApiRequests.submitJob(new RequestObserver(this, callback), jobId);
	}
    
    /**
     * Load job detail info
     */
    private void loadJobDetail() {
        ResultCallback<JobDetailsResultBean> callback = new ResultCallback<JobDetailsResultBean>() {
            @Override
            public void onSuccess(JobDetailsResultBean response) {
                showWaitProgress(false);
                if (2000000 == response.getCode()) {
                    // Only a successful load replaces jobDetail, builds the page and hides the
                    // skeleton. On failure the skeleton stays, and onBackPressed then simply
                    // finishes.
                    jobDetail = response.getData();
					initView();
                    findViewById(R.id.skeleton).setVisibility(View.GONE);
                } else ToastUtils.getInstance().show(response.getMessage());
            }

            @Override
            public void onFailure(ErrorBean errorBean) {
                showError(errorBean);
            }
        };
        showWaitProgress(true);
        // "look" loads through getJobStatus and every other status through getJobDetails; both
        // feed the same callback and result type.
        if (!"look".equals(status)) ApiRequests.getJobDetails(new RequestObserver(this, callback), jobId);
		else ApiRequests.getJobStatus(new RequestObserver(this, callback), jobId) ;
    }
    
    /**
     * Load recommend workers
     */
    private void loadRecommendWorkers() {
        ResultCallback<WorkerListResultBean> callback = new ResultCallback<WorkerListResultBean>() {
            @Override
            public void onSuccess(WorkerListResultBean response) {
                // This request never turns the progress indicator on, so this call only makes sure
                // it is off.
                showWaitProgress(false);
                // An empty record list hides the whole recommended-employee section. A failure
                // hides it too, after showError.
                if (response.getData().getRecords().size()>0) {
                    showRecommendWorkers(response.getData().getRecords());
                    findViewById(R.id.ll_recommend_employee).setVisibility(View.VISIBLE);
                } else findViewById(R.id.ll_recommend_employee).setVisibility(View.GONE);
            }

            @Override
            public void onFailure(ErrorBean errorBean) {
				showError(errorBean);
				findViewById(R.id.ll_recommend_employee).setVisibility(View.GONE);
				
			}
        };
        // Called only from initView for the "online" status, after the job detail has loaded.
        ApiRequests.getWorkerListFull(new RequestObserver(this, callback), jobId, 1, 10, 1);
    }
	
	private void bindJobInfo() {
		tvJobName.setText(jobDetail.getJobName());
		// Builds one line from industry, monthly rest and head count, separated by " | ".
		tvCondition.setText(getString(R.string.type_key)+ jobDetail.getIndustryName() + " | " +
				getString(R.string.monthly_rest) + jobDetail.getRest() + " | " + getString(R.string.recruiting_numbers) + jobDetail.getNumber());
		StringBuilder subcontent = new StringBuilder();
		// Joins the subway names with ", ", so ["A", "B"] becomes "A, B". A null or empty list
		// leaves the location text empty.
		if (jobDetail.getSubwayDtoList()!=null && jobDetail.getSubwayDtoList().size()>0){
			for (int i=0;i<jobDetail.getSubwayDtoList().size();i++) {
				if (i!=0) subcontent.append(", ");
				subcontent.append(jobDetail.getSubwayDtoList().get(i).getSubwayName());
			}
		}
		tvLocation.setText(subcontent.toString());
		subcontent.delete(0,subcontent.length());
		tvSalary.setText(jobDetail.getReferSalary()+this.getString(R.string.salaray_unit));
		tvJobDes.setText(jobDetail.getJobText());
		ImageLoader.loadUrlWithPlaceholder(this, jobDetail.getLogo(), R.mipmap.icon_logo, imgPhoto);
		// bindWorkEnvironment runs last because it sets coverUrl before loading the header image.
		bindWelfare();
		bindWorkEnvironment();
	}
	
	@Override
	protected void initData() {
		super.initData();
		// -1 is the fallback when the caller passes no job id.
		jobId = getIntent().getIntExtra("jobId", -1);
		status = getIntent().getStringExtra("status");
	}
	
	private void initView(){
		// "online" shows the online actions and reminder and loads recommendations. "look" hides
		// the bottom bar and reminders. "again_publish" swaps in the republish row.
		if ("online".equals(status)) {
			findViewById(R.id.ll_online).setVisibility(View.VISIBLE);
			findViewById(R.id.ll_again_publish).setVisibility(View.GONE);
			findViewById(R.id.ll_reminder).setVisibility(View.VISIBLE);
			findViewById(R.id.tv_reminder).setVisibility(View.VISIBLE);
			loadRecommendWorkers();
		}else if ("look".equals(status)) {
			findViewById(R.id.ll_bottom).setVisibility(View.GONE);
			findViewById(R.id.tv_recommend_employees).setVisibility(View.GONE);
			findViewById(R.id.ll_reminder).setVisibility(View.GONE);
			findViewById(R.id.tv_reminder).setVisibility(View.GONE);
		}else if ("again_publish".equals(status)) {
			findViewById(R.id.ll_online).setVisibility(View.GONE);
			findViewById(R.id.ll_again_publish).setVisibility(View.VISIBLE);
			findViewById(R.id.tv_recommend_employees).setVisibility(View.GONE);
			findViewById(R.id.ll_reminder).setVisibility(View.GONE);
			findViewById(R.id.tv_reminder).setVisibility(View.GONE);
		}
		
		int size = jobDetail.getGsJobAnnexDtoList().size();
		boolean ishaveVideo = false;
		// Only the first type 1 annex is used; the loop stops there, so later videos are ignored
		// here but can still be picked from the image list.
		for (int i=0;i<size;i++) {
			if (1 == jobDetail.getGsJobAnnexDtoList().get(i).getType()) {
				ishaveVideo = true;
				videoUrl = jobDetail.getGsJobAnnexDtoList().get(i).getAnnexUrl();
				break;
			}
		}
		
		// With videoReady set and a video found, the page opens in the video pane without
		// animation; otherwise it opens on the details.
		if (videoReady) switchVideoMode(ishaveVideo, false);
		else switchVideoMode(false, false);
		// Runs after the status rows and the video URL are set, so the bind methods see final
		// state.
		bindJobInfo();
	}
	
	private void playVideo(){
		// The player is set up again on every play call, including a resume after pause.
		VideoPlayerConfigurator.setupPlayer(videoView, this, ivPlay);
		videoView.setVideoPath(videoUrl);
		// On Wi-Fi playback starts at once. Otherwise it starts only when App.isImmediatePlayVideo
		// is true, or after the user confirms the network-tips dialog.
		if (NetworkUtils.isWifiConnected(this)) {
			videoView.start();
			ivPlay.setVisibility(View.GONE);
		} else {
			if (App.isImmediatePlayVideo) {
				tvLoading.setVisibility(View.VISIBLE);
				ivPlay.setVisibility(View.GONE);
				videoView.start();
			} else {
				tvLoading.setVisibility(View.GONE);
				ivPlay.setVisibility(View.VISIBLE);
				tipPopup = PopupUtils.createConfirmDialog(
						JobDetailsActivity.this,
						view -> {
							tvLoading.setVisibility(View.VISIBLE);
							ivPlay.setVisibility(View.GONE);
							videoView.start();
							// Setting this app-wide static flag means later non-Wi-Fi plays skip
							// the dialog while the flag stays true. Cancelling leaves the play
							// icon shown and the video unstarted.
							App.isImmediatePlayVideo = true;
							tipPopup.dismiss();
						},
						getString(R.string.network_tips),
						getString(R.string.net_tip),
						getString(R.string.go_on),
						getString(R.string.cancel));
			}
		}
	}
	
	/**
	 * Toggles between the video pane and the detail scroll view. With animation, each view's
	 * visibility is set first and its slide animation then started on it. Entering video mode
	 * hides the bottom action bar and starts playback. Leaving it shows the bar again, except for
	 * "look", and pauses the player.
	 */
	private void switchVideoMode(boolean switchVideo, boolean switchVideoWithAnim) {
		if(switchVideo) {
			if(!switchVideoWithAnim) {
				jobDetailScrollView.setVisibility(View.GONE);
				videoContainer.setVisibility(View.VISIBLE);
			} else {
				Animation hideAnim = AnimationUtils.loadAnimation(this, R.anim.bottom_out);
				jobDetailScrollView.setVisibility(View.GONE);
				jobDetailScrollView.startAnimation(hideAnim);
				Animation showAnim = AnimationUtils.loadAnimation(this, R.anim.top_in);
				videoContainer.setVisibility(View.VISIBLE);
				videoContainer.startAnimation(showAnim);
			}
			// The bottom action bar is hidden while the video pane is shown; entering video mode
			// always starts playVideo.
			findViewById(R.id.ll_bottom).setVisibility(View.GONE);
			playVideo();
		} else {
			if(!switchVideoWithAnim) {
				videoContainer.setVisibility(View.GONE);
				jobDetailScrollView.setVisibility(View.VISIBLE);
			} else {
				Animation hideAnim = AnimationUtils.loadAnimation(this, R.anim.top_out);
				videoContainer.setVisibility(View.GONE);
				videoContainer.startAnimation(hideAnim);
				Animation showAnim = AnimationUtils.loadAnimation(this, R.anim.bottom_in);
				jobDetailScrollView.setVisibility(View.VISIBLE);
				jobDetailScrollView.startAnimation(showAnim);
			}
			// "look" keeps the bottom bar hidden, matching initView; every other status gets it
			// back.
			findViewById(R.id.ll_bottom).setVisibility("look".equals(status) ? View.GONE : View.VISIBLE);
			videoView.pause();
		}
	}
	
	private void showRecommendWorkers(final List<WorkerBean> workers) {
		// The list passed in is also captured by the click listener, so positions map straight
		// onto it.
		workerAdapter = new SearchAdapter(-1, workers, this);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recyclerView.setAdapter(workerAdapter);
		workerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				Bundle bundle = new Bundle();
				// Opens the worker's profile with both the worker's customerId and the current
				// jobId.
				bundle.putInt("customerId", workers.get(position).getCustomerId());
				bundle.putInt("jobId", jobId);
				ActivityNavigator.startActivityWithBundle(activity, PersonalInfoActivity.class, bundle);
			}
		});
		workerAdapter.openLoadAnimation();
		workerAdapter.openLoadAnimation(1);
		workerAdapter.isFirstOnly(true);
	}
}
