/*
 * Shows the screen reached after a job is posted. It hides the title bar's back view, turns the
 * title bar's more view into a home shortcut, and starts two separate loads: one for a list of
 * liked workers and one for a single ad banner. Each load's callback shows or hides only its own
 * views, and shows them only for code 2000000 with a non-empty list. Taps on the banner, contact
 * service and pending list first log an event with MobclickAgent and then navigate. The home
 * shortcut and the back key both go to home tab 0.
 */
package com.daldevan.recruiter.core.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.daldevan.recruiter.base.WebViewActivity;
import com.daldevan.recruiter.core.mine.adapter.WorkerAdapter;
import com.daldevan.recruiter.entity.AdResultBean;
import com.daldevan.recruiter.entity.ErrorBean;
import com.daldevan.recruiter.entity.LikeResult;
import com.daldevan.recruiter.entity.WorkerBean;
import com.daldevan.recruiter.utils.ActivityNavigator;
import com.daldevan.recruiter.utils.ChatHelper;
import com.daldevan.recruiter.utils.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class SuccessfulPublishJobActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.title_back)
    TextView titleBack;
    @BindView(R.id.title_more)
    TextView titleMore;
    /**
     * Cleared and refilled by loadLikeList, then passed to the adapter built in setupWorkerList.
     */
    private List<WorkerBean> workers = new ArrayList<>();
    /**
     * Copied from the first ad entry, and null until a successful ad response arrives.
     */
    private String title,url;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_successful_publish_job);
        ButterKnife.bind(this);
        // INVISIBLE hides the back view but keeps its space in the title bar, while the more view
        // is reused as a home link with the to_home text.
        titleBack.setVisibility(View.INVISIBLE);
        titleMore.setVisibility(View.VISIBLE);
        titleMore.setText(R.string.to_home);
        loadLikeList();
        loadAd();
    }

    @Override
    public void onBackPressed() {
        // Skips super, so the screen is not simply closed and the user lands on home tab 0.
        ActivityNavigator.startHomeTab(this, 0);
    }

    @OnClick({R.id.title_more, R.id.iv_image, R.id.tv_contact_service, R.id.tv_pending_list})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id, and three of the four branches log an event before
        // navigating.
        switch (view.getId()) {
            case R.id.title_more:
                ActivityNavigator.startHomeTab(this, 0);
                break;
            case R.id.iv_image:
                MobclickAgent.onEvent(activity, "2050");//点击事件

                //跳转到网页
                Bundle bundle = new Bundle();
                // Passes the title and url from the last successful ad response to the web screen.
                bundle.putString("title", title);
                bundle.putString("url", url);
                ActivityNavigator.startActivityWithBundle(activity, WebViewActivity.class, bundle);
                break;
            case R.id.tv_contact_service:
                MobclickAgent.onEvent(activity, "2048");//点击事件
                ChatHelper.openCustomerService(this);
                break;
            case R.id.tv_pending_list:
                MobclickAgent.onEvent(activity, "2049");//点击事件
                // Unlike the other targets, this selects a child page inside a home tab, with
                // arguments 2 and 1.
                ActivityNavigator.startHomeTabChild(this, 2, 1);
                break;
        }
    }

    private void loadAd(){
        ResultCallback<AdResultBean> callback = new ResultCallback<AdResultBean>() {
            @Override
            public void onSuccess(AdResultBean result) {
                // Only code 2000000 shows the banner, and only the first ad entry is used. Any
                // other code, or an empty list, hides it.
                if (2000000 == result.getCode() && !result.getData().isEmpty()) {
                    ivImage.setVisibility(View.VISIBLE);
                    title=result.getData().get(0).getTitle();
                    url=result.getData().get(0).getUrl();
                    // Image, title and url all come from entry 0, so the banner and its link stay
                    // paired.
                    ImageLoader.loadUrl(activity, result.getData().get(0).getImage(), ivImage);
                } else {
                    ivImage.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(ErrorBean error) {
                // Reports the error and also hides the banner.
                showError(error);
                ivImage.setVisibility(View.GONE);
            }
        };
        ApiRequests.getAdForUser(new RequestObserver(activity, callback),3);
    }

//在ui上展示点赞
    private void setupWorkerList() {
        // A fresh adapter and layout manager are built on each call, around the shared workers
        // list.
        WorkerAdapter workerAdapter = new WorkerAdapter(workers, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(workerAdapter);
        workerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Uses the id of the worker at the tapped position in the adapter's data, under
                // the key customerId.
                bundle.putInt("customerId", workerAdapter.getData().get(position).getCustomerId());
                ActivityNavigator.startActivityWithBundle(activity, PersonalInfoActivity.class, bundle);
            }
        });
        workerAdapter.openLoadAnimation();
        workerAdapter.openLoadAnimation(1);
        // isFirstOnly(true) plays the load animation only on each item's first appearance.
        workerAdapter.isFirstOnly(true);
    }

    //加载点赞数据
    private void loadLikeList() {
        ResultCallback<LikeResult> callback = new ResultCallback<LikeResult>() {
            @Override
            public void onSuccess(LikeResult result) {
                // Any other code hides the header and list without calling showError.
                if (2000000 == result.getCode()) {
                    // Clearing first makes a repeated response replace the list rather than extend
                    // it.
                    workers.clear();
                    workers.addAll(result.getData());
                    // For example, two workers show tv_like and the list, while an empty result
                    // hides both.
                    if (workers.size() > 0) {
                        setupWorkerList();
                        findViewById(R.id.tv_like).setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        findViewById(R.id.tv_like).setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                    }
                } else {
                    findViewById(R.id.tv_like).setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(ErrorBean error) {
                // On failure the error is reported and both like views are hidden.
                showError(error);
                findViewById(R.id.tv_like).setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
            }
        };
        ApiRequests.getLikes(new RequestObserver(this, callback));
    }
}
