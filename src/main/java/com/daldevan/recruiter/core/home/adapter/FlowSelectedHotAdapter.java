/*
 * Binds JobLabelResultBean.DataBean items through BaseQuickAdapter, inflating each row from the
 * layout id the caller passes. The row's content comes from that layout alone, as convert sets no
 * view.
 */
package com.daldevan.recruiter.core.home.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldevan.recruiter.entity.JobLabelResultBean;

import java.util.List;

public class FlowSelectedHotAdapter extends BaseQuickAdapter<JobLabelResultBean.DataBean,BaseViewHolder> {
    public FlowSelectedHotAdapter(int layoutResId, @Nullable List<JobLabelResultBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JobLabelResultBean.DataBean item) {
        int position = helper.getLayoutPosition();

    }
}
