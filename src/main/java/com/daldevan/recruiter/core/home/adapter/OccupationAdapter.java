/*
 * Shows each occupation string as one item_occupation row, writing it into the tv_occupation text
 * view when the recycler binds that row.
 */
package com.daldevan.recruiter.core.home.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldevan.recruiter.R;

import java.util.List;

public class OccupationAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public OccupationAdapter(int resId, @Nullable List<String> myDataList) {
        super(R.layout.item_occupation, myDataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.getLayoutPosition();
        helper.setText(R.id.tv_occupation, item);
    }
}
