/*
 * Shows the screen reached after a company is submitted. It offers links home, to job publishing,
 * to customer service and to an advertised page, above a list of recommended workers. onCreate
 * binds the views, then starts two independent requests. loadLikes refills workerList and builds
 * the list. loadAd stores imageTitle and imageUrl, which the image click later opens in
 * WebViewActivity. Each callback controls only its own section's visibility and hides that section
 * on a non-matching code, empty data or failure. Both the back key and the title button lead to
 * home tab 0.
 */
package com.daldevan.recruiter.core.mine.activity;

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
import com.daldevan.recruiter.core.home.activity.PersonalInfoActivity;
import com.daldevan.recruiter.core.home.activity.PublishJobActivity;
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

public class SuccessfulSubmitCompanyActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.title_back)
    TextView titleBack;
    @BindView(R.id.title_more)
    TextView titleMore;
    @BindView(R.id.iv_image)
    ImageView ivImage;

    /**
     * Backing list handed to WorkerAdapter in initWorkerList; loadLikes clears and refills it on
     * each response whose code is 2000000.
     */
    private List<WorkerBean> workerList = new ArrayList<>();

    /**
     * Does not call super, so back never returns to the previous screen; it always opens the home
     * tab at index 0.
     */
    @Override
    public void onBackPressed() {
        ActivityNavigator.startHomeTab(this, 0);
    }

    /**
     * Single handler for the four ids; the binding class attaches a debounced listener for each
     * and forwards the click here, where the view id picks the action.
     */
    @OnClick({R.id.title_more, R.id.tv_publish_job, R.id.tv_contact_service, R.id.iv_image})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_more:
                ActivityNavigator.startHomeTab(this, 0);
                break;
            case R.id.tv_contact_service:
                ChatHelper.openCustomerService(this);
                break;
            case R.id.tv_publish_job:
                // Tags the launch with "from" = "addCompanySuccess" so PublishJobActivity receives
                // the source of this navigation.
                Bundle bundle = new Bundle();
                bundle.putString("from", "addCompanySuccess");
                ActivityNavigator.startActivityWithBundle(this, PublishJobActivity.class, bundle);
                break;
            case R.id.iv_image:
                // imageTitle and imageUrl stay null until the success branch of loadAd assigns
                // them from the first ad entry.
                Bundle bundle1 = new Bundle();
                bundle1.putString("title", imageTitle);
                bundle1.putString("url", imageUrl);
                ActivityNavigator.startActivityWithBundle(activity, WebViewActivity.class,
                        bundle1);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_successful_submit_company);
        ButterKnife.bind(this);
        // INVISIBLE hides the back control but keeps its space in the title bar, and the right
        // title button becomes the link home.
        titleBack.setVisibility(View.INVISIBLE);
        titleMore.setVisibility(View.VISIBLE);
        titleMore.setText(R.string.to_home);
        // The two requests are not ordered against each other; each callback touches only its own
        // views, so either may finish first.
        loadLikes();
        loadAd();
    }


    /**
     * Written by loadAd and read only by the iv_image click.
     */
    private String imageUrl;
    private String imageTitle;

    private void loadAd() {
        ResultCallback<AdResultBean> callback = new ResultCallback<AdResultBean>() {
            @Override
            public void onSuccess(AdResultBean result) {
                // Only code 2000000 with a non-empty list counts as success, and anything else
                // hides the image. The first entry of the returned list supplies the title, url
                // and picture.
                if (2000000 == result.getCode() && !result.getData().isEmpty()) {
                    ivImage.setVisibility(View.VISIBLE);
                    imageTitle = result.getData().get(0).getTitle();
                    imageUrl = result.getData().get(0).getUrl();
                    ImageLoader.loadUrl(activity, result.getData().get(0).getImage(), ivImage);
                } else {
                    ivImage.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(ErrorBean error) {
                showError(error);
                ivImage.setVisibility(View.GONE);
            }
        };
        // RequestObserver delivers the response to the callback above, and 3 is passed through to
        // the ad request as given.
        ApiRequests.getAdForUser(new RequestObserver(activity, callback), 3);
    }

    /**
     * Creates a new adapter over workerList with a vertical LinearLayoutManager each time it runs.
     * loadLikes calls it only when the list is non-empty. A tap on a row opens
     * PersonalInfoActivity with that row's customerId.
     */
    private void initWorkerList() {
        WorkerAdapter adapter = new WorkerAdapter(workerList, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The id is read from the adapter's data at the tapped position.
                bundle.putInt("customerId", adapter.getData().get(position).getCustomerId());
                ActivityNavigator.startActivityWithBundle(activity,
                        PersonalInfoActivity.class, bundle);
            }
        });
        adapter.openLoadAnimation();
        // Items fade in with the alpha animation, and isFirstOnly(true) plays it only the first
        // time each position appears, not again while scrolling back.
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.isFirstOnly(true);
    }

    /**
     * 推荐
     */
    private void loadLikes() {
        ResultCallback<LikeResult> callback = new ResultCallback<LikeResult>() {
            @Override
            public void onSuccess(LikeResult result) {
                // The tv_like heading and the list are shown together only for code 2000000 with
                // at least one worker. A matching code with an empty list, any other code, or a
                // failure hides both.
                if (2000000 == result.getCode()) {
                    // Clearing before addAll makes a repeated response replace the previous
                    // workers instead of appending to them.
                    workerList.clear();
                    workerList.addAll(result.getData());
                    if (workerList.size() > 0) {
                        initWorkerList();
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
