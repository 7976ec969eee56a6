/* Stand-in for Rong IM's io.rong.push.notification.PushNotificationMessage (Rong IM is not served; a local, in-process IM replaces it). Only the members this app calls. */
package io.rong.push.notification;

import java.io.Serializable;

/**
 * What a push notification tells about a message that arrived while the app was not connected.
 */
public class PushNotificationMessage implements Serializable {
    private final String conversationType;
    private final String targetId;
    private final String senderId;
    private final String pushContent;

    public PushNotificationMessage(String conversationType, String targetId, String senderId, String pushContent) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.senderId = senderId;
        this.pushContent = pushContent;
    }

    /** The conversation type's name, e.g. "private". */
    public String getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getSenderId() {
        return senderId;
    }

    public String getPushContent() {
        return pushContent;
    }
}
