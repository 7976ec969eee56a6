/*
 * Lists WelfareDto entries as labels. BaseQuickAdapter calls convert for each row it shows, and
 * convert writes the entry's welfare name into tv_flow of an item_welfare_label row.
 */
package com.daldevan.recruiter.core.home.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldevan.recruiter.R;
import com.daldevan.recruiter.entity.WelfareDto;

import java.util.List;

public class BenefitAdapter extends BaseQuickAdapter<WelfareDto, BaseViewHolder> {
    public BenefitAdapter(int layoutResId, @Nullable List<WelfareDto> data) {
        // item_welfare_label is fixed here, so tv_flow must exist in that layout.
        super(R.layout.item_welfare_label, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WelfareDto item) {
        int position = helper.getLayoutPosition();
        helper.setText(R.id.tv_flow,item.getWelfareName());
    }
}
