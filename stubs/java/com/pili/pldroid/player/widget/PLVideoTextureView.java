/* Stand-in for PLDroidPlayer (com.pili.pldroid.player, not served as a Maven artifact); hands playback on to Android's own MediaPlayer. Only the members this app calls. */
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.IMediaController;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;

/**
 * Video view: a TextureView showing an android.media.MediaPlayer. setVideoPath prepares
 * asynchronously; start() before the player is prepared plays once it is. Errors reach the
 * PLOnErrorListener as PLDroid codes (-2 open failed, also when "timeout" runs out while
 * preparing; -3 I/O; -1 other).
 */
public class PLVideoTextureView extends FrameLayout implements IMediaController.MediaPlayerControl {

    private final TextureView textureView;
    private Surface surface;
    private MediaPlayer mediaPlayer;
    private boolean prepared;
    private boolean playWhenPrepared;
    private boolean screenOnWhilePlaying;
    private int bufferPercentage;
    private AVOptions avOptions = new AVOptions();
    private IMediaController mediaController;
    private PLOnCompletionListener onCompletionListener;
    private PLOnErrorListener onErrorListener;

    private final Runnable prepareTimeout = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null && !prepared) {
                release();
                reportError(PLOnErrorListener.ERROR_CODE_OPEN_FAILED);
            }
        }
    };

    public PLVideoTextureView(Context context) {
        this(context, null);
    }

    public PLVideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                surface = new Surface(texture);
                if (mediaPlayer != null) {
                    mediaPlayer.setSurface(surface);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                if (mediaPlayer != null) {
                    mediaPlayer.setSurface(null);
                }
                surface.release();
                surface = null;
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture texture) {
            }
        });
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void setAVOptions(AVOptions options) {
        avOptions = options;
    }

    public void setScreenOnWhilePlaying(boolean screenOn) {
        screenOnWhilePlaying = screenOn;
        setKeepScreenOn(screenOn && isPlaying());
    }

    public void setMediaController(IMediaController controller) {
        mediaController = controller;
        controller.setMediaPlayer(this);
        controller.setAnchorView(this);
        controller.setEnabled(prepared);
    }

    public void setOnCompletionListener(PLOnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnErrorListener(PLOnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setVideoPath(String path) {
        release();
        bufferPercentage = 0;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                removeCallbacks(prepareTimeout);
                prepared = true;
                if (mediaController != null) {
                    mediaController.setEnabled(true);
                }
                if (playWhenPrepared) {
                    start();
                }
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                playWhenPrepared = false;
                setKeepScreenOn(false);
                if (onCompletionListener != null) {
                    onCompletionListener.onCompletion();
                }
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Every error before preparation becomes open failed and every later one except
                // I/O becomes unknown, so only these three codes come out here; PLDroidPlayer
                // reports a wider set of codes.
                int code = !prepared ? PLOnErrorListener.ERROR_CODE_OPEN_FAILED
                        : extra == MediaPlayer.MEDIA_ERROR_IO ? PLOnErrorListener.ERROR_CODE_IO_ERROR
                        : PLOnErrorListener.MEDIA_ERROR_UNKNOWN;
                reportError(code);
                return true;
            }
        });
        mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                bufferPercentage = percent;
            }
        });
        try {
            // The path goes to Android's MediaPlayer as it is, so sources it cannot play fail
            // here, such as RTMP streams, which PLDroidPlayer plays.
            mediaPlayer.setDataSource(path);
            if (surface != null) {
                mediaPlayer.setSurface(surface);
            }
            mediaPlayer.prepareAsync();
            postDelayed(prepareTimeout, avOptions.getInteger("timeout", 10000));
        } catch (Exception e) {
            release();
            reportError(PLOnErrorListener.ERROR_CODE_OPEN_FAILED);
        }
    }

    private void reportError(int code) {
        playWhenPrepared = false;
        setKeepScreenOn(false);
        if (onErrorListener != null) {
            onErrorListener.onError(code);
        }
    }

    private void release() {
        removeCallbacks(prepareTimeout);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
    }

    public void stopPlayback() {
        playWhenPrepared = false;
        if (mediaPlayer != null && prepared) {
            mediaPlayer.stop();
        }
        release();
        setKeepScreenOn(false);
    }

    @Override
    public void start() {
        playWhenPrepared = true;
        if (prepared) {
            mediaPlayer.start();
            setKeepScreenOn(screenOnWhilePlaying);
        }
    }

    @Override
    public void pause() {
        playWhenPrepared = false;
        if (isPlaying()) {
            mediaPlayer.pause();
        }
        setKeepScreenOn(false);
    }

    @Override
    public long getDuration() {
        return prepared ? mediaPlayer.getDuration() : -1;
    }

    @Override
    public long getCurrentPosition() {
        return prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public void seekTo(long pos) {
        if (prepared) {
            mediaPlayer.seekTo((int) pos);
        }
    }

    @Override
    public boolean isPlaying() {
        return prepared && mediaPlayer.isPlaying();
    }

    @Override
    public int getBufferPercentage() {
        return bufferPercentage;
    }

    @Override
    public boolean canPause() {
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return true;
    }

    @Override
    public boolean canSeekForward() {
        return true;
    }
}
