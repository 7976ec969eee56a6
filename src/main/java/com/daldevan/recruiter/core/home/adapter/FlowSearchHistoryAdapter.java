/*
 * Renders each String item as the text of tv_flow, in a row inflated from the layout id the caller
 * passes to the constructor.
 */
package com.daldevan.recruiter.core.home.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldevan.recruiter.R;

import java.util.List;

public class FlowSearchHistoryAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public FlowSearchHistoryAdapter(int layoutResId, @Nullable List<String> data) {
        // The caller's layout must provide tv_flow for convert to write into.
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        int position = helper.getLayoutPosition();
        helper.setText(R.id.tv_flow,item);
    }
}
