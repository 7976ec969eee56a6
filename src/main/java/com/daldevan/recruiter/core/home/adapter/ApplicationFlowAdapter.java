/*
 * Shows each String in the list as the text of tv_flow. Each row is an item_layout_worker_label
 * row, and BaseQuickAdapter calls convert once for every row it shows.
 */
package com.daldevan.recruiter.core.home.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldevan.recruiter.R;

import java.util.List;

public class ApplicationFlowAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public ApplicationFlowAdapter(int layoutResId, @Nullable List<String> data) {
        // Rows always inflate item_layout_worker_label, so that layout must contain tv_flow.
        super(R.layout.item_layout_worker_label, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        int position = helper.getLayoutPosition();
        helper.setText(R.id.tv_flow,item);
    }
}
