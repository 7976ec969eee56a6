/*
 * Lists applicants as cards. Each card shows industry labels in a flow layout, a nested list of
 * the jobs applied for, and a photo, name, gender icon and a country/hometown/age line. Tapping a
 * job row or the person area opens ApplicationDetailsActivity with the customer, job and resume
 * ids. Paging is driven by a SmartRefreshLayout: applyRecords replaces the list on refresh and
 * appendRecords adds a page. Both treat a page of fewer than ten items as the last one and show
 * the end footer in that case.
 */
package com.daldevan.recruiter.core.enlist.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldevan.recruiter.R;
import com.daldevan.recruiter.core.home.activity.ApplicationDetailsActivity;
import com.daldevan.recruiter.core.home.adapter.ApplicationFlowAdapter;
import com.daldevan.recruiter.entity.ResumeInvite;
import com.daldevan.recruiter.entity.WorkerBean;
import com.daldevan.recruiter.utils.ActivityNavigator;
import com.daldevan.recruiter.utils.ImageLoader;
import com.daldevan.recruiter.views.EmptyViews;
import com.library.flowlayout.FlowLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ApplicationRecordAdapter extends BaseQuickAdapter<WorkerBean, BaseViewHolder> {
    private Context context;
    /**
     * Kept from the constructor argument. getRecords returns a new empty list instead of null, and
     * the person-area click below looks up its record here by position.
     */
    private List<WorkerBean> records;

    public ApplicationRecordAdapter(int layoutResId, @Nullable List<WorkerBean> data, Context context) {
        super(R.layout.item_application_record, data);
        this.records = data;
        this.context = context;
    }


    public List<WorkerBean> getRecords() {
        return records == null ? new ArrayList<>() : records;
    }

    public void refreshRecords(List<WorkerBean> newRecords, SmartRefreshLayout refreshLayout) {
        // A new empty view is built on every refresh and passed to applyRecords, which shows it
        // only when the new list is empty.
        View emptyView = EmptyViews.createEmptyView(context);
        applyRecords(newRecords, refreshLayout, emptyView);
    }

    @Override
    protected void convert(BaseViewHolder helper, final WorkerBean item) {
        // Captured at bind time and used later by the person-area click to look up the record in
        // records.
        final int position = helper.getLayoutPosition();

        RecyclerView rvFlow = helper.getView(R.id.rv_flow);
        setupLabels(rvFlow, item.getCustomerIndustry());

        RecyclerView rvApply = helper.getView(R.id.rv_job);
        // Each bind builds a new job adapter and layout manager over this applicant's invites, so
        // cards never share a nested adapter.
        BaseQuickAdapter adapter = new JobApplicationAdapter(-1, item.getResumeInviteList());
        rvApply.setLayoutManager(new LinearLayoutManager(mContext));
        rvApply.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("customerId", item.getCustomerId());
                bundle.putInt("jobId", item.getResumeInviteList().get(position).getJobId());
                bundle.putInt("resumeId", item.getResumeInviteList().get(position).getResumeId());
                ActivityNavigator.startActivityWithBundle((Activity) mContext, ApplicationDetailsActivity.class, bundle);
            }
        });

        ImageView ivHead = helper.getView(R.id.img_head);
        ImageLoader.loadUrlForContextWithErrorResource(mContext, item.getStandardPhoto(), ivHead, position);
        helper.setText(R.id.tv_name, item.getCustomerName());
        ImageView ivGender = helper.getView(R.id.iv_gender);
        // A sex value of 1 shows the male icon and 2 shows the female icon. Any other value hides
        // the icon entirely.
        if (item.getSexValue() == 1) {
            ivGender.setImageResource(R.mipmap.male);
            ivGender.setBackgroundResource(R.drawable.shape_gender_male_bg);
            ivGender.setVisibility(View.VISIBLE);
        } else if (item.getSexValue() == 2) {
            ivGender.setImageResource(R.mipmap.female);
            ivGender.setBackgroundResource(R.drawable.shape_gender_female_bg);
            ivGender.setVisibility(View.VISIBLE);
        } else {
            ivGender.setVisibility(View.GONE);
        }

        // Age is left out when it is zero or negative. For example, age 25 becomes "25" followed
        // by the age_unit string.
        String age = "";
        if (item.getAge() > 0) {
            age = item.getAge() + mContext.getString(R.string.age_unit);
        }
        // Without a hometown only country and age are joined, so an unknown age leaves a trailing
        // space after the country.
        if (TextUtils.isEmpty(item.getHometown())) {
            helper.setText(R.id.tv_info, item.getCountry() + " " + age);
        } else {
            helper.setText(R.id.tv_info, item.getCountry() + " " + item.getHometown() + " " + age);
        }

        helper.getView(R.id.rl_person_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("customerId", records.get(position).getCustomerId());
                bundle.putInt("jobId", records.get(position).getResumeInviteList().get(0).getJobId());
                bundle.putInt("resumeId", records.get(position).getResumeInviteList().get(0).getResumeId());
                ActivityNavigator.startActivityWithBundle((Activity) mContext, ApplicationDetailsActivity.class, bundle);
            }
        });
    }

    /**
     * Labels get a flow layout so they wrap across lines, with an alpha fade-in that plays only
     * the first time each item appears.
     */
    private void setupLabels(RecyclerView flowLayout, List<String> labels) {
        ApplicationFlowAdapter adapter = new ApplicationFlowAdapter(R.layout.item_layout_worker_label, labels);
        flowLayout.setLayoutManager(new FlowLayoutManager());
        flowLayout.setAdapter(adapter);
        adapter.openLoadAnimation();
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.isFirstOnly(true);
    }

    /**
     * 渲染数据列表
     * 如果没有数据则显示默认数据
     */
    public void applyRecords(List<WorkerBean> newData, SmartRefreshLayout refreshLayout, View emptyView) {
        // Old rows are cleared before the new page goes in, so this replaces the list rather than
        // merging, and a null page counts as empty.
        mData.clear();
        if (newData == null) newData = new ArrayList<>();
        mData.addAll(newData);
        refreshLayout.finishRefresh();
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        // Outcome depends on size. With 0 items the empty view shows and loading more stops. With,
        // say, 7 items the end footer is added and loading more stops. With 10 or more the footer
        // is removed, so load-more stays available.
        if (mData.size() <= 0) {
            setEmptyView(emptyView);
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else if (mData.size() < 10) {
            // The old footer is removed first so repeated refreshes do not stack footers.
            removeAllFooterView();
            addFooterView(EmptyViews.createFooterView(context));
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            removeAllFooterView();
        }
        notifyDataSetChanged();
    }

    /**
     * 追加数据列表
     * 如果没有数据则显示已经到底
     */
    public void appendRecords(List<WorkerBean> data, SmartRefreshLayout refreshLayout) {
        // New rows go after the existing ones, and only this page's size decides the end. A 4-item
        // page adds the footer and stops further loading, while a 10-item page leaves loading on.
        if (data == null) data = new ArrayList<>();
        mData.addAll(data);
        // Ends the current load-more as a success before the end-of-data check may switch the
        // layout to its no-more-data state.
        refreshLayout.finishLoadMore(true);
        if (data.size() < 10) {
            addFooterView(EmptyViews.createFooterView(context));
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        notifyDataSetChanged();
    }

}
