/*
 * Shows worker search results as rows with photo, name with a sex icon, country, hometown and age,
 * and a flow of industry tags, and drives paging on a SmartRefreshLayout. The constructor chosen
 * sets the row layout. convert stores each row's tag list in rv_flow before bindFlowTags reads it,
 * so that order must be kept. Refreshing replaces every row and loading more appends; a batch
 * under 10 counts as the last page.
 */
package com.daldevan.recruiter.core.home.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldevan.recruiter.R;
import com.daldevan.recruiter.entity.WorkerBean;
import com.daldevan.recruiter.utils.ImageLoader;
import com.daldevan.recruiter.views.EmptyViews;
import com.library.flowlayout.FlowLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends BaseQuickAdapter<WorkerBean, BaseViewHolder> {
    private Context context;
    private ApplicationFlowAdapter likeAdapter;
    private RecyclerView rv_flow;
    private List<WorkerBean> workers;

    public SearchAdapter(int resId, @Nullable List<WorkerBean> myDataList, Context myContext) {
        super(R.layout.item_person_info, myDataList);
        this.context = myContext;
        this.workers = myDataList;
    }

    /**
     * Uses the item_person_info_like row layout; the other constructor uses item_person_info.
     */
    public SearchAdapter(@Nullable List<WorkerBean> myDataList, Context myContext) {
        super(R.layout.item_person_info_like, myDataList);
        this.context = myContext;
        this.workers = myDataList;
    }

    /**
     * Reads rv_flow, which convert sets just before calling this method, and replaces likeAdapter
     * with a new adapter for each row it binds.
     */
    private void bindFlowTags(List<String> myLabels) {
        this.likeAdapter = new ApplicationFlowAdapter(-1, myLabels);
        this.rv_flow.setLayoutManager(new FlowLayoutManager());
        this.rv_flow.setAdapter(this.likeAdapter);
        this.likeAdapter.openLoadAnimation();
        this.likeAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        this.likeAdapter.isFirstOnly(true);
    }

    public List<WorkerBean> getWorkers() {
        return this.workers == null ? new ArrayList<>() : this.workers;
    }

    /**
     * Refresh entry point that supplies the standard empty view to replaceWorkers.
     */
    public void refreshData(List<WorkerBean> data, SmartRefreshLayout refreshLayout) {
        replaceWorkers(data, refreshLayout, EmptyViews.createEmptyView(this.context));
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkerBean item) {
        helper.getLayoutPosition();
        helper.setText(R.id.tv_name, item.getName());
        // The drawable stays null for sex values other than 1 and 2, which clears any icon left on
        // a recycled row.
        Drawable drawable = null;
        if (item.getSexValue() == 1) {
            drawable = this.mContext.getResources().getDrawable(R.mipmap.person_male, null);
            // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set to
            // its minimum size first; without them the icon would not show.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ImageLoader.loadUrlWithPlaceholderForContext(this.mContext, item.getStandardPhoto(), R.mipmap.error_man, (ImageView) helper.getView(R.id.img_head));
        } else if (item.getSexValue() == 2) {
            drawable = this.mContext.getResources().getDrawable(R.mipmap.person_female, null);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ImageLoader.loadUrlWithPlaceholderForContext(this.mContext, item.getStandardPhoto(), R.mipmap.error_woman, (ImageView) helper.getView(R.id.img_head));
        } else {
            ImageLoader.loadUrlWithPlaceholderForContext(this.mContext, item.getStandardPhoto(), R.mipmap.error_man, (ImageView) helper.getView(R.id.img_head));
        }
        ((TextView) helper.getView(R.id.tv_name)).setCompoundDrawables(null, null, drawable, null);
        String age = "";
        if (item.getAge() > 0) {
            age = item.getAge() + this.mContext.getString(R.string.age_unit);
        }
        // With no hometown the line is country, a space, then age. Otherwise it is country,
        // hometown and age, each separated by a space. An age of 0 leaves a trailing space.
        if (TextUtils.isEmpty(item.getHometown())) {
            helper.setText(R.id.tv_info, item.getCountry() + " " + age);
        } else {
            helper.setText(R.id.tv_info, item.getCountry() + " " + item.getHometown() + " " + age);
        }
        this.rv_flow = (RecyclerView) helper.getView(R.id.rv_flow);
        bindFlowTags(item.getIndustries());
    }

    /**
     * Replaces all rows with a first page, and a null list counts as empty. 0 rows shows the empty
     * view and ends loading. 1 to 9 rows adds the footer view and ends loading. 10 or more removes
     * the footers so load-more stays available.
     */
    public void replaceWorkers(List<WorkerBean> newWorkers, SmartRefreshLayout refreshLayout, View emptyView) {
        this.mData.clear();
        List myData = newWorkers == null ? new ArrayList() : newWorkers;
        this.mData.addAll(myData);
        refreshLayout.finishRefresh();
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        if (this.mData.size() <= 0) {
            setEmptyView(emptyView);
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else if (this.mData.size() < 10) {
            removeAllFooterView();
            addFooterView(EmptyViews.createFooterView(this.context));
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            removeAllFooterView();
        }
        notifyDataSetChanged();
    }

    /**
     * Appends a later page. A batch under 10, such as 3, adds the footer view and ends loading,
     * whatever the total row count.
     */
    public void loadMoreWorkers(List<WorkerBean> newWorkers, SmartRefreshLayout refreshLayout) {
        if (newWorkers == null) {
            newWorkers = new ArrayList<>();
        }
        this.mData.addAll(newWorkers);
        refreshLayout.finishLoadMore(true);
        if (newWorkers.size() < 10) {
            addFooterView(EmptyViews.createFooterView(this.context));
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        notifyDataSetChanged();
    }
}
