/*
 * Decides which screen follows app launch, then finishes itself. A relaunch that only brings the
 * task forward just closes this activity. A logged-in user gets a token refresh and then a profile
 * fetch. A new user sees GuidePageActivity once. Every other path, failures included, ends at
 * AdActivity. Resume and pause are forwarded to the analytics agent.
 */
package com.daldevan.recruiter.core.login.activity;

import android.content.Intent;
import android.os.Bundle;

import com.daldevan.recruiter.api.ApiRequests;
import com.daldevan.recruiter.api.callback.RequestObserver;
import com.daldevan.recruiter.api.callback.ResultCallback;
import com.daldevan.recruiter.entity.ErrorBean;
import com.daldevan.recruiter.entity.LoginResultBean;
import com.daldevan.recruiter.entity.UserInfoResultBean;
import com.daldevan.recruiter.utils.ActivityNavigator;
import com.daldevan.recruiter.utils.SharedPrefs;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.UmengNotifyClickActivity;

/**
 * Extends the push library's notification-click activity; onMessage here only defers to the
 * parent.
 */
public class LoadingActivity extends UmengNotifyClickActivity {

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
    }

    /**
     * 如果您使用Activity来做为启动页面，则需要在当前的Activity的生命周期方法中加入
     * com.umeng.analytics    MobclickAgent.onPause(this); 和 com.umeng.analytics    MobclickAgent.onResume(this)
     */

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the app's task already exists and is only brought forward, this screen closes
        // without routing, so the existing activities stay as they were.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // isLogin is written true only after a successful profile fetch, by this class or
        // LoginActivity.
        if (SharedPrefs.getBoolean("isLogin", false)) {
            autoLogin();
        } else {
            //是否是第一次进入App
            if (SharedPrefs.getBoolean("isOpenApp", true)) {
                // The flag is cleared before navigating, so the guide appears only once even if
                // the user leaves it early.
                SharedPrefs.putBoolean("isOpenApp", false);
                ActivityNavigator.startActivity(this, GuidePageActivity.class);
                finish();
            } else {
                openAdPage();
            }
        }
    }

    private void autoLogin() {
        ResultCallback<LoginResultBean> loginResultCallback = new ResultCallback<LoginResultBean>() {
            @Override
            public void onSuccess(LoginResultBean result) {
                // Stored as type, space, token; a type "Bearer" with token "abc" gives "Bearer
                // abc".
                SharedPrefs.putString("token", result.getToken_type() + " " + result.getAccess_token());
                // Concatenating with "" turns a null refresh token into the string "null".
                SharedPrefs.putString("refresh_token", result.getRefresh_token() + "");
                loadUserInfo();
            }

            @Override
            public void onFailure(ErrorBean errorBean) {
                // A failed refresh still continues to the ad page and leaves isLogin unchanged.
                openAdPage();
            }
        };
        // An empty string is sent when no refresh token was saved.
        String refreshToken = SharedPrefs.getString("refresh_token", "");
        ApiRequests.refreshLogin(new RequestObserver<LoginResultBean>(this, loginResultCallback), refreshToken);
    }

    private void loadUserInfo() {
        ResultCallback<UserInfoResultBean> resultCallback = new ResultCallback<UserInfoResultBean>() {
            @Override
            public void onSuccess(UserInfoResultBean result) {
                // 判断身份 党别
                if (4 == result.getData().getPartyId()) {
                    // Only a partyId of 4 writes isEmp; other ids leave any earlier value in
                    // place.
                    SharedPrefs.putBoolean("isEmp", true);
                }
                SharedPrefs.putString("userName", result.getData().getUser().getUserName()); // 用户名称
                SharedPrefs.putBoolean("isLogin", true); // 是否已经登录
                SharedPrefs.putString("avatar", result.getData().getUser().getAvatar()); // 头像
                SharedPrefs.putInt("userId", result.getData().getUser().getUserId());
                SharedPrefs.putInt("partyId", result.getData().getPartyId());
                SharedPrefs.putInt("areaCodeValue", result.getData().getUser().getAreaCodeValue()); //用户手机归属地
                // Success and failure both continue to the ad page, so startup never stops on a
                // profile error.
                openAdPage();
            }

            @Override
            public void onFailure(ErrorBean errorBean) {
                openAdPage();
            }
        };
        ApiRequests.getUserInfoAndRegisterPush(new RequestObserver<>(this, resultCallback));
    }

    /**
     * Finishing keeps this routing screen out of the back stack.
     */
    private void openAdPage() {
        ActivityNavigator.startActivity(this, AdActivity.class);
        finish();
    }
}
