/*
 * Shows WorkTypeBean entries as selectable chips in item_layout_choose rows. convert writes each
 * full name into tv_flow and styles the chip from the bean's checked flag. A chip's look changes
 * only when its bean's flag changes and the row is bound again.
 */
package com.daldevan.recruiter.core.home.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldevan.recruiter.R;
import com.daldevan.recruiter.entity.WorkTypeBean;

import java.util.List;

public class FlowSelectedSkillAdapter extends BaseQuickAdapter<WorkTypeBean,BaseViewHolder> {
    public FlowSelectedSkillAdapter(int layoutResId, @Nullable List<WorkTypeBean> data) {
        super(R.layout.item_layout_choose, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkTypeBean item) {
        int position = helper.getLayoutPosition();
        helper.setText(R.id.tv_flow,item.getFullName());
        // Both branches set the background and the text colour, so a recycled row never keeps the
        // other state's style.
        if (item.isChecked()){
            helper.setBackgroundRes(R.id.tv_flow,R.drawable.shape_welfare_item);
            helper.setTextColor(R.id.tv_flow, mContext.getColor(R.color.orange_fb));
        }else{
            helper.setBackgroundRes(R.id.tv_flow,R.drawable.shape_info_flow_grey);
            helper.setTextColor(R.id.tv_flow, mContext.getColor(R.color.secondary_color));
        }


    }
}
