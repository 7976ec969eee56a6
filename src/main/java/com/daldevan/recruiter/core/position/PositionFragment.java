/*
 * Shows the recruiter's job postings in three tabs (online, waiting, offline) with search,
 * pull-to-refresh and paged load-more. Checking a tab sets tabStatus, clears the keyword and, when
 * logged in, reloads page 1 through refreshPositions. That call sends waiting-tab loads to one
 * endpoint and online or offline loads to another. The answer for a tab the user has since left is
 * dropped. The page counter and the search text are shared by every load. initView must run after
 * the root view exists. Taps open job details for a result, and that result can switch the tab.
 */
package com.daldevan.recruiter.core.position;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daldevan.recruiter.R;
import com.daldevan.recruiter.api.ApiRequests;
import com.daldevan.recruiter.api.callback.RequestObserver;
import com.daldevan.recruiter.api.callback.ResultCallback;
import com.daldevan.recruiter.base.BaseFragment;
import com.daldevan.recruiter.core.home.activity.JobDetailsActivity;
import com.daldevan.recruiter.core.home.activity.PreciseMatchingActivity;
import com.daldevan.recruiter.core.home.activity.PublishJobActivity;
import com.daldevan.recruiter.core.mine.activity.ContactServiceActivity;
import com.daldevan.recruiter.core.position.bean.JobPosition;
import com.daldevan.recruiter.core.position.adapter.PositionAdapter;
import com.daldevan.recruiter.entity.ErrorBean;
import com.daldevan.recruiter.entity.PositionListResult;
import com.daldevan.recruiter.utils.ActivityNavigator;
import com.daldevan.recruiter.utils.ActivityTransition;
import com.daldevan.recruiter.utils.SharedPrefs;
import com.daldevan.recruiter.views.EmptyViews;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class PositionFragment extends BaseFragment {
    private static final String TAG = "PositionFragment";
    @BindView(R.id.rg_position)
    RadioGroup rgPosition;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.et_search_content)
    EditText etSearchContent;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    /**
     * Returned by ButterKnife.bind and released in onDestroyView, which clears the bound view
     * fields.
     */
    Unbinder unbinder;
    private PositionAdapter adapter;
    private List<JobPosition> positions = new ArrayList<>();
    /**
     * Matched in onActivityResult so that only results from the job details screen can switch
     * tabs.
     */
    private static final int REQUEST_CODE_JOB_DETAILS = 456;
    /**
     * 1 is online, 2 is waiting and 3 is offline; it is set by the tab listener and read by item
     * clicks and by every load callback to decide whether a response still applies.
     */
    private int tabStatus = 1;
    /**
     * 1-based page of the current list: refreshPositions resets it to 1, loadNextPage raises it
     * before requesting, and a failed load-more lowers it again.
     */
    private int page = 1;
    /**
     * 1 makes initView open on the waiting tab instead of the online tab.
     */
    private int needWaitTabOnInit = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_position;
    }

    /**
     * Only initView reads the flag, so it must be called before the view is created to have any
     * effect.
     */
    public void selectWaitTabOnInit() {
        needWaitTabOnInit = 1;
    }


    @Override
    public void initView() {
        // Binding has to come first because initAdapter and the listeners below use the bound
        // views.
        unbinder = ButterKnife.bind(this, rootView);
        initAdapter();
        // Registered before the check() calls at the end of initView, so those calls fire it and
        // trigger the first load.
        rgPosition.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // check() also reports the tab it unchecks; only the checked tab loads.
                if (!((RadioButton) group.findViewById(checkedId)).isChecked()) return;
                switch (checkedId) {
                    case R.id.rb_online:
                        MobclickAgent.onEvent(getActivity(), "2016");
                        tabStatus = 1;
                        break;
                    case R.id.rb_wait:
                        MobclickAgent.onEvent(getActivity(), "2017");
                        tabStatus = 2;
                        break;
                    case R.id.rb_unline:
                        MobclickAgent.onEvent(getActivity(), "2018");
                        tabStatus = 3;
                        break;
                    default:
                        break;
                }
                // Every tab switch drops the search keyword, so the new tab loads unfiltered.
                etSearchContent.setText("");
                ivClear.setVisibility(View.INVISIBLE);
                if (SharedPrefs.getBoolean("isLogin", false)) {
                    adapter.setTabType(tabStatus);
                    refreshPositions();
                }
            }
        });
        // Logged out, no refresh or load-more listeners are installed, the tab listener skips
        // loading, and refreshData(null) shows the adapter's empty state.
        if (SharedPrefs.getBoolean("isLogin", false)) {
            initRefreshListeners();
            if (needWaitTabOnInit == 1) {
                rgPosition.check(R.id.rb_wait);
            } else {
                rgPosition.check(R.id.rb_online);
            }
        } else {
            rgPosition.check(R.id.rb_online);
            adapter.refreshData(null, refreshLayout);
        }
        initSearchListener();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave the current tab as it is.
        if (Activity.RESULT_OK != resultCode) {
            return;
        }
        if (requestCode == REQUEST_CODE_JOB_DETAILS && data != null) {
            if (data.hasExtra("offlineJob")) {
                rgPosition.check(R.id.rb_unline);
            }
            // If both extras are present, the waiting tab wins because it is checked last.
            if (data.hasExtra("againPublish")) {
                rgPosition.check(R.id.rb_wait);
            }
        }
    }

    @OnClick({R.id.iv_add, R.id.iv_clear})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_add:
                if (!ActivityNavigator.checkLogin(getActivity())) {
                    return;
                }
                MobclickAgent.onEvent(getActivity(), "2020");
                ActivityNavigator.startActivity(getActivity(), PublishJobActivity.class);
                break;
            case R.id.iv_clear:
                // The text is cleared before refreshing, so the reload requests the full list with
                // an empty keyword.
                etSearchContent.setText("");
                refreshPositions();
                showWaitProgress(true);
                ivClear.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads page 1 of the current tab each time the fragment becomes visible again.
        if (!hidden) {
            refreshPositions();
        }
    }

    private void initAdapter() {
        adapter = new PositionAdapter(-1, positions, getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Waiting-tab rows pass getSyncId as the jobId while the other tabs pass getJobId,
                // and the status string tells the details screen which mode to open in; the screen
                // is started for a result so that onActivityResult can react.
                if (1 == tabStatus) {
                    bundle.putString("status", "online");
                    bundle.putInt("jobId", PositionFragment.this.adapter.getData().get(position).getJobId());
                } else if (2 == tabStatus) {
                    bundle.putString("status", "look");
                    bundle.putInt("jobId", PositionFragment.this.adapter.getData().get(position).getSyncId());
                } else {
                    bundle.putString("status", "again_publish");
                    bundle.putInt("jobId", PositionFragment.this.adapter.getData().get(position).getJobId());
                }
                Intent intent = new Intent(getActivity(), JobDetailsActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_CODE_JOB_DETAILS);
                ActivityTransition.slideForward(getActivity());
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Uses getJobId on every tab, including the waiting tab, which its item click
                // handles differently.
                bundle.putInt("jobId", PositionFragment.this.adapter.getData().get(position).getJobId());
                switch (view.getId()) {
                    case R.id.tv_recommend:
                        MobclickAgent.onEvent(getActivity(), "2051");
                        ActivityNavigator.startActivityWithBundle(getActivity(), PreciseMatchingActivity.class, bundle);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    // The online tab requests list status 2, the offline tab status 3; the waiting tab uses its own request.
    private void refreshPositions() {
        // Does nothing when logged out; otherwise restarts at page 1 for whichever tab is current.
        if (SharedPrefs.getBoolean("isLogin", false)) {
            page = 1;
            if (2 == tabStatus) {
                loadWaitingPositions(true);
            } else if (1 == tabStatus) {
                loadPositions(2, true);
            } else {
                loadPositions(3, true);
            }
        }
    }

    private void loadNextPage() {
        // The page is raised before the request so that the request asks for the next page; the
        // failure callbacks undo this.
        page++;
        if (2 == tabStatus) {
            loadWaitingPositions(false);
        } else if (1 == tabStatus) {
            loadPositions(2, false);
        } else {
            loadPositions(3, false);
        }
        // Shows the wait dialog, which the success callbacks hide.
        showWaitProgress(true);
    }

    private void initRefreshListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshPositions();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadNextPage();
            }
        });
    }

    /**
     * Waiting postings come from the keyword endpoint, which takes no status argument; refresh
     * selects between replacing the list and appending to it.
     */
    private void loadWaitingPositions(boolean refresh) {
        ResultCallback<PositionListResult> callback = new ResultCallback<PositionListResult>() {
            @Override
            public void onSuccess(PositionListResult response) {
                showWaitProgress(false);
                // A late answer for a tab left meanwhile only ends its load-more.
                if (2 != tabStatus) {
                    if (!refresh) refreshLayout.finishLoadMore(true);
                    return;
                }
                if (refresh) {
                    // Replaces the list with page 1 and lets the adapter update refreshLayout.
                    adapter.refreshData(response.getData().getRecords(), refreshLayout);
                } else {
                    adapter.loadMoreData(response.getData().getRecords(), refreshLayout);
                }
            }

            @Override
            public void onFailure(ErrorBean errorBean) {
                showError(errorBean);
                if (2 != tabStatus) {
                    if (!refresh) refreshLayout.finishLoadMore(false);
                    return;
                }
                // A failed refresh shows the empty state; a failed load-more keeps the rows
                // already shown, steps the page back and notifies the layout.
                if (refresh) {
                    adapter.refreshData(null, refreshLayout);
                } else {
                    if (page > 1) page--;
                    refreshLayout.finishLoadMore(true);
                }
            }
        };
        // Requests 10 rows per page, filtered by the trimmed search text.
        ApiRequests.getPositionListByKeyword(new RequestObserver(getActivity(), callback),
                page, 10, etSearchContent.getText().toString().trim());
    }

    private void loadPositions(int status, boolean refresh) {
        // Captured when the request is sent: a load-more started on the online tab (1) that
        // answers after the user switched to offline (3) sees 1 != 3 and only ends the load-more
        // animation.
        int requestTab = tabStatus;
        ResultCallback<PositionListResult> callback = new ResultCallback<PositionListResult>() {
            @Override
            public void onSuccess(PositionListResult response) {
                showWaitProgress(false);
                if (requestTab != tabStatus) {
                    if (!refresh) refreshLayout.finishLoadMore(true);
                    return;
                }
                if (refresh) {
                    // Only an online-tab refresh gets the custom empty layout, whose two actions
                    // open the publish screen and the contact-service screen; the offline tab uses
                    // the adapter's default empty state.
                    if (tabStatus == 1) {
                        adapter.updateData(response.getData().getRecords(), refreshLayout,
                                EmptyViews.createEmptyLayout(getActivity(),
                                        getString(R.string.online_blank_title),
                                        getString(R.string.online_blank_subtitle),
                                        getString(R.string.post),
                                        getString(R.string.contact_service),
                                        PublishJobActivity.class,
                                        ContactServiceActivity.class));
                    } else {
                        adapter.refreshData(response.getData().getRecords(), refreshLayout);
                    }
                } else {
                    // Appends the next page and lets the adapter update refreshLayout.
                    adapter.loadMoreData(response.getData().getRecords(), refreshLayout);
                }
            }

            @Override
            public void onFailure(ErrorBean errorBean) {
                showError(errorBean);
                if (requestTab != tabStatus) {
                    if (!refresh) refreshLayout.finishLoadMore(false);
                    return;
                }
                if (refresh) {
                    if (tabStatus == 1) {
                        adapter.updateData(null, refreshLayout,
                                EmptyViews.createEmptyLayout(getActivity(),
                                        getString(R.string.online_blank_title),
                                        getString(R.string.online_blank_subtitle),
                                        getString(R.string.post),
                                        getString(R.string.contact_service),
                                        PublishJobActivity.class,
                                        ContactServiceActivity.class));
                    } else {
                        adapter.refreshData(null, refreshLayout);
                    }
                } else {
                    // Example: a failed request for page 3 sets page back to 2, so the next
                    // load-more asks for page 3 again; page never drops below 1.
                    if (page > 1) page--;
                    refreshLayout.finishLoadMore(true);
                }
            }
        };
        ApiRequests.getPositionListByFilter(new RequestObserver(getActivity(), callback),
                status, page, 10, etSearchContent.getText().toString().trim());
    }

    /**
     * Searching reloads only when the trimmed text is non-empty and the user is logged in;
     * clearing the search is left to the iv_clear button.
     */
    private void initSearchListener() {
        etSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView tv, int actionId, KeyEvent event) {
                if (SharedPrefs.getBoolean("isLogin", false)) {
                    if (!TextUtils.isEmpty(etSearchContent.getText().toString().trim())) {
                        refreshPositions();
                        ivClear.setVisibility(View.VISIBLE);
                        MobclickAgent.onEvent(getActivity(), "2019");
                    }
                }
                // Returning false leaves the editor action to the default handling after this
                // check.
                return false;
            }
        });
    }
}
