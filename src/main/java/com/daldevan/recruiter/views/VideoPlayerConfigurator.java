/*
 * Sets up a PLDroid video texture view for non-live playback. It disables the hardware codec, sets
 * the timeout option, attaches a hidden media controller and keeps the screen on while playing.
 * When playback completes, the given view is made visible. Errors go to one static listener shared
 * by every player configured here. That listener shows messages through utils.ToastUtils, not the
 * overlay banner class in this package.
 */
package com.daldevan.recruiter.views;

import android.content.Context;
import android.view.View;

import com.daldevan.recruiter.utils.MyMediaController;
import com.daldevan.recruiter.utils.ToastUtils;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;

public class VideoPlayerConfigurator {
    private static final String TAG = "VideoOptions";

    public static void setupPlayer(PLVideoTextureView textureView, Context context, View view ) {

        AVOptions options = new AVOptions();

        // 1 -> hw codec enable, 0 -> disable
        options.setInteger("mediacodec", 0);

        // Set to 10 * 1000; live-streaming 0 marks the source as not live.
        options.setInteger("timeout", 10 * 1000);
        options.setInteger("live-streaming", 0);

        MyMediaController mMediaController = new MyMediaController(context);
        // The controller is attached but hidden, so no playback controls appear unless the caller
        // shows it.
        mMediaController.setVisibility(View.GONE);


        textureView.setAVOptions(options);
        textureView.setScreenOnWhilePlaying(true);
        textureView.setMediaController(mMediaController);
        textureView.setOnCompletionListener(new PLOnCompletionListener() {
            @Override
            public void onCompletion() {
                // This only shows the view; nothing here hides it again, so the caller must hide
                // it before replaying.
                view.setVisibility(View.VISIBLE);
            }
        });
        textureView.setOnErrorListener(errorListener);
    }
    private static PLOnErrorListener errorListener = new PLOnErrorListener() {
        @Override
        public boolean onError(int errorCode) {
            // Returning true marks the error as handled here. For example, code -2 shows "failed
            // to open player !" and returns true. Any code not listed, such as -1, falls to the
            // default message.
            switch (errorCode) {
                case -5:
                    ToastUtils.getInstance().show("failed to cache url !");
                    return true;
                case -4:
                    ToastUtils.getInstance().show("failed to seek !");
                    return true;
                case -3:
                    // Left to the player's own error handling
                    return false;
                case -2:
                    ToastUtils.getInstance().show("failed to open player !");
                    return true;
                default:
                    ToastUtils.getInstance().show("unknown error !");
                    return true;
            }
        }
    };
}
