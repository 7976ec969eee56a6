/*
 * Renders each String item, as given, as the text of tv_flow, in a row inflated from the layout id
 * the caller supplies.
 */
package com.daldevan.recruiter.core.home.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldevan.recruiter.R;

import java.util.List;

public class LionIndustryAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public LionIndustryAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        int position = helper.getLayoutPosition();
        helper.setText(R.id.tv_flow,item);
    }
}
