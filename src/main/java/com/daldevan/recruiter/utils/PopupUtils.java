/*
 * Static helpers for showing PopupWindows over an Activity while dimming it. setWindowAlpha is the
 * single place that changes window alpha and FLAG_DIM_BEHIND. The popups built by
 * createPopupWindow restore full alpha when dismissed, so every show…Dimmed call paired with such
 * a window undoes its own dimming. createConfirmDialog combines these pieces into a bottom sheet
 * with two options. showBottomPopup stands on its own: it depends on the static listener being set
 * first and manages its own alpha.
 */
package com.daldevan.recruiter.utils;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldevan.recruiter.R;

public class PopupUtils {

    public static PopupWindow createPopupWindow(final View contentView, final Activity activity) {
        // The popup fills the width and wraps its height. It is focusable and outside-touchable
        // with a non-null background, so touching outside or pressing Back dismisses it.
        PopupWindow window = new PopupWindow(contentView, RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        window.setBackgroundDrawable(new ColorDrawable(0x00000001));
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores alpha 1 on every dismissal, which also clears FLAG_DIM_BEHIND through
                // setWindowAlpha.
                setWindowAlpha(activity, 1f);
            }
        });
        return window;
    }

    public static void showDimmedCenter(PopupWindow popupWindow, Activity activity) {
        // Dims before showing. If the window passed in has no dismiss listener that resets alpha,
        // the activity stays dimmed after dismissal.
        setWindowAlpha(activity, 0.3f);
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    public static void showDimmedBottom(PopupWindow popupWindow, Activity activity) {
        setWindowAlpha(activity, 0.4f);
        // The slide style is set just before showAtLocation so that it applies to this showing.
        popupWindow.setAnimationStyle(R.style.picker_view_slide_anim);
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public static void showAsDropDownDimmed(PopupWindow popupWindow, View anchor, Activity activity) {
        setWindowAlpha(activity, 0.5f);
        popupWindow.showAsDropDown(anchor);
    }

    public static void showDimmedCenteredOn(PopupWindow popupWindow, Activity activity, View anchor) {
        setWindowAlpha(activity, 0.5f);
        popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    public static void setWindowAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        // Exactly 1f counts as undimmed and clears the dim flag; any other value adds the flag.
        // The attributes are applied only once, by setAttributes at the end.
        if (alpha == 1f)
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        else
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    public static PopupWindow createConfirmDialog(Activity activity, View.OnClickListener onClickListener, String title, String sub, String toption, String boption) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_confirm, null);
        PopupWindow dialog = createPopupWindow(view, activity);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setText(title);
        TextView tv_sub_title = (TextView) view.findViewById(R.id.tv_sub_title);
        // A null or empty subtitle hides its view entirely instead of showing a blank line.
        if (!TextUtils.isEmpty(sub)) {
            tv_sub_title.setText(sub);
        } else {
            tv_sub_title.setVisibility(View.GONE);
        }
        TextView tv_toption = (TextView) view.findViewById(R.id.tv_agree);
        tv_toption.setText(toption);
        TextView tv_boption = (TextView) view.findViewById(R.id.tv_cancel);
        tv_boption.setText(boption);
        // The top option runs only the caller's listener and does not dismiss the dialog, so the
        // caller must dismiss it. The bottom option always dismisses.
        tv_toption.setOnClickListener(onClickListener);
        tv_boption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        showDimmedBottom(dialog, activity);
        return dialog;
    }

    /**
     * Shared by all callers and set through an instance method. showBottomPopup calls it without a
     * null check, so it must be set before that call.
     */
    public static PopupShowListener listener;

    public interface PopupShowListener {
        void onShow(View v, PopupWindow popupWindow);
    }

    public void setListener(PopupShowListener listener) {
        PopupUtils.listener = listener;
    }

    /**
     * desc   : 底部弹窗
     * 顶部或者底部，左中右都可以显示，看gravity这个参数，Gravity.BOTTOM或者Gravity.LEFT|Gravity.BOTTOM
     */
    public static void showBottomPopup(View parentView, final Activity activity) {
        //添加布局
        View view = View.inflate(activity, R.layout.bottom_pop_layout, null);
        PopupUtils.playEnterAnimation(view);

        //底部布局填充至宽度
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                .WRAP_CONTENT);
        // The listener gets the inflated view and the window before it is shown, so it can bind
        // clicks or change settings first.
        listener.onShow(view, popupWindow);

        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        //底部居中弹出
        popupWindow.showAtLocation(parentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // These settings come after showAtLocation, and update() below applies them to the window
        // already on screen.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        //刷新状态
        popupWindow.update();
        //设置背景，进门浅出
        final WindowManager.LayoutParams wlBackground = activity.getWindow().getAttributes();
        // Only alpha is lowered here, without FLAG_DIM_BEHIND, unlike setWindowAlpha. The dismiss
        // listener sets it back to 1.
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
        // Both animations run together for 300 ms. The view fades from invisible and slides up
        // from one of its own heights below its final place.
        AnimationSet enterSet = new AnimationSet(false);

        AlphaAnimation enterAlpha = new AlphaAnimation(0, 1);
        enterAlpha.setDuration(300);

        TranslateAnimation enterTranslateVertical = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation
                .RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0);
        enterTranslateVertical.setDuration(300);

        enterSet.addAnimation(enterAlpha);
        enterSet.addAnimation(enterTranslateVertical);
        view.startAnimation(enterSet);
    }
}
