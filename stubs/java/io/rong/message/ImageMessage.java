/* Stand-in for Rong IM's io.rong.message.ImageMessage (Rong IM is not served; a local, in-process IM replaces it). Only the members this app calls. */
package io.rong.message;

import android.net.Uri;

/**
 * A picture message ("RC:ImgMsg") with its thumbnail.
 */
public class ImageMessage extends MediaMessageContent {
    private Uri thumUri;

    private ImageMessage(Uri thumUri, Uri localUri) {
        super("RC:ImgMsg", localUri);
        this.thumUri = thumUri;
    }

    public static ImageMessage obtain(Uri thumUri, Uri localUri) {
        return new ImageMessage(thumUri, localUri);
    }

    public Uri getThumUri() {
        return thumUri;
    }
}
