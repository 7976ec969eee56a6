/*
 * Shows the user's collected workers in a paged list with pull-to-refresh and load-more. Each
 * request asks for the current page with 10 records. A refresh resets to page 1 and replaces the
 * rows, load-more advances the page and appends, and a failed load-more steps the page back.
 * Tapping a worker opens their details with request code 99 and remembers the row, so a returned
 * delete flag removes that row.
 */
package com.daldevan.recruiter.core.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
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

public class MyCollectionActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    private WorkerAdapter adapter;
    private List<WorkerBean> workers = new ArrayList<>();
    /**
     * Next page to request: starts at 1, is reset by refresh and is rolled back when load-more
     * fails.
     */
    private int page = 1;
    /**
     * Row last opened, -1 until a row is tapped; used to remove that row after a delete.
     */
    private int selectedPosition = -1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored.
        if (Activity.RESULT_OK != resultCode) {
            return;
        }

        switch (requestCode) {
            case 99:
                // Removes the row only when the details screen returned delete=true and the
                // remembered position still lies within the list.
                if (null != data && data.hasExtra("delete") && data.getBooleanExtra("delete", false)
                        && selectedPosition >= 0 && selectedPosition < adapter.getData().size()) {
                    adapter.getData().remove(selectedPosition);
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_worker_collection);
        ButterKnife.bind(this);

        new TitleBar(this).setTitle(getString(R.string.collected_employee));

        setupRecyclerView();
        setupRefresh();

        showWaitProgress(true);
        // The first load is a refresh of page 1 shown behind the wait dialog.
        loadWorkers(true);
    }

    private void setupRecyclerView() {
        adapter = new WorkerAdapter(-1, workers, this);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectedPosition = position;

                Bundle bundle = new Bundle();
                // Reads the outer adapter field, because the callback's own parameter of the same
                // name shadows it.
                bundle.putInt("customerId", MyCollectionActivity.this.adapter.getData().get(position).getCustomerId());
                ActivityNavigator.startActivityForResultWithBundle(activity, PersonalInfoActivity.class, bundle, 99);
            }
        });

        adapter.openLoadAnimation();
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Rows fade in only the first time they appear.
        adapter.isFirstOnly(true);
    }

    private void setupRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                loadWorkers(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Increments before requesting; onFailure undoes it, so a retry asks for the same
                // page again.
                page++;
                loadWorkers(false);
            }
        });
    }

    private void loadWorkers(final boolean refresh) {
        ResultCallback<WorkerListResultBean> callback = new ResultCallback<WorkerListResultBean>() {
            @Override
            public void onSuccess(WorkerListResultBean result) {
                showWaitProgress(false);

                if (refresh) {
                    // Refresh replaces the adapter data and load-more appends to it; both calls
                    // are also handed refreshLayout.
                    adapter.refreshData(result.getData().getRecords(), refreshLayout);
                } else {
                    adapter.appendData(result.getData().getRecords(), refreshLayout);
                }
            }

            @Override
            public void onFailure(ErrorBean error) {
                showError(error);

                if (refresh) {
                    // A failed refresh passes null records to refreshData, while a failed
                    // load-more restores the page and ends the load-more as failed.
                    adapter.refreshData(null, refreshLayout);
                } else {
                    page--;
                    refreshLayout.finishLoadMore(false);
                }
            }
        };

        ApiRequests.getWorkerListPaged(new RequestObserver(this, callback), page, 10);
    }

}
