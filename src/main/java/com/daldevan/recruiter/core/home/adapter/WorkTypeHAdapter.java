/*
 * Shows industries as a horizontal strip of names with one selected entry highlighted.
 * selectedPosition starts at 0, and setSelectedPosition redraws every row so the old and new
 * selections both update.
 */
package com.daldevan.recruiter.core.home.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldevan.recruiter.R;
import com.daldevan.recruiter.entity.InterestedJobResult;

import java.util.List;

public class WorkTypeHAdapter extends BaseQuickAdapter<InterestedJobResult.DataBean, BaseViewHolder> {
    private int selectedPosition = 0;

    public WorkTypeHAdapter(int layoutResId, @Nullable List<InterestedJobResult.DataBean> data) {
        super(R.layout.item_worktype_h, data);
    }

    public void setSelectedPosition(int selectedPosition2) {
        this.selectedPosition = selectedPosition2;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, InterestedJobResult.DataBean item) {
        int position = helper.getLayoutPosition();
        // The row at layout position 0 always shows the recommendation string instead of its
        // item's industry name.
        if (position == 0) {
            helper.setText(R.id.tv_name, this.mContext.getString(R.string.recommendation));
        } else {
            helper.setText(R.id.tv_name, item.getIndustryName());
        }
        TextView tvName = (TextView) helper.getView(R.id.tv_name);
        if (position == this.selectedPosition) {
            helper.setTextColor(R.id.tv_name, this.mContext.getColor(R.color.theme));
            // Unit 2 is TypedValue.COMPLEX_UNIT_SP. The selected row uses 17sp in the theme color,
            // and the others use 14sp in the secondary color.
            tvName.setTextSize(2, 17.0f);
            return;
        }
        helper.setTextColor(R.id.tv_name, this.mContext.getColor(R.color.secondary_color));
        tvName.setTextSize(2, 14.0f);
    }
}
