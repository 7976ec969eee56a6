/*
 * Shows the items of a procedure-handling flow. Each item shows its name, and isCompleted picks
 * the status image and the colour of the spot beside it.
 */
package com.daldevan.recruiter.core.mine.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldevan.recruiter.R;
import com.daldevan.recruiter.entity.ProceduresHandleResultBean;

import java.util.List;

public class ProceduresAdapter extends BaseQuickAdapter<ProceduresHandleResultBean.DataBean.AppProcedureItemDTOListBean, BaseViewHolder> {

    public ProceduresAdapter(int layoutResId, @Nullable List<ProceduresHandleResultBean.DataBean.AppProcedureItemDTOListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProceduresHandleResultBean.DataBean.AppProcedureItemDTOListBean item) {
        helper.getLayoutPosition();

        helper.setText(R.id.tv_handle, item.getProcedureItemName());
        // Completed items get the handle_ok image and a red spot, and the rest get handle_no and a
        // grey spot. Both views are set in both branches, so recycled rows never keep the previous
        // state.
        if (item.isCompleted()) {
            helper.setImageResource(R.id.img_handle, R.mipmap.handle_ok);
            helper.setBackgroundRes(R.id.tv_red, R.drawable.shape_red_spot);
        } else {
            helper.setImageResource(R.id.img_handle, R.mipmap.handle_no);
            helper.setBackgroundRes(R.id.tv_red, R.drawable.shape_grey_spot);
        }
    }

}
