/*
 * Shows matched job positions as rows with refresh time, title, salary range, subway name and a
 * flow of welfare labels, and drives paging on a SmartRefreshLayout. replaceItems swaps in a first
 * page and loadMoreItems appends later pages. Both treat a batch of fewer than 10 as the last
 * page: they add the footer view and stop further load-more. Rows are redrawn through
 * notifyDataSetChanged after each change.
 */
package com.daldevan.recruiter.core.home.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldevan.recruiter.R;
import com.daldevan.recruiter.core.position.bean.JobPosition;
import com.daldevan.recruiter.entity.WelfareDto;
import com.daldevan.recruiter.utils.DateUtils;
import com.daldevan.recruiter.views.EmptyViews;
import com.library.flowlayout.FlowLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class PreciseMatchingAdapter extends BaseQuickAdapter<JobPosition, BaseViewHolder> {
    private Context context;
    private List<JobPosition> items;

    public PreciseMatchingAdapter(int resId, @Nullable List<JobPosition> myDataList, Context myContext) {
        super(R.layout.item_job, myDataList);
        this.items = myDataList;
        this.context = myContext;
    }

    /**
     * Returns the list given to the constructor, or a new empty list when that list was null.
     */
    public List<JobPosition> getItems() {
        return this.items == null ? new ArrayList<>() : this.items;
    }

    /**
     * Refresh entry point that supplies the standard empty view to replaceItems.
     */
    public void refreshItems(List<JobPosition> friendInfos, SmartRefreshLayout refreshLayout) {
        replaceItems(friendInfos, refreshLayout, EmptyViews.createEmptyView(this.context));
    }

    @Override
    protected void convert(BaseViewHolder helper, JobPosition item) {
        helper.getLayoutPosition();
        helper.setText(R.id.tv_time, this.mContext.getString(R.string.online_time) + DateUtils.formatIsoDate(item.getRefreshTime()));
        helper.setText(R.id.tv_name, item.getJobName());
        // The salary reads as min-max plus the unit string; for example, 3000 and 5000 give
        // 3000-5000 followed by the unit.
        helper.setText(R.id.tv_month, item.getReferSalaryMin() + "-" + item.getReferSalaryMax() + this.mContext.getString(R.string.salaray_unit));
        helper.setText(R.id.tv_address, item.getSubwayName());
        bindWelfare((RecyclerView) helper.getView(R.id.rv_welfare), item.getGsJobWelfareDtoList());
    }

    private void bindWelfare(RecyclerView rv, List<WelfareDto> myLabels) {
        // Nested scrolling is turned off so the label list does not take scroll gestures from the
        // outer job list.
        rv.setNestedScrollingEnabled(false);
        BaseQuickAdapter<WelfareDto, BaseViewHolder> likeAdapter1 = new BenefitAdapter(R.layout.item_welfare_label, myLabels);
        rv.setLayoutManager(new FlowLayoutManager());
        rv.setAdapter(likeAdapter1);
        likeAdapter1.openLoadAnimation();
        likeAdapter1.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        likeAdapter1.isFirstOnly(true);
    }

    public void replaceItems(List<JobPosition> friendInfos, SmartRefreshLayout refreshLayout, View emptyView) {
        this.mData.clear();
        // A null batch counts as empty, so it leads to the empty view.
        List myData = friendInfos == null ? new ArrayList() : friendInfos;
        this.mData.addAll(myData);
        refreshLayout.finishRefresh();
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        // The row count decides the state. 0 rows shows the empty view and ends loading. 7 rows
        // adds the footer and ends loading. 10 or more removes the footers, so load-more stays
        // open.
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

    public void loadMoreItems(List<JobPosition> newWorkers, SmartRefreshLayout refreshLayout) {
        if (newWorkers == null) {
            newWorkers = new ArrayList<>();
        }
        this.mData.addAll(newWorkers);
        refreshLayout.finishLoadMore(true);
        // Only this batch's size is checked, so a batch of 4 marks the end even when the list
        // already holds 30 rows.
        if (newWorkers.size() < 10) {
            addFooterView(EmptyViews.createFooterView(this.context));
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        notifyDataSetChanged();
    }
}
