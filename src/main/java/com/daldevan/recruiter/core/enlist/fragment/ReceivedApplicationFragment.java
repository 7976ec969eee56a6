/*
 * Shows received applications as a paged list filtered by a status radio group. onCreateView binds
 * the views and runs initView. When the isLogin preference is true, it then installs the
 * pull-to-refresh and load-more listeners and requests page 1; otherwise it clears the list. Each
 * loadData call sends one request through ApiRequests.getWorkerListByStatus, and the callback
 * replaces or extends the adapter's rows according to the refresh flag it captured. The radio
 * listener, both refresh listeners and the callback share statusFilter and pageIndex, and
 * EnlistFragment calls loadData(true) when it becomes visible with this page selected.
 */
package com.daldevan.recruiter.core.enlist.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daldevan.recruiter.R;
import com.daldevan.recruiter.api.ApiRequests;
import com.daldevan.recruiter.api.callback.RequestObserver;
import com.daldevan.recruiter.api.callback.ResultCallback;
import com.daldevan.recruiter.base.BaseFragment;
import com.daldevan.recruiter.core.enlist.adapter.ApplicationRecordAdapter;
import com.daldevan.recruiter.core.home.activity.PublishJobActivity;
import com.daldevan.recruiter.core.home.activity.SearchActivity;
import com.daldevan.recruiter.entity.ErrorBean;
import com.daldevan.recruiter.entity.WorkerListResultBean;
import com.daldevan.recruiter.utils.SharedPrefs;
import com.daldevan.recruiter.views.EmptyViews;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class ReceivedApplicationFragment extends BaseFragment {
    @BindView(R.id.rg_type)
    RadioGroup rgType;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * rb_all maps to 0 and the other four buttons map to 2, 3, 4 and 5; 1 is never set here.
     */
    private int statusFilter = 0;
    /**
     * The page the next loadData call requests, counted from 1.
     */
    private int pageIndex = 1;
    private ApplicationRecordAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_received_application, null);
        ButterKnife.bind(this, view);
        // Must come before the login check, because the else branch uses the adapter that initView
        // builds.
        initView();
        if (SharedPrefs.getBoolean("isLogin", false)) {
            initRefreshListeners();
            loadData(true);
            showWaitProgress(false);
        } else {
            // Logged out: null records clear the list, and the refresh and load-more listeners
            // stay unset.
            adapter.refreshRecords(null, refreshLayout);
        }
        return view;
    }

    private void initRefreshListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The refresh callback goes back to page 1. The load-more callback increments first and then
                // loads, so three appends from page 1 request page 4, which is records 31–40.
                pageIndex = 1;
                loadData(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageIndex++;
                loadData(false);
            }
        });
    }

    @Override
    public int getLayoutId() {
        // onCreateView inflates fragment_received_application itself without calling super, so
        // this 0 does not choose the layout here.
        return 0;
    }

    @Override
    public void initView() {
        rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_all:
                        statusFilter = 0;
                        break;
                    case R.id.rb_replied:
                        MobclickAgent.onEvent(getActivity(), "2012");
                        statusFilter = 2;
                        break;
                    case R.id.rb_interview:
                        MobclickAgent.onEvent(getActivity(), "2013");
                        statusFilter = 3;
                        break;
                    case R.id.rb_handle_procedures:
                        MobclickAgent.onEvent(getActivity(), "2014");
                        statusFilter = 4;
                        break;
                    case R.id.rb_closed:
                        MobclickAgent.onEvent(getActivity(), "2015");
                        statusFilter = 5;
                        break;
                }

                // A filter change reloads from page 1 without switching on the wait indicator.
                // When logged out, it only updates statusFilter.
                if (SharedPrefs.getBoolean("isLogin", false)) {
                    loadData(true);
                }
            }
        });
        adapter = new ApplicationRecordAdapter(-1, new ArrayList<>(), getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    void loadData(boolean refresh) {
        // Resetting here means every refresh caller, including the radio listener and
        // EnlistFragment.onHiddenChanged, starts from page 1.
        if (refresh) pageIndex = 1;
        ResultCallback<WorkerListResultBean> callback = new ResultCallback<WorkerListResultBean>() {
            @Override
            public void onSuccess(WorkerListResultBean result) {
                showWaitProgress(false);
                // refresh is fixed when the request is made, but statusFilter is read when the
                // response arrives. With filter 0 the adapter gets an empty layout built from the
                // blank strings and two buttons leading to PublishJobActivity and SearchActivity.
                // Other filters replace the rows without it, and append results go after the
                // existing rows.
                if (refresh) {
                    if (statusFilter == 0) {
                        adapter.applyRecords(result.getData().getRecords(), refreshLayout, EmptyViews.createEmptyLayout(getActivity(), getString(R.string.enlist_blank_title),
                                getString(R.string.enlist_blank_subtitle), getString(R.string.post),
                                getString(R.string.search_employee), PublishJobActivity.class, SearchActivity.class));
                    } else {
                        adapter.refreshRecords(result.getData().getRecords(), refreshLayout);
                    }
                } else {
                    adapter.appendRecords(result.getData().getRecords(), refreshLayout);
                }
            }

            @Override
            public void onFailure(ErrorBean errorBean) {
                showError(errorBean);
                // A failed refresh clears the list with null records. A failed append leaves the
                // rows untouched, steps pageIndex back and calls refreshLayout.finishLoadMore(true).
                if (refresh) {
                    if (statusFilter == 0) {
                        adapter.applyRecords(null, refreshLayout, EmptyViews.createEmptyLayout(getActivity(), getString(R.string.enlist_blank_title),
                                getString(R.string.enlist_blank_subtitle), getString(R.string.post),
                                getString(R.string.search_employee), PublishJobActivity.class, SearchActivity.class));
                    } else {
                        adapter.refreshRecords(null, refreshLayout);
                    }
                } else {
                    // Example: pageIndex went from 4 to 5 and page 5 failed, so it returns to 4
                    // and the next load-more retries page 5. A value of 1 is not lowered.
                    if (pageIndex > 1) pageIndex--;
                    refreshLayout.finishLoadMore(true);
                }
            }
        };
        // Same arguments as the invitation page (pageIndex, the fixed 10 and statusFilter), but
        // sent to getWorkerListByStatus.
        ApiRequests.getWorkerListByStatus(new RequestObserver(getActivity(), callback), pageIndex, 10, statusFilter);
    }

    @Override
    public void initData() {
    }
}
