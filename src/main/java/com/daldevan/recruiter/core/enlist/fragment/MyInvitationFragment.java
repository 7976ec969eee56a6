/*
 * Shows invitation records as a paged list filtered by status. onCreateView binds the views and
 * runs initView, which builds the adapter and the radio listener. Only when the isLogin preference
 * is true does it install the pull-to-refresh and load-more listeners and load page 1. loadData
 * sends one request through ApiRequests.getWorkerListByRange, and its callback replaces or extends
 * the list according to the refresh flag it captured. statusFilter and pageIndex are shared by the
 * radio listener, the refresh listeners and the callback, and EnlistFragment calls loadData(true)
 * when it becomes visible.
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

public class MyInvitationFragment extends BaseFragment {
    ApplicationRecordAdapter adapter;
    @BindView(R.id.rg_type)
    RadioGroup rgType;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Status code sent with each request: rb_all sets 0 and the other four buttons set 2 through
     * 5; no branch sets 1.
     */
    private int statusFilter = 0;
    /**
     * One-based page number: refreshes set it to 1, load-more raises it by one, and a failed
     * load-more lowers it again.
     */
    private int pageIndex = 1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_invitation, null);
        ButterKnife.bind(this, view);
        // initView must run before the login check, because the logged-out branch already uses the
        // adapter that initView creates.
        initView();
        if (SharedPrefs.getBoolean("isLogin", false)) {
            initRefreshListeners();
            loadData(true);
            showWaitProgress(true);
        } else {
            // Logged out: null records clear the list, and this fragment never sets a refresh or
            // load-more listener.
            adapter.refreshRecords(null, refreshLayout);
        }
        return view;
    }

    private void initRefreshListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The refresh callback restarts at page 1. The load-more callback increments pageIndex
                // before requesting, so after two appends it asks for page 3, which is records
                // 21–30.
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
        // Not what chooses the layout here: onCreateView is overridden without calling super and
        // inflates fragment_my_invitation itself.
        return 0;
    }

    @Override
    public void initView() {
        rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // An id outside the five cases leaves statusFilter unchanged, but the reload below
                // still runs when logged in.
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
                        statusFilter = 5;
                        MobclickAgent.onEvent(getActivity(), "2015");
                        break;
                }

                // The reload goes through loadData(true), so after two load-mores (pageIndex 3) a
                // new filter asks for page 1 again.
                if (SharedPrefs.getBoolean("isLogin", false)) {
                    showWaitProgress(true);
                    loadData(true);
                }
            }
        });
        adapter = new ApplicationRecordAdapter(-1, new ArrayList<>(), getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    void loadData(boolean refresh) {
        // Because the reset happens here, refresh callers such as the radio listener and
        // EnlistFragment.onHiddenChanged need not reset pageIndex themselves.
        if (refresh) pageIndex = 1;
        ResultCallback<WorkerListResultBean> callback = new ResultCallback<WorkerListResultBean>() {
            @Override
            public void onSuccess(WorkerListResultBean result) {
                showWaitProgress(false);
                // refresh is the value captured when the request was made, while statusFilter is
                // read when the response arrives. Only the all-status view (0) passes the adapter
                // an empty layout built from the blank title, the subtitle and two buttons tied to
                // PublishJobActivity and SearchActivity. Filtered views replace their rows without
                // it.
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
                // A failed refresh empties the list by passing null records. A failed append keeps
                // the existing rows, steps pageIndex back and calls refreshLayout.finishLoadMore(true).
                if (refresh) {
                    if (statusFilter == 0) {
                        adapter.applyRecords(null, refreshLayout, EmptyViews.createEmptyLayout(getActivity(), getString(R.string.enlist_blank_title),
                                getString(R.string.enlist_blank_subtitle), getString(R.string.post),
                                getString(R.string.search_employee), PublishJobActivity.class, SearchActivity.class));
                    } else {
                        adapter.refreshRecords(null, refreshLayout);
                    }
                } else {
                    // Example: load-more raised pageIndex from 2 to 3 and page 3 failed, so it
                    // drops back to 2 and the next load-more asks for page 3 again. The guard
                    // keeps it at 1 or more.
                    if (pageIndex > 1) pageIndex--;
                    refreshLayout.finishLoadMore(true);
                }
            }
        };
        // Sends pageIndex, the fixed 10 and statusFilter, with the callback wrapped in a
        // RequestObserver tied to the activity.
        ApiRequests.getWorkerListByRange(new RequestObserver(getActivity(), callback), pageIndex, 10, statusFilter);
    }

    @Override
    public void initData() {
    }
}
