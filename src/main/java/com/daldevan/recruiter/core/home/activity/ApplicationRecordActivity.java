/*
 * Loads the worker list for one job and one stage, ten a page. initData reads the extras inside
 * super.onCreate, so status already decides the title when onCreate continues. Pull-to-refresh and
 * load-more share the page counter and both go through loadRecords; a success replaces or appends
 * adapter rows, while a failure shows the error and either empties the list or steps the page
 * back.
 */
package com.daldevan.recruiter.core.home.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daldevan.recruiter.R;
import com.daldevan.recruiter.api.ApiRequests;
import com.daldevan.recruiter.api.callback.RequestObserver;
import com.daldevan.recruiter.api.callback.ResultCallback;
import com.daldevan.recruiter.base.BaseActivity;
import com.daldevan.recruiter.core.enlist.adapter.ApplicationRecordAdapter;
import com.daldevan.recruiter.entity.ErrorBean;
import com.daldevan.recruiter.entity.WorkerListResultBean;
import com.daldevan.recruiter.utils.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

/**
 * Workers of one job in one stage, opened from a count tile of the positions list with the extras
 * "jobId" and "status" ("enlist", "interview", "procedure" or "closed"). Paged 10 a page; a row opens
 * ApplicationDetailsActivity through ApplicationRecordAdapter.
 */
public class ApplicationRecordActivity extends BaseActivity {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private ApplicationRecordAdapter adapter;
    /**
     * Stays -1 when the Intent has no "jobId"; that value is sent to the server as given.
     */
    private int jobId = -1;
    private String status;
    /**
     * 1-based page; a refresh resets it and load-more advances it before requesting.
     */
    private int page = 1;

    @Override
    protected void initData() {
        super.initData();
        jobId = getIntent().getIntExtra("jobId", -1);
        status = getIntent().getStringExtra("status");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_application_record);
        new TitleBar(this).setTitle(getString(titleRes()));
        refreshLayout = findViewById(R.id.refresh_layout);
        recyclerView = findViewById(R.id.recycler_view);
        // Starts empty; the first loadRecords(true) fills it through refreshRecords.
        adapter = new ApplicationRecordAdapter(-1, new ArrayList<>(), this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts from the first page, discarding how far load-more had
                // got.
                page = 1;
                loadRecords(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request, so loadRecords reads the next page; the failure
                // path undoes it.
                page++;
                loadRecords(false);
            }
        });
        // Only the first load shows the dialog; later loads rely on the refresh layout's own
        // header and footer.
        showWaitProgress(true);
        loadRecords(true);
    }

    /**
     * The invite status bucket of the list filters (2 replied, 3 interview, 4 procedures,
     * 5 closed); "enlist" and any other value take the replied bucket.
     */
    private int inviteStatus() {
        // Example: "procedure" gives 4 and the "stage_procedure" title; null or "enlist" gives 2
        // and "stage_enlist".
        if ("interview".equals(status)) {
            return 3;
        } else if ("procedure".equals(status)) {
            return 4;
        } else if ("closed".equals(status)) {
            return 5;
        }
        return 2;
    }

    private int titleRes() {
        if ("interview".equals(status)) {
            return R.string.stage_interview;
        } else if ("procedure".equals(status)) {
            return R.string.stage_procedure;
        } else if ("closed".equals(status)) {
            return R.string.stage_finished;
        }
        return R.string.stage_enlist;
    }

    private void loadRecords(boolean refresh) {
        // refresh is captured, so each response goes to the mode it was requested in even if
        // another load has started since.
        ResultCallback<WorkerListResultBean> callback = new ResultCallback<WorkerListResultBean>() {
            @Override
            public void onSuccess(WorkerListResultBean result) {
                showWaitProgress(false);
                if (refresh) {
                    adapter.refreshRecords(result.getData().getRecords(), refreshLayout);
                } else {
                    adapter.appendRecords(result.getData().getRecords(), refreshLayout);
                }
            }

            @Override
            public void onFailure(ErrorBean errorBean) {
                // showError also hides the wait dialog, so the failure path needs no separate
                // showWaitProgress(false).
                showError(errorBean);
                if (refresh) {
                    // Passing null lets the adapter clear the rows and end the refresh state of
                    // refreshLayout.
                    adapter.refreshRecords(null, refreshLayout);
                } else {
                    // Example: a failed request for page 3 steps page back to 2, so the next
                    // load-more asks for page 3 again.
                    page--;
                    refreshLayout.finishLoadMore(true);
                }
            }
        };
        // Page size 10 is fixed here; inviteStatus maps the stage extra to the filter value.
        ApiRequests.getWorkerListAll(new RequestObserver(this, callback), jobId, page, 10, inviteStatus());
    }
}
