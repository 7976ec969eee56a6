/*
 * Shows a chat notification banner in an overlay window at the top of the screen for two seconds.
 * Tapping the banner opens that chat and removes it. One banner view is inflated on first use and
 * kept in static fields. While it is showing, a new show() only replaces the text and restarts the
 * timer; otherwise the view is added to the window. hideRunnable, posted on a static Handler,
 * removes the view and clears showing.
 */
package com.daldevan.recruiter.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.daldevan.recruiter.App;
import com.daldevan.recruiter.R;
import com.daldevan.recruiter.utils.ChatHelper;

public class ToastUtils {
    private static Handler handler  = new Handler();
    @SuppressLint("StaticFieldLeak")
    private static View noticeView;
    @SuppressLint("StaticFieldLeak")
    private static TextView titleText;
    @SuppressLint("StaticFieldLeak")
    private static TextView contentText;

    private static WindowManager windowManager;
    private static boolean showing;
    private static Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            // If the view is already detached, the exception is ignored. finally still resets
            // showing, so the next show() adds the view again.
            try {
                windowManager.removeViewImmediate(noticeView);
            } catch (Exception ignored) {
            }finally {
                showing = false;
            }
        }
    };
    /**
     * All members are static, and the constructor throws to block instances.
     */
    public ToastUtils(){
        throw new UnsupportedOperationException("not init ToastUtils");
    }

    public static void show(String title, String content, final String chatId, final String chatName, final String chatIcon) {
        windowManager = (WindowManager) App.getAppContext().getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.format = PixelFormat.TRANSPARENT;
        params.gravity = Gravity.TOP| Gravity.LEFT;
        // NOT_TOUCH_MODAL passes touches outside the banner through to the app underneath.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
        // From Android O, overlays must use TYPE_APPLICATION_OVERLAY; earlier versions use
        // TYPE_TOAST.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }else{
            params.type = WindowManager.LayoutParams.TYPE_TOAST;
        }
        params.windowAnimations = R.style.ClickToast;
        if (noticeView ==null){
            noticeView = LayoutInflater.from(App.getAppContext()).inflate(R.layout.custom_notice,null);
            titleText = noticeView.findViewById(R.id.notice_name);
            contentText = noticeView.findViewById(R.id.notice_content);
        }
        titleText.setText(title);
        contentText.setText(content);
        // The listener is replaced on every call, so a tap opens the chat from the most recent
        // show().
        noticeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatHelper.startChat(App.currentActivity, chatId, chatName, chatIcon);
                windowManager.removeView(noticeView);
                handler.removeCallbacks(hideRunnable);
                showing = false;
            }
        });
        // For example, show A at 0 s and then show B at 1.5 s: B's text replaces A's, the timer is
        // reposted, and the banner hides at 3.5 s.
        if (showing){
            handler.removeCallbacks(hideRunnable);
        }else{
            windowManager.addView(noticeView, params);
            showing = true;
        }
        handler.postDelayed(hideRunnable,2000);

    }

}
