/* Stand-in for Rong IM's io.rong.message.MediaMessageContent (Rong IM is not served; a local, in-process IM replaces it). Only the members this app calls. */
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.model.MessageContent;

/**
 * A message that carries a file: where it lies on this device and where it was uploaded.
 */
public abstract class MediaMessageContent extends MessageContent {
    private Uri localPath;
    private Uri mediaUrl;

    protected MediaMessageContent(String objectName, Uri localPath) {
        super(objectName);
        this.localPath = localPath;
    }

    public Uri getLocalPath() {
        return localPath;
    }

    public void setLocalPath(Uri localPath) {
        this.localPath = localPath;
    }

    public Uri getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(Uri mediaUrl) {
        this.mediaUrl = mediaUrl;
    }
}
