/* Stand-in for Umeng push's com.umeng.message.entity.UMessage (plain stand-in: Umeng is a cloud service whose served SDK does not run on the JVM: its classes fail bytecode verification). Only the members this app calls. */
package com.umeng.message.entity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A push message, read from its JSON: {"msg_id", "display_type" ("notification" or "custom"),
 * "body": {"ticker", "title", "text", "custom", "builder_id", "after_open", "url", "activity"},
 * "extra": {..}}.
 */
public class UMessage {
    public static final String DISPLAY_TYPE_NOTIFICATION = "notification";
    public static final String DISPLAY_TYPE_CUSTOM = "custom";
    public static final String NOTIFICATION_GO_APP = "go_app";
    public static final String NOTIFICATION_GO_URL = "go_url";
    public static final String NOTIFICATION_GO_ACTIVITY = "go_activity";
    public static final String NOTIFICATION_GO_CUSTOM = "go_custom";

    public String msg_id;
    public String display_type;
    public String ticker;
    public String title;
    public String text;
    public String custom;
    public int builder_id;
    public String after_open;
    public String url;
    public String activity;
    public Map<String, String> extra = new HashMap<>();

    public UMessage(JSONObject json) throws JSONException {
        msg_id = json.optString("msg_id");
        display_type = json.optString("display_type", DISPLAY_TYPE_NOTIFICATION);
        JSONObject body = json.getJSONObject("body");
        ticker = body.optString("ticker");
        title = body.optString("title");
        text = body.optString("text");
        custom = body.optString("custom");
        builder_id = body.optInt("builder_id");
        after_open = body.optString("after_open", NOTIFICATION_GO_APP);
        url = body.optString("url");
        activity = body.optString("activity");
        JSONObject extras = json.optJSONObject("extra");
        if (extras != null) {
            for (Iterator<String> keys = extras.keys(); keys.hasNext(); ) {
                String key = keys.next();
                extra.put(key, extras.optString(key));
            }
        }
    }
}
