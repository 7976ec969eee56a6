/*
 * Builds the recruiter home screen: an ad banner, a scrolling notice of recent hires, a job-count
 * headline, a horizontal row of industry tabs and a paged list of workers. Tab 0 of interestedJobs
 * is always a blank "all" entry, and selectIndustry switches between a two-column image grid for
 * it and a plain list for a real industry, storing the choice in industryCode. refreshHomeList and
 * loadNextPage share pageNumber and industryCode, and their callbacks pick the adapter from
 * industryCode. Lifecycle callbacks start and stop the banner and notice scrolling, and a cached
 * timestamp decides when the job count is fetched again.
 */
package com.daldevan.recruiter.core.home.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.daldevan.recruiter.R;
import com.daldevan.recruiter.api.ApiRequests;
import com.daldevan.recruiter.api.callback.RequestObserver;
import com.daldevan.recruiter.api.callback.ResultCallback;
import com.daldevan.recruiter.base.BaseFragment;
import com.daldevan.recruiter.base.WebViewActivity;
import com.daldevan.recruiter.core.home.activity.LionCityNewsActivity;
import com.daldevan.recruiter.core.home.activity.PersonalInfoActivity;
import com.daldevan.recruiter.core.home.activity.PublishJobActivity;
import com.daldevan.recruiter.core.home.activity.RecommendActivity;
import com.daldevan.recruiter.core.home.activity.SearchActivity;
import com.daldevan.recruiter.core.home.activity.WorkTypeActivity;
import com.daldevan.recruiter.core.home.adapter.HomeImgAdapter;
import com.daldevan.recruiter.core.home.adapter.WorkTypeHAdapter;
import com.daldevan.recruiter.core.mine.adapter.WorkerAdapter;
import com.daldevan.recruiter.entity.AdResultBean;
import com.daldevan.recruiter.entity.ErrorBean;
import com.daldevan.recruiter.entity.HomeListResult;
import com.daldevan.recruiter.entity.InterestedJobResult;
import com.daldevan.recruiter.entity.JobCountResultBean;
import com.daldevan.recruiter.entity.ShareResult;
import com.daldevan.recruiter.entity.WorkTypeBean;
import com.daldevan.recruiter.entity.WorkerBean;
import com.daldevan.recruiter.utils.ActivityNavigator;
import com.daldevan.recruiter.utils.ActivityTransition;
import com.daldevan.recruiter.utils.DateUtils;
import com.daldevan.recruiter.utils.ImageLoader;
import com.daldevan.recruiter.utils.LanguageUtils;
import com.daldevan.recruiter.utils.PopupUtils;
import com.daldevan.recruiter.utils.SharedPrefs;
import com.daldevan.recruiter.utils.ShareUtils;
import com.daldevan.recruiter.utils.TextHighlighter;
import com.daldevan.recruiter.utils.ToastUtils;
import com.daldevan.recruiter.views.NoticeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.zhouwei.mzbanner.MZBannerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment {
    @BindView(R.id.banner)
    MZBannerView banner;
    @BindView(R.id.tv_banner)
    NoticeView tvBanner;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.rv_title_h)
    RecyclerView rvTitleH;// title
    @BindView(R.id.rv_home)
    RecyclerView rvHome;// home img
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_job_num)
    TextView tvPersonNum;
    /**
     * Request code for the industry picker, started with the fragment's own startActivityForResult
     * so its result reaches onActivityResult here.
     */
    private static final int REQUEST_WORK_TYPE = 9990;
    private WorkerAdapter workerAdapter;
    private HomeImgAdapter homeImgAdapter; // home recycler view
    /**
     * Tab data for rvTitleH; index 0 is kept as an empty placeholder meaning all industries, and
     * real industries start at index 1.
     */
    private List<InterestedJobResult.DataBean> interestedJobs = new ArrayList<>();
    /**
     * Image URLs shown by the banner; filled in the same order as adList, so a banner page
     * position indexes both lists.
     */
    private List<String> bannerImageUrls = new ArrayList<>();
    /**
     * Notice lines built from the job-count response; a non-empty list is what lets the notice
     * view start scrolling.
     */
    private List<String> noticeTexts = new ArrayList<>();
    private List<AdResultBean.DataBean> adList = new ArrayList<>();
    /**
     * Current page of the home list; refreshHomeList resets it to 1 and loadNextPage moves it
     * forward before each request.
     */
    private int pageNumber = 1;
    private String industryCode = ""; // "" = all, otherwise the selected industry
    /**
     * Scratch list rebuilt from interestedJobs each time the industry picker is opened and handed
     * to it as the current selection.
     */
    List<WorkTypeBean> selectedWorkTypes = new ArrayList<>();
    Unbinder unbinder;
    private WorkTypeHAdapter workTypeAdapter;
    private PopupWindow sharePopup;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * Pull-down reloads page 1 for the current industry, and pull-up asks for the following page.
     */
    private void setupRefreshListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshHomeList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadNextPage();
            }
        });
    }

    @Override
    public void initView() {
        // Binds the @BindView fields to rootView, so it has to run before any of those views is
        // used below.
        unbinder = ButterKnife.bind(this, rootView);
        // A null outline provider drops the app bar's elevation shadow, while the collapsing
        // layout keeps a shadow shaped by its bounds.
        appBar.setOutlineProvider(null);
        collapsingToolbarLayout.setOutlineProvider(ViewOutlineProvider.BOUNDS);
        // Seeds the blank "all" tab so the row shows something and position 0 exists before the
        // interested industries load.
        interestedJobs.add(new InterestedJobResult.DataBean());
        workTypeAdapter = new WorkTypeHAdapter(-1, interestedJobs);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTitleH.setLayoutManager(linearLayoutManager);
        rvTitleH.setAdapter(workTypeAdapter);

        workTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectIndustry(position);
            }
        });

        homeImgAdapter = new HomeImgAdapter(-1, new ArrayList<WorkerBean>(), getActivity());
        // The "all" feed is drawn as a two-column staggered grid; industry feeds use the vertical
        // list set up further down.
        rvHome.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        rvHome.setAdapter(homeImgAdapter);

        homeImgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opening a profile from the grid needs a logged-in user; checkLogin returning
                // false ends the click here.
                if (!ActivityNavigator.checkLogin(getActivity())) {
                    return;
                }
                // Logs a Umeng custom event for this click before navigating.
                MobclickAgent.onEvent(getActivity(), "2009");
                Bundle bundle = new Bundle();
                // Reads the customer id from the adapter's current data at the clicked position,
                // which is what the profile screen loads.
                bundle.putInt("customerId", homeImgAdapter.getData().get(position).getCustomerId());
                bundle.putBoolean("home", true);
                ActivityNavigator.startActivityWithBundle(getActivity(), PersonalInfoActivity.class, bundle);
            }
        });

        workerAdapter = new WorkerAdapter(-1, new ArrayList<WorkerBean>(), getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(workerAdapter);

        workerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Unlike the grid, the industry list opens a profile without a login check.
                Bundle bundle = new Bundle();
                bundle.putInt("customerId", workerAdapter.getData().get(position).getCustomerId());
                ActivityNavigator.startActivityWithBundle(getActivity(), PersonalInfoActivity.class, bundle);
            }
        });

        // Sets up the banner with the still-empty URL list; loadAds calls setupBanner again once
        // ad data arrives.
        setupBanner();
        setupRefreshListeners();
        loadAds();
        loadJobCount();
        refreshHomeList();
        // Interested industries belong to the account, so they are only requested when the stored
        // login flag is set.
        if (SharedPrefs.getBoolean("isLogin", false)) {
            loadInterestedJobs();
        }
        // The top search bar is shown only while the app bar is fully collapsed, and is hidden
        // when expanded or part-way.
        appBar.addOnOffsetChangedListener(new AppBarStateListener() {

            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {

                state.name();
                if (state == State.EXPANDED) {
                    //AppBarLayout_展开
                    rootView.findViewById(R.id.ll_search_top).setVisibility(View.GONE);
                } else if (state == State.COLLAPSED) {
                    //AppBarLayout_折叠
                    rootView.findViewById(R.id.ll_search_top).setVisibility(View.VISIBLE);
                } else {
                    //AppBarLayout_中间状态
                    rootView.findViewById(R.id.ll_search_top).setVisibility(View.GONE);
                }

            }
        });

    }

    /**
     * Handles the industry picker result by rebuilding the tabs from the returned list and
     * selecting one.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave the tabs and feed untouched.
        if (Activity.RESULT_OK != resultCode) {
            return;
        }
        if (requestCode == REQUEST_WORK_TYPE && data != null && data.hasExtra("workTypeList")) {

            List<WorkTypeBean> workTypeList = (List<WorkTypeBean>) data.getSerializableExtra("workTypeList");
            // interestedJobs always holds at least the placeholder, so the size check passes
            // whenever the returned list is present.
            if (workTypeList != null && interestedJobs.size() > 0) {
                interestedJobs.clear();
                // Re-adds the "all" placeholder first so real industries keep starting at index 1.
                interestedJobs.add(new InterestedJobResult.DataBean());
                for (int i = 0; i < workTypeList.size(); i++) {
                    InterestedJobResult.DataBean dataBean = new InterestedJobResult.DataBean();
                    dataBean.setIndustryCode(workTypeList.get(i).getCode());
                    dataBean.setIndustryName(workTypeList.get(i).getFullName());
                    interestedJobs.add(dataBean);
                }
                workTypeAdapter.notifyDataSetChanged();
                // With at least one industry picked, the first one becomes the active tab; an
                // empty pick falls back to "all" at index 0.
                if (interestedJobs.size() > 1) {
                    selectIndustry(1);
                } else {
                    selectIndustry(0);
                }
            }
        }
    }

    /**
     * Routes the header buttons; the share, quick publish, more and recommend actions stop early
     * when checkLogin fails.
     */
    @OnClick({R.id.ll_search_top, R.id.iv_share, R.id.ll_lion_city_news, R.id.ll_quick_publish, R.id.tv_more, R.id.ll_recommend, R.id.ll_search_employee})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_lion_city_news:
                MobclickAgent.onEvent(getActivity(), "2006");
                Bundle bundle = new Bundle();
                // Passes the notice line currently on screen so the news screen can open at the
                // same item.
                bundle.putInt("current", tvBanner.getCurrentPosition());
                ActivityNavigator.startActivityWithBundle(getActivity(), LionCityNewsActivity.class, bundle);
                break;
            case R.id.iv_share:
                if (!ActivityNavigator.checkLogin(getActivity())) {
                    return;
                }
                showSharePopup();
                break;
            case R.id.ll_quick_publish:
                if (!ActivityNavigator.checkLogin(getActivity())) {
                    return;
                }
                MobclickAgent.onEvent(getActivity(), "2007");
                // Started through ActivityNavigator from the activity with request code 898, so
                // its result goes to the activity.
                ActivityNavigator.startActivityForResultWithBundle(getActivity(), PublishJobActivity.class, new Bundle(), 898);
                break;
            case R.id.tv_more:

                if (!ActivityNavigator.checkLogin(getActivity())) {
                    return;
                }
                Bundle bundle0 = new Bundle();
                // Converts every tab, the "all" placeholder included, into WorkTypeBean entries
                // for the picker to show as the current choice.
                selectedWorkTypes.clear();
                for (int i = 0; i < interestedJobs.size(); i++) {
                    WorkTypeBean workTypeBean = new WorkTypeBean();
                    workTypeBean.setCode(interestedJobs.get(i).getIndustryCode());
                    workTypeBean.setFullName(interestedJobs.get(i).getIndustryName());
                    selectedWorkTypes.add(workTypeBean);
                }
                bundle0.putSerializable("workTypeList", (Serializable) selectedWorkTypes);
                bundle0.putBoolean("save", true);
                Intent filterIntent = new Intent(getActivity(), WorkTypeActivity.class);
                filterIntent.putExtras(bundle0);
                startActivityForResult(filterIntent, REQUEST_WORK_TYPE);
                // Applies the slide transition after the picker has been started.
                ActivityTransition.slideForward(getActivity());
                break;
            case R.id.ll_recommend:
                if (!ActivityNavigator.checkLogin(getActivity())) {
                    return;
                }
                MobclickAgent.onEvent(getActivity(), "2008");
                ActivityNavigator.startActivity(getActivity(), RecommendActivity.class);
                break;
            case R.id.ll_search_employee:
            // Both the in-header search box and the collapsed top search bar open the same search
            // screen.
            case R.id.ll_search_top:
                MobclickAgent.onEvent(getActivity(), "2005");
                ActivityNavigator.startActivity(getActivity(), SearchActivity.class);
        }

    }

    /**
     * Showing the fragment again refetches the job count when the cached timestamp is stale,
     * otherwise just resumes the notice; hiding stops it.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // A refetch replaces the notice list and resets the timestamp; on failure its callback
            // restarts the old notice instead.
            if (shouldRefreshNotice()) {
                loadJobCount();
            } else {
                if (noticeTexts.size() > 0) {
                    tvBanner.startScroll();
                }
            }
        } else {
            if (tvBanner.isScrolling()) {
                tvBanner.stopScroll();
            }
        }
    }

    /**
     * Pauses the banner and notice while the fragment is off screen; onResume starts them again.
     */
    @Override
    public void onPause() {
        super.onPause();
        banner.pause();
        if (tvBanner.isScrolling()) {
            tvBanner.stopScroll();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        banner.start();
        // Skips restarting the notice if there is nothing to show, it already scrolls, or the
        // fragment is hidden by a fragment transaction.
        if (noticeTexts.size() > 0 && !tvBanner.isScrolling() && !isHidden()) {
            tvBanner.startScroll();
        }
    }

    /**
     * Fetches ads and rebuilds the banner from them, replacing any earlier list.
     */
    private void loadAds() {
        ResultCallback<AdResultBean> adCallback = new ResultCallback<AdResultBean>() {
            @Override
            public void onSuccess(AdResultBean result) {
                adList.clear();
                bannerImageUrls.clear();
                // Image URLs and ad records are filled from the same response in the same order,
                // keeping banner positions aligned with adList.
                for (int i = 0; i < result.getData().size(); i++) {
                    bannerImageUrls.add(result.getData().get(i).getImage());
                }
                adList.addAll(result.getData());
                setupBanner();
            }

            @Override
            public void onFailure(ErrorBean error) {
                showError(error, false);
                // On failure the banner keeps any images from an earlier load and restarts on
                // them.
                if (bannerImageUrls.size() > 0) {
                    banner.start();
                }
            }
        };
        ApiRequests.getAdForUser(new RequestObserver<>(getActivity(), adCallback), 2);
    }

    /**
     * Fetches the total job count for the headline and the names shown in the notice, then records
     * when this was done.
     */
    private void loadJobCount() {
        ResultCallback<JobCountResultBean> jobCountCallback = new ResultCallback<JobCountResultBean>() {
            @Override
            public void onSuccess(JobCountResultBean result) {
                if (noticeTexts.size() != 0) {
                    noticeTexts.clear();
                }
                tvPersonNum.setText(String.format(getString(R.string.plat_release), result.getData().getJobCount()));
                if (LanguageUtils.isChinese()) {
                    // In Chinese the highlight spans the digits of the count starting at 0, for
                    // example 0 to 4 for a count of 1234; other languages highlight from index 8
                    // to one before the end.
                    TextHighlighter.highlightText(tvPersonNum, getActivity().getColor(R.color.theme), 0, (String.valueOf(result.getData().getJobCount()).length()));
                } else {
                    TextHighlighter.highlightText(tvPersonNum, getActivity().getColor(R.color.theme), 8, tvPersonNum.getText().toString().length() - 1);
                }

                // Caches the count as text in shared preferences under jobHunterCount.
                SharedPrefs.putString("jobHunterCount", String.valueOf(result.getData().getJobCount()));

                for (int i = 0; i < result.getData().getList().size(); i++) {
                    noticeTexts.add(String.format(getString(R.string.get_visa), result.getData().getList().get(i).getCustomerName()));
                }
                // An empty name list leaves the notice view with its previous items.
                if (noticeTexts.size() > 0) {
                    tvBanner.setNoticeList(noticeTexts);
                }

                // This timestamp is what shouldRefreshNotice compares against to decide on the
                // next refetch.
                SharedPrefs.putString("currentTime", DateUtils.getCurrentTimeMillis() + "");
            }

            @Override
            public void onFailure(ErrorBean error) {
                showError(error, false);
                if (noticeTexts.size() > 0) {
                    tvBanner.startScroll();
                }
            }
        };
        ApiRequests.getJobCount(new RequestObserver<>(getActivity(), jobCountCallback));
    }

    /**
     * Loads the user's interested industries into the tab row behind the "all" placeholder.
     */
    private void loadInterestedJobs() {
        ResultCallback<InterestedJobResult> interestedCallback = new ResultCallback<InterestedJobResult>() {
            @Override
            public void onSuccess(InterestedJobResult result) {
                // The tabs are replaced only when the response code is 2000000; any other code
                // keeps the current tabs.
                if (2000000 == result.getCode()) {
                    interestedJobs.clear();
                    interestedJobs.add(new InterestedJobResult.DataBean());
                    interestedJobs.addAll(result.getData());
                    workTypeAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(ErrorBean error) {
                showError(error);
            }
        };
        ApiRequests.getInterestedJobs(new RequestObserver<>(getActivity(), interestedCallback));
    }

    /**
     * Sizes the banner to the screen width at a 3:1 ratio, wires page clicks and loads the current
     * URL list into pages.
     */
    private void setupBanner() {
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) banner.getLayoutParams();
        linearParams.width = dm.widthPixels;
        // For example a 1080 pixel wide screen gives a 360 pixel tall banner.
        linearParams.height = linearParams.width / 3;
        banner.setLayoutParams(linearParams);
        banner.setIndicatorVisible(false);
        banner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                MobclickAgent.onEvent(getActivity(), "2004");
                // An ad whose url is exactly "search" opens the search screen instead of a web
                // page.
                if ("search".equals(adList.get(position).getUrl())) {
                    ActivityNavigator.startActivity(getActivity(), SearchActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    String token = SharedPrefs.getString("token", "");
                    // The stored token is split on spaces and its second part is appended, so
                    // "Bearer abc" becomes "?token=abc"; it is added only when the split gives at
                    // least two parts and the login flag is set.
                    String[] token_list = token.split(" ");
                    String webLink = adList.get(position).getUrl();
                    if (token_list.length >= 2 && SharedPrefs.getBoolean("isLogin", false)) {
                        webLink = webLink + "?token=" + token_list[1];
                    }
                    bundle.putString("url", webLink);
                    bundle.putString("title", adList.get(position).getTitle());
                    ActivityNavigator.startActivityWithBundle(getActivity(), WebViewActivity.class, bundle);
                }
            }
        });
        // Each page is built by BannerImageHolder, which loads the URL bound to that position.
        banner.setPages(bannerImageUrls, new com.zhouwei.mzbanner.holder.MZHolderCreator<BannerImageHolder>() {
            @Override
            public BannerImageHolder createViewHolder() {
                return new BannerImageHolder();
            }
        });
    }

    /**
     * Returns true when more than five minutes (300000 ms) have passed since the stored job-count
     * time.
     */
    private boolean shouldRefreshNotice() {
        long currentTime = DateUtils.getCurrentTimeMillis();
        // With no stored time the default is the current time, so the difference is zero and the
        // result is false.
        String cacheStr = SharedPrefs.getString("currentTime", currentTime + "");
        long cacheTime = Long.valueOf(cacheStr);
        // For example a stored 1000000 and a current 1300001 leave 1, which is above zero, so a
        // refetch happens; exactly 300000 ms later still returns false.
        if (currentTime - cacheTime - 5 * 60 * 1000 > 0) {
            return true;
        }
        return false;
    }

    /**
     * Requests the next page of ten records for the current industry and appends it to the adapter
     * that industryCode picks.
     */
    private void loadNextPage() {
        pageNumber++;
        // Remembers which page this request raised pageNumber to, for the failure rollback below.
        final int requestedPage = pageNumber;
        ResultCallback<HomeListResult> homeListCallback = new ResultCallback<HomeListResult>() {
            @Override
            public void onSuccess(HomeListResult result) {
                showWaitProgress(false);
                if ("".equals(industryCode)) {
                    homeImgAdapter.appendWorkers(result.getData().getRecords(), refreshLayout);
                } else {
                    workerAdapter.appendData(result.getData().getRecords(), refreshLayout);
                }
            }

            @Override
            public void onFailure(ErrorBean error) {
                showError(error);
                // Rolls the page back only if nothing changed it since; for example page 1 becomes
                // 2, the request fails, and 2 goes back to 1, but if a refresh reset it to 1
                // meanwhile it stays 1.
                if (pageNumber == requestedPage) {
                    pageNumber--;
                }
                // Ends the load-more animation so the list can be pulled up again.
                refreshLayout.finishLoadMore(true);
            }
        };
        showWaitProgress(true);
        ApiRequests.getHomeList(new RequestObserver<>(getActivity(), homeListCallback), industryCode, pageNumber, 10);
    }

    /**
     * Builds the share popup on first use and reuses it on later taps, dropping it under the share
     * icon with a dimmed background.
     */
    private void showSharePopup() {
        if (null == sharePopup) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_home_share, null);
            view.findViewById(R.id.tv_share_app).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each option closes the popup before requesting share data with its own code.
                    sharePopup.dismiss();
                    shareToPlatform(5);
                }
            });
            view.findViewById(R.id.tv_invite_friend).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sharePopup.dismiss();
                    shareToPlatform(4);
                }
            });
            sharePopup = PopupUtils.createPopupWindow(view, getActivity());
        }
        PopupUtils.showAsDropDownDimmed(sharePopup, ivShare, getActivity());
    }

    /**
     * Reloads page 1 for the current industry and replaces the adapter's data, scrolling that list
     * back to the top.
     */
    private void refreshHomeList() {
        pageNumber = 1;
        ResultCallback<HomeListResult> refreshCallback = new ResultCallback<HomeListResult>() {
            @Override
            public void onSuccess(HomeListResult result) {
                showWaitProgress(false);
                if ("".equals(industryCode)) {
                    homeImgAdapter.onRefreshWorkers(result.getData().getRecords(), refreshLayout);
                    rvHome.scrollToPosition(0);
                } else {
                    workerAdapter.refreshData(result.getData().getRecords(), refreshLayout);
                    recyclerView.scrollToPosition(0);
                }
            }

            @Override
            public void onFailure(ErrorBean error) {
                showError(error);
                if ("".equals(industryCode)) {
                    // Null records are passed on failure so the adapter can still end the refresh
                    // state of refreshLayout.
                    homeImgAdapter.onRefreshWorkers(null, refreshLayout);

                } else {
                    workerAdapter.refreshData(null, refreshLayout);
                }
            }
        };
        showWaitProgress(true);
        ApiRequests.getHomeList(new RequestObserver<>(getActivity(), refreshCallback), industryCode, pageNumber, 10);
    }


    /**
     * Fetches share content for the given code and hands it to ShareUtils, adding the user's
     * stored invite code to the shared URL.
     */
    private void shareToPlatform(int code) {
        ResultCallback<ShareResult> shareCallback = new ResultCallback<ShareResult>() {
            @Override
            public void onSuccess(ShareResult result) {
                if (2000000 == result.getCode()) {
                    ShareResult.DataBean share = result.getData();
                    ShareUtils.share2(getActivity(), share.getTitle(), share.getComment(), share.getPhoto(), share.getUrl() + "?inviteCode=" + SharedPrefs.getString("inviteCode", ""), code);
                } else {
                    // A response with any code other than 2000000 shows the server message instead
                    // of sharing.
                    ToastUtils.getInstance().show(result.getMessage());
                }
            }

            @Override
            public void onFailure(ErrorBean error) {
                showError(error);
            }
        };
        ApiRequests.getShare(new RequestObserver<>(getActivity(), shareCallback), code);
    }

    /**
     * Marks the tab, shows the grid for position 0 or the list for any other, sets industryCode to
     * match and reloads page 1.
     */
    private void selectIndustry(int position) {
        workTypeAdapter.setSelectedPosition(position);
        if (position == 0) {
            rvHome.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            industryCode = "";
        } else {
            rvHome.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // position must be a valid index of interestedJobs; the placeholder at 0 is handled by
            // the branch above.
            industryCode = interestedJobs.get(position).getIndustryCode();
        }

        refreshHomeList();
    }

    /**
     * Banner page holder that inflates banner_item and loads the page's image URL into its
     * ImageView.
     */
    public static class BannerImageHolder implements com.zhouwei.mzbanner.holder.MZViewHolder<String> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item, null);
            imageView = (ImageView) view.findViewById(R.id.banner_image);
            return view;
        }

        @Override
        public void onBind(Context context, int position, String data) {
            // The context is cast to Activity, so pages must be created with an Activity context
            // or the cast fails.
            ImageLoader.loadUrl((Activity) context, data, imageView);
        }
    }

    /**
     * Reduces app bar offsets to three states and calls onStateChanged only when the state
     * changes, not on every offset.
     */
    public abstract static class AppBarStateListener implements AppBarLayout.OnOffsetChangedListener {
        private State state = State.IDLE;

        @Override
        public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
            // An offset of 0 means fully expanded; an absolute offset reaching the total scroll
            // range, for example -600 with a range of 600, means collapsed; anything between is
            // IDLE.
            if (i == 0) {
                if (state != State.EXPANDED) {
                    onStateChanged(appBarLayout, State.EXPANDED);
                }
                state = State.EXPANDED;
            } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
                if (state != State.COLLAPSED) {
                    onStateChanged(appBarLayout, State.COLLAPSED);
                }
                state = State.COLLAPSED;
            } else {
                // The starting state is IDLE, so offsets between the two ends do not fire until
                // the bar has first been fully expanded or collapsed.
                if (state != State.IDLE) {
                    onStateChanged(appBarLayout, State.IDLE);
                }
                state = State.IDLE;
            }
        }

        public abstract void onStateChanged(AppBarLayout appBarLayout, State state);

        public enum State {
            EXPANDED,
            COLLAPSED,
            IDLE
        }
    }
}
