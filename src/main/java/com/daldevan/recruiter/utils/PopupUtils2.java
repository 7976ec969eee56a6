package com.daldevan.recruiter.utils;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;

import com.daldevan.recruiter.R;

public class PopupUtils2 {
    /**
     * Shared by every caller, so setListener on any instance replaces it for all. It must be
     * non-null before showBottomPopup runs, because onShow is called unconditionally.
     */
    public static PopupShowListener listener;

    public interface PopupShowListener {
        void onShow(View v, PopupWindow popupWindow);
    }

    public void setListener(PopupShowListener listener) {
        PopupUtils2.listener = listener;
    }

    /**
     * desc   : 底部弹窗
     * 顶部或者底部，左中右都可以显示，看gravity这个参数，Gravity.BOTTOM或者Gravity.LEFT|Gravity.BOTTOM
     */
    public static void showBottomPopup(View parentView, final Activity activity) {
        //添加布局
        View view = View.inflate(activity, R.layout.bottom_pop_layout, null);
        PopupUtils2.playEnterAnimation(view);

        //底部布局填充至宽度
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                .WRAP_CONTENT);
        // Runs before the popup is shown, so the callback can fill in the inflated view and
        // configure the window first.
        listener.onShow(view, popupWindow);

        // Fully transparent, so only the layout is visible. The popup still has a background
        // drawable to handle outside touches.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        //底部居中弹出
        popupWindow.showAtLocation(parentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // These flags are set after showAtLocation, so the update() below is what applies them to
        // the popup already showing.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        //刷新状态
        popupWindow.update();
        //设置背景，进门浅出
        final WindowManager.LayoutParams wlBackground = activity.getWindow().getAttributes();
        // Dims the whole activity window to 70% opacity. The dismiss listener sets it back to 1.
        wlBackground.alpha = 0.7f;//背景透明度
        activity.getWindow().setAttributes(wlBackground);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //弹出隐藏的时候恢复屏幕
                WindowManager.LayoutParams wlBackground = activity.getWindow().getAttributes();
                wlBackground.alpha = 1f;
                activity.getWindow().setAttributes(wlBackground);
            }
        });
    }

    public static void playEnterAnimation(View view) {
        // The animation slides up from one full own height below while fading in, both over 300
        // ms.
        AnimationSet enterSet = new AnimationSet(false);

        AlphaAnimation enterAlpha = new AlphaAnimation(0, 1);
        enterAlpha.setDuration(300);

        TranslateAnimation enterTranslateHorizontal = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation
                .RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0);
        enterTranslateHorizontal.setDuration(300);

        enterSet.addAnimation(enterAlpha);
        enterSet.addAnimation(enterTranslateHorizontal);
        view.startAnimation(enterSet);
    }

}
