/*
 * Lists workers in pages of ten with pull-to-refresh and load-more, and opens a worker's profile
 * on tap. onCreate binds the views, builds the adapter and refresh listeners, then requests page
 * one with a progress indicator. loadWorkers calls ApiRequests.getWorkerList with the shared
 * pageNum and, by its refresh flag, either replaces or appends the returned records. pageNum is
 * the only paging state: refresh resets it to 1, load-more advances it before the request, and a
 * failed load-more steps it back.
 */
package com.daldevan.recruiter.core.mine.activity;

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
import com.daldevan.recruiter.core.home.activity.PersonalInfoActivity;
import com.daldevan.recruiter.core.mine.adapter.WorkerAdapter;
import com.daldevan.recruiter.entity.ErrorBean;
import com.daldevan.recruiter.entity.WorkerBean;
import com.daldevan.recruiter.entity.WorkerListResultBean;
import com.daldevan.recruiter.utils.ActivityNavigator;
import com.daldevan.recruiter.utils.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ReadmeActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    private WorkerAdapter adapter;
    private List<WorkerBean> workers = new ArrayList<>();
    /**
     * 1-based page number sent with every request.
     */
    private int pageNum = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_readme);
        ButterKnife.bind(this);
        new TitleBar(this, false).setTitle(getString(R.string.who_seen_me));
        initRecyclerView();
        showWaitProgress(true);
        loadWorkers(true);
    }

    private void setRefreshListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset before loading so the request fetches the first page again.
                pageNum = 1;
                loadWorkers(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the call; onFailure undoes it if the request fails.
                pageNum++;
                loadWorkers(false);
            }
        });
    }

    private void initRecyclerView() {
        // Starts empty; records arrive through refreshData and appendData.
        adapter = new WorkerAdapter(-1, new ArrayList<>(), this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle1 = new Bundle();
                // Reads the activity's adapter, not the callback parameter that shadows it, to get
                // the tapped WorkerBean's customerId.
                bundle1.putInt("customerId", ReadmeActivity.this.adapter.getData().get(position).getCustomerId());
                ActivityNavigator.startActivityWithBundle(ReadmeActivity.this.activity, PersonalInfoActivity.class, bundle1);
            }
        });
        adapter.openLoadAnimation();
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.isFirstOnly(true);
        setRefreshListener();
    }

    void loadWorkers(boolean refresh) {
        ResultCallback<WorkerListResultBean> callback = new ResultCallback<WorkerListResultBean>() {
            @Override
            public void onSuccess(WorkerListResultBean result) {
                showWaitProgress(false);
                // The flag captured at call time chooses replace or append; both paths hand
                // refreshLayout to the adapter.
                if (refresh) {
                    adapter.refreshData(result.getData().getRecords(), refreshLayout);
                } else {
                    adapter.appendData(result.getData().getRecords(), refreshLayout);
                }
            }

            @Override
            public void onFailure(ErrorBean errorBean) {
                showError(errorBean);
                if (refresh) {
                    // A failed refresh passes null records to the adapter's replace path.
                    adapter.refreshData(null, refreshLayout);
                } else {
                    // Example: with pages 1 and 2 shown, load-more sets pageNum to 3; if that
                    // fails it returns to 2, so the next load-more asks for page 3 again.
                    pageNum--;
                    refreshLayout.finishLoadMore(true);
                }
            }
        };
        ApiRequests.getWorkerList(new RequestObserver(this, callback), pageNum, 10);
    }
}
