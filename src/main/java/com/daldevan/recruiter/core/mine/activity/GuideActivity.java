/*
 * Shows a guide of four swipeable image pages under a transparent title bar. onCreate lists the
 * page images and gives them to the banner view, which gets one GuideBannerHolder from the creator
 * for each page. Each holder inflates its page layout once and, when bound, sets the page image
 * and picks a background from the page position. The title bar is moved down by the status-bar
 * height so it is not drawn under the status bar.
 */
package com.daldevan.recruiter.core.mine.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daldevan.recruiter.R;
import com.daldevan.recruiter.base.BaseActivity;
import com.daldevan.recruiter.utils.ScreenUtils;
import com.daldevan.recruiter.utils.TitleBar;
import com.gyf.immersionbar.ImmersionBar;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {

    @BindView(R.id.banner)
    MZBannerView mMZBanner;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;

    @Override
    protected void initImmersionBar() {
        // White status bar with dark icons, so the icons stay readable against the light
        // background.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true).init();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);

        ButterKnife.bind(this);
        new TitleBar(this);
        // Made transparent so the banner pages show through behind the title.
        titleLayout.setBackgroundColor(getColor(R.color.transparent));
        List<Integer> bannerList = new ArrayList<>();
        // The order here sets each page's position, and onBind picks the matching background from
        // that position.
        bannerList.add(R.mipmap.guide_1_img);
        bannerList.add(R.mipmap.guide_2_img);
        bannerList.add(R.mipmap.guide_3_img);
        bannerList.add(R.mipmap.guide_4_img);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Pushes the title below the status bar; for example, a 24 px status bar puts the title 24
        // px down.
        params.topMargin = ScreenUtils.getStatusBarHeight(this);
        titleLayout.setLayoutParams(params);

        mMZBanner.setPages(bannerList, new MZHolderCreator<GuideBannerHolder>() {
            @Override
            public GuideBannerHolder createViewHolder() {
                return new GuideBannerHolder();
            }
        });

        mMZBanner.addPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(final int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Keeps its ImageView between createView and onBind, so createView must run first.
     */
    public class GuideBannerHolder implements MZViewHolder<Integer> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            // With a null parent, the layout_ attributes on the item layout's root view are not
            // applied.
            View view = LayoutInflater.from(context).inflate(R.layout.item_guide_page, null);
            imageView = view.findViewById(R.id.image);
            return view;
        }

        @Override
        public void onBind(Context context, int position, Integer data) {
            // data is one of the drawable resource ids from bannerList.
            imageView.setImageResource(data);
            // Positions 0 to 3 match the four entries of bannerList. For example, position 2 shows
            // guide_3_img over guide_3_bg, and any position above 3 keeps whatever background it
            // had.
            switch (position) {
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
}
