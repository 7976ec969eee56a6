/*
 * Shows system messages, fetched with ApiRequests.getMessages, in a paged list that supports
 * pull-to-refresh and load-more. Refresh and load-more use separate methods, refreshNews and
 * loadMore. Both read the shared page field, so the listeners set page before calling them. Rows
 * here have no click listener, and nothing is marked read.
 */
package com.daldevan.recruiter.core.message.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daldevan.recruiter.R;
import com.daldevan.recruiter.api.ApiRequests;
import com.daldevan.recruiter.api.callback.RequestObserver;
import com.daldevan.recruiter.api.callback.ResultCallback;
import com.daldevan.recruiter.base.BaseActivity;
import com.daldevan.recruiter.core.message.adapter.SystemMessageAdapter;
import com.daldevan.recruiter.entity.ErrorBean;
import com.daldevan.recruiter.entity.MessageResultBean;
import com.daldevan.recruiter.entity.NewsEntity;
import com.daldevan.recruiter.utils.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SystemMessageActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    private List<NewsEntity> news = new ArrayList<>();
    private SystemMessageAdapter adapter;
    /**
     * Next page to request, starting at 1. Refresh resets it, and load-more raises it before the
     * request.
     */
    private int page = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_message);
        // Views must be bound before initAdapter and initRefreshListeners use them.
        ButterKnife.bind(this);
        TitleBar titleBar = new TitleBar(this, false);
        titleBar.setTitle(getString(R.string.system_news));
        initAdapter();
        initRefreshListeners();
        // Only the success callback in refreshNews clears this indicator, and loadMore never
        // touches it.
        showWaitProgress(true);
        refreshNews();
    }

    private void initRefreshListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                page = 1;
                refreshNews();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                page++;
                loadMore();
            }
        });
    }

    private void refreshNews() {
        ResultCallback<MessageResultBean> callback = new ResultCallback<MessageResultBean>() {
            @Override
            public void onSuccess(MessageResultBean result) {
                showWaitProgress(false);
                // The returned records replace all rows currently shown.
                adapter.refresh(result.getData().getRecords(), refreshLayout);
            }

            @Override
            public void onFailure(ErrorBean error) {
                showError(error);
                // A failed refresh still calls the adapter's refresh, with null in place of
                // records, together with refreshLayout. Page needs no rollback because the refresh
                // listener already set it to 1.
                adapter.refresh(null, refreshLayout);
            }
        };
        // Asks for 10 records per page with "1" as the last argument. loadMore sends the same
        // arguments, differing only in the page value at the time it runs.
        ApiRequests.getMessages(new RequestObserver(this, callback), page, 10, "1");
    }

    private void loadMore() {
        ResultCallback<MessageResultBean> callback = new ResultCallback<MessageResultBean>() {
            @Override
            public void onSuccess(MessageResultBean result) {
                // New records go after the existing rows instead of replacing them.
                adapter.appendItems(result.getData().getRecords(), refreshLayout);
            }

            @Override
            public void onFailure(ErrorBean error) {
                // A failed load-more keeps the rows already shown and retries the same page next time.
                page--;
                // Closes the pending load-more on the layout before the error is shown.
                refreshLayout.finishLoadMore(true);
                showError(error);
            }
        };
        ApiRequests.getMessages(new RequestObserver(this, callback), page, 10, "1");
    }

    private void initAdapter() {
        adapter = new SystemMessageAdapter(R.layout.item_system_news, news, this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.openLoadAnimation();
        adapter.openLoadAnimation(1);
        // isFirstOnly(true) limits the load animation to the first time each row appears.
        adapter.isFirstOnly(true);
    }
}
