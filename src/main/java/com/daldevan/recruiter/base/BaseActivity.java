/*
 * Gives every screen the same start-up and tear-down. onCreate registers the Activity in
 * ActivityStack, styles the status bar and calls initData, all before a subclass's own onCreate
 * body continues; onDestroy dismisses the loading dialog and removes the Activity from the stack.
 * One ProgressHudDialog per Activity is shown and hidden through showWaitProgress, and showError
 * hides it before handing the error to ErrorHandler.
 */
package com.daldevan.recruiter.base;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.daldevan.recruiter.R;
import com.daldevan.recruiter.api.ErrorHandler;
import com.daldevan.recruiter.entity.ErrorBean;
import com.daldevan.recruiter.utils.ActivityStack;
import com.daldevan.recruiter.utils.ActivityTransition;
import com.daldevan.recruiter.views.ProgressHudDialog;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Activity 基类：状态栏、加载框、错误处理和 Activity 栈管理
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Lets anonymous listeners in subclasses pass the screen as a context or Activity without
     * writing the outer class name.
     */
    protected Activity activity;

    private ProgressHudDialog progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        ActivityStack.getInstance().push(this);
        initImmersionBar();
        // Runs inside super.onCreate, so fields a subclass fills from its Intent here are ready
        // before it calls setContentView or builds its title.
        initData();
    }

    /**
     * 沉浸式状态栏，子类可重写
     */
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();
    }

    /**
     * 在子类 onCreate 的其余部分之前读取 Intent 等数据
     */
    protected void initData() {
    }

    /**
     * 显示或隐藏加载框
     */
    public void showWaitProgress(boolean show) {
        if (show) {
            // Skips creating a second dialog while one is showing; if the old one was dismissed
            // some other way, a new one replaces it.
            if (progressDialog == null || !progressDialog.isShowing()) {
                progressDialog = ProgressHudDialog.show(this, true, null);
            }
        } else if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // Dropping the reference makes the next show build a fresh dialog rather than reuse a
            // dismissed one.
            progressDialog = null;
        }
    }

    public void showError(ErrorBean errorBean) {
        showError(errorBean, true);
    }

    public void showError(ErrorBean errorBean, boolean isShowMessage) {
        // Any request that failed leaves no spinner behind, since the dialog is hidden before
        // ErrorHandler runs.
        showWaitProgress(false);
        ErrorHandler.handleError(errorBean, this, isShowMessage);
    }

    @Override
    public void finish() {
        super.finish();
        // The slide-back transition is applied after super.finish so it replaces the default
        // closing animation.
        ActivityTransition.slideBackward(this);
    }

    /**
     * 关闭页面，不播放返回动画
     */
    public void noAnimFinish() {
        // Calls the platform finish directly, bypassing the override above and its transition.
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Dismissed before destruction so the dialog's window is not left attached to a destroyed
        // Activity.
        showWaitProgress(false);
        ActivityStack.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
