/* Stand-in for PLDroidPlayer (com.pili.pldroid.player, not served as a Maven artifact); hands playback on to Android's own MediaPlayer. Only the members this app calls. */
package com.pili.pldroid.player;

public interface PLOnCompletionListener {

    void onCompletion();
}
