/*
 * Binds Integer items through BaseQuickAdapter into rows from the caller's layout. convert sets no
 * view, so the row count follows the list while each row's look comes from the layout.
 */
package com.daldevan.recruiter.core.home.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class JobCommonAdapter extends BaseQuickAdapter<Integer,BaseViewHolder> {
    public JobCommonAdapter(int layoutResId, @Nullable List<Integer> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        int position = helper.getLayoutPosition();

    }
}
