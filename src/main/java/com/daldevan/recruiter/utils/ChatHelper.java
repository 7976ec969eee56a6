/*
 * Opens private chats through RongIM and shows an in-app banner for incoming chat messages.
 * openCustomerService reads the customer-service list from App.chatTokenResult: more than one
 * entry sends the user to SelectAdviserActivity, and otherwise it starts a chat with the first
 * entry. startChat installs a user-info provider that knows only the chat partner and the
 * signed-in user stored in SharedPrefs. showChatNotification builds a sender name, portrait and
 * text from the message's extra JSON and hands them to one shared TopNoticeView, unless the
 * contact-service screen is in front.
 */
package com.daldevan.recruiter.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.daldevan.recruiter.App;
import com.daldevan.recruiter.R;
import com.daldevan.recruiter.core.home.SelectAdviserActivity;
import com.daldevan.recruiter.views.TopNoticeView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.FileMessage;
import io.rong.message.ImageMessage;
import io.rong.message.LocationMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatHelper {

    /**
     * Created lazily on the first banner and reused afterwards, built on the application context
     * rather than an activity.
     */
    private static TopNoticeView notifier;

    public static void startChat(final Activity activity, final String userId, final String userName, final String portrait) {
        // When RongIM has no instance, the call does nothing: no provider is set and no screen
        // opens.
        if (RongIM.getInstance() != null) {


            // The provider is replaced on every call, so afterwards only the latest partner and
            // the signed-in user resolve, and any other id yields null.
            RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
                @Override
                public UserInfo getUserInfo(String s) {
                    if (s.equals(userId)) {
                        // The partner's entry carries an empty avatar Uri, while the signed-in
                        // user's avatar comes from SharedPrefs.
                        return new UserInfo(userId, userName, Uri.parse(""));
                    } else if (s.equals(SharedPrefs.getString("chat_userId", ""))) {
                        return new UserInfo(SharedPrefs.getString("chat_userId", ""), SharedPrefs.getString("userName", ""), Uri.parse(SharedPrefs.getString("avatar", "")));
                    }

                    return null;
                }
            }, false);

            RongIM.getInstance().startPrivateChat(activity, userId, userName);
            ActivityTransition.pushUpFadeOut(activity);
        }
    }

    /**
     * For a row whose adviser has no chat token: the chat goes to customer service instead.
     */
    public static void startChatWithoutToken(final Activity activity) {
        openCustomerService(activity);
    }

    public static void openCustomerService(final Activity activity) {
        if (App.chatTokenResult != null) {
            // Two or more customer-service entries leave the choice to SelectAdviserActivity.
            // Exactly one entry opens a chat straight away, with that entry's getTokenType()
            // passed as the user id.
            if (App.chatTokenResult.getData().getFirstCustomerService().size() > 1) {
                ActivityNavigator.startActivity(activity, SelectAdviserActivity.class);
            } else {
                startChat(activity, App.chatTokenResult.getData().getFirstCustomerService()
                                .get(0).getTokenType(),
                        App.chatTokenResult.getData().getFirstCustomerService()
                                .get(0).getUserName(),
                        App.chatTokenResult.getData().getFirstCustomerService()
                                .get(0).getUserPortrait());
            }
        } else {
            ToastUtils.getInstance().show(activity.getString(R.string.no_service));
        }
    }

    public static void showChatNotification(Message message) {

        // Returns before any parsing when ContactServiceActivity is the top activity of the front
        // task.
        if (isContactServiceForeground(App.currentActivity)) {
            return;
        }
        String name = "";
        String portrait = "";
        String title = "";
        try {
            // The object name picks the branch. Text messages use their own content as the title,
            // and the other known types use a fixed string resource. Each branch reads name and
            // senderPortraitUri from the extra JSON when an extra is present.
            if (message.getObjectName().contains("RC:TxtMsg")) {
                TextMessage textcontent = (TextMessage) message.getContent();
                title = textcontent.getContent();

                // An empty extra skips parsing, so name and portrait stay "".
                if(!TextUtils.isEmpty(textcontent.getExtra()) ) {
                    JSONObject contentBean = new JSONObject(textcontent.getExtra());
                    name = contentBean.getString("name");
                    portrait = contentBean.getString("senderPortraitUri");
                }
            } else if (message.getObjectName().contains("RC:ImgMsg")) {
                ImageMessage imagecontent = (ImageMessage) message.getContent();
                title = App.getAppContext().getString(R.string.im_picture);
                if (!TextUtils.isEmpty(imagecontent.getExtra())) {
                    JSONObject contentBean = new JSONObject(imagecontent.getExtra());
                    name = contentBean.getString("name");
                    portrait = contentBean.getString("senderPortraitUri");
                }
            } else if (message.getObjectName().contains("RC:VCMsg")) {
                VoiceMessage voicecontent = (VoiceMessage) message.getContent();
                title = App.getAppContext().getString(R.string.im_voice);
                if (!TextUtils.isEmpty(voicecontent.getExtra())) {
                    JSONObject contentBean = new JSONObject(voicecontent.getExtra());
                    name = contentBean.getString("name");
                    portrait = contentBean.getString("senderPortraitUri");
                }
            } else if (message.getObjectName().contains("RC:FileMsg")) {
                FileMessage filecontent = (FileMessage) message.getContent();
                title = App.getAppContext().getString(R.string.im_file);
                if (!TextUtils.isEmpty(filecontent.getExtra())) {
                    JSONObject contentBean = new JSONObject(filecontent.getExtra());
                    name = contentBean.getString("name");
                    portrait = contentBean.getString("senderPortraitUri");
                }
            } else if (message.getObjectName().contains("RC:LBSMsg")) {
                LocationMessage locationcontent = (LocationMessage) message.getContent();
                title = App.getAppContext().getString(R.string.im_location);
                if (!TextUtils.isEmpty(locationcontent.getExtra())) {
                    JSONObject contentBean = new JSONObject(locationcontent.getExtra());
                    name = contentBean.getString("name");
                    portrait = contentBean.getString("senderPortraitUri");
                }
            } else {
                // Unrecognised types get a generic title and the first customer-service user's
                // name, with no portrait.
                title = App.getAppContext().getString(R.string.im_extra_name);
                name = App.chatTokenResult.getData().getFirstCustomerService()
                        .get(0).getUserName();
            }
        } catch (JSONException e) {
            // A malformed extra, or one missing name or senderPortraitUri, ends parsing early.
            // Fields set before the failure, including the title, are kept and the banner is still
            // shown.
            e.printStackTrace();
        }

        if (notifier == null) {
            notifier = new TopNoticeView(App.getAppContext());
        }
        notifier.show(name, title, message.getSenderUserId(), name, portrait);
    }

    /**
     * 判断联系客服是否前台显示
     */
    private static boolean isContactServiceForeground(Context context) {
        // getRunningTasks(1) asks only for the front task. A null or empty list yields an empty
        // class name, which never matches, so the result is false.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfoList = am.getRunningTasks(1);
        String topActivityClassName = runningTaskInfoList != null && !runningTaskInfoList.isEmpty() ?
                runningTaskInfoList.get(0).topActivity.getClassName() : "";
        String contactClassName = "com.daldevan.recruiter.core.mine.activity.ContactServiceActivity";
        if (contactClassName.equals(topActivityClassName)) {
            return true;
        } else {
            return false;
        }
    }

}
