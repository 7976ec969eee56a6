/*
 * Lists matching positions in a pull-to-refresh, load-more list and opens the details of a tapped
 * one. onCreate binds the views, builds the adapter, registers the refresh listeners and loads
 * page one. Every load goes through loadRecommendations, whose flag decides whether the received
 * records replace the list or are appended. pageNumber is the shared page counter: refresh resets
 * it to 1, load-more raises it before the request and a failed load-more lowers it again.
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
import com.daldevan.recruiter.core.home.adapter.PreciseMatchingAdapter;
import com.daldevan.recruiter.core.mine.activity.ContactServiceActivity;
import com.daldevan.recruiter.entity.ErrorBean;
import com.daldevan.recruiter.entity.PositionListResult;
import com.daldevan.recruiter.utils.ActivityNavigator;
import com.daldevan.recruiter.utils.TitleBar;
import com.daldevan.recruiter.views.EmptyViews;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class RecommendActivity extends BaseActivity {

    // UI references.
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private PreciseMatchingAdapter adapter;
    /**
     * One-based index of the last requested page; it changes before each request, not after the
     * reply.
     */
    private int pageNumber = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend);
        ButterKnife.bind(this);

        TitleBar titleBar = new TitleBar(this, false);
        titleBar.setTitle(getString(R.string.select_match_position));

        // Adapter
        setupRecyclerView();

        setupRefresh();

        loadRecommendations(true);

        showWaitProgress(true);
    }

    private void setupRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting before the call makes a pull-to-refresh request page 1 however far the
                // list was paged.
                pageNumber = 1;
                loadRecommendations(true);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances first so the request asks for the next page; after pages 1 and 2 are
                // shown, this requests page 3.
                pageNumber++;
                loadRecommendations(false);
            }
        });
    }

    private void setupRecyclerView() {
        adapter = new PreciseMatchingAdapter(-1, new ArrayList<>(), this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Reads the job id from the adapter's current data at the tapped position and
                // hands it to PreciseMatchingActivity under the key "jobId".
                bundle.putInt("jobId", adapter.getData().get(position).getJobId());
                ActivityNavigator.startActivityWithBundle(activity,
                        PreciseMatchingActivity.class, bundle);
            }
        });
    }

    /**
     * refresh true means the reply replaces the list; false means it is appended below the
     * existing items.
     */
    private void loadRecommendations(final boolean refresh) {
        ResultCallback<PositionListResult> callback = new ResultCallback<PositionListResult>() {
            @Override
            public void onSuccess(PositionListResult result) {
                showWaitProgress(false);
                if (refresh) {
                    // The empty layout passed here carries the blank-state title and subtitle, the
                    // post and contact-service labels, and the PublishJobActivity and
                    // ContactServiceActivity classes.
                    adapter.replaceItems(result.getData().getRecords(), refreshLayout,
                            EmptyViews.createEmptyLayout(activity,
                                    getString(R.string.online_blank_title),
                                    getString(R.string.match_blank_subtitle),
                                    getString(R.string.post),
                                    getString(R.string.contact_service),
                                    PublishJobActivity.class,
                                    ContactServiceActivity.class
                            ));
                } else {
                    adapter.loadMoreItems(result.getData().getRecords(), refreshLayout);
                }
            }

            @Override
            public void onFailure(ErrorBean error) {
                showError(error);
                if (refresh) {
                    adapter.refreshItems(null, refreshLayout);
                } else {
                    // Undoes the increment from onLoadMore, so the next load-more asks for the
                    // same page again: page 3 fails, the counter returns to 2, and the next pull
                    // requests 3.
                    pageNumber--;
                    refreshLayout.finishLoadMore(false);
                }
            }
        };

        // Sends the constant 2, the current page number and 10, with an observer that routes the
        // reply to the callback above.
        ApiRequests.getPositionList(new RequestObserver<>(this, callback),
                2, pageNumber, 10);
    }

}
