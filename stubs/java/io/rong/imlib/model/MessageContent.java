/* Stand-in for Rong IM's io.rong.imlib.model.MessageContent (Rong IM is not served; a local, in-process IM replaces it). Only the members this app calls. */
package io.rong.imlib.model;

/**
 * Body of a message. The object name ("RC:TxtMsg", "RC:ImgMsg", ...) tells the kinds apart; the
 * extra is a free string the sender may attach.
 */
public abstract class MessageContent {
    private final String objectName;
    private String extra;

    protected MessageContent(String objectName) {
        this.objectName = objectName;
    }

    public String getObjectName() {
        return objectName;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
