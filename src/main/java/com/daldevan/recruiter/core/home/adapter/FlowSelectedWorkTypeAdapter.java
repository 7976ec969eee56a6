/*
 * Renders WorkTypeBean entries as plain labels, writing each bean's full name into tv_flow of the
 * caller-supplied layout. The checked flag is not read here.
 */
package com.daldevan.recruiter.core.home.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldevan.recruiter.R;
import com.daldevan.recruiter.entity.WorkTypeBean;

import java.util.List;

public class FlowSelectedWorkTypeAdapter extends BaseQuickAdapter<WorkTypeBean,BaseViewHolder> {
    public FlowSelectedWorkTypeAdapter(int layoutResId, @Nullable List<WorkTypeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkTypeBean item) {
        int position = helper.getLayoutPosition();
        // Text only; no styling depends on the bean.
        helper.setText(R.id.tv_flow,item.getFullName());
    }
}
