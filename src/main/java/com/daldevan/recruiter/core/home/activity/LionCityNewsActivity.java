/*
 * Shows news items fetched from the server in a pager, with left and right arrows that step
 * through them and a button that opens customer service. onCreate starts the request, reads the
 * starting page from the "current" intent extra and dims both arrows. On a successful response,
 * setupViewPager installs the adapter, sets the arrows that apply and moves to that starting page.
 * currentIndex is the shared position: the page-change listener keeps it in sync, the arrow
 * handlers step from it, and updateArrows enables or disables each arrow and swaps its light or
 * dim image. A failed or rejected request hides the pager and the buttons and shows the empty
 * view.
 */
package com.daldevan.recruiter.core.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daldevan.recruiter.R;
import com.daldevan.recruiter.api.ApiRequests;
import com.daldevan.recruiter.api.callback.RequestObserver;
import com.daldevan.recruiter.api.callback.ResultCallback;
import com.daldevan.recruiter.base.BaseActivity;
import com.daldevan.recruiter.core.home.adapter.NewsViewpagerAdapter;
import com.daldevan.recruiter.entity.ErrorBean;
import com.daldevan.recruiter.entity.LionCityNewsResultBean;
import com.daldevan.recruiter.utils.ChatHelper;
import com.daldevan.recruiter.utils.TitleBar;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class LionCityNewsActivity extends BaseActivity {
    @BindView(R.id.id_viewpager)
    ViewPager viewPager;
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    private NewsViewpagerAdapter adapter;
    private List<LionCityNewsResultBean.DataBean> newsList = new ArrayList<>();
    private int currentIndex = 0;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarColor("#E4E0D5")
                .keyboardEnable(true)
                .statusBarDarkFont(true).init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lion_city_news);
        ButterKnife.bind(this);
        new TitleBar(this, false).setTitle(getString(R.string.lion_victory));
        loadNews();
        // Without the extra, the pager opens on the first item.
        currentIndex = getIntent().hasExtra("current") ? getIntent().getIntExtra("current", 0) : 0;
        initView();
    }

    private void initView() {
        findViewById(R.id.title_layout).setBackgroundColor(getColor(R.color.transparent));
        // Both arrows start disabled and dim until news has loaded.
        updateArrows(false, false);
    }

    @OnClick({R.id.img_left, R.id.img_right, R.id.tv_delivery})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                // Moves one page from currentIndex. The page-change listener then sets
                // currentIndex to the selected page and recomputes both arrows.
                viewPager.setCurrentItem(currentIndex - 1, true);
                updateArrows(currentIndex != 0, true);
                break;
            case R.id.img_right:
                viewPager.setCurrentItem(currentIndex + 1, true);
                updateArrows(true, currentIndex != newsList.size() - 1);
                break;
            case R.id.tv_delivery:
                ChatHelper.openCustomerService(this);
                break;
        }
    }

    private void loadNews() {
        ResultCallback<LionCityNewsResultBean> resultCallback = new ResultCallback<LionCityNewsResultBean>() {
            @Override
            public void onSuccess(LionCityNewsResultBean result) {
                showWaitProgress(false);
                // Only this response code counts as success. Any other code is handled like a
                // failure and shows the empty view.
                if (result.getCode() == 2000000) {
                    newsList = result.getData();
                    setupViewPager();
                    showEmptyState(false);
                } else {
                    showEmptyState(true);
                }
            }

            @Override
            public void onFailure(ErrorBean errorBean) {
                showError(errorBean);
                showEmptyState(true);
            }
        };
        showWaitProgress(true);
        ApiRequests.getLionCityNews(new RequestObserver(this, resultCallback));
    }

    private void setupViewPager() {

        // Previous starts disabled. Next is enabled only with two or more items, so a single item
        // leaves both arrows dim. The listener recomputes both whenever a page is selected.
        updateArrows(false, newsList.size() > 1);
        viewPager.setPageMargin(30);

        adapter = new NewsViewpagerAdapter(this, newsList);
        viewPager.setAdapter(adapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                // With three items, position 0 gives (false, true), position 1 gives (true, true)
                // and position 2 gives (true, false).
                updateArrows(currentIndex != 0, currentIndex != newsList.size() - 1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Applies the starting page read from the intent in onCreate.
        viewPager.setCurrentItem(currentIndex, true);
    }

    /**
     * The enabled flag decides whether the arrow accepts taps, and the light or dim image shows
     * the same state.
     */
    private void updateArrows(boolean previous, boolean next) {
        if (previous) {
            imgLeft.setImageResource(R.mipmap.news_left_light);
        } else {
            imgLeft.setImageResource(R.mipmap.news_left);
        }
        imgLeft.setEnabled(previous);
        imgRight.setEnabled(next);
        if (next) {
            imgRight.setImageResource(R.mipmap.news_right_light);
        } else {
            imgRight.setImageResource(R.mipmap.news_right);
        }
    }

    /**
     * ll_btn is looked up each time rather than bound. The pager and ll_btn are visible exactly
     * when the empty view is hidden.
     */
    private void showEmptyState(boolean shouldShowEmpty) {
        if (shouldShowEmpty) {
            emptyView.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.GONE);
            findViewById(R.id.ll_btn).setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);
            findViewById(R.id.ll_btn).setVisibility(View.VISIBLE);
        }
    }
}
