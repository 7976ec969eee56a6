/*
 * Lists work types by full name. Checked ones get a tick and the theme color; the rest get no tick
 * and the secondary color.
 */
package com.daldevan.recruiter.core.home.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldevan.recruiter.R;
import com.daldevan.recruiter.entity.WorkTypeBean;

import java.util.List;

public class WorkTypeAdapter extends BaseQuickAdapter<WorkTypeBean, BaseViewHolder> {
    public WorkTypeAdapter(int layoutResId, @Nullable List<WorkTypeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkTypeBean item) {
        helper.getLayoutPosition();
        helper.setText(R.id.tv_parent_category_name, item.getFullName());
        // The early return keeps the unchecked styling below from overwriting a checked row; both
        // paths set tick and color because rows are recycled.
        if (item.isChecked()) {
            helper.setGone(R.id.img_checked, true);
            helper.setTextColor(R.id.tv_parent_category_name, this.mContext.getColor(R.color.theme));
            return;
        }
        helper.setGone(R.id.img_checked, false);
        helper.setTextColor(R.id.tv_parent_category_name, this.mContext.getColor(R.color.secondary_color));
    }
}
