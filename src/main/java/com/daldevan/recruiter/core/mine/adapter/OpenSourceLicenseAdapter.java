/*
 * Lists open-source license entries, using each ItemEntity's name as the title and its value as
 * the body text. It runs through the project's BaseListAdapter and the fixed
 * item_opensource_license layout.
 */
package com.daldevan.recruiter.core.mine.adapter;

import android.content.Context;

import com.daldevan.recruiter.R;
import com.daldevan.recruiter.entity.ItemEntity;
import com.daldevan.recruiter.views.adapter.BaseListAdapter;
import com.daldevan.recruiter.views.adapter.CommonViewHolder;

import java.util.List;

/**
 * 开源协议adapter
 */

public class OpenSourceLicenseAdapter extends BaseListAdapter<ItemEntity> {

    public OpenSourceLicenseAdapter(Context context, List<ItemEntity> items, int layoutId) {
        super(context, items, R.layout.item_opensource_license);
    }

    @Override
    public void convert(CommonViewHolder helper, int position, ItemEntity item) {
        helper.setText(R.id.tv_title, item.getName());
        helper.setText(R.id.tv_content, item.getValue());
    }
}
