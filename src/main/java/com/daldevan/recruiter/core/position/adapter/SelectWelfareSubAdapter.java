/*
 * Binds each child welfare option to a row showing its name, with the iv_right view shown only
 * while the option is checked.
 */
package com.daldevan.recruiter.core.position.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldevan.recruiter.R;
import com.daldevan.recruiter.entity.WelfareResultBean;

import java.util.List;

public class SelectWelfareSubAdapter extends BaseQuickAdapter<WelfareResultBean.DataBean.ChildrenBean, BaseViewHolder> {
   
    
    public SelectWelfareSubAdapter(int layoutResId, @Nullable List<WelfareResultBean.DataBean.ChildrenBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WelfareResultBean.DataBean.ChildrenBean item) {
        helper.getLayoutPosition();
        helper.setText(R.id.tv_name, item.getWelfareName());
        // In this library's BaseViewHolder, setGone(id, true) makes the view visible and false
        // removes it from layout.
        if (item.isChecked()){
            helper.setGone(R.id.iv_right,true);
        }else {
            helper.setGone(R.id.iv_right,false);
        }

    }
}
