/*
 * Lists matching job positions with name, salary range and a nested flow of benefit labels per
 * row. It pages the same way as the position list. Each paging call takes context from the
 * SmartRefreshLayout it receives, and the empty and footer views are built from that context.
 */
package com.daldevan.recruiter.core.position.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldevan.recruiter.R;
import com.daldevan.recruiter.core.home.adapter.BenefitAdapter;
import com.daldevan.recruiter.core.position.bean.JobPosition;
import com.daldevan.recruiter.entity.WelfareDto;
import com.daldevan.recruiter.views.EmptyViews;
import com.library.flowlayout.FlowLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchPositionAdapter extends BaseQuickAdapter<JobPosition, BaseViewHolder> {
    /**
     * Set from the SmartRefreshLayout on every refresh, update or load call; null until the first
     * of these.
     */
    private Context context;

    private List<JobPosition> dataList;


    public SearchPositionAdapter(int layoutResId, @Nullable List<JobPosition> data) {
        super(R.layout.item_match_position, data);
    }


    /**
     * Falls back to the adapter's own mData when dataList is null.
     */
    public List<JobPosition> getDataList() {
        return dataList == null ? mData : dataList;
    }


    public void refreshData(List<JobPosition> data, SmartRefreshLayout refreshLayout) {
        context = refreshLayout.getContext();
        updateData(data, refreshLayout, EmptyViews.createEmptyView(context));
    }


    @Override
    protected void convert(BaseViewHolder helper, JobPosition item) {
        helper.getLayoutPosition();
        helper.setText(R.id.tv_name, item.getJobName());
        // The address line shows a fixed placeholder text, not a field of item.
        helper.setText(R.id.tv_address, "后台没有返回");
        // For example, 3000 and 4500 give "3000-4500" followed by the unit string.
        helper.setText(R.id.tv_month, item.getReferSalaryMin() + "-" + item.getReferSalaryMax() + mContext.getString(R.string.salaray_unit));
        setupBenefits((RecyclerView) helper.getView(R.id.rv_benefit), item.getGsJobWelfareDtoList());
    }


    /**
     * Builds a new BenefitAdapter on every bind, so a recycled row's nested list is replaced
     * rather than updated. JobPosition supplies an empty list when no welfare data exists.
     */
    private void setupBenefits(RecyclerView rvInfoBenefit, List<WelfareDto> welfareList) {
        BenefitAdapter benefitAdapter = new BenefitAdapter(R.layout.item_welfare_label, welfareList);
        rvInfoBenefit.setLayoutManager(new FlowLayoutManager());
        rvInfoBenefit.setAdapter(benefitAdapter);
        benefitAdapter.openLoadAnimation();
        benefitAdapter.openLoadAnimation(1);
        // Label animation plays only the first time each label appears.
        benefitAdapter.isFirstOnly(true);
    }

    /**
     * 0 rows show the empty view, 1 to 9 rows add the footer and stop loading, and 10 or more
     * remove footers.
     */
    public void updateData(List<JobPosition> datas, SmartRefreshLayout refreshLayout, View empty) {
        context = refreshLayout.getContext();
        if (datas == null) {
            datas = new ArrayList<>();
        }
        mData.clear();
        mData.addAll(datas);
        refreshLayout.finishRefresh();
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        if (mData.size() <= 0) {
            setEmptyView(empty);
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else if (mData.size() < 10) {
            // Fewer than a full page: nothing more to load
            removeAllFooterView();
            addFooterView(EmptyViews.createFooterView(context));
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            removeAllFooterView();
        }
        this.notifyDataSetChanged();
    }

    public void loadMoreData(List<JobPosition> datas, SmartRefreshLayout refreshLayout) {
        context = refreshLayout.getContext();
        if (datas == null) {
            datas = new ArrayList<>();
        }
        mData.addAll(datas);
        refreshLayout.finishLoadMore(true);
        // Only the new page's size is checked, so a short page ends loading whatever the total.
        if (datas.size() < 10) {
            removeAllFooterView();
            addFooterView(EmptyViews.createFooterView(context));
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        this.notifyDataSetChanged();
    }


}
