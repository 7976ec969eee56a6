/*
 * Fragment base whose onCreateView inflates getLayoutId into rootView and calls initView, after
 * which onViewCreated calls initData and then initImmersionBar. The status bar is styled again
 * whenever a hidden Fragment is shown, and loading and error calls are passed to the host when it
 * is a BaseActivity.
 */
package com.daldevan.recruiter.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.daldevan.recruiter.entity.ErrorBean;

/**
 * Fragment 基类：由 getLayoutId() 生成 rootView，然后调用 initView()
 */
public abstract class BaseFragment extends Fragment {

    protected View rootView;

    public abstract int getLayoutId();

    public abstract void initView();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the Fragment manager attaches the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        // rootView is assigned first, so initView can look up child views through it.
        initView();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData runs after initView, so it can fill views that initView has already found.
        initData();
        initImmersionBar();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fragments switched with hide/show do not get a new onViewCreated, so the status bar
        // style is reapplied here when one becomes visible again.
        if (!hidden) {
            initImmersionBar();
        }
    }

    public void initData() {
    }

    /**
     * 沉浸式状态栏，需要的 Fragment 重写
     */
    public void initImmersionBar() {
    }

    public void showWaitProgress(boolean show) {
        // A null or non-BaseActivity host fails the instanceof test, so the call does nothing when
        // the Fragment is detached.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showWaitProgress(show);
        }
    }

    public void showError(ErrorBean errorBean) {
        showError(errorBean, true);
    }

    public void showError(ErrorBean errorBean, boolean isShowMessage) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showError(errorBean, isShowMessage);
        }
    }
}
