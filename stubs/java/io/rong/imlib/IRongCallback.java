/* Stand-in for Rong IM's io.rong.imlib.IRongCallback (Rong IM is not served; a local, in-process IM replaces it). Only the members this app calls. */
package io.rong.imlib;

import io.rong.imlib.model.Message;

public interface IRongCallback {
    /**
     * Told once the message is stored (onAttached), then whether it went out.
     */
    interface ISendMessageCallback {
        void onAttached(Message message);

        void onSuccess(Message message);

        void onError(Message message, RongIMClient.ErrorCode errorCode);
    }
}
