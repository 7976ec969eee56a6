/*
 * Runs the worker search screen, which switches between a hot-and-history panel (llSearchHot) and
 * a results panel (ll_condition with refreshLayout). A keyword entered with the keyboard's search
 * action, a tapped history entry or a tapped hot job all end in performSearch. That method stores
 * the text in the search history, shows the results panel and loads page 1. The shared fields
 * keyword, workTypeCode, sortType and pageNumber make up every getWorkersByCriteria request.
 * Changing the job type through WorkTypeActivity or the order through the sort popup therefore
 * reloads page 1 and keeps the other values.
 */
package com.daldevan.recruiter.core.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daldevan.recruiter.R;
import com.daldevan.recruiter.api.ApiRequests;
import com.daldevan.recruiter.api.callback.RequestObserver;
import com.daldevan.recruiter.api.callback.ResultCallback;
import com.daldevan.recruiter.base.BaseActivity;
import com.daldevan.recruiter.core.enlist.adapter.LabelListAdapter;
import com.daldevan.recruiter.core.home.adapter.FlowSearchHistoryAdapter;
import com.daldevan.recruiter.core.home.adapter.HotTypeAdapter;
import com.daldevan.recruiter.core.home.adapter.SearchAdapter;
import com.daldevan.recruiter.entity.ErrorBean;
import com.daldevan.recruiter.entity.HotJobsResultBean;
import com.daldevan.recruiter.entity.WorkTypeBean;
import com.daldevan.recruiter.entity.WorkerListResultBean;
import com.daldevan.recruiter.utils.ActivityNavigator;
import com.daldevan.recruiter.utils.KeyboardUtils;
import com.daldevan.recruiter.utils.LanguageUtils;
import com.daldevan.recruiter.utils.SearchHistory;
import com.daldevan.recruiter.utils.ToastUtils;
import com.daldevan.recruiter.views.ClearEditText;
import com.library.flowlayout.FlowLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity implements TextView.OnEditorActionListener {

    @BindView(R.id.rv_job_type)
    RecyclerView rvJobType;
    @BindView(R.id.rv_history)
    RecyclerView rvHistory;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.recyclerView)
    RecyclerView rvJob;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.et_search_content)
    ClearEditText etSearchContent;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.ll_search_hot)
    LinearLayout llSearchHot;

    /**
     * Each flow layout manager is created once and reused whenever its adapter is rebuilt.
     */
    private FlowLayoutManager hotTypeLayoutManager = new FlowLayoutManager();
    private FlowLayoutManager historyLayoutManager = new FlowLayoutManager();
    /**
     * Replaced by a fresh list from SearchHistory whenever the history changes; setupHistoryList
     * then builds a new adapter around the new list.
     */
    private List<String> historyList = new ArrayList<>();
    private HotTypeAdapter hotTypeAdapter;
    private FlowSearchHistoryAdapter historyAdapter;
    private SearchAdapter jobAdapter;
    private LinearLayoutManager jobLayoutManager = new LinearLayoutManager(this);
    /**
     * Starts empty, so the first setupHotTypeList shows no tags; loadHotJobs fills it.
     */
    private List<HotJobsResultBean.DataBean> hotJobs = new ArrayList<>();
    /**
     * The job types last returned by WorkTypeActivity, sent back to it as its starting selection.
     */
    private List<WorkTypeBean> workTypes = new ArrayList<>();
    /**
     * Set by each search path before performSearch and sent with every worker request, including
     * refresh and load-more.
     */
    private String keyword = "";
    /**
     * Code of the first job type picked in WorkTypeActivity, reset to empty when the returned list
     * is null or empty.
     */
    private String workTypeCode = "";
    /**
     * Index into the sort popup's list: 0 for the default order, 1 for the latest-priority order.
     */
    private int sortType = 0;
    /**
     * One-based page of worker results; loadWorkers(true) forces it back to 1.
     */
    private int pageNumber = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A canceled or failed result leaves the type filter and the list unchanged.
        if (Activity.RESULT_OK != resultCode) {
            return;
        }

        // 3300 is the request code used when ll_job_type starts WorkTypeActivity, so only that
        // screen's reply is read here.
        if (requestCode == 3300
                && data != null && data.hasExtra("workTypeList")) {
            workTypes = (List<WorkTypeBean>) data.getSerializableExtra("workTypeList");
            // Only the first entry is used, matching the single flag sent to WorkTypeActivity; a
            // returned list [A, B] filters by A's code and shows A's full name.
            if (workTypes != null && workTypes.size() > 0) {
                workTypeCode = workTypes.get(0).getCode();
                tvType.setText(workTypes.get(0).getFullName());
                tvType.setTextColor(getColor(R.color.theme));
                Drawable drawable = getResources().getDrawable(R.mipmap.home_down_theme, null);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvType.setCompoundDrawables(null, null, drawable, null);
            } else {
                // A null or empty list clears the filter and restores the default label, color and
                // arrow.
                workTypeCode = "";
                tvType.setText(getString(R.string.job_type));
                tvType.setTextColor(getColor(R.color.secondary_color));
                Drawable drawable = getResources().getDrawable(R.mipmap.home_pull, null);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvType.setCompoundDrawables(null, null, drawable, null);
            }

            // Reloads page 1 with the new type and the current keyword and sort.
            loadWorkers(true);
            showWaitProgress(true);
        }
    }

    @Override
    public void onBackPressed() {
        // A visible ll_condition means the results panel is on screen, so back returns to the
        // hot-and-history panel and clears the box instead of closing.
        if (findViewById(R.id.ll_condition).getVisibility() == View.VISIBLE) {
            llSearchHot.setVisibility(View.VISIBLE);
            findViewById(R.id.ll_condition).setVisibility(View.GONE);
            refreshLayout.setVisibility(View.GONE);
            etSearchContent.setText("");
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);

        rvJobType.setNestedScrollingEnabled(false);
        rvHistory.setNestedScrollingEnabled(false);
        // The activity handles the keyboard's action key itself through onEditorAction.
        etSearchContent.setOnEditorActionListener(this);

        //历史搜索
        historyList = SearchHistory.getSearchHistory();
        // Reads the stored searches before building their tag list.
        setupHistoryList();

        setupRefresh();

        setupJobList();

        // Builds the hot tag list while hotJobs is still empty; loadHotJobs rebuilds it once data
        // arrives.
        setupHotTypeList();
        loadHotJobs();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action starts a search, with the text trimmed; "  cook " becomes the
        // keyword "cook".
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            keyword = etSearchContent.getText().toString().trim();
            performSearch();
        }
        // Returning true consumes every action, including actions other than search.
        return true;
    }

    @OnClick({R.id.ll_sort, R.id.tv_cancel, R.id.tv_experience, R.id.img_history_delete,
            R.id.ll_job_type, R.id.ll_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_sort:
                // Shows the themed arrow while the popup is open; the popup's dismiss listener
                // resets it through updateSortIcon.
                Drawable drawable = getResources().getDrawable(R.mipmap.home_pull_theme, null);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvSort.setCompoundDrawables(null, null, drawable, null);
                showSortPopup(view, this, sortType);
                break;
            case R.id.ll_search:
                // Returns to the hot-and-history panel without clearing the box or the loaded
                // results.
                llSearchHot.setVisibility(View.VISIBLE);
                findViewById(R.id.ll_condition).setVisibility(View.GONE);
                rvJob.setVisibility(View.GONE);
                break;
            case R.id.ll_job_type:
                // Passes the current selection and single=true with request code 3300, which
                // onActivityResult checks.
                Bundle bundle = new Bundle();
                bundle.putSerializable("workTypeList", (Serializable) workTypes);
                bundle.putBoolean("single", true);
                ActivityNavigator.startActivityForResultWithBundle(this, WorkTypeActivity.class, bundle,
                        3300);
                break;
            case R.id.img_history_delete:
                // Does nothing when the history is already empty, so no toast appears.
                if (historyList.size() > 0) {
                    SearchHistory.clearSearchHistory();
                    historyList = SearchHistory.getSearchHistory();
                    setupHistoryList();
                    ToastUtils.getInstance().show(getString(R.string.delete_success));
                }
                break;
            case R.id.tv_cancel:
                // Goes through onBackPressed, so cancel first leaves the results panel, and only a
                // second press finishes.
                SearchActivity.this.onBackPressed();
                break;
            case R.id.tv_experience:
                // RecommendActivity opens only when checkLogin returns true.
                if (!ActivityNavigator.checkLogin(this)) {
                    return;
                }
                ActivityNavigator.startActivity(this, RecommendActivity.class);
                break;
        }
    }

    /**
     * Shows the plain arrow for the default order (sortType 0) and the themed down arrow for any
     * other order.
     */
    private void updateSortIcon() {
        Drawable drawable;
        if (sortType == 0) {
            drawable = getResources().getDrawable(R.mipmap.home_pull, null);
        } else {
            drawable = getResources().getDrawable(R.mipmap.home_down_theme, null);
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvSort.setCompoundDrawables(null, null, drawable, null);
    }

    private void loadHotJobs() {
        ResultCallback<HotJobsResultBean> callback = new ResultCallback<HotJobsResultBean>() {
            @Override
            public void onSuccess(HotJobsResultBean result) {
                // Appends the received jobs and rebuilds the adapter so the tags appear; on
                // failure the tag list stays empty.
                hotJobs.addAll(result.getData());
                setupHotTypeList();
            }

            @Override
            public void onFailure(ErrorBean error) {
                showError(error);
            }
        };

        ApiRequests.getHotJobs(new RequestObserver<>(this, callback));
    }

    private void setupRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNumber = 1;
                loadWorkers(true);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request; a failed load-more lowers it again in loadWorkers.
                pageNumber++;
                loadWorkers(false);
            }
        });
    }

    private void performSearch() {
        // Writing the keyword back puts the tapped history or hot entry in the box, and the
        // history entry saved below is taken from this box text.
        etSearchContent.setText(keyword);
        etSearchContent.clearFocus();
        KeyboardUtils.hideKeyboard(this);

        SearchHistory.saveSearchHistory(etSearchContent.getText().toString());
        // The history is read back after saving and the tag list rebuilt, so the new entry shows
        // when the panel reappears.
        historyList = SearchHistory.getSearchHistory();
        setupHistoryList();

        // Switches from the hot-and-history panel to the results panel before loading.
        llSearchHot.setVisibility(View.GONE);
        findViewById(R.id.ll_condition).setVisibility(View.VISIBLE);
        refreshLayout.setVisibility(View.VISIBLE);
        showWaitProgress(true);
        loadWorkers(true);
    }

    private void setupJobList() {
        jobAdapter = new SearchAdapter(-1, new ArrayList<>(), this);
        rvJob.setLayoutManager(jobLayoutManager);
        rvJob.setAdapter(jobAdapter);
        jobAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // Opening a worker requires login; the tapped row's customerId is then passed to
                // PersonalInfoActivity.
                if (!ActivityNavigator.checkLogin(activity)) return;

                Bundle bundle = new Bundle();
                bundle.putInt("customerId",
                        jobAdapter.getData().get(position).getCustomerId());
                ActivityNavigator.startActivityWithBundle(activity, PersonalInfoActivity.class, bundle);
            }
        });
        // Rows fade in (ALPHAIN) only the first time each appears, because isFirstOnly is true.
        jobAdapter.openLoadAnimation();
        jobAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        jobAdapter.isFirstOnly(true);
    }

    /**
     * 历史搜索
     */
    private void setupHistoryList() {
        // Runs again after every history change, so a new adapter and click listener are bound to
        // the current historyList.
        historyAdapter = new FlowSearchHistoryAdapter(R.layout.item_layout_choose, historyList);
        rvHistory.setLayoutManager(historyLayoutManager);
        rvHistory.setAdapter(historyAdapter);
        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                KeyboardUtils.hideKeyboard(SearchActivity.this);
                // The tapped entry is read from historyList, the same list the current adapter
                // shows.
                keyword = historyList.get(position);
                performSearch();
            }
        });
        historyAdapter.openLoadAnimation();
        historyAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        historyAdapter.isFirstOnly(true);
    }

    /**
     * 热门
     */
    private void setupHotTypeList() {
        hotTypeAdapter = new HotTypeAdapter(R.layout.item_layout_choose, hotJobs);
        rvJobType.setLayoutManager(hotTypeLayoutManager);
        rvJobType.setAdapter(hotTypeAdapter);
        hotTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // The keyword is the English or the Chinese industry name, depending on
                // LanguageUtils.isEnglish.
                if (LanguageUtils.isEnglish()) {
                    keyword = hotJobs.get(position).getIndustryEnName();
                } else {
                    keyword = hotJobs.get(position).getIndustryChName();
                }

                performSearch();
            }
        });
        hotTypeAdapter.openLoadAnimation();
        hotTypeAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        hotTypeAdapter.isFirstOnly(true);
    }

    /**
     * 排序弹窗
     */
    private void showSortPopup(View parentView, final Activity activity, int sort_condition) {
        // Builds a two-option list, marks the current sortType as selected and shows the popup
        // below the anchor. While the popup is open, the window is dimmed to alpha 0.7; dismissing
        // it restores 1.0 and resets the sort arrow.
        View contentView = View.inflate(activity, R.layout.pop_match_sort_layout, null);
        // 数据源
        final List<String> data = new ArrayList<>();
        data.add(activity.getString(R.string.default_sort));
        data.add(activity.getString(R.string.latest_priority));
        ListView lvMatch = (ListView) contentView.findViewById(R.id.listView);
        LabelListAdapter labelListAdapter = new LabelListAdapter(activity, data);
        lvMatch.setAdapter(labelListAdapter);
        labelListAdapter.setSelectedIndex(sort_condition);

        startEntranceAnimation(contentView);

        final PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        lvMatch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The choice is applied before dismissing, so the dismiss listener's
                // updateSortIcon already sees the new sortType.
                onSortSelected(popupWindow, position, data.get(position));
                popupWindow.dismiss();
            }
        });

        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.showAsDropDown(parentView, 49, 10, 10);
        //设置PopupWindow外部区域是否可触摸
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // update applies the touch and focus settings to the popup that is already showing.
        popupWindow.update();

        final WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.7f;
        activity.getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.alpha = 1.0f;
                activity.getWindow().setAttributes(lp);
                updateSortIcon();
            }
        });
    }

    /**
     * 进入动画
     */
    private void startEntranceAnimation(View contentView) {
        // Runs a 300 ms fade from transparent to opaque together with a slide from one full height
        // of the view above down into place; false lets each animation keep its own interpolator.
        AnimationSet animationSet = new AnimationSet(false);
        AlphaAnimation contentViewAA = new AlphaAnimation(0f, 1f);
        contentViewAA.setDuration(300);
        TranslateAnimation contentViewTA = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f);
        contentViewTA.setDuration(300);
        animationSet.addAnimation(contentViewAA);
        animationSet.addAnimation(contentViewTA);
        contentView.startAnimation(animationSet);
    }

    /**
     * 排序选项点击的回调
     */
    private void onSortSelected(PopupWindow popupWindow, int position, String content) {
        // Position 0 restores the sort_by label in color_87; position 1 shows the chosen option's
        // text in the theme color.
        sortType = position;
        if (position == 0) {
            tvSort.setText(getString(R.string.sort_by));
            tvSort.setTextColor(getResources().getColor(R.color.color_87, null));
        } else {
            tvSort.setText(content);
            tvSort.setTextColor(getResources().getColor(R.color.theme, null));
        }
        // A new order restarts from page 1 with the current keyword and type.
        pageNumber = 1;
        showWaitProgress(true);
        loadWorkers(true);
    }

    private void loadWorkers(final boolean refresh) {
        // Any refresh restarts at page 1, whichever caller asked for it.
        if (refresh) {
            pageNumber = 1;
        }
        // The results list is made visible before each request, including after ll_search hid it.
        rvJob.setVisibility(View.VISIBLE);
        ResultCallback<WorkerListResultBean> callback = new ResultCallback<WorkerListResultBean>() {
            @Override
            public void onSuccess(WorkerListResultBean result) {
                showWaitProgress(false);
                if (refresh) {
                    // Replaces the rows and scrolls to the top so new results start at the first
                    // row.
                    jobAdapter.refreshData(result.getData().getRecords(), refreshLayout);
                    rvJob.scrollToPosition(0);
                } else {
                    jobAdapter.loadMoreWorkers(result.getData().getRecords(), refreshLayout);
                }
            }

            @Override
            public void onFailure(ErrorBean error) {
                // The second argument is true only when a load-more failed.
                showError(error, !refresh);
                if (refresh) {
                    jobAdapter.refreshData(null, refreshLayout);
                } else {
                    // Undoes the onLoadMore increment but never below 1; when page 2 fails, the
                    // counter returns to 1.
                    if (pageNumber > 1) pageNumber--;
                    refreshLayout.finishLoadMore(false);
                }
            }
        };

        // Sends keyword, page, 10, workTypeCode and sortType; the reply goes to the callback
        // above.
        ApiRequests.getWorkersByCriteria(new RequestObserver<>(this, callback),
                keyword, pageNumber, 10, workTypeCode, sortType);
    }
}
