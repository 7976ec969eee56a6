/*
 * First step of publishing a job: the form collects name, work type, subway locations, salary,
 * rest, headcount, welfare tags and a free-text message. Type, location and welfare are chosen in
 * other screens started for result with request codes 900, 910 and 920. onActivityResult stores
 * their choices in industryCode, subwayList/locationIds and welfareList, and these current
 * selections are passed back to the pickers on the next visit. On "next", validateInput checks the
 * six required fields, then a PublishJobBean is filled from the form and those fields and sent to
 * WorkVideoPicturesActivity under "info".
 */
package com.daldevan.recruiter.core.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daldevan.recruiter.R;
import com.daldevan.recruiter.base.BaseActivity;
import com.daldevan.recruiter.core.position.adapter.SelectWelfareSubAdapter;
import com.daldevan.recruiter.entity.PublishJobBean;
import com.daldevan.recruiter.entity.SubwayResultBean;
import com.daldevan.recruiter.entity.WelfareResultBean;
import com.daldevan.recruiter.entity.WorkTypeBean;
import com.daldevan.recruiter.utils.ActivityNavigator;
import com.daldevan.recruiter.utils.KeyboardUtils;
import com.daldevan.recruiter.utils.TitleBar;
import com.daldevan.recruiter.utils.ToastUtils;
import com.daldevan.recruiter.views.ClearEditText;
import com.daldevan.recruiter.views.DecimalDigitsInputFilter;
import com.library.flowlayout.FlowLayoutManager;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PublishJobActivity extends BaseActivity {


    @BindView(R.id.et_job_name)
    ClearEditText etJobName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_salary)
    ClearEditText etSalary;
    @BindView(R.id.et_rest)
    ClearEditText etRest;
    @BindView(R.id.et_person_number)
    ClearEditText etPersonNumber;
    @BindView(R.id.rv_benefit)
    RecyclerView rvBenefit;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.et_message)
    EditText etMessage;
    @BindView(R.id.tv_subtitle)
    TextView tvSubtitle;
    @BindView(R.id.title_more)
    TextView titleMore;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * Code of the chosen work type; it stays null until the type picker returns at least one
     * entry.
     */
    private String industryCode;
    /**
     * Replaced wholesale by the subway picker's result and sent back to it as the current
     * selection.
     */
    private List<SubwayResultBean.DataBean.ChildrenBean> subwayList = new ArrayList<>();
    /**
     * Comma-joined subway ids built in onActivityResult; for example, ids 12 and 34 give "12,34".
     */
    private String locationIds;
    /**
     * The same instance backs welfareAdapter, so results are copied into it in place instead of
     * replacing it.
     */
    private List<WelfareResultBean.DataBean.ChildrenBean> welfareList = new ArrayList<>();
    private SelectWelfareSubAdapter welfareAdapter;
    private PublishJobBean jobBean;
    /**
     * Current type selection; only its first entry supplies industryCode and the label.
     */
    private List<WorkTypeBean> workTypeList = new ArrayList<>();

    /**
     * Checks fields in on-screen order and stops at the first empty one, showing that field's hint
     * as a toast. Values are trimmed, so whitespace-only input counts as empty. The message and
     * the welfare tags are not required.
     */
    private boolean validateInput(){

        String jobName = etJobName.getText().toString().trim();
        String type = tvType.getText().toString().trim();
        String address = tvAddress.getText().toString().trim();
        String salary = etSalary.getText().toString().trim();
        String rest = etRest.getText().toString().trim();
        String number = etPersonNumber.getText().toString().trim();

        if (TextUtils.isEmpty(jobName)) {
            ToastUtils.getInstance().show(getString(R.string.industry_name_hint));
            return false;
        }

        if (TextUtils.isEmpty(type)) {
            ToastUtils.getInstance().show(getString(R.string.type_hint));
            return false;
        }

        if (TextUtils.isEmpty(address)) {
            ToastUtils.getInstance().show(getString(R.string.job_address_hint));
            return false;
        }

        if (TextUtils.isEmpty(salary)) {
            ToastUtils.getInstance().show(getString(R.string.job_salary_hint));
            return false;
        }

        if (TextUtils.isEmpty(rest)) {
            ToastUtils.getInstance().show(getString(R.string.rest_hint));
            return false;
        }

        if (TextUtils.isEmpty(number)) {
            ToastUtils.getInstance().show(getString(R.string.recuit_person_hint));
            return false;
        }

        return true;
    }


    private void initBenefitList() {
        // FlowLayoutManager wraps the welfare tags onto new rows as they fill the width.
        welfareAdapter = new SelectWelfareSubAdapter(R.layout.item_welfare_publish, welfareList);
        rvBenefit.setLayoutManager(new FlowLayoutManager());
        rvBenefit.setAdapter(welfareAdapter);
    }

    private void initView() {
        etMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputed after every edit from the field's current length; for example, 37
                // characters show "37/500".
                tvCount.setText(etMessage.length() + "/500");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled picker leaves the earlier selection untouched.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case 910:
                        // Cleared first, so it ends up empty when an OK result carries no subway
                        // list.
                        locationIds = "";
                        if (data != null && data.hasExtra("subwayList")) {
                            subwayList = (List<SubwayResultBean.DataBean.ChildrenBean>) data.getSerializableExtra("subwayList");
                            StringBuilder subText = new StringBuilder();
                            StringBuilder idText = new StringBuilder();
                            // Names and ids are joined in parallel with commas between them. For
                            // example, picks (A, 5) and (B, 7) give "A,B" for display and "5,7"
                            // for locationIds.
                            for (int i = 0; i < subwayList.size(); i++) {
                                subText.append(subwayList.get(i).getSubwayName());
                                idText.append(subwayList.get(i).getSubwayId());
                                if (i < subwayList.size() - 1) {
                                    subText.append(",");
                                    idText.append(",");
                                }
                            }
                            locationIds = idText.toString();
                            tvAddress.setText(subText.toString());
                        }
                        break;
                    case 920:
                        // Clearing before adding makes the picker's result replace the previous
                        // set instead of merging with it. The adapter is notified because it
                        // shares this list.
                        welfareList.clear();
                        if (data != null && data.hasExtra("list")) {
                            List<WelfareResultBean.DataBean.ChildrenBean> resultList = (List<WelfareResultBean.DataBean.ChildrenBean>) data.getSerializableExtra("list");
                            welfareList.addAll(resultList);
                            welfareAdapter.notifyDataSetChanged();
                        }
                        break;
                    case 900:
                        if (data != null && data.hasExtra("workTypeList")) {
                            workTypeList = (List<WorkTypeBean>) data.getSerializableExtra("workTypeList");
                            // The picker is opened in single mode, so only the first entry is
                            // used; an empty list leaves the earlier type in place.
                            if (workTypeList !=null&& workTypeList.size()>0){
                                industryCode = workTypeList.get(0).getCode();
                                tvType.setText(workTypeList.get(0).getFullName());
                            }

                        }
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_job);
        ButterKnife.bind(this);
        TitleBar titleBar = new TitleBar(this, true, getString(R.string.publish_rule));
        titleBar.setTitle("");
        titleMore.setTextColor(getColor(R.color.orange_fb));
        etRest.setFilters(new InputFilter[]{new DecimalDigitsInputFilter()});
        initBenefitList();
        initView();
    }

    @OnClick({R.id.ll_type, R.id.ll_address, R.id.rl_welfare, R.id.title_more, R.id.tv_next})
    public void onViewClicked(View view) {
        // The keyboard is hidden before any navigation or validation toast.
        KeyboardUtils.hideKeyboard(this);
        switch (view.getId()) {
            case R.id.ll_type:
                Bundle typeBundle = new Bundle();
                // single=true asks the type picker for one choice, and the current list lets it
                // preselect that choice.
                typeBundle.putBoolean("single", true);
                typeBundle.putSerializable("workTypeList", (Serializable) workTypeList);
                ActivityNavigator.startActivityForResultWithBundle(this, WorkTypeActivity.class, typeBundle, 900);
                break;
            case R.id.ll_address:
                Bundle subwayBundle = new Bundle();
                subwayBundle.putInt("count", 2);
                // The current subway selection is passed so the picker can show the earlier
                // choices.
                subwayBundle.putSerializable("subwayList", (Serializable) subwayList);
                ActivityNavigator.startActivityForResultWithBundle(this, SubwayActivity.class, subwayBundle, 910);
                break;
            case R.id.rl_welfare:
                Bundle bundle = new Bundle();
                // The picker receives the current welfare selection under "benefitList" but
                // returns its result under "list".
                bundle.putSerializable("benefitList", (Serializable) welfareList);
                ActivityNavigator.startActivityForResultWithBundle(this, SelectWelfareActivity.class, bundle, 920);
                break;
            case R.id.title_more:
                ActivityNavigator.startActivity(this, PublishRuleActivity.class);
                break;
            case R.id.tv_next:
                if (validateInput()){

                    // The analytics event is sent only after validation passes, before the bean is
                    // built.
                    MobclickAgent.onEvent(this, "2044");
                    jobBean = new PublishJobBean();
                    jobBean.setJobChName(etJobName.getText().toString().trim());
                    List<String> industries = new ArrayList<>();
                    // The industry list always holds exactly one element, industryCode.
                    industries.add(industryCode);
                    jobBean.setIndustryList(industries);
                    jobBean.setLocationIds(locationIds);
                    jobBean.setSalary(etSalary.getText().toString().trim());
                    // The headcount text is parsed to an Integer for the bean.
                    jobBean.setNumber(Integer.valueOf(etPersonNumber.getText().toString().trim()));
                    jobBean.setRest(etRest.getText().toString().trim());
                    jobBean.setJobChText(etMessage.getText().toString().trim());

                    // With no welfare tags selected, the bean's welfare list is never set.
                    if (welfareList.size() > 0) {
                        List<Integer> welfareIds = new ArrayList<>();
                        for (int i = 0; i < welfareList.size(); i++) {
                            // Each tag's id is parsed to an Integer, so the bean carries numeric
                            // ids.
                            welfareIds.add(Integer.valueOf(welfareList.get(i).getId()));
                        }
                        jobBean.setWelfareList(welfareIds);
                    }

                    Bundle info = new Bundle();
                    info.putSerializable("info", jobBean);
                    ActivityNavigator.startActivityWithBundle(this, WorkVideoPicturesActivity.class, info);
                }

                break;
            default:
                break;
        }
    }
}
