/*
 * Shows a list of workers with pull-to-refresh, fetching ten records per page, and opens
 * ApplicationDetailsActivity with a row's resume and job ids when the row is tapped.
 * Pull-to-refresh resets page to 1 and replaces the list. Load-more increments page and appends,
 * and a failed load-more moves page back so the same page is requested again next time. The first
 * load in onCreate runs as a refresh behind a wait indicator. Both refresh outcomes give the
 * adapter the same empty layout, which links to contacting a consultant and to search.
 */
package com.daldevan.recruiter.core.home.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daldevan.recruiter.R;
import com.daldevan.recruiter.api.ApiRequests;
import com.daldevan.recruiter.api.callback.RequestObserver;
import com.daldevan.recruiter.api.callback.ResultCallback;
import com.daldevan.recruiter.base.BaseActivity;
import com.daldevan.recruiter.core.mine.activity.ContactServiceActivity;
import com.daldevan.recruiter.core.mine.adapter.MyEmployeesAdapter;
import com.daldevan.recruiter.entity.ErrorBean;
import com.daldevan.recruiter.entity.WorkerBean;
import com.daldevan.recruiter.entity.WorkerListResultBean;
import com.daldevan.recruiter.utils.ActivityNavigator;
import com.daldevan.recruiter.utils.TitleBar;
import com.daldevan.recruiter.views.EmptyViews;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MyEmployeesActivity extends BaseActivity {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Created when the field is initialised, with the activity as context, and attached to the
     * recycler in setupRecycler.
     */
    private LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    private MyEmployeesAdapter adapter;
    private List<WorkerBean> workers = new ArrayList<>();
    /**
     * The last page requested, starting at 1. onLoadMore advances it before sending the request,
     * not after the request succeeds.
     */
    private int page = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_employees);
        ButterKnife.bind(this);
        new TitleBar(this, false).setTitle(getString(R.string.my_employees));
        setupRecycler();
        setupRefresh();
        showWaitProgress(true); // 显示加载提示
        loadWorkers(true); // 加载员工列表
    }

    private void setupRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadWorkers(true);
            }
        });
        refreshLayout.setOnLoadMoreListener((new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                loadWorkers(false);
            }
        }));
    }

    private void setupRecycler() {
        // The adapter starts over the workers list. Later loads go through setRefreshData and
        // appendData.
        adapter = new MyEmployeesAdapter(-1, workers, this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Both ids come from the record at the tapped position in the adapter's current
                // data.
                bundle.putInt("resumeId", MyEmployeesActivity.this.adapter.getData().get(position).getResumeId());
                bundle.putInt("jobId", MyEmployeesActivity.this.adapter.getData().get(position).getJobId());
                ActivityNavigator.startActivityWithBundle(activity, ApplicationDetailsActivity.class, bundle);
            }
        });
        adapter.openLoadAnimation();
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // isFirstOnly(true) limits the fade-in to the first time each row appears.
        adapter.isFirstOnly(true);
    }

    private void loadWorkers(boolean shouldRefresh) {
        ResultCallback<WorkerListResultBean> resultCallback = new ResultCallback<WorkerListResultBean>() {
            @Override
            public void onSuccess(WorkerListResultBean result) {
                showWaitProgress(false);
                // A refresh replaces the whole list and supplies the empty layout to show when no
                // records come back. A load-more appends the new page instead.
                if (shouldRefresh) {
                    adapter.setRefreshData(result.getData().getRecords(),
                            refreshLayout, EmptyViews.createEmptyLayout(activity,
                                    getString(R.string.my_employee_blank_title),
                                    getString(R.string.my_employee_blank_subtitle),
                                    getString(R.string.contact_consultant),
                                    getString(R.string.search_employee),
                                    ContactServiceActivity.class,
                                    SearchActivity.class));
                } else {
                    adapter.appendData(result.getData().getRecords(), refreshLayout);
                }
            }

            @Override
            public void onFailure(ErrorBean errorBean) {
                showError(errorBean);
                if (shouldRefresh) {
                    // A failed refresh passes null records with the same empty layout a successful
                    // refresh uses.
                    adapter.setRefreshData(null,
                            refreshLayout, EmptyViews.createEmptyLayout(activity,
                                    getString(R.string.my_employee_blank_title),
                                    getString(R.string.my_employee_blank_subtitle),
                                    getString(R.string.contact_consultant),
                                    getString(R.string.search_employee),
                                    ContactServiceActivity.class,
                                    SearchActivity.class));
                } else {
                    // Undoes the increment from onLoadMore. If page 3 fails, page returns to 2, so
                    // the next load-more asks for page 3 again. finishLoadMore(true) then ends the
                    // loading state.
                    page--;
                    refreshLayout.finishLoadMore(true);
                }
            }
        };
        // Sends the current page number with a page size of 10.
        ApiRequests.getWorkerListFiltered(new RequestObserver(this, resultCallback), page, 10);
    }
}
