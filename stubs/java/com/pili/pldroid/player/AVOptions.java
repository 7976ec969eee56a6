/* Stand-in for PLDroidPlayer (com.pili.pldroid.player, not served as a Maven artifact); hands playback on to Android's own MediaPlayer. Only the members this app calls. */
package com.pili.pldroid.player;

import java.util.HashMap;
import java.util.Map;

/**
 * Player options by key ("mediacodec", "timeout" in ms, "live-streaming"). Android's MediaPlayer
 * picks its own codec; PLVideoTextureView reads the timeout.
 */
public class AVOptions {

    private final Map<String, Integer> options = new HashMap<>();

    public void setInteger(String key, int value) {
        options.put(key, value);
    }

    public int getInteger(String key, int defaultValue) {
        Integer value = options.get(key);
        return value == null ? defaultValue : value;
    }
}
