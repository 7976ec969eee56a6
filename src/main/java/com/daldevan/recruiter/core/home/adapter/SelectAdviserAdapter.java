/*
 * Shows one adviser per item_select_adviser row, putting the entry's user name in tv_name; the
 * constructor's type argument is not passed to the base adapter.
 */
package com.daldevan.recruiter.core.home.adapter;

import android.content.Context;

import com.daldevan.recruiter.R;
import com.daldevan.recruiter.entity.GsImRongTokenDto;
import com.daldevan.recruiter.views.adapter.BaseListAdapter;
import com.daldevan.recruiter.views.adapter.CommonViewHolder;

import java.util.List;

public class SelectAdviserAdapter extends BaseListAdapter<GsImRongTokenDto> {
    public SelectAdviserAdapter(Context context, List<GsImRongTokenDto> items, int type) {
        super(context, items, R.layout.item_select_adviser);
    }

    @Override
    public void convert(CommonViewHolder vh, int position, GsImRongTokenDto data) {
        vh.setText(R.id.tv_name, data.getUserName());
    }
}
