/* Stand-in for PLDroidPlayer (com.pili.pldroid.player, not served as a Maven artifact); hands playback on to Android's own MediaPlayer. Only the members this app calls. */
package com.pili.pldroid.player;

/**
 * Returning true marks the error as handled.
 */
public interface PLOnErrorListener {

    int MEDIA_ERROR_UNKNOWN = -1;
    int ERROR_CODE_OPEN_FAILED = -2;
    int ERROR_CODE_IO_ERROR = -3;

    boolean onError(int errorCode);
}
