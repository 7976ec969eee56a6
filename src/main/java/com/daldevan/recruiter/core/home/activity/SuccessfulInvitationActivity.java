/*
 * Shows a confirmation screen and, from onCreate, starts two separate network loads: a list of
 * liked workers and a single ad banner. Each load's callback shows or hides only its own views.
 * The like header and list, or the banner, are hidden when the response code is not 2000000, the
 * list is empty, or the request fails. The list adapter is built only after a non-empty like
 * result arrives. The banner's title and url fields are filled by the ad callback and read later
 * when the banner is tapped. The back key and the back-home view both open home tab 0.
 */
package com.daldevan.recruiter.core.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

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

import java.util.ArrayList;
import java.util.List;

public class SuccessfulInvitationActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.iv_image)
    ImageView ivImage;
    /**
     * Cleared and refilled by loadLikeList, then handed to the WorkerAdapter that setupWorkerList
     * builds.
     */
    private List<WorkerBean> workers = new ArrayList<>();

    /**
     * Title and link of the first ad entry, set only by a successful ad callback. Until then both
     * are null, and a banner tap would put those nulls into the bundle.
     */
    private String title,url;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_successful_invitation);
        // Binding must come after setContentView so the annotated fields and click handlers find
        // their views. It must also come before the two loads, whose callbacks use ivImage and
        // recyclerView.
        ButterKnife.bind(this);
        // The two requests touch separate views, so neither result depends on the other.
        loadLikeList();
        loadAd();

    }

    @Override
    public void onBackPressed() {
        // Does not call super, so the default back action never runs and the user is sent to home
        // tab 0 instead.
        ActivityNavigator.startHomeTab(this, 0);
    }

    @OnClick({R.id.iv_image, R.id.tv_contact_service, R.id.tv_back_home})
    public void onViewClicked(View view) {
        // One handler serves the three clickable views and dispatches on the clicked view's id.
        switch (view.getId()) {
            case R.id.iv_image:
                //跳转到网页
                Bundle bundle = new Bundle();
                // The web screen receives these under the keys title and url, with values from the
                // last successful ad response.
                bundle.putString("title", title);
                bundle.putString("url", url);
                ActivityNavigator.startActivityWithBundle(activity, WebViewActivity.class, bundle);
                break;
            case R.id.tv_contact_service:
                ChatHelper.openCustomerService(this);
                break;
            case R.id.tv_back_home:
                ActivityNavigator.startHomeTab(this, 0);
                break;
        }
    }
//加载广告
private void loadAd() {
    ResultCallback<AdResultBean> callback = new ResultCallback<AdResultBean>() {
        @Override
        public void onSuccess(AdResultBean result) {
            // Only code 2000000 counts as success, and then only the first ad in the list is used.
            // Any other code, or an empty list, hides the banner.
            if (2000000 == result.getCode() && !result.getData().isEmpty()) {
                ivImage.setVisibility(View.VISIBLE);
                title=result.getData().get(0).getTitle();
                url=result.getData().get(0).getUrl();
                // The image, title and url all come from entry 0, so the picture shown always
                // matches the link it opens.
                ImageLoader.loadUrl(activity, result.getData().get(0).getImage(), ivImage);
            } else {
                ivImage.setVisibility(View.GONE);
            }
        }

        @Override
        public void onFailure(ErrorBean error) {
            // Besides reporting the error, the banner is hidden, so a failed load shows no banner
            // at all.
            showError(error);
            ivImage.setVisibility(View.GONE);
        }
    };
    // The callback is wrapped in a RequestObserver tied to this activity before it is handed to
    // getAdForUser.
    ApiRequests.getAdForUser(new RequestObserver(activity, callback),3);
}
//展示点赞
    private void setupWorkerList() {
        // Each call creates a new adapter and layout manager around the shared workers list.
        WorkerAdapter workerAdapter = new WorkerAdapter(workers, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(workerAdapter);
        workerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Bundle bundle = new Bundle();
                // Reads the customer id from the adapter's data at the tapped position and passes
                // it under the key customerId.
                bundle.putInt("customerId", workerAdapter.getData().get(position).getCustomerId());
                ActivityNavigator.startActivityWithBundle(activity, PersonalInfoActivity.class, bundle);
            }
        });
        // Selects the alpha-in load animation, and isFirstOnly(true) limits it to the first
        // appearance of each item.
        workerAdapter.openLoadAnimation();
        workerAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        workerAdapter.isFirstOnly(true);
    }

//加载点赞数据
    private void loadLikeList() {
        ResultCallback<LikeResult> callback = new ResultCallback<LikeResult>() {
            @Override
            public void onSuccess(LikeResult result) {
                // A non-2000000 code hides the header and list like a failure does, but without
                // calling showError.
                if (2000000 == result.getCode()) {
                    // Clearing before addAll makes a later response replace the list rather than
                    // extend it.
                    workers.clear();
                    workers.addAll(result.getData());
                    // For example, three workers build the adapter and show tv_like and the list,
                    // while zero workers hide both.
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
                showError(error);
                findViewById(R.id.tv_like).setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
            }
        };

        ApiRequests.getLikes(new RequestObserver(this, callback));
    }


}
