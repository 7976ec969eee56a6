/* Stand-in for Rong IM's io.rong.message.VoiceMessage (Rong IM is not served; a local, in-process IM replaces it). Only the members this app calls. */
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.model.MessageContent;

/**
 * A voice message ("RC:VCMsg"): the recording and its length in seconds.
 */
public class VoiceMessage extends MessageContent {
    private Uri uri;
    private int duration;

    private VoiceMessage(Uri uri, int duration) {
        super("RC:VCMsg");
        this.uri = uri;
        this.duration = duration;
    }

    public static VoiceMessage obtain(Uri uri, int duration) {
        return new VoiceMessage(uri, duration);
    }

    public Uri getUri() {
        return uri;
    }

    public int getDuration() {
        return duration;
    }
}
