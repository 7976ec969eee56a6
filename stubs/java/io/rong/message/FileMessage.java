/* Stand-in for Rong IM's io.rong.message.FileMessage (Rong IM is not served; a local, in-process IM replaces it). Only the members this app calls. */
package io.rong.message;

import android.net.Uri;

/**
 * A file message ("RC:FileMsg"); its name is the last segment of the file's uri.
 */
public class FileMessage extends MediaMessageContent {
    private String name;

    private FileMessage(Uri localUrl) {
        super("RC:FileMsg", localUrl);
        this.name = localUrl.getLastPathSegment();
    }

    public static FileMessage obtain(Uri localUrl) {
        return new FileMessage(localUrl);
    }

    public String getName() {
        return name;
    }
}
