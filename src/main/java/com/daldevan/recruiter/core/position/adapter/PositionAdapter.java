/*
 * Shows job positions in a list whose row layout depends on a tab type set from outside. Tapping
 * one of four count areas in a row opens ApplicationRecordActivity with a status filter. Callers
 * set tabType before rows bind, replace contents with refreshData or updateData, and append pages
 * with loadMoreData. Both paging methods treat a batch of fewer than 10 items as the last page and
 * update the SmartRefreshLayout to match.
 */
package com.daldevan.recruiter.core.position.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldevan.recruiter.R;
import com.daldevan.recruiter.core.home.activity.ApplicationRecordActivity;
import com.daldevan.recruiter.core.position.bean.JobPosition;
import com.daldevan.recruiter.utils.ActivityNavigator;
import com.daldevan.recruiter.utils.DateUtils;
import com.daldevan.recruiter.views.EmptyViews;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class PositionAdapter extends BaseQuickAdapter<JobPosition, BaseViewHolder> {
    /**
     * Reference to the list passed to the constructor; the click listeners read job IDs from it by
     * row position.
     */
    private List<JobPosition> dataList;
    /**
     * Selects which layout convert applies: 1, 2, or any other value.
     */
    private int tabType = 1;
    private Context context;

    public PositionAdapter(int layoutResId, @Nullable List<JobPosition> data, Context context) {
        super(R.layout.item_postion, data);
        this.dataList = data;
        this.context = context;
    }

    /**
     * Returns a fresh empty list when the constructor got null, so changes to that result are not
     * seen by the adapter.
     */
    public List<JobPosition> getDataList() {
        return dataList == null ? new ArrayList<>() : dataList;
    }

    public void setTabType(int type) {
        this.tabType = type;
    }

    public void refreshData(List<JobPosition> data, SmartRefreshLayout refreshLayout) {
        updateData(data, refreshLayout, EmptyViews.createEmptyView(context));
    }

    @Override
    protected void convert(BaseViewHolder helper, JobPosition item) {
        // Captured at bind time and read later by each click listener to find the job in dataList.
        int pos = helper.getLayoutPosition();
        helper.setText(R.id.tv_name, item.getJobName());
        helper.setText(R.id.tv_address, item.getSubwayName());
        // The four listeners send the same jobId key plus a different status string (enlist,
        // interview, procedure, closed). mContext is cast to Activity, so the adapter must run
        // inside an Activity.
        helper.getView(R.id.ll_enlist).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle b = new Bundle();
                b.putInt("jobId", dataList.get(pos).getJobId());
                b.putString("status", "enlist");
                ActivityNavigator.startActivityWithBundle((Activity) mContext, ApplicationRecordActivity.class, b);
            }
        });
        helper.getView(R.id.ll_interview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle b = new Bundle();
                b.putString("status", "interview");
                b.putInt("jobId", dataList.get(pos).getJobId());
                ActivityNavigator.startActivityWithBundle((Activity) mContext, ApplicationRecordActivity.class, b);
            }
        });
        helper.getView(R.id.ll_procedure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle b = new Bundle();
                b.putString("status", "procedure");
                b.putInt("jobId", dataList.get(pos).getJobId());
                ActivityNavigator.startActivityWithBundle((Activity) mContext, ApplicationRecordActivity.class, b);
            }
        });
        helper.getView(R.id.ll_closed).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle b = new Bundle();
                b.putString("status", "closed");
                b.putInt("jobId", dataList.get(pos).getJobId());
                ActivityNavigator.startActivityWithBundle((Activity) mContext, ApplicationRecordActivity.class, b);
            }
        });
        // Type 1 shows the recommend button and counts panel, prints the salary as a range, and
        // shows the refresh time. For example, min 5000 and max 8000 give "5000-8000" followed by
        // the unit string.
        if (tabType == 1) {
            helper.setGone(R.id.tv_recommend, true);
            // Registers tv_recommend for the library's child-click handling, so taps reach the
            // listener set with setOnItemChildClickListener.
            helper.addOnClickListener(R.id.tv_recommend);
            helper.setGone(R.id.ll_count, true);
            helper.setText(R.id.tv_month, item.getReferSalaryMin() + "-" + item.getReferSalaryMax() + mContext.getString(R.string.salaray_unit));
            helper.setText(R.id.tv_time, context.getString(R.string.refresh_time_key) + DateUtils.formatIsoDate(item.getRefreshTime()));
            // getGsResumeCountDto never returns null, so the counts print 0 when no counts were
            // received.
            helper.setText(R.id.tv_enlist_count, String.valueOf(item.getGsResumeCountDto().getEnlistCount()));
            helper.setText(R.id.tv_interview_count, String.valueOf(item.getGsResumeCountDto().getInterviewCount()));
            helper.setText(R.id.tv_handle_num, String.valueOf(item.getGsResumeCountDto().getHandleCount()));
            helper.setText(R.id.tv_finished_count, String.valueOf(item.getGsResumeCountDto().getFinishedCount()));
        } else if (tabType == 2) {
            helper.setGone(R.id.tv_recommend, false);
            helper.addOnClickListener(R.id.tv_modify);
            helper.setGone(R.id.ll_count, false);
            helper.setText(R.id.tv_month, item.getReferSalary() + mContext.getString(R.string.salaray_unit));
            helper.setText(R.id.tv_time, context.getString(R.string.summit_time_key) + DateUtils.formatIsoDate(item.getUpdateTime()));
        } else {
            helper.setGone(R.id.tv_recommend, false);
            helper.setText(R.id.tv_month, item.getReferSalaryMin() + "-" + item.getReferSalaryMax() + mContext.getString(R.string.salaray_unit));
            helper.setGone(R.id.ll_count, true);
            helper.setText(R.id.tv_time, mContext.getString(R.string.unline_time) + DateUtils.formatIsoDate(item.getRefreshTime()));
            helper.setText(R.id.tv_enlist_count, String.valueOf(item.getGsResumeCountDto().getEnlistCount()));
            helper.setText(R.id.tv_interview_count, String.valueOf(item.getGsResumeCountDto().getInterviewCount()));
            helper.setText(R.id.tv_handle_num, String.valueOf(item.getGsResumeCountDto().getHandleCount()));
            helper.setText(R.id.tv_finished_count, String.valueOf(item.getGsResumeCountDto().getFinishedCount()));
        }


    }


    /**
     * Replaces all rows and ends the refresh animation; null counts as empty. With 0 rows the
     * empty view shows and load-more closes. With 1 to 9 rows, e.g. 7, a footer is added and
     * load-more closes. With 10 or more, footers are removed so the layout can ask for another
     * page.
     */
    public void updateData(List<JobPosition> datas, SmartRefreshLayout refreshLayout, View empty) {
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

    /**
     * Appends without clearing, and the end check uses this page's size, not the total. For
     * example, 20 rows plus a page of 3 makes 23, adds the footer and stops loading. A null page
     * counts as 0 and also ends loading.
     */
    public void loadMoreData(List<JobPosition> datas, SmartRefreshLayout refreshLayout) {
        if (datas == null) {
            datas = new ArrayList<>();
        }
        mData.addAll(datas);
        refreshLayout.finishLoadMore(true);
        if (datas.size() < 10) {
            removeAllFooterView();
            addFooterView(EmptyViews.createFooterView(context));
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        this.notifyDataSetChanged();
    }
}
