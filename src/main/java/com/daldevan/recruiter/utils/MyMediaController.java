/*
 * Video control bar for a PLVideoTextureView player that runs either inline, as a view toggled
 * between VISIBLE and GONE, or inside a PopupWindow anchored to another view. show() makes it
 * visible, refreshes the play/pause icon, starts the progress loop and schedules an auto-hide. A
 * single Handler drives both the auto-hide and a once-per-second progress refresh. Dragging the
 * seek bar pauses that refresh and can seek while the finger moves. Play and pause are not sent to
 * the player directly. They go through PlayPauseListener, so setMediaPlayer and
 * setMediaPauseOrPlay must both be called before any toggle or key event.
 */
package com.daldevan.recruiter.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.daldevan.recruiter.R;
import com.pili.pldroid.player.IMediaController;
import com.pili.pldroid.player.widget.PLVideoTextureView;

import java.util.Locale;

public class MyMediaController extends FrameLayout implements IMediaController {

    private static final String LOG_TAG = "PLMediaController";

    /**
     * Debounce window for seeking while dragging: only the last position within 200 ms reaches the
     * player.
     */
    private static final int SEEK_DELAY_MS = 200;
    private static final int MSG_HIDE = 1;
    private static final int MSG_PROGRESS = 2;

    /**
     * Static, so setAnchorView(null) sets it to 0 for every instance created afterwards. A value
     * of 0 means show() schedules no auto-hide.
     */
    private static int DEFAULT_TIMEOUT = 3000;

    /**
     * Last duration read from the player in ms. The seek bar's 0–1000 scale is converted back to a
     * time with this value.
     */
    private long duration;
    private boolean showing;
    /**
     * True while the user drags the seek bar. It stops updateProgress from moving the bar under
     * the finger.
     */
    private boolean seeking;
    private int animationStyle;
    private Runnable seekRunnable;
    /**
     * When true, seeks happen during the drag with audio muted. When false, a single seek is made
     * on release.
     */
    private boolean instantSeeking = true;
    private boolean inline = false;
    private boolean fullscreen;
    private boolean seekDisabled = false;
    private boolean tapped = false;

    private MediaPlayerControl mediaPlayer;
    private PopupWindow popupWindow;
    private Activity hostActivity;
    private View anchorView;
    private View rootView;
    private Context appContext;
    private SeekBar progressBar;
    private ImageButton prevButton;
    private ImageButton playPauseButton;
    private ImageButton fullscreenButton;
    private TextView durationView;
    private TextView positionView;
    private RelativeLayout controlsLayout;
    private PlayPauseListener playPauseListener;
    private OnShownListener onShownListener;
    private OnHiddenListener onHiddenListener;
    private AudioManager audioManager;
    private TextView infoView;
    private PLVideoTextureView videoView;

    public interface OnHiddenListener {
        void onHidden();
    }

    public interface OnShownListener {
        void onShown();
    }

    public interface PlayPauseListener {
        void onPlay();

        void onPause();
    }

    @SuppressLint("HandlerLeak")
    private Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_HIDE:
                    hide();
                    break;
                case MSG_PROGRESS:
                    long position = updateProgress();
                    if (!seeking && showing) {
                        msg = obtainMessage(MSG_PROGRESS);
                        // Aligns the next tick to the next whole second of playback. For example,
                        // at position 12,345 ms the delay is 1000 − 345 = 655 ms, so the next tick
                        // lands at 13,000 ms.
                        sendMessageDelayed(msg, 1000 - (position % 1000));
                        updatePlayPauseImage();
                    }
                    break;
            }
        }
    };

    private OnClickListener toggleClickListener = new OnClickListener() {
        public void onClick(View v) {
            togglePlayPause();
            show(DEFAULT_TIMEOUT);
        }
    };

    private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (!fromUser) {
                return;
            }

            // Maps the 0–1000 bar scale to milliseconds. For example, progress 250 of a 200,000 ms
            // video gives 50,000 ms.
            final long position = MyMediaController.this.duration * progress / 1000L;
            String time = formatTime(position);
            if (instantSeeking) {
                // Drops the pending seek from the previous drag event so that only the latest
                // position is sought.
                progressHandler.removeCallbacks(seekRunnable);
                seekRunnable = new Runnable() {
                    @Override
                    public void run() {
                        if (position == 0) {
                            // A target of 0 is replaced by 1000 ms, so dragging to the start seeks
                            // to one second in.
                            mediaPlayer.seekTo(position + 1000);
                        } else {
                            mediaPlayer.seekTo(position);
                        }
                    }
                };
                progressHandler.postDelayed(seekRunnable, SEEK_DELAY_MS);
            }
            if (positionView != null) {
                positionView.setText(time);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            seeking = true;
            // A one-hour timeout keeps the bar visible for the whole drag. The progress loop is
            // stopped so it does not fight the finger.
            show(3600000);
            progressHandler.removeMessages(MSG_PROGRESS);
            if (instantSeeking) {
                audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
            }
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (!instantSeeking) {
                mediaPlayer.seekTo(MyMediaController.this.duration * seekBar.getProgress() / 1000L);
            }
            show(DEFAULT_TIMEOUT);
            progressHandler.removeMessages(MSG_PROGRESS);
            // Unmutes even when instant seeking was off and nothing was muted. Progress refresh
            // resumes after one second.
            audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
            seeking = false;
            progressHandler.sendEmptyMessageDelayed(MSG_PROGRESS, 1000);
        }
    };

    private OnClickListener touchListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            boolean wasTapped = tapped;
        }
    };

    private OnClickListener rewindListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Jumps back 5 s from the current position. The value is cast to int, and no lower
            // bound is applied before seekTo.
            int pos = (int) mediaPlayer.getCurrentPosition();
            pos -= 5000; // milliseconds
            mediaPlayer.seekTo(pos);
            updateProgress();

            show(DEFAULT_TIMEOUT);
        }
    };

    private OnClickListener forwardListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Jumps forward 15 s from the current position. No upper bound against the duration is
            // applied.
            int pos = (int) mediaPlayer.getCurrentPosition();
            pos += 15000; // milliseconds
            mediaPlayer.seekTo(pos);
            updateProgress();

            show(DEFAULT_TIMEOUT);
        }
    };

    String title;
    int videoIndex;

    public boolean isShowing() {
        return showing;
    }

    public MyMediaController(Context context) {
        // The popup constructor: inline is still false here, so the PopupWindow is created. Its
        // content is set later in setAnchorView.
        super(context);
        if (!inline && initialize(context))
            initPopupWindow();
    }

    public MyMediaController(Context context, boolean fullscreen) {
        this(context);
        this.fullscreen = fullscreen;
    }

    /**
     * initialize() in this(context) forces fullscreen to true, so fullscreen is assigned
     * afterwards to take effect.
     */
    public MyMediaController(Context context, boolean fullscreen, boolean seekDisabled) {
        this(context);
        this.fullscreen = fullscreen;
        this.seekDisabled = seekDisabled;
    }

    protected View createControlView() {
        // Inflating with this as the root attaches the layout to the controller and returns the
        // controller itself. rootView therefore ends up being this view in every constructor that
        // calls it.
        return ((LayoutInflater) appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.mymediacontroller, this);
    }

    private void initPopupWindow() {
        popupWindow = new PopupWindow(appContext);
        popupWindow.setFocusable(false);
        popupWindow.setBackgroundDrawable(null);
        popupWindow.setOutsideTouchable(true);
        // Default animation, used by show() in popup mode until setAnimationStyle changes it.
        animationStyle = android.R.style.Animation;
    }

    private boolean initialize(Context context) {
        // Every constructor passes through here, so fullscreen is true unless a constructor
        // overwrites it afterwards.
        fullscreen = true;
        appContext = context.getApplicationContext();
        audioManager = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);

        return true;
    }

    public MyMediaController(Context context, AttributeSet attrs) {
        // XML constructor: runs inline, and the play button is bound in onFinishInflate once the
        // children exist.
        super(context, attrs);
        rootView = this;
        inline = true;
        initialize(context);
    }

    public MyMediaController(Context context, View view, PLVideoTextureView videoView) {
        super(context);
        initialize(context);
        hostActivity = (Activity) context;
        this.videoView = videoView;
        this.inline = true;
        rootView = createControlView();
        // The bar fills the width and sits at the bottom of the FrameLayout passed in. Passing any
        // other kind of view makes the cast fail.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM;
        rootView.setLayoutParams(layoutParams);
        FrameLayout frameLayout = (FrameLayout) view;
        frameLayout.addView(rootView);
    }

    FrameLayout fl;

    /**
     * @param view 显示controller的区域
     */
    public MyMediaController(Context context, boolean inline, View view, PLVideoTextureView videoView, int videoIndex, String title) {
        // Same setup as the three-argument view constructor, except that the caller chooses
        // inline, and the title and index are stored as given.
        super(context);
        initialize(context);
        hostActivity = (Activity) context;
        this.videoView = videoView;
        this.title = title;
        this.videoIndex = videoIndex;
        this.inline = inline;
        rootView = createControlView();
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM;
        rootView.setLayoutParams(layoutParams);
        FrameLayout frameLayout = (FrameLayout) view;
        frameLayout.addView(rootView);
    }

    public void enterFullscreen() {
        hostActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public void exitFullscreen() {
        WindowManager.LayoutParams attrs = hostActivity.getWindow().getAttributes();
        // Clears FLAG_FULLSCREEN on the attributes and also removes FLAG_LAYOUT_NO_LIMITS, which
        // enterFullscreen never sets.
        attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        hostActivity.getWindow().setAttributes(attrs);
        hostActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        // Acts only on the first ACTION_DOWN of a key, so holding the key or releasing it does not
        // toggle again.
        final boolean uniqueDown = event.getRepeatCount() == 0
                && event.getAction() == KeyEvent.ACTION_DOWN;
        switch (keyCode) {
            case KeyEvent.KEYCODE_HEADSETHOOK:
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
            case KeyEvent.KEYCODE_SPACE:
                if (uniqueDown) {
                    togglePlayPause();
                    show(DEFAULT_TIMEOUT);
                    if (playPauseButton != null) {
                        playPauseButton.requestFocus();
                    }
                    return true;
                }
                break;
            case KeyEvent.KEYCODE_MEDIA_STOP:
                // Stop only pauses, and only while playing, but the key is consumed in either
                // case.
                if (mediaPlayer.isPlaying()) {
                    playPauseListener.onPause();
                    updatePlayPauseImage();
                }
                return true;
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_MENU:
                // Back and Menu are consumed here and only hide the bar, so they never reach the
                // activity through this view.
                hide();
                return true;
            default:
                break;
        }

        // Any other key restarts the hide timer before normal dispatch.
        show(DEFAULT_TIMEOUT);
        return super.dispatchKeyEvent(event);
    }

    public void hide() {
        if (!showing) {
            return;
        }

        // An IllegalArgumentException from removing the bar is ignored, so showing is still
        // cleared and the hidden listener still runs.
        try {
            progressHandler.removeMessages(MSG_PROGRESS);
            if (inline) {
                setVisibility(View.GONE);
            } else {
                popupWindow.dismiss();
            }
        } catch (IllegalArgumentException ex) {
        }
        showing = false;
        if (onHiddenListener != null) {
            onHiddenListener.onHidden();
        }
    }

    private static String formatTime(long time) {
        // Drops milliseconds and adds an hours field only when needed. For example, 3,725,000 ms
        // gives 01:02:05, and 65,000 ms gives 01:05.
        int totalSeconds = (int) (time / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return String.format(Locale.US, "%02d:%02d", minutes, seconds).toString();
        }
    }

    @Override
    public void onFinishInflate() {
        if (rootView != null) {
            bindPlayButton(rootView);
        }
        super.onFinishInflate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Every touch on the bar restarts the hide timer and is consumed.
        show(DEFAULT_TIMEOUT);
        return true;
    }

    @Override
    public boolean onTrackballEvent(MotionEvent ev) {
        show(DEFAULT_TIMEOUT);
        return false;
    }

    @Override
    public void setAnchorView(View view) {
        anchorView = view;

        if (anchorView == null) {
            // Changes the shared static timeout, so this controller and any later one stop
            // auto-hiding.
            DEFAULT_TIMEOUT = 0;
        }

        if (!inline) {
            // In popup mode the layout is inflated afresh and becomes the popup's content. This
            // must happen before show(), which uses rootView for sizing.
            removeAllViews();
            rootView = createControlView();
            popupWindow.setContentView(rootView);
            popupWindow.setWidth(LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(LayoutParams.WRAP_CONTENT);
        }

        bindPlayButton(rootView);
    }

    public void setAnimationStyle(int animationStyle) {
        this.animationStyle = animationStyle;
    }

    public void setEnabled(boolean enabled) {
        if (playPauseButton != null) {
            playPauseButton.setEnabled(enabled);
        }
        // When seeking is disabled, the seek bar keeps its current state whatever is passed in.
        if (progressBar != null && !seekDisabled) {
            progressBar.setEnabled(enabled);
        }
        updatePlayButtonEnabled();
        super.setEnabled(enabled);
    }

    public void setInstantSeeking(boolean seekWhenDragging) {
        instantSeeking = seekWhenDragging;
    }

    public void setMediaPauseOrPlay(PlayPauseListener listener) {
        playPauseListener = listener;
    }

    public void setMediaPlayer(MediaPlayerControl player) {
        mediaPlayer = player;
        updatePlayPauseImage();
    }

    public void setOnHiddenListener(OnHiddenListener listener) {
        onHiddenListener = listener;
    }

    public void setOnShownListener(OnShownListener listener) {
        onShownListener = listener;
    }

    public void show() {
        show(DEFAULT_TIMEOUT);
    }

    private void updatePlayButtonEnabled() {
        try {
            // Forces the button off when the player cannot pause, but never turns it back on. An
            // IncompatibleClassChangeError from the player call is ignored.
            if (playPauseButton != null && !mediaPlayer.canPause()) {
                playPauseButton.setEnabled(false);
            }
        } catch (IncompatibleClassChangeError e) {

        }
    }

    private void updatePlayPauseImage() {
        if (rootView != null && playPauseButton != null) {
            if (mediaPlayer.isPlaying()) {
                playPauseButton.setImageResource(R.mipmap.mediacontroller_pause);
            } else {
                playPauseButton.setImageResource(R.mipmap.mediacontroller_play);
            }
        }
    }

    private long updateProgress() {
        // Returns 0 without touching the views when there is no player or a drag is in progress.
        if (mediaPlayer == null || seeking) {
            return 0;
        }
        long position = mediaPlayer.getCurrentPosition();
        long duration = mediaPlayer.getDuration();
        if (progressBar != null) {
            if (duration > 0) {
                // Maps the position to the 0–1000 bar scale. For example, 30,000 ms of 120,000 ms
                // gives 250. A duration of 0 or less skips this step to avoid dividing by zero.
                long pos = 1000L * position / duration;
                progressBar.setProgress((int) pos);
            }
            int percent = mediaPlayer.getBufferPercentage();
            // Scales buffer percentage 0–100 to the same 0–1000 range; for example, 45% becomes
            // 450.
            progressBar.setSecondaryProgress(percent * 10);
        }

        this.duration = duration;

        if (durationView != null) {
            durationView.setText(formatTime(this.duration));
        }

        if (positionView != null) {
            positionView.setText(formatTime(position));
        }
        return position;
    }

    private void togglePlayPause() {
        // Chooses pause or play from the player's current state but leaves the action to
        // playPauseListener.
        if (mediaPlayer.isPlaying()) {
            playPauseListener.onPause();
        } else {
            playPauseListener.onPlay();
        }
        updatePlayPauseImage();
    }

    private void bindPlayButton(View rootView) {
        // Looks up R.id.iv_play. If the layout has no such button, playPauseButton becomes null
        // and later updates skip it.
        View view = rootView.findViewById(R.id.iv_play);
        playPauseButton = (ImageButton) view;
        if (playPauseButton != null) {
            playPauseButton.requestFocus();
            playPauseButton.setOnClickListener(toggleClickListener);
        }
    }

    public void show(int timeout) {

        // Layout and listener work happens only on the first show. Later calls just refresh the
        // icon and progress and re-arm the timer.
        if (!showing) {
            if (anchorView != null && anchorView.getWindowToken() != null) {
                if (Build.VERSION.SDK_INT >= 14) {
                    anchorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                }
            }

            if (playPauseButton != null) {
                playPauseButton.requestFocus();
            }
            updatePlayButtonEnabled();

            if (inline) {
                setVisibility(View.VISIBLE);
            } else {
                int[] location = new int[2];
                if (anchorView != null) {
                    anchorView.getLocationOnScreen(location);
                    Rect anchorRect = new Rect(location[0], location[1],
                            location[0] + anchorView.getWidth(), location[1] + anchorView.getHeight());
                    popupWindow.setAnimationStyle(animationStyle);
                    // The popup is shown at the bottom of the screen, shifted horizontally to the
                    // anchor's left edge.
                    popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, anchorRect.left, 0);
                } else {
                    // With no anchor, location stays {0, 0}, so the popup is placed against
                    // rootView at x = 0.
                    Rect anchorRect = new Rect(location[0], location[1],
                            location[0] + rootView.getWidth(), location[1] + rootView.getHeight());
                    popupWindow.setAnimationStyle(animationStyle);
                    popupWindow.showAtLocation(rootView, Gravity.BOTTOM, anchorRect.left, 0);
                }
            }
            showing = true;
            if (onShownListener != null) {
                onShownListener.onShown();
            }
        }

        updatePlayPauseImage();
        // Starts the progress loop. Since every call sends a new message, repeated calls can queue
        // more than one pending tick.
        progressHandler.sendEmptyMessage(MSG_PROGRESS);

        if (timeout != 0) {
            // Any earlier hide is cancelled first, so each call pushes the hide back by the full
            // timeout.
            progressHandler.removeMessages(MSG_HIDE);
            Message msg = progressHandler.obtainMessage(MSG_HIDE);
            progressHandler.sendMessageDelayed(msg, timeout);
        }
    }
}
