/*
 * Shows a chat notification banner in an overlay window at the top of the screen. The banner
 * slides in, hides itself after two seconds, and can be swiped up or tapped. show() first cancels
 * any running slide-out. It then calls bindNotice(), which builds and adds the window on first use
 * or after removal and rebinds the text and chat target. Next, animateIn() slides the banner down,
 * and a delayed message 20 on the handler later triggers animateOut(). When the slide-out ends, it
 * removes the container from the window, so the next show() builds a fresh one.
 */
package com.daldevan.recruiter.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daldevan.recruiter.App;
import com.daldevan.recruiter.R;
import com.daldevan.recruiter.utils.ChatHelper;

public class TopNoticeView implements View.OnTouchListener {

    private Context context;
    private WindowManager windowManager;
    private LinearLayout container;
    private View noticeView;
    private TextView titleText;
    private TextView contentText;
    private ObjectAnimator outAnimator;
    private String noticeChatId;
    private String noticeChatName;
    private String noticeChatIcon;
    /**
     * Bound to the looper of the thread that creates this object. Every message it handles slides
     * the banner out; show() only sends message 20.
     */
    private Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            animateOut();
        }
    };

    public TopNoticeView(Context context){
        this.context = context;
    }


    /**
     * Raw screen Y at finger down. Raw coordinates are used because the container moves under the
     * finger.
     */
    private int touchStartY;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                touchStartY = (int) event.getRawY();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                int y = (int) event.getRawY();
                // Only upward movement (a negative delta) moves the banner; dragging down leaves
                // it in place.
                if (y - touchStartY <0) {
                    container.setTranslationY((y - touchStartY));
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                // For example, with a height of 120 the threshold is 80: a drag to -90 slides the
                // banner out, and a drag to -50 snaps it back to 0.
                if (Math.abs(container.getTranslationY()) > container.getMeasuredHeight() / 1.5) {
                    animateOut();
                } else {
                    // Because onTouch returns true for every event, this performClick is the only
                    // way a tap reaches the click listener. Movement within the touch slop counts
                    // as a tap, so a short drag does not open the chat.
                    if (Math.abs((int) event.getRawY() - touchStartY) < ViewConfiguration.get(context).getScaledTouchSlop()) {
                        v.performClick();
                    }
                    container.setTranslationY(0);
                }
                break;
            }
        }
        return true;
    }

    private void animateOut() {
        // Nothing to animate if the banner was never built or has already been removed from the
        // window.
        if (container == null || container.getParent() == null) {
            return;
        }
        // The animation starts from the current translation, so a partly swiped banner continues
        // smoothly to fully hidden at minus its height.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(container, "translationY", container.getTranslationY(), -container.getMeasuredHeight());
        // Kept so that show() can cancel a slide-out that is still running.
        outAnimator = objectAnimator;
        objectAnimator.setDuration(600);
        objectAnimator.start();
        // Only onAnimationEnd does real work. The other overrides just call super.
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Removing the container here is what lets bindNotice rebuild the window on the
                // next show().
                if (container != null && container.getParent() != null) {
                    windowManager.removeView(container);
                }
            }

            @Override
            public void onAnimationPause(Animator animation) {
                super.onAnimationPause(animation);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                super.onAnimationRepeat(animation);
            }

            @Override
            public void onAnimationResume(Animator animation) {
                super.onAnimationResume(animation);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }
        });
    }

    private void animateIn() {
        // Always starts from minus the height measured in bindNotice. A show() while the banner is
        // visible therefore slides it in again from above.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(container, "translationY", -container.getMeasuredHeight(), 0);
        objectAnimator.setDuration(600);
        objectAnimator.start();
    }
    public void show(final String title, final String content, final String chatId, final String chatName, final String chatIcon) {
        // The listeners are removed before cancel, because cancel also ends the animation. Without
        // this, onAnimationEnd would remove the window that show() is about to reuse.
        if (outAnimator != null) {
            outAnimator.removeAllListeners();
            outAnimator.cancel();
        }
        bindNotice(title, content,chatId,chatName,chatIcon);
        if (container != null && container.getParent() != null) {
            // Clears the pending auto-hide so the two seconds restart. For example, show at 0 s
            // and again at 1.5 s means the banner hides at 3.5 s.
            handler.removeMessages(20);
        }
        animateIn();
        handler.sendEmptyMessageDelayed(20, 2000);
    }

    private void bindNotice(String title, String content, final String chatId, final String chatName, final String chatIcon) {
        // The view tree is rebuilt each time the old container has left the window, so titleText
        // and contentText always belong to the attached layout.
        if (container == null|| container.getParent() == null) {
            container = new LinearLayout(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            container.setLayoutParams(layoutParams);
            noticeView = View.inflate(context, R.layout.custom_notice, null);
            titleText = noticeView.findViewById(R.id.notice_name);
            contentText = noticeView.findViewById(R.id.notice_content);
            // The click handler reads the fields, not the method parameters, so it opens whichever
            // chat bindNotice stored most recently.
            noticeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChatHelper.startChat(App.currentActivity, noticeChatId, noticeChatName, noticeChatIcon);
                    dismiss();
                }
            });
            // Both the container and the inner view use onTouch, so drags and taps work on either.
            container.setOnTouchListener(this);
            noticeView.setOnTouchListener(this);
            container.addView(noticeView);
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            // NOT_FOCUSABLE leaves the keyboard and back key with the app. NOT_TOUCH_MODAL lets
            // touches outside the banner pass through.
            params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            params.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            params.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
            params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            // API levels above 25 (Android O and later) require TYPE_APPLICATION_OVERLAY; older
            // versions use TYPE_SYSTEM_ALERT.
            if (Build.VERSION.SDK_INT > 25) {
                params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            }else{
                params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            }
            params.gravity = Gravity.TOP;
            params.x = 0;
            params.y = 0;
            params.format = PixelFormat.TRANSLUCENT;
            params.alpha = 1.0f;
            // Measuring before addView fixes the window height and gives animateIn and animateOut
            // their slide distance.
            container.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            params.height = container.getMeasuredHeight();
            windowManager.addView(container, params);

        }
        titleText.setText(title);
        contentText.setText(content);
        noticeChatId = chatId;
        noticeChatName = chatName;
        noticeChatIcon = chatIcon;
    }

    /**
     * Slides the banner out instead of removing it at once, and leaves any pending auto-hide
     * message in place.
     */
    public void dismiss() {
        animateOut();
    }

}
