/*
 * Shows a single-choice list of complainant names. The row whose layout position equals
 * selectedPosition gets the checked icon and theme-coloured text, and all other rows get the
 * unchecked icon and hint colour. setSelectedPosition stores the choice and rebinds every row, so
 * the previously checked row is redrawn as unchecked.
 */
package com.daldevan.recruiter.core.mine.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldevan.recruiter.R;
import com.daldevan.recruiter.entity.ComplainantResultBean;

import java.util.List;

/**
 * app被投诉人的适配器
 */
public class ComplainantAdapter extends BaseQuickAdapter<ComplainantResultBean.DataBean, BaseViewHolder> {

    /**
     * -1 matches no layout position, so no row is checked until setSelectedPosition is called.
     */
    private int selectedPosition = -1;

    public ComplainantAdapter(int layoutResId, @Nullable List<ComplainantResultBean.DataBean> data) {
        super(layoutResId, data);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ComplainantResultBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getTheComplainantName());
        TextView tvTitle = (TextView) helper.getView(R.id.tv_name);
        // Assigned in both branches below. Its bounds are then set to its minimum size because
        // setCompoundDrawables draws with the bounds the drawable already has.
        Drawable drawableLeft;
        // Both the icon and the text colour are set in each branch, so a recycled row never keeps
        // the previous row's look.
        if (selectedPosition == helper.getLayoutPosition()) {
            drawableLeft = mContext.getResources().getDrawable(R.mipmap.icon_checked, null);
            tvTitle.setTextColor(mContext.getColor(R.color.theme));
        } else {
            drawableLeft = mContext.getResources().getDrawable(R.mipmap.icon_no_checked, null);
            tvTitle.setTextColor(mContext.getColor(R.color.hint_color));
        }
        // 一定要有drawable.setBounds
        // 边界参数（左上右下距离）
        drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
        // 设置左边图片
        tvTitle.setCompoundDrawables(drawableLeft, null, null, null);
    }
}
