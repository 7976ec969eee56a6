/*
 * Renders SubwayResultBean.DataBean.ChildrenBean entries as text rows. BaseQuickAdapter calls
 * convert for each row it shows, and convert puts the entry's subway name into tv_flow of the
 * caller-supplied layout.
 */
package com.daldevan.recruiter.core.home.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldevan.recruiter.R;
import com.daldevan.recruiter.entity.SubwayResultBean;

import java.util.List;

public class FlowSelectedLocationAdapter extends BaseQuickAdapter<SubwayResultBean.DataBean.ChildrenBean,BaseViewHolder> {
    public FlowSelectedLocationAdapter(int layoutResId, @Nullable List<SubwayResultBean.DataBean.ChildrenBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubwayResultBean.DataBean.ChildrenBean item) {
        int position = helper.getLayoutPosition();
        // setText overwrites whatever name a recycled row showed before, so no reset is needed.
        helper.setText(R.id.tv_flow,item.getSubwayName());
    }
}
