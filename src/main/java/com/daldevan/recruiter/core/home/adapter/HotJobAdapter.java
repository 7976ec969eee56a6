/*
 * Binds String items through BaseQuickAdapter into rows from the caller's layout. convert sets no
 * view, so each row shows only what the layout itself contains.
 */
package com.daldevan.recruiter.core.home.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HotJobAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public HotJobAdapter( int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        int position = helper.getLayoutPosition();

    }
}
