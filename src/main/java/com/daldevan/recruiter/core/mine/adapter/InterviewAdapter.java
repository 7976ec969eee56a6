/*
 * Binds interview records into rows: photo, name, hometown with age, a nested flow-layout list of
 * industry tags, job, status, salary range, and the interview entries joined one per line. For
 * each bound row, convert points the flowRecyclerView field at that row's tag list.
 * setupFlowLayout then builds a new ApplicationFlowAdapter over it, so the field must be set
 * before that call. The contact-service icon is a child click target.
 */
package com.daldevan.recruiter.core.mine.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldevan.recruiter.R;
import com.daldevan.recruiter.core.home.adapter.ApplicationFlowAdapter;
import com.daldevan.recruiter.entity.InterviewResultBean;
import com.daldevan.recruiter.utils.ImageLoader;
import com.library.flowlayout.FlowLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class InterviewAdapter extends BaseQuickAdapter<InterviewResultBean.DataBean, BaseViewHolder> {

    private List<InterviewResultBean.DataBean> interviews;

    /**
     * Overwritten on every bind, so these two fields only hold the most recently bound row's tag
     * list and its adapter.
     */
    private ApplicationFlowAdapter flowAdapter;
    private RecyclerView flowRecyclerView;


    public InterviewAdapter(int layoutResId, @Nullable List<InterviewResultBean.DataBean> data) {
        super(layoutResId, data);
        this.interviews = data;
    }

    /**
     * Requires flowRecyclerView to be set first. Each bind gets a fresh layout manager and
     * adapter, so a recycled row never shows stale tags.
     */
    private void setupFlowLayout(List<String> items) {

        flowAdapter = new ApplicationFlowAdapter(-1, items);
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        flowRecyclerView.setLayoutManager(flowLayoutManager);
        flowRecyclerView.setAdapter(flowAdapter);
        flowAdapter.openLoadAnimation();
        // The second call sets the animation type to alpha fade-in; isFirstOnly(true) plays it
        // only the first time each tag appears.
        flowAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        flowAdapter.isFirstOnly(true);
    }

    public List<InterviewResultBean.DataBean> getInterviews() {
        return interviews == null ? new ArrayList<>() : interviews;
    }


    @Override
    protected void convert(BaseViewHolder helper, InterviewResultBean.DataBean item) {
        int position = helper.getLayoutPosition();
        ImageLoader.loadUrlForContextWithErrorResource(mContext, item.getStandardPhoto(), (ImageView) helper.getView(R.id.img_head), position);
        helper.setText(R.id.tv_name, item.getCustomerName());
        // Age 0 or below gives an empty suffix; age 25 gives "25" followed by the age-unit string.
        String unit = item.getAge() > 0 ? item.getAge() + mContext.getString(R.string.age_unit) : "";
        helper.setText(R.id.tv_info, item.getHometown() + " " + unit);
        flowRecyclerView = helper.getView(R.id.rv_flow);
        setupFlowLayout(item.getCustomerIndustry());

        helper.setText(R.id.tv_job_name, item.getJobName());
        helper.setText(R.id.tv_stats, item.getStatusName());
        // With min 3000 and max 5000 this shows "3000-5000" followed by the salary-unit string.
        helper.setText(R.id.tv_salary, item.getReferSalaryMin() + "-" + item.getReferSalaryMax() + mContext.getString(R.string.salaray_unit));
        // Joins the entries with line breaks and none after the last one: ["A", "B"] becomes
        // "A\nB", and an empty list gives "". The list must be non-null.
        StringBuilder str = new StringBuilder();
        for (int i = 0; i < item.getInterviewList().size(); i++) {
            str.append(item.getInterviewList().get(i));
            if (i < item.getInterviewList().size() - 1) {
                str.append("\n");
            }
        }
        helper.setText(R.id.tv_content, str.toString());
        helper.addOnClickListener(R.id.iv_contact_service);
    }


}
