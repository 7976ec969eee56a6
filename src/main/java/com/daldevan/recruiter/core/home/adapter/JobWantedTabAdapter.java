/*
 * Renders JobLabelResultBean.DataBean items as a tab strip. convert writes the industry into
 * tv_job and styles it by the checked flag: white at 20 when checked, the line colour at 16
 * otherwise.
 */
package com.daldevan.recruiter.core.home.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldevan.recruiter.R;
import com.daldevan.recruiter.entity.JobLabelResultBean;

import java.util.List;

public class JobWantedTabAdapter extends BaseQuickAdapter<JobLabelResultBean.DataBean,BaseViewHolder> {
    public JobWantedTabAdapter(int layoutResId, @Nullable List<JobLabelResultBean.DataBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, JobLabelResultBean.DataBean item) {
        int position= helper.getLayoutPosition();
        helper.setText(R.id.tv_job,item.getIndustry());
        TextView textView= helper.getView(R.id.tv_job);
        // The checked flag is read from the bean in mData at this row's layout position.
        // setTextSize takes sp, so a checked tab grows from 16 to 20.
        if (mData.get(position).isChecked()){
            helper.setTextColor(R.id.tv_job, mContext.getResources().getColor(R.color.white));
            textView.setTextSize(20);
        }else {
            helper.setTextColor(R.id.tv_job, mContext.getResources().getColor(R.color.line));
            textView.setTextSize(16);
        }

    }

}
