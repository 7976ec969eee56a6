/*
 * Shows a four-page swipeable intro banner and fetches advertisement data into shared preferences
 * at the same time. onCreate binds the views and starts the ad request. It then hides the skip
 * button and moves it below the status bar, hands four image resource ids to the banner, and shows
 * the skip button only while the last page is selected. BannerViewHolder draws each page: the
 * image comes from the data item and the background from the page position. Tapping skip opens
 * LoginActivity and closes this screen.
 */
package com.daldevan.recruiter.core.login.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daldevan.recruiter.R;
import com.daldevan.recruiter.api.ApiRequests;
import com.daldevan.recruiter.api.callback.RequestObserver;
import com.daldevan.recruiter.api.callback.ResultCallback;
import com.daldevan.recruiter.base.BaseActivity;
import com.daldevan.recruiter.entity.AdResult;
import com.daldevan.recruiter.entity.ErrorBean;
import com.daldevan.recruiter.utils.ActivityNavigator;
import com.daldevan.recruiter.utils.ScreenUtils;
import com.daldevan.recruiter.utils.SharedPrefs;
import com.gyf.immersionbar.ImmersionBar;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Intro screen. The banner and skip fields are filled by ButterKnife.bind in onCreate, so they are
 * null before that call.
 */
public class GuidePageActivity extends BaseActivity {

    @BindView(R.id.banner)
    MZBannerView mMZBanner;
    @BindView(R.id.tv_skip)
    TextView tvSkip;

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_page);
        ButterKnife.bind(this);
        // The ad request goes out first. Its callback writes only to shared preferences, so it
        // does not depend on the views set up below.
        loadAd();
        // Hidden at start; onPageSelected is the only place that shows it again.
        tvSkip.setVisibility(View.GONE);
        tvSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing right after the start keeps the guide out of the back stack.
                ActivityNavigator.startActivity(activity, LoginActivity.class);
                noAnimFinish();
            }
        });


        // These fresh params replace whatever the layout file gave tv_skip, so its parent must be
        // a RelativeLayout. The top margin equals the status bar height and the button is aligned
        // to the end edge.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );

        // 设置Top Margin
        layoutParams.topMargin = ScreenUtils.getStatusBarHeight(this);

        // 设置右对齐
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);

        // 设置布局参数
        tvSkip.setLayoutParams(layoutParams);
        // Padding of 20dp left and right and 15dp top and bottom, converted to pixels, enlarges
        // the tap area.
        tvSkip.setPadding(ScreenUtils.dp2px(this, 20), ScreenUtils.dp2px(this, 15), ScreenUtils.dp2px(this, 20), ScreenUtils.dp2px(this, 15));
        // 指定图片开放资源
        List<Integer> guideImages = new ArrayList<>();
        // List order sets page order. onBind picks backgrounds only for positions 0 to 3, so a
        // fifth image would get no background from that switch.
        guideImages.add(R.mipmap.guide_1_img);
        guideImages.add(R.mipmap.guide_2_img);
        guideImages.add(R.mipmap.guide_3_img);
        guideImages.add(R.mipmap.guide_4_img);
        // 设置数据

        mMZBanner.setPages(guideImages, new MZHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                return new BannerViewHolder();
            }
        });

        // Only page selection matters here; the scroll callbacks are left empty.
        mMZBanner.addPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // With four images the last index is 3. Selecting page 3 shows skip, and swiping
                // back to page 2 hides it again.
                tvSkip.setVisibility(i == (guideImages.size() - 1) ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * The banner creates one holder per page. onBind writes into the ImageView cached by
     * createView, so createView must run first on the same holder.
     */
    public class BannerViewHolder implements MZViewHolder<Integer> {
        private ImageView imageView;
        @Override
        public View createView(Context context) {
            // 返回页面布局文件
            View view = LayoutInflater.from(context).inflate(R.layout.item_guide_page, null);
            // Keeps the image view for onBind.
            imageView = view.findViewById(R.id.image);
            return view;
        }

        @Override
        public void onBind(Context context, int i, Integer data) {
            // The data is a drawable resource id taken from guideImages.
            imageView.setImageResource(data);
            // The background follows the position i, not the data value. Any position outside 0 to
            // 3 keeps whatever background the view already had.
            switch (i) {
                case 0:
                    imageView.setBackgroundResource(R.mipmap.guide_1_bg);
                    break;
                case 1:
                    imageView.setBackgroundResource(R.mipmap.guide_2_bg);
                    break;
                case 2:
                    imageView.setBackgroundResource(R.mipmap.guide_3_bg);
                    break;
                case 3:
                    imageView.setBackgroundResource(R.mipmap.guide_4_bg);
                    break;
            }
        }
    }

    /**
     * Stores the ad image and click target so they can be read later under "ad_img_url" and
     * "ad_click_url".
     */
    private void loadAd() {
        ResultCallback<AdResult> callback = new ResultCallback<AdResult>() {
            @Override
            public void onSuccess(AdResult result) {
                // Only a result code of 2000000 writes preferences. Other codes and onFailure
                // leave any earlier saved values as they were.
                if (2000000 == result.getCode()) {
                    SharedPrefs.putString("ad_img_url", result.getData().getImgUrl());
                    // A click flag of 1 stores the click URL; any other flag stores an empty
                    // string.
                    SharedPrefs.putString("ad_click_url", result.getData().getClick() == 1 ? result.getData().getClickUrl() : "");
                }
            }

            @Override
            public void onFailure(ErrorBean errorBean) {

            }
        };
        ApiRequests.getAd(new RequestObserver<AdResult>(this, callback));
    }
}
