package com.daldevan.recruiter.core.mine.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daldevan.recruiter.App;
import com.daldevan.recruiter.R;
import com.daldevan.recruiter.api.ApiRequests;
import com.daldevan.recruiter.api.ErrorHandler;
import com.daldevan.recruiter.api.callback.RequestObserver;
import com.daldevan.recruiter.api.callback.ResultCallback;
import com.daldevan.recruiter.entity.ErrorBean;
import com.daldevan.recruiter.entity.ServiceMobileResult;
import com.daldevan.recruiter.utils.ActivityNavigator;
import com.daldevan.recruiter.utils.ActivityStack;
import com.daldevan.recruiter.utils.ActivityTransition;
import com.daldevan.recruiter.utils.PhoneCallHelper;
import com.daldevan.recruiter.utils.SharedPrefs;
import com.daldevan.recruiter.utils.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.fragment.UriFragment;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.FileMessage;
import io.rong.message.ImageMessage;
import io.rong.message.LocationMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

public class ContactServiceActivity extends AppCompatActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * The chat partner id, set in onCreate before both the phone request and the conversation Uri
     * use it.
     */
    private String targetId;
    /**
     * Set only by a successful phone request; until then callService treats the number as
     * unavailable.
     */
    private String serviceMobile;

    @Override
    public void finish() {
        super.finish();
        // The fade transition runs on every call to finish, including the back icon.
        ActivityTransition.fadeInDown(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_service);
        ButterKnife.bind(this);
        // Registers the activity in ActivityStack; onDestroy removes it again.
        ActivityStack.getInstance().push(this);
        ImmersionBar.with(this).keyboardEnable(true).navigationBarColor(R.color.white).statusBarDarkFont(true).statusBarColor(R.color.background_color).fitsSystemWindows(true).init();
        // The targetId parameter takes priority, so a Uri ending ?targetId=42&title=Help opens the
        // chat with 42, titled Help. Without it, the first customer-service entry's token type
        // becomes the id as a string.
        if (getIntent().getData()!=null && getIntent().getData().getQueryParameter("targetId")!=null){
            targetId = getIntent().getData().getQueryParameter("targetId");
        }else {
            targetId=App.chatTokenResult.getData().getFirstCustomerService().get(0).getTokenType()+"";
        }
        // The title uses the same test as the id, so the title parameter is read only when
        // targetId is present.
        if (getIntent().getData()!=null && getIntent().getData().getQueryParameter("targetId")!=null){
            tvTitle.setText(getIntent().getData().getQueryParameter("title"));
        }else {
            tvTitle.setText(App.chatTokenResult.getData().getFirstCustomerService().get(0).getUserName());
        }
        // Both calls depend on targetId, so they run after it is assigned.
        requestServiceMobile();
        initConversation();
        //修改发送的消息内容
        RongIM.getInstance().setSendMessageListener(new RongIM.OnSendMessageListener() {
            @Override
            public Message onSend(Message message) {
                // Sender details are read from SharedPrefs on every send, so later messages
                // reflect updated saved values. They are joined into a JSON object with userId,
                // name, senderPortraitUri and mobile.
                String s = "{\"userId\":\"" + SharedPrefs.getString("chat_userId","") + "\",\"name\":\"" + SharedPrefs.getString("userName", "")
                        + "\",\"senderPortraitUri\":\"" + SharedPrefs.getString("avatar", "") +  "\",\"mobile\":\""+SharedPrefs.getString("login_phone", "")+"\"}";
                // Only these five content types receive the extra; any other content is sent
                // unchanged.
                if(message.getContent() instanceof TextMessage){
                    ((TextMessage) message.getContent()).setExtra(s);
                } else if(message.getContent() instanceof ImageMessage){
                    ((ImageMessage) message.getContent()).setExtra(s);
                }else if(message.getContent() instanceof VoiceMessage){
                    ((VoiceMessage) message.getContent()).setExtra(s);
                }else if(message.getContent() instanceof FileMessage){
                    ((FileMessage) message.getContent()).setExtra(s);
                }else if(message.getContent() instanceof LocationMessage){
                    ((LocationMessage) message.getContent()).setExtra(s);
                }
                return message;
            }

            @Override
            public boolean onSent(Message message, RongIM.SentMessageErrorCode sentMessageErrorCode) {
                // Returning false leaves the handling of sent messages to RongIM's default
                // behaviour.
                return false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The float window is shown again once this screen is destroyed.
        App.showFloatWindow();
        ActivityStack.getInstance().removeActivity(this);
        //移除自定义消息发送监听
        RongIM.getInstance().setSendMessageListener(null);
    }

    private void initConversation() {
        Fragment fragment = new ConversationFragment();
        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation")/*会话界面*/
                .appendPath(Conversation.ConversationType.PRIVATE.getName().toLowerCase())/*会话类型*/
                .appendQueryParameter("targetId",/*会话 id*/ targetId).build();
        ((UriFragment) fragment).setUri(uri);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragment_chat, fragment);
        // replace keeps a single fragment in the chat container.
        fragmentTransaction.commit();
    }

    /**
     * 获取客服电话
     */
    private void requestServiceMobile() {
        ResultCallback callback = new ResultCallback<ServiceMobileResult>() {
            @Override
            public void onSuccess(ServiceMobileResult result) {
                // Only code 2000000 stores the number; other codes leave serviceMobile unset and
                // show no message.
                if (2000000 == result.getCode()) {
                    serviceMobile = result.getData();
                }
            }

            @Override
            public void onFailure(ErrorBean e) {
                ErrorHandler.handleError(e, ContactServiceActivity.this);
            }
        };
        // Requests the phone for the same targetId the chat uses.
        ApiRequests.getServiceMobile(new RequestObserver(this, callback), targetId);
    }

    @OnClick({R.id.iv_back, R.id.iv_tel, R.id.iv_feedback})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_tel:
                callService();
                break;
            case R.id.iv_feedback:
                ActivityNavigator.startActivity(this, FeedbackActivity.class);
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        //友盟统计
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //友盟统计
        MobclickAgent.onResume(this);
    }

    /**
     * 联系客服
     */
    private void callService() {
        // Shows a toast instead of dialing while the number is empty or not yet loaded.
        if (TextUtils.isEmpty(serviceMobile))
            ToastUtils.getInstance().show(getString(R.string.im_mibile_null));
        else
            PhoneCallHelper.callPhone(this, serviceMobile);
    }
}
