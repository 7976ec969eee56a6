/*
 * Shows one job application and lets the user answer its interview request. onCreate reads the
 * resume, job and customer ids from the intent and requests the detail. bindDetails renders a
 * successful response and uses the numeric status to decide which sections are visible, and it may
 * also start a progress request. onViewClicked toggles sections, opens the procedures screen with
 * a bundle built from the rendered text, or asks for confirmation before sending an agree or
 * disagree answer. resumeId is shared by all three requests, and bindDetails fills customerTags
 * and standardPhoto before the bundle reads them.
 */
package com.daldevan.recruiter.core.home.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daldevan.recruiter.R;
import com.daldevan.recruiter.api.ApiRequests;
import com.daldevan.recruiter.api.callback.RequestObserver;
import com.daldevan.recruiter.api.callback.ResultCallback;
import com.daldevan.recruiter.base.BaseActivity;
import com.daldevan.recruiter.core.home.adapter.ApplicationFlowAdapter;
import com.daldevan.recruiter.core.home.adapter.DeliveryProgressAdapter;
import com.daldevan.recruiter.core.mine.activity.ProceduresActivity;
import com.daldevan.recruiter.entity.ApplicationDetailResult;
import com.daldevan.recruiter.entity.CommonResultBean;
import com.daldevan.recruiter.entity.ErrorBean;
import com.daldevan.recruiter.entity.ResumeStatusResultBean;
import com.daldevan.recruiter.utils.ActivityNavigator;
import com.daldevan.recruiter.utils.DateUtils;
import com.daldevan.recruiter.utils.ImageLoader;
import com.daldevan.recruiter.utils.PopupUtils;
import com.daldevan.recruiter.utils.TitleBar;
import com.daldevan.recruiter.utils.ToastUtils;
import com.library.flowlayout.FlowLayoutManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Relies on BaseActivity for showWaitProgress and showError, which every request callback here
 * calls.
 */
public class ApplicationDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_job_name)
    TextView tvJobName;
    @BindView(R.id.tv_salary)
    TextView tvSalary;
    @BindView(R.id.tv_job_info)
    TextView tvJobInfo;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_delivery_time)
    TextView tvDeliveryTime;
    @BindView(R.id.img_head)
    CircleImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_person_info)
    TextView tvPersonInfo;
    @BindView(R.id.rv_industry)
    RecyclerView rvIndustry;
    @BindView(R.id.tv_edu)
    TextView tvEdu;
    @BindView(R.id.tv_work)
    TextView tvWork;
    @BindView(R.id.tv_personal_des)
    TextView tvPersonalDes;
    @BindView(R.id.tv_interview)
    TextView tvInterview;
    @BindView(R.id.ll_resume_content)
    LinearLayout llResumeContent;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.rv_progress)
    RecyclerView rvProgress;

    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    /**
     * Overwritten each time a confirmation is shown, and the confirm listener dismisses whichever
     * popup is stored here when it runs.
     */
    private PopupWindow confirmPopup;
    /**
     * Null until the detail request succeeds, and bindDetails reads it without checks, so
     * bindDetails must only run after the assignment in loadApplicationDetail.
     */
    private ApplicationDetailResult.DataBean applicationDetail;

    /**
     * Reached through the binding's debouncing listeners. The ll_job_info and ll_customer_info ids
     * are registered but fall into default and do nothing.
     */
    @OnClick({R.id.ll_resume, R.id.ll_interview_plan, R.id.ll_procedures_handle, R.id.tv_disagree, R.id.tv_agree,
    R.id.ll_job_info,R.id.ll_customer_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_resume:
                toggleSection(llResumeContent,findViewById(R.id.iv_resume_arrow));
                break;
            case R.id.ll_interview_plan:
                toggleSection(tvInterview,findViewById(R.id.iv_interview_arrow));
                break;
            case R.id.ll_procedures_handle:
                // The bundle copies the text currently shown in the header views, so its values
                // only reflect the application after bindDetails has filled them, as do
                // standardPhoto and customerTags.
                Bundle bundle =new Bundle();
                bundle.putString("jobName",tvJobName.getText().toString());
                bundle.putString("info",tvJobInfo.getText().toString());
                bundle.putString("location",tvAddress.getText().toString());
                bundle.putString("salary",tvSalary.getText().toString());
                bundle.putString("standardPhoto",standardPhoto);
                bundle.putString("customerName",tvName.getText().toString());
                bundle.putString("personInfo",tvPersonInfo.getText().toString());
                // The cast holds because customerTags is created as an ArrayList and never
                // reassigned.
                bundle.putStringArrayList("customerTag", (ArrayList<String>) customerTags);
                bundle.putInt("resumeId", resumeId);
                ActivityNavigator.startActivityWithBundle(this, ProceduresActivity.class,bundle);
                break;
            case R.id.tv_disagree:
                showInterviewConfirm(false);
                break;
            case R.id.tv_agree:
                showInterviewConfirm(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_application_details);
        ButterKnife.bind(this);

        TitleBar titleBar = new TitleBar(this, false);
        titleBar.setTitle(getString(R.string.application_detail));
        // The content stays invisible, while still taking layout space, until bindDetails sets it
        // back to visible.
        findViewById(R.id.scrollView).setVisibility(View.INVISIBLE);
        // Missing extras default to 0, and that 0 is sent as-is in the detail request.
        resumeId = getIntent().getIntExtra("resumeId", 0);
        jobId = getIntent().getIntExtra("jobId", 0);
        customerId = getIntent().getIntExtra("customerId", 0);

        loadApplicationDetail();
    }

    private void loadApplicationDetail() {
        ResultCallback<ApplicationDetailResult> listResultCallback = new ResultCallback<ApplicationDetailResult>() {
            @Override
            public void onSuccess(ApplicationDetailResult data) {
                // Only this response code counts as success. Any other code shows the server
                // message and leaves the content invisible and the skeleton in place.
                if (2000000 == data.getCode()) {
                    applicationDetail = data.getData();
                    bindDetails();
                    // The skeleton is hidden only after rendering, so it covers the screen until
                    // the content has been filled.
                    findViewById(R.id.skeleton).setVisibility(View.GONE);
                } else {
                    ToastUtils.getInstance().show(data.getMessage());
                }
            }

            @Override
            public void onFailure(ErrorBean errorBean) {
                showError(errorBean);
            }
        };

        ApiRequests.getApplicationDetail(new RequestObserver(this, listResultCallback), resumeId, jobId, customerId);

    }

    private void showInterviewConfirm(boolean agree) {
        // agree only selects the title here, and the listener captures it and passes it to the
        // request.
        String title = agree ? getString(R.string.interview_agree_title) : getString(R.string.interview_disagree_title);
        confirmPopup = PopupUtils.createConfirmDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // confirmPopup has already been assigned when this runs, because the listener can
                // only fire after createConfirmDialog has returned.
                confirmPopup.dismiss();
                submitInterviewResponse(agree);
            }
        }, title, "", getString(R.string.confirm), getString(R.string.think_again));
    }

    /**
     * Flips content between VISIBLE and GONE and swaps the arrow icon to match. INVISIBLE counts
     * as not visible, so it becomes VISIBLE.
     */
    private void toggleSection(View content,ImageView flag) {
        if (content.getVisibility() == View.VISIBLE) {
            content.setVisibility(View.GONE);
            flag.setImageResource(R.mipmap.delivery_resume_down);
        } else {
            content.setVisibility(View.VISIBLE);
            flag.setImageResource(R.mipmap.delivery_resume_up);
        }
    }

    void bindDetails() {
        // This is the first of two toggles of the resume section. When the status check below
        // passes, the second toggle undoes this one and the section ends in its layout state;
        // otherwise it ends flipped once.
        toggleSection(llResumeContent,findViewById(R.id.iv_resume_arrow));
        findViewById(R.id.scrollView).setVisibility(View.VISIBLE);
        tvJobName.setText(applicationDetail.getTitle().getJobName());
        // For example, a number of 3 and a rest of 4 give the recruiting-numbers label, 3, two
        // spaces, a bar, two spaces, the monthly-rest label, then 4.
        tvJobInfo.setText(getString(R.string.recruiting_numbers) + applicationDetail.getTitle().getNumber() + "  |  " + getString(R.string.monthly_rest) + applicationDetail.getTitle().getRest());
        tvAddress.setText(applicationDetail.getTitle().getJobLocation());
        // For example, a minimum of 5000 and a maximum of 8000 give 5000-8000 followed by the
        // salary unit string.
        tvSalary.setText(applicationDetail.getTitle().getReferSalaryMin() + "-" + applicationDetail.getTitle().getReferSalaryMax() + getString(R.string.salaray_unit));
        tvDeliveryTime.setText(getString(R.string.deliver_time) + DateUtils.formatIsoDate(applicationDetail.getTitle().getCreateTime()));
        standardPhoto=applicationDetail.getResume().getStandardPhoto();
        ImageLoader.loadUrlWithPlaceholder(this, standardPhoto, R.mipmap.error_man, imgHead);
        tvName.setText(applicationDetail.getResume().getCustomerName());
        // age stays empty for zero or negative ages, so no number and no unit is shown.
        String age="";
        if (applicationDetail.getResume().getAge() > 0) {
            age = applicationDetail.getResume().getAge() + getString(R.string.age_unit);
        }
        // With no hometown, the country and age are joined by a space. With a hometown the text is
        // country-hometown, directly followed by the age, so an age of 25 appends 25 and the age
        // unit with no gap.
        if(TextUtils.isEmpty(applicationDetail.getResume().getHometown())){
            tvPersonInfo.setText(applicationDetail.getResume().getCountry() +" "+ age);
        }else{
            tvPersonInfo.setText(applicationDetail.getResume().getCountry()+ "-" + applicationDetail.getResume().getHometown()+age);
        }
        rvIndustry.setLayoutManager(new FlowLayoutManager());
        // Appends to the shared list that both the adapter below and the procedures bundle read.
        customerTags.addAll(applicationDetail.getResume().getExpectIndustries());
        ApplicationFlowAdapter applicationFlowAdapter = new ApplicationFlowAdapter(-1, customerTags);
        rvIndustry.setAdapter(applicationFlowAdapter);
        StringBuilder eduBuilder = new StringBuilder();
        // Each entry becomes start-end school major with the dashes in its dates turned into dots,
        // so 2015-09 and 2019-06 give 2015.09-2019.06. Entries are joined by newlines with no
        // trailing one, and an empty list hides the text, its label and its divider.
        if(applicationDetail.getResume().getEducationDtos().size()>0){
            for (int i=0;i<applicationDetail.getResume().getEducationDtos().size();i++){
                eduBuilder.append(applicationDetail.getResume().getEducationDtos().get(i).getStartTime().replace("-","."));
                eduBuilder.append("-");
                eduBuilder.append(applicationDetail.getResume().getEducationDtos().get(i).getEndTime().replace("-","."));
                eduBuilder.append(" ");
                eduBuilder.append(applicationDetail.getResume().getEducationDtos().get(i).getSchool());
                eduBuilder.append(" ");
                eduBuilder.append(applicationDetail.getResume().getEducationDtos().get(i).getMajor());
                if(i<applicationDetail.getResume().getEducationDtos().size()-1){
                    eduBuilder.append("\n");
                }
            }
            tvEdu.setText(eduBuilder.toString());
            tvEdu.setVisibility(View.VISIBLE);
            findViewById(R.id.tv_edu_txt).setVisibility(View.VISIBLE);
            findViewById(R.id.edu_line).setVisibility(View.VISIBLE);
        } else {
            tvEdu.setVisibility(View.GONE);
            findViewById(R.id.tv_edu_txt).setVisibility(View.GONE);
            findViewById(R.id.edu_line).setVisibility(View.GONE);
        }

        StringBuilder workBuilder = new StringBuilder();
        // Uses the same format as education, with company and work type in place of school and
        // major.
        if(applicationDetail.getResume().getExperienceDtos().size()>0){
            for (int i=0;i<applicationDetail.getResume().getExperienceDtos().size();i++){
                workBuilder.append(applicationDetail.getResume().getExperienceDtos().get(i).getStartTime().replace("-","."));
                workBuilder.append("-");
                workBuilder.append(applicationDetail.getResume().getExperienceDtos().get(i).getEndTime().replace("-","."));
                workBuilder.append(" ");
                workBuilder.append(applicationDetail.getResume().getExperienceDtos().get(i).getCompany());
                workBuilder.append(" ");
                workBuilder.append(applicationDetail.getResume().getExperienceDtos().get(i).getWorkType());
                if(i<applicationDetail.getResume().getExperienceDtos().size()-1){
                    workBuilder.append("\n");
                }
            }
            tvWork.setText(workBuilder.toString());
            tvWork.setVisibility(View.VISIBLE);
            findViewById(R.id.tv_work_txt).setVisibility(View.VISIBLE);
            findViewById(R.id.work_line).setVisibility(View.VISIBLE);
        } else {
            tvWork.setVisibility(View.GONE);
            findViewById(R.id.tv_work_txt).setVisibility(View.GONE);
            findViewById(R.id.work_line).setVisibility(View.GONE);
        }

        tvPersonalDes.setText(applicationDetail.getResume().getPersonalIntroduction());
        // Interview lines are joined by newlines, and an empty list leaves the text empty.
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < applicationDetail.getInterview().size(); i++) {
            stringBuilder.append(applicationDetail.getInterview().get(i));
            if (i < applicationDetail.getInterview().size() - 1) {
                stringBuilder.append("\n");
            }
        }
        tvInterview.setText(stringBuilder.toString());
        // These defaults are reset by the status checks below. ll_procedures_handle stays hidden
        // unless the status reaches 60.
        findViewById(R.id.ll_procedures_handle).setVisibility(View.GONE);
        tvInterview.setVisibility(View.VISIBLE);
        findViewById(R.id.ll_interview_plan).setVisibility(View.VISIBLE);
        findViewById(R.id.ll_resume).setVisibility(View.VISIBLE);

        findViewById(R.id.ll_progress).setVisibility(View.GONE);
        // For example, status 20 or 36 hides the resume, progress and interview plan. Status 40
        // shows resume and progress and requests the progress strip, but hides the plan. Status 55
        // also shows the plan, and 60 or above also shows the procedures entry.
        if (applicationDetail.getStatus() >= 34 && applicationDetail.getStatus() != 36) {
            loadResumeStatus();
            findViewById(R.id.ll_resume).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_progress).setVisibility(View.VISIBLE);
            toggleSection(llResumeContent,(findViewById(R.id.iv_resume_arrow)));

            if (applicationDetail.getStatus() >= 52) {
                findViewById(R.id.ll_interview_plan).setVisibility(View.VISIBLE);
                tvInterview.setVisibility(View.VISIBLE);

                if (applicationDetail.getStatus() >= 60) {
                    findViewById(R.id.ll_procedures_handle).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.ll_procedures_handle).setVisibility(View.GONE);
                }
            } else {
                findViewById(R.id.ll_interview_plan).setVisibility(View.GONE);
                tvInterview.setVisibility(View.GONE);
            }
        } else {
            findViewById(R.id.ll_resume).setVisibility(View.GONE);
            findViewById(R.id.ll_progress).setVisibility(View.GONE);
            findViewById(R.id.ll_interview_plan).setVisibility(View.GONE);
            findViewById(R.id.tv_interview).setVisibility(View.GONE);
        }
        // Only the value 1 shows the ll_interview container; any other value hides it.
        if (applicationDetail.getResume().getEmployerAgreeBtn()==1){
            findViewById(R.id.ll_interview).setVisibility(View.VISIBLE);
        }else{
            findViewById(R.id.ll_interview).setVisibility(View.GONE);
        }

    }

    /**
     * Filled from the intent in onCreate and used as request parameters. resumeId is also passed
     * to the procedures screen.
     */
    private int resumeId;
    private int jobId;
    private int customerId;
    /**
     * Set by bindDetails, used for the header image and forwarded to the procedures screen.
     */
    private String standardPhoto;
    private List<String> customerTags = new ArrayList<>();


    private void submitInterviewResponse(boolean agree) {
        ResultCallback<CommonResultBean> listResultCallback = new ResultCallback<CommonResultBean>() {
            @Override
            public void onSuccess(CommonResultBean data) {
                // Clears the wait indicator that was started before the request was sent, before
                // the response code is checked.
                showWaitProgress(false);

                if (2000000 == data.getCode()) {
                    if (agree) {
                        ToastUtils.getInstance().show(getString(R.string.agree_interview_success));
                    } else {
                        ToastUtils.getInstance().show(getString(R.string.disagree_interview_success));
                    }
                    // After a successful answer the answer container is hidden and the progress
                    // strip is reloaded through loadResumeStatus, which shows the wait indicator
                    // again.
                    findViewById(R.id.ll_interview).setVisibility(View.GONE);
                    loadResumeStatus();
                } else {
                    ToastUtils.getInstance().show(data.getMessage());
                }
            }

            @Override
            public void onFailure(ErrorBean errorBean) {
                showError(errorBean);
            }
        };

        // The indicator is shown before the request is sent, and only the success callback above
        // clears it.
        showWaitProgress(true);
        if (agree) {
            ApiRequests.setInterviewAgreed(new RequestObserver(this, listResultCallback), resumeId, true);
        } else {
            ApiRequests.setInterviewAgreed(new RequestObserver(this, listResultCallback), resumeId, false);
        }
    }


    private void loadResumeStatus() {
        ResultCallback<ResumeStatusResultBean> listResultCallback = new ResultCallback<ResumeStatusResultBean>() {
            @Override
            public void onSuccess(ResumeStatusResultBean data) {
                showWaitProgress(false);

                // A non-success code here shows no message, and the strip keeps whatever it showed
                // before.
                if (2000000 == data.getCode()) {
                    showDeliveryProgress(data.getData().getTime(),data.getData().getViewStatus());
                }
            }

            @Override
            public void onFailure(ErrorBean errorBean) {
                showError(errorBean);
            }
        };

        showWaitProgress(true);
        ApiRequests.getResumeStatus(new RequestObserver(this, listResultCallback), resumeId);
    }

    /**
     * A new adapter and a horizontal layout manager are created on every call, so a reload
     * replaces the whole strip with the latest list.
     */
    private void showDeliveryProgress(String time,List<ResumeStatusResultBean.DataBean.ViewStatus> list) {
        // The header shows the operate-process label followed by the formatted time.
        tvProgress.setText(getString(R.string.operate_process) + DateUtils.formatIsoDate(time));
        DeliveryProgressAdapter deliveryProgressAdapter = new DeliveryProgressAdapter(R.layout.item_delivery_progress, list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvProgress.setLayoutManager(linearLayoutManager);
        rvProgress.setAdapter(deliveryProgressAdapter);
    }

}
