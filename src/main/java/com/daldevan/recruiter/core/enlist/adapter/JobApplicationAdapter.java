/*
 * Binds one row per job application inside an applicant card: job name, invite status, salary
 * range with its unit, and an application time formatted by DateUtils. Each row's divider line
 * shows unless the row is the last in the list.
 */
package com.daldevan.recruiter.core.enlist.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldevan.recruiter.R;
import com.daldevan.recruiter.entity.ResumeInvite;
import com.daldevan.recruiter.utils.DateUtils;

import java.util.List;

public class JobApplicationAdapter extends BaseQuickAdapter<ResumeInvite, BaseViewHolder> {
    public JobApplicationAdapter(int layoutResId, @Nullable List<ResumeInvite> data) {
        super(R.layout.item_application_job, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResumeInvite item) {
        int position = helper.getLayoutPosition();
        helper.setText(R.id.tv_name, item.getJobName());
        helper.setText(R.id.tv_state, item.getInviteStatus());
        // Salary shows as min-max plus the unit, so a minimum of 3000 and a maximum of 5000 give
        // "3000-5000" followed by the salaray_unit string.
        helper.setText(R.id.tv_month, item.getReferSalaryMin() + "-" + item.getReferSalaryMax() + mContext.getString(R.string.salaray_unit));
        helper.setText(R.id.tv_apply_time, mContext.getString(R.string.application_time) + DateUtils.formatIsoDate(item.getCreateTime()));

        if (position == getItemCount() - 1) {
            // The second argument of setGone is visibility, so false hides the line on the last
            // row and true shows it everywhere else.
            helper.setGone(R.id.line, false);
        }else {
            helper.setGone(R.id.line, true);
        }
    }
}
