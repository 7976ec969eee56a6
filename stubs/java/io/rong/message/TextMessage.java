/* Stand-in for Rong IM's io.rong.message.TextMessage (Rong IM is not served; a local, in-process IM replaces it). Only the members this app calls. */
package io.rong.message;

import io.rong.imlib.model.MessageContent;

/**
 * A text message ("RC:TxtMsg").
 */
public class TextMessage extends MessageContent {
    private String content;

    public TextMessage(String content) {
        super("RC:TxtMsg");
        this.content = content;
    }

    public static TextMessage obtain(String text) {
        return new TextMessage(text);
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
