/*
 * Draws a horizontal track of delivery steps from ViewStatus items. Each row holds a step name, an
 * icon, left and right connector lines, and blank spacers. convert first picks which connector or
 * spacer shows from the row's place in the list. It then paints both connectors in the theme
 * colour. Last, the item's showLight value sets the icon, the text colour and which connectors
 * turn dashed.
 */
package com.daldevan.recruiter.core.home.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldevan.recruiter.R;
import com.daldevan.recruiter.entity.ResumeStatusResultBean;

import java.util.List;

public class DeliveryProgressAdapter extends BaseQuickAdapter<ResumeStatusResultBean.DataBean.ViewStatus, BaseViewHolder> {

    /**
     * The list given to the constructor. convert reads its size for the last-step check, and reads
     * its next entry when showLight is 1.
     */
    private List<ResumeStatusResultBean.DataBean.ViewStatus> statuses;

    public DeliveryProgressAdapter(int layoutResId, @Nullable List<ResumeStatusResultBean.DataBean.ViewStatus> data) {
        super(layoutResId, data);
        statuses = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, ResumeStatusResultBean.DataBean.ViewStatus item) {
        int position = helper.getLayoutPosition();

        helper.setText(R.id.tv_progress, item.getStatusName());
        // First step: the right connector and left spacer show, so the line starts at this node. A
        // one-item list always lands here.
        if (position == 0) {
            helper.setGone(R.id.line_left, false);
            helper.setGone(R.id.line_right, true);
            helper.setGone(R.id.blank_left, true);
            helper.setGone(R.id.blank_right, false);
        } else if (position == statuses.size() - 1) {
            helper.setGone(R.id.line_left, true);
            helper.setGone(R.id.line_right, false);
            helper.setGone(R.id.blank_left, false);
            helper.setGone(R.id.blank_right, true);
        } else {
            helper.setGone(R.id.line_left, true);
            helper.setGone(R.id.line_right, true);
            helper.setGone(R.id.blank_left, false);
            helper.setGone(R.id.blank_right, false);
        }

        // Both lines go back to solid before the switch because rows are recycled. Without this
        // reset, a dashed background from an earlier bind would stay.
        helper.setBackgroundColor(R.id.line_left, mContext.getColor(R.color.theme));
        helper.setBackgroundColor(R.id.line_right, mContext.getColor(R.color.theme));

        // Values other than 0 to 3 leave the icon and text colour as the layout or an earlier bind
        // set them.
        switch (item.getShowLight()){
            case 0:
                helper.setImageResource(R.id.img_progress,R.mipmap.delivery_status1);
                helper.setTextColor(R.id.tv_progress,mContext.getColor(R.color.text_color));
                break;
            case 1:
                helper.setImageResource(R.id.img_progress,R.mipmap.delivery_status2);
                helper.setTextColor(R.id.tv_progress,mContext.getColor(R.color.text_color));
                // Example: at position 1 of 4, step 2 is read, and showLight 3 there makes this
                // right line dashed.
                if (statuses.size()>position +1) {
                    //右侧连线样式取决于后一个节点的状态
                    if (statuses.get(position + 1 ).getShowLight() > 2) {
                        helper.setBackgroundRes(R.id.line_right, R.drawable.delivery_dash_line);
                    } else {
                        helper.setBackgroundColor(R.id.line_right, mContext.getColor(R.color.theme));
                    }
                }
                break;
            case 2:
                helper.setImageResource(R.id.img_progress,R.mipmap.delivery_status4);
                helper.setTextColor(R.id.tv_progress,mContext.getColor(R.color.secondary_color));
                // Case 2 dashes only the right line, whatever the next step is.
                helper.setBackgroundRes(R.id.line_right, R.drawable.delivery_dash_line);
                break;
            case 3:
                helper.setImageResource(R.id.img_progress,R.mipmap.delivery_status3);
                helper.setTextColor(R.id.tv_progress,mContext.getColor(R.color.secondary_color));
                helper.setBackgroundRes(R.id.line_left, R.drawable.delivery_dash_line);
                helper.setBackgroundRes(R.id.line_right, R.drawable.delivery_dash_line);
                break;
            default:
                break;
        }
    }

}
