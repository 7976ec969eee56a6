/* Stand-in for Rong IM's io.rong.imlib.model.UserInfo (Rong IM is not served; a local, in-process IM replaces it). Only the members this app calls. */
package io.rong.imlib.model;

import android.net.Uri;

/**
 * Name and portrait shown for a chat user id.
 */
public class UserInfo {
    private String userId;
    private String name;
    private Uri portraitUri;

    public UserInfo(String userId, String name, Uri portraitUri) {
        this.userId = userId;
        this.name = name;
        this.portraitUri = portraitUri;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Uri getPortraitUri() {
        return portraitUri;
    }

    public void setPortraitUri(Uri portraitUri) {
        this.portraitUri = portraitUri;
    }
}
