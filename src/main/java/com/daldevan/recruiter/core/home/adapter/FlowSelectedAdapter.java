/*
 * Renders JobLabelResultBean.DataBean items as labels. convert writes each item's industry string
 * into tv_flow of the row inflated from the caller-supplied layout.
 */
package com.daldevan.recruiter.core.home.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldevan.recruiter.R;
import com.daldevan.recruiter.entity.JobLabelResultBean;

import java.util.List;

public class FlowSelectedAdapter extends BaseQuickAdapter<JobLabelResultBean.DataBean, BaseViewHolder> {
    private List<JobLabelResultBean.DataBean> beans;
    public FlowSelectedAdapter(int layoutResId, @Nullable List<JobLabelResultBean.DataBean> data) {
        super(layoutResId, data);
        beans = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, JobLabelResultBean.DataBean item) {
        int position = helper.getLayoutPosition();
        // Only getIndustry() reaches the row; no other DataBean data changes what is shown.
        helper.setText(R.id.tv_flow,item.getIndustry());
    }
}
