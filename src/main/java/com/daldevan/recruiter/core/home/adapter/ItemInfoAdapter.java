/*
 * Binds each ItemEntity into an item_base_info row, writing its name and its value into two text
 * views; BaseListAdapter calls convert once for each row it draws.
 */
package com.daldevan.recruiter.core.home.adapter;

import android.content.Context;

import com.daldevan.recruiter.R;
import com.daldevan.recruiter.entity.ItemEntity;
import com.daldevan.recruiter.views.adapter.BaseListAdapter;
import com.daldevan.recruiter.views.adapter.CommonViewHolder;

import java.util.List;

public class ItemInfoAdapter extends BaseListAdapter<ItemEntity> {
    public ItemInfoAdapter(Context context, List<ItemEntity> list, int layoutId) {
        super(context, list, R.layout.item_base_info);
    }

    @Override
    public void convert(CommonViewHolder holder, int position, ItemEntity item) {
        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_value, item.getValue());
    }
}
