/*
 * Shows a refreshable, single-page list of entries from the ad endpoint and opens a tapped entry's
 * url in WebViewActivity together with its title. The first load and every pull-to-refresh run the
 * same request. Both success and failure hand the result, or null, to the adapter together with
 * refreshLayout.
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
import com.daldevan.recruiter.base.WebViewActivity;
import com.daldevan.recruiter.core.message.adapter.PopularAdapter;
import com.daldevan.recruiter.entity.AdResultBean;
import com.daldevan.recruiter.entity.ErrorBean;
import com.daldevan.recruiter.utils.ActivityNavigator;
import com.daldevan.recruiter.utils.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class PopularActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private PopularAdapter adapter;
    /**
     * Built with the activity as context when the field is initialised, before onCreate runs;
     * setupRecyclerView attaches it to the RecyclerView.
     */
    private LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    /**
     * The starting list handed to the adapter; later contents arrive through adapter.refresh.
     */
    private List<AdResultBean.DataBean> items = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_popular);
        ButterKnife.bind(this);
        TitleBar titleBar = new TitleBar(this, false);
        titleBar.setTitle(getString(R.string.popular_activities));

        setupRecyclerView();
        setupRefresh();

        loadAds();
    }

    private void setupRecyclerView() {
        adapter = new PopularAdapter(R.layout.item_popular, items, this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Title and url are read from the adapter's current data at the tapped position
                // and passed under the keys "title" and "url".
                Bundle bundle = new Bundle();
                bundle.putString("title",PopularActivity.this.adapter.getData().get(i).getTitle());
                bundle.putString("url",PopularActivity.this.adapter.getData().get(i).getUrl());
                ActivityNavigator.startActivityWithBundle(activity, WebViewActivity.class, bundle);
            }
        });
        // The second call chooses the alpha fade-in, and isFirstOnly(true) plays it only the first
        // time each item appears, not again when the user scrolls back.
        adapter.openLoadAnimation();
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.isFirstOnly(true);
    }

    private void setupRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadAds();
            }
        });
        // Load-more is off because loadAds keeps no page counter; only pull-to-refresh reloads the
        // list.
        refreshLayout.setEnableLoadMore(false);
    }

    private void loadAds() {
        ResultCallback<AdResultBean> callback = new ResultCallback<AdResultBean>() {
            @Override
            public void onSuccess(AdResultBean result) {
                showWaitProgress(false);
                adapter.refresh(result.getData(), refreshLayout);
            }

            @Override
            public void onFailure(ErrorBean error) {
                showError(error);
                // On failure the adapter still receives refreshLayout, with null in place of the
                // data.
                adapter.refresh(null, refreshLayout);
            }
        };
        // Shown on every load, including pull-to-refresh, and hidden in onSuccess.
        showWaitProgress(true);
        ApiRequests.getAdForUser(new RequestObserver(this, callback), 1);
    }
}
