/* Stand-in for PLDroidPlayer (com.pili.pldroid.player, not served as a Maven artifact); hands playback on to Android's own MediaPlayer. Only the members this app calls. */
package com.pili.pldroid.player;

import android.view.View;

/**
 * Playback controls attached to a player view, which hands itself in as the MediaPlayerControl.
 */
public interface IMediaController {

    void setMediaPlayer(MediaPlayerControl player);

    void show();

    void show(int timeout);

    void hide();

    boolean isShowing();

    void setEnabled(boolean enabled);

    void setAnchorView(View view);

    interface MediaPlayerControl {
        void start();

        void pause();

        long getDuration();

        long getCurrentPosition();

        void seekTo(long pos);

        boolean isPlaying();

        int getBufferPercentage();

        boolean canPause();

        boolean canSeekBackward();

        boolean canSeekForward();
    }
}
