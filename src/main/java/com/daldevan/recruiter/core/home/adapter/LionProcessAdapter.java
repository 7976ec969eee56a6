/*
 * Binds flow-list entries to item_lion_process rows: each row shows its one-based step number, the
 * entry's title and its show time, and the line view is hidden only on the final row. A private
 * helper turns five-character month-day strings into month/day text.
 */
package com.daldevan.recruiter.core.home.adapter;

import android.content.Context;

import com.daldevan.recruiter.R;
import com.daldevan.recruiter.entity.LionCityNewsResultBean;
import com.daldevan.recruiter.views.adapter.BaseListAdapter;
import com.daldevan.recruiter.views.adapter.CommonViewHolder;

import java.util.List;

public class LionProcessAdapter extends BaseListAdapter<LionCityNewsResultBean.DataBean.FlowListBean> {

    /**
     * 构造方法
     *
     * @param context
     * @param items   资源集合
     * @param type
     */
    public LionProcessAdapter(Context context, List<LionCityNewsResultBean.DataBean.FlowListBean> items, int type) {
        super(context, items, R.layout.item_lion_process);
    }

    @Override
    public void convert(CommonViewHolder vh, int position, LionCityNewsResultBean.DataBean.FlowListBean data) {
        // Positions start at 0, so the first row reads 1.
        vh.setText(R.id.tv_num, String.valueOf(position + 1));
        vh.setText(R.id.tv_title1, data.getTitle());
        vh.setText(R.id.tv_time1, data.getShowTime());

        // getCount() is the item total, so only the last row loses its line; the else branch is
        // needed because a recycled row may still have it hidden.
        if (position == getCount() - 1) {
            vh.setVisible(R.id.line, false);
        } else {
            vh.setVisible(R.id.line, true);
        }
    }

    /**
     * For example "03-05" splits into "03" and "05", each loses its leading zero, and the result
     * is "3月5日"; any length other than 5 returns an empty string.
     */
    private String formatMonthDay(String time) {
        StringBuilder timeStrBuffer = new StringBuilder();
        if (time.length() == 5) {
            String[] split = time.split("-");
            // 处理月份
            if ("0".equals(split[0].substring(0, 1))) {

                timeStrBuffer.append(split[0].substring(1, 2));

            } else {
                timeStrBuffer.append(split[0]);
            }
            timeStrBuffer.append("月");
            // 处理天数
            if ("0".equals(split[1].substring(0, 1))) {

                timeStrBuffer.append(split[1].substring(1, 2));

            } else {
                timeStrBuffer.append(split[1]);
            }
            timeStrBuffer.append("日");
        }
        return timeStrBuffer.toString();

    }

}
