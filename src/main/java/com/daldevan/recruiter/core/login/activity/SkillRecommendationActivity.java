/*
 * Shows a flow-layout list of hot industries fetched from the server, lets the user mark up to
 * five of them as skills, and submits their codes before moving to the home screen. workTypes is
 * the adapter's live data list, and selectedWorkTypes holds the picks that are submitted. Choosing
 * industries on WorkTypeActivity replaces the displayed list with the returned picks and turns off
 * tapping through isShowingHotJobs. onCreate calls loadHotJobs before initRecyclerView, and the
 * request callback uses adapter, so that callback must not run before initRecyclerView has
 * assigned it.
 */
package com.daldevan.recruiter.core.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daldevan.recruiter.R;
import com.daldevan.recruiter.api.ApiRequests;
import com.daldevan.recruiter.api.callback.RequestObserver;
import com.daldevan.recruiter.api.callback.ResultCallback;
import com.daldevan.recruiter.base.BaseActivity;
import com.daldevan.recruiter.core.home.activity.HomeActivity;
import com.daldevan.recruiter.core.home.activity.WorkTypeActivity;
import com.daldevan.recruiter.core.home.adapter.FlowSelectedSkillAdapter;
import com.daldevan.recruiter.entity.CommonResultBean;
import com.daldevan.recruiter.entity.ErrorBean;
import com.daldevan.recruiter.entity.HotJobsResultBean;
import com.daldevan.recruiter.entity.WorkTypeBean;
import com.daldevan.recruiter.utils.ActivityNavigator;
import com.daldevan.recruiter.utils.ToastUtils;
import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.SpaceItemDecoration;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @description 技能推荐页面
 */
public class SkillRecommendationActivity extends BaseActivity {

    @BindView(R.id.rv_flow)
    RecyclerView rvFlow;

    private FlowSelectedSkillAdapter adapter;
    /**
     * This is the same list instance that is handed to the adapter, so it is changed in place with
     * clear/add and then notifyDataSetChanged, never reassigned.
     */
    private List<WorkTypeBean> workTypes = new ArrayList<>();
    /**
     * Holds the industries that will be submitted; it is also sent to WorkTypeActivity and
     * replaced by that screen's result.
     */
    private List<WorkTypeBean> selectedWorkTypes = new ArrayList<>();
    /**
     * It starts true and is only ever set to false, so once a result has come back, item taps stay
     * ignored.
     */
    private boolean isShowingHotJobs = true;  // 标识是否正在展示热门行业

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed return keeps the current list and selection unchanged.
        if (Activity.RESULT_OK != resultCode) {
            return;
        }

        // 10000 is the request code used when opening WorkTypeActivity from rl_select_more; the
        // extra must hold a List of WorkTypeBean, since the cast is unchecked.
        if (requestCode == 10000 && data != null && data.hasExtra("workTypeList")) {
            // 获取选择的行业列表
            selectedWorkTypes.clear();
            selectedWorkTypes.addAll((List<WorkTypeBean>) data.getSerializableExtra("workTypeList"));

            // 清空RecyclerView当前的数据源，并添加最新的 selectedWorkTypes 列表
            workTypes.clear();
            // Example: with 8 hot industries shown and 3 picked on the other screen, both lists
            // now hold just those 3.
            workTypes.addAll(selectedWorkTypes);

            // 刷新RecyclerView
            adapter.notifyDataSetChanged();

            // 标识当前展示的是用户选择的行业
            isShowingHotJobs = false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skill_recommendation);
        ButterKnife.bind(this);
        // Adds 5dp of spacing between the flow chips.
        rvFlow.addItemDecoration(new SpaceItemDecoration(DensityUtil.dp2px(5.0F)));
        rvFlow.setNestedScrollingEnabled(false);

        loadHotJobs();
        initRecyclerView();
    }

    /**
     * The empty body swallows the back press, so the user leaves this screen only through skip or
     * submit.
     */
    @Override
    public void onBackPressed() {
    }

    @OnClick({R.id.tv_skip, R.id.tv_recommend, R.id.rl_select_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_skip:
                // Skipping goes home without sending any tags.
                ActivityNavigator.startActivity(this, HomeActivity.class);
                noAnimFinish();
                break;
            case R.id.tv_recommend:
                // At least one industry must be selected; otherwise a toast is shown and nothing
                // is sent.
                if (selectedWorkTypes.size() > 0) {
                    submitSkills();
                } else {
                    ToastUtils.getInstance();
                    ToastUtils.showToast(activity, getString(R.string.selcct_only));
                }
                break;
            case R.id.rl_select_more:
                Bundle bundle = new Bundle();
                // Sends the current selection under the same key that onActivityResult reads back.
                bundle.putSerializable("workTypeList", (Serializable) selectedWorkTypes);
                ActivityNavigator.startActivityForResultWithBundle(this, WorkTypeActivity.class, bundle, 10000);
                break;
        }
    }

    private void initRecyclerView() {
        adapter = new FlowSelectedSkillAdapter(-1, workTypes);
        rvFlow.setLayoutManager(new FlowLayoutManager());
        rvFlow.setAdapter(adapter);

        // 设置点击事件
        adapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (baseQuickAdapter, view, i) -> {
            // Taps are ignored once the list shows the user's own picks instead of the hot
            // industries.
            if (!isShowingHotJobs) return;
            // The limit is checked before the duplicate test, so with 5 selected even a tap on an
            // already chosen item shows max_five. Example: with 4 selected, a new tap makes 5, and
            // the next tap only shows the toast.
            if (selectedWorkTypes.size() < 5) {
                // Tapping only ever checks an item; tapping it again does not uncheck it or remove
                // it from the selection.
                workTypes.get(i).setChecked(true);
                adapter.notifyDataSetChanged();

                boolean isExists = false;
                for (int j = 0; j < selectedWorkTypes.size(); j++) {
                    // Duplicates are found by comparing code strings, so a re-tapped item is not
                    // added twice.
                    if(selectedWorkTypes.get(j).getCode().equals(workTypes.get(i).getCode())){
                        isExists = true;
                        break;
                    }
                }
                if(!isExists){
                    selectedWorkTypes.add(workTypes.get(i));
                }
            } else {
                ToastUtils.getInstance().show(getString(R.string.max_five));
            }
        });

        // Items fade in, and the animation plays only the first time each position is shown.
        adapter.openLoadAnimation();
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.isFirstOnly(true);
    }

    private void submitSkills() {
        ResultCallback<CommonResultBean> callback = new ResultCallback<CommonResultBean>() {
            @Override
            public void onSuccess(CommonResultBean result) {
                // The spinner is hidden before the result code is checked, so it closes on both
                // outcomes.
                showWaitProgress(false);
                // 2000000 is the success code; any other code keeps the user here and shows the
                // server's message.
                if (2000000 == result.getCode()) {
                    ActivityNavigator.startActivity(activity, HomeActivity.class);
                    noAnimFinish();
                } else {
                    ToastUtils.getInstance().show(result.getMessage());
                }
            }

            @Override
            public void onFailure(ErrorBean errorBean) {
                showError(errorBean);
            }
        };

        showWaitProgress(true);
        // Only the codes are sent; for example, selected codes "12" and "34" give the list ["12",
        // "34"].
        List<String> mList = new ArrayList<>();
        for (int i = 0; i < selectedWorkTypes.size(); i++) {
            mList.add(selectedWorkTypes.get(i).getCode());
        }
        ApiRequests.submitTags(new RequestObserver(this, callback), mList);
    }

    private void loadHotJobs() {
        ResultCallback<HotJobsResultBean> callback = new ResultCallback<HotJobsResultBean>() {
            @Override
            public void onSuccess(HotJobsResultBean result) {
                showWaitProgress(false);
                // Any code other than success leaves the list empty and shows nothing.
                if (2000000 == result.getCode()) {
                    for (int i = 0; i < result.getData().size(); i++) {
                        WorkTypeBean bean = new WorkTypeBean();
                        // The Chinese and English names are joined with no separator, and the
                        // industry code is turned into a String by concatenation.
                        bean.setFullName(result.getData().get(i).getIndustryChName() + result.getData().get(i).getIndustryEnName());
                        bean.setCode(result.getData().get(i).getIndustryCode() + "");
                        // New beans are appended to whatever workTypes already holds; they start
                        // unchecked, and the adapter is told to redraw once after the loop.
                        workTypes.add(bean);
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(ErrorBean errorBean) {
                showError(errorBean);
            }
        };

        showWaitProgress(true);
        ApiRequests.getHotJobs(new RequestObserver(this, callback));
    }
}
