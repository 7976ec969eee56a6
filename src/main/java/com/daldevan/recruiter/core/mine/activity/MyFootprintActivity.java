/*
 * Lists the workers the recruiter has browsed, ten per page, with pull-to-refresh and load-more.
 * pageNo is the shared cursor: refresh resets it to 1, load-more advances it, and loadFootprints
 * sends it with the request. The refresh flag decides whether the returned records replace the
 * list or are appended to it. Tapping a row opens PersonalInfoActivity for that worker's customer
 * id.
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

public class MyFootprintActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    private WorkerAdapter adapter;
    private List<WorkerBean> workers = new ArrayList<>();
    /**
     * Number of the last requested page, starting at 1; after two successful load-mores it is 3.
     */
    private int pageNo = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_footprint);
        ButterKnife.bind(this);
        new TitleBar(this, false).setTitle(getString(R.string.my_browsing));
        setupRecyclerView();
        setupRefreshListeners();
        showWaitProgress(true);
        loadFootprints(true);
    }

    private void setupRefreshListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset before loading so that the refreshed list starts again from the first
                // page.
                pageNo = 1;
                loadFootprints(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request is sent; if the request fails, onFailure steps it
                // back.
                pageNo += 1;
                loadFootprints(false);
            }
        });
    }

    private void setupRecyclerView() {
        // The adapter is built over the workers list, which starts empty.
        adapter = new WorkerAdapter(-1, workers,this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Reads the row through the outer adapter field because the listener's parameter
                // named adapter shadows it; the id travels under the key customerId.
                bundle.putInt("customerId",MyFootprintActivity.this.adapter.getData().get(position).getCustomerId());
                ActivityNavigator.startActivityWithBundle(activity, PersonalInfoActivity.class, bundle);
            }
        });
        adapter.openLoadAnimation();
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.isFirstOnly(true);
    }

    /**
     * With refresh true the returned page replaces the rows, and with false it is appended; the
     * page sent is whatever pageNo holds at call time.
     */
    void loadFootprints(boolean refresh) {
        ResultCallback<WorkerListResultBean> callback = new ResultCallback<WorkerListResultBean>() {
            @Override
            public void onSuccess(WorkerListResultBean result) {
                showWaitProgress(false);
                if (refresh) {
                    adapter.refreshData(result.getData().getRecords(), refreshLayout);
                } else {
                    adapter.appendData(result.getData().getRecords(), refreshLayout);
                }
            }

            @Override
            public void onFailure(ErrorBean error) {
                showError(error);
                if (refresh) {
                    // A failed refresh passes null as on an empty result. A failed load-more
                    // leaves the loaded rows alone, steps pageNo back and updates the layout.
                    adapter.refreshData(null, refreshLayout);
                } else {
                    // For example, pageNo is 2, a load-more raises it to 3 and fails, and it drops
                    // back to 2, so the next load-more asks for page 3 again.
                    pageNo -= 1;
                    refreshLayout.finishLoadMore(true);
                }
            }
        };
        // The page size is fixed at 10 per request.
        ApiRequests.getWorkerListForJob(new RequestObserver(this, callback), pageNo, 10);
    }
}
