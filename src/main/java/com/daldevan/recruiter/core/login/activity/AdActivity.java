/*
 * Shows a full-screen ad at startup for about five seconds, then moves on to the home screen for a
 * logged-in user or to the login screen otherwise. onCreate shows the ad image from a saved file
 * on external storage when that file exists and read permission is granted; otherwise it uses the
 * image URL saved in shared preferences. Meanwhile loadAd requests the current ad, and a
 * successful reply saves new image and click URLs and starts DownloadService with the image URL.
 * Tapping skip leaves at once, and tapping the ad opens its saved click URL in a web view.
 */
package com.daldevan.recruiter.core.login.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daldevan.recruiter.App;
import com.daldevan.recruiter.R;
import com.daldevan.recruiter.api.ApiRequests;
import com.daldevan.recruiter.api.callback.RequestObserver;
import com.daldevan.recruiter.api.callback.ResultCallback;
import com.daldevan.recruiter.base.BaseActivity;
import com.daldevan.recruiter.base.WebViewActivity;
import com.daldevan.recruiter.core.home.activity.HomeActivity;
import com.daldevan.recruiter.entity.AdResult;
import com.daldevan.recruiter.entity.ErrorBean;
import com.daldevan.recruiter.service.DownloadService;
import com.daldevan.recruiter.utils.ActivityNavigator;
import com.daldevan.recruiter.utils.ImageLoader;
import com.daldevan.recruiter.utils.SharedPrefs;
import com.gyf.immersionbar.ImmersionBar;

import java.io.File;

public class AdActivity extends BaseActivity {
    @BindView(R.id.tv_skip)
    TextView tvSkip;
    @BindView(R.id.iv_ad)
    ImageView ivAd;

    /**
     * Set to this in onCreate and used by jumpToMain to build its Intents.
     */
    private Context context;

    /**
     * The label uses integer seconds, so l=4999 shows "4s". onFinish navigates unless skip,
     * onPause or onDestroy cancels the timer first.
     */
    private CountDownTimer skipTimer = new CountDownTimer(5 * 1000, 1000) {
        @Override
        public void onTick(long l) {
            tvSkip.setText(getString(R.string.skip) + " " + l / 1000 + "s");
        }

        @Override
        public void onFinish() {
            jumpToMain();
        }
    };


    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();
    }

    /**
     * Only a reply whose code is 2000000 is acted on; any other code, and any failure, leave the
     * saved URLs as they were. The click URL is saved as an empty string unless getClick() returns
     * 1, and an empty value is what makes a tap on the ad do nothing.
     */
    private void loadAd() {
        ResultCallback<AdResult> resultCallback = new ResultCallback<AdResult>() {
            @Override
            public void onSuccess(AdResult result) {
                if (2000000 == result.getCode()) {
                    SharedPrefs.putString("ad_img_url", result.getData().getImgUrl());
                    SharedPrefs.putString("ad_click_url", result.getData().getClick() == 1 ?
                            result.getData().getClickUrl() : "");
                    downloadAd(result.getData().getImgUrl());
                }
            }

            @Override
            public void onFailure(ErrorBean error) {
            }
        };

        ApiRequests.getAd(new RequestObserver(App.getAppContext(), resultCallback));
    }

    /**
     * Called from the timer's onFinish. isLogin defaults to false, so with no saved flag the user
     * goes to LoginActivity. Both branches then leave this screen with no enter animation and
     * R.anim.alpha_out_0 as the exit animation.
     */
    private void jumpToMain() {
        if (SharedPrefs.getBoolean("isLogin", false)) {
            startActivity(new Intent(context, HomeActivity.class));
        } else {
            startActivity(new Intent(context, LoginActivity.class));
        }

        overridePendingTransition(0, R.anim.alpha_out_0);
        noAnimFinish();
    }

    @OnClick({R.id.tv_skip, R.id.iv_ad})
    void onClick(View view) {
        // The skip branch cancels the timer before leaving so that onFinish cannot start a second
        // navigation. The ad branch neither cancels the timer nor finishes this screen.
        switch (view.getId()) {
            case R.id.tv_skip:
                skipTimer.cancel();
                if (SharedPrefs.getBoolean("isLogin", false)) {
                    ActivityNavigator.startActivity(this, HomeActivity.class);
                } else {
                    ActivityNavigator.startActivity(this, LoginActivity.class);
                }
                noAnimFinish();
                break;
            case R.id.iv_ad:
                if (!TextUtils.isEmpty(SharedPrefs.getString("ad_click_url", ""))) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", SharedPrefs.getString("ad_click_url", ""));
                    ActivityNavigator.startActivityWithBundle(this, WebViewActivity.class, bundle);
                }
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad);
        ButterKnife.bind(this);
        context = this;

        // The image chosen below is read from what is already stored; loadAd's callback writes to
        // the same preference keys.
        loadAd();
        String sdCardRoot = Environment.getExternalStorageDirectory().getPath();

        String dirSrc = sdCardRoot + "/Recuiter/ad.png";
        File file = new File(dirSrc);

        // When no saved file exists the image comes from the saved URL, which is still the empty
        // default if no ad reply has been stored yet.
        if(!file.exists()){//文件不存在
            ImageLoader.loadUrl(this, SharedPrefs.getString("ad_img_url", ""), ivAd);
        } else {//文件存在
            // The saved file is used only if every permission in permissionArrays is granted. The
            // loop stops at the first permission that is not granted, and the saved URL is used
            // instead.
            boolean iscanGetPermission = true;
            String[] permissionArrays = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
            for (int i = 0; i < permissionArrays.length; i++) {
                if (ContextCompat.checkSelfPermission(this, permissionArrays[i])
                        != PackageManager.PERMISSION_GRANTED) {
                    iscanGetPermission = false;
                    break;
                }
            }
            if (iscanGetPermission){
                ImageLoader.loadUrl(this, dirSrc, ivAd);
            }else {
                ImageLoader.loadUrl(this, SharedPrefs.getString("ad_img_url", ""), ivAd);
            }
        }
    }

    @Override
    protected void onDestroy() {
        skipTimer.cancel();
        super.onDestroy();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // start() begins the full five seconds again each time, so returning from the ad's web
        // view starts a fresh countdown rather than continuing the old one.
        skipTimer.start();
    }

    @Override
    protected void onPause() {
        // The countdown stops while another screen is in front and starts again in onResume.
        skipTimer.cancel();
        super.onPause();
    }


    /**
     * Passes the image URL to DownloadService in the "url" extra; the Intent is built with the
     * application context.
     */
    private void downloadAd(String url) {
        Intent intent = new Intent(App.getAppContext(), DownloadService.class);
        intent.putExtra("url",url);
        startService(intent);
    }
}
