/*
 * Builds the message tab from two sources: the server, for unread counts and latest titles per
 * message type, and the local RongIM store, for private conversations. A second server request
 * then fills in names and portraits for those conversations. The `conversations` list is shared by
 * the adapter, both click handlers and every async callback; each callback changes it in place and
 * then notifies the adapter. `loadData` is the single entry point for reloading and is reached
 * from both `onResume` and `onHiddenChanged`. Views are bound in `initView` and released in
 * `onDestroyView`, and the callbacks write into those bound views.
 */
package com.daldevan.recruiter.core.message.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daldevan.recruiter.R;
import com.daldevan.recruiter.api.ApiRequests;
import com.daldevan.recruiter.api.callback.RequestObserver;
import com.daldevan.recruiter.api.callback.ResultCallback;
import com.daldevan.recruiter.base.BaseFragment;
import com.daldevan.recruiter.core.home.activity.PopularActivity;
import com.daldevan.recruiter.core.message.activity.ApplicationNewsActivity;
import com.daldevan.recruiter.core.message.activity.SystemMessageActivity;
import com.daldevan.recruiter.core.message.adapter.ConversationListAdapter;
import com.daldevan.recruiter.entity.ChatDeleteResultBean;
import com.daldevan.recruiter.entity.ErrorBean;
import com.daldevan.recruiter.entity.GsImRongTokenDto;
import com.daldevan.recruiter.entity.MyConversation;
import com.daldevan.recruiter.entity.UnReadMsgResult;
import com.daldevan.recruiter.entity.UserInfoIMResult;
import com.daldevan.recruiter.utils.ActivityNavigator;
import com.daldevan.recruiter.utils.ChatHelper;
import com.daldevan.recruiter.utils.SharedPrefs;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * The message tab: entries for popular activities, system messages and application messages with
 * their unread counts and latest titles, then the IM conversations. It reloads whenever it is
 * shown again, and only for a logged-in user.
 */
public class MessageFragment extends BaseFragment {

    /**
     * ButterKnife assigns these in `initView`, and `unbinder.unbind()` clears them in
     * `onDestroyView`.
     */
    @BindView(R.id.rv_chat_list)
    RecyclerView rvChatList;
    @BindView(R.id.tv_hot_msg_count)
    TextView tvHotMsgCount;
    @BindView(R.id.tv_system_msg_count)
    TextView tvSystemMsgCount;
    /**
     * The delivery layout ids feed the fields named for application messages; both names refer to
     * the same entry.
     */
    @BindView(R.id.tv_deliver_msg_count)
    TextView tvApplicationMsgCount;
    @BindView(R.id.tv_system_sub)
    TextView tvSystemSub;
    @BindView(R.id.tv_delivery_sub)
    TextView tvApplicationSub;

    /**
     * Kept only so `onDestroyView` can release the bindings made in `initView`.
     */
    private Unbinder unbinder;
    private ConversationListAdapter adapter;
    /**
     * The adapter receives this list at construction, and both click handlers index into it by
     * adapter position. It must therefore stay in the order the adapter shows.
     */
    private List<MyConversation> conversations = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    public void initView() {
        // `rootView` comes from `BaseFragment`, so the bound fields are only valid after the base
        // class has inflated `getLayoutId()`.
        unbinder = ButterKnife.bind(this, rootView);
        // Popular activities have no unread count from the server, so their badge stays hidden.
        tvHotMsgCount.setVisibility(View.GONE);
        adapter = new ConversationListAdapter(R.layout.item_conversation, conversations);
        rvChatList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvChatList.setAdapter(adapter);
        // The name and portrait passed to the chat are set only once `loadUserInfo`'s reply has
        // matched this row's target id.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                MyConversation item = conversations.get(i);
                ChatHelper.startChat(getActivity(), item.getConversation().getTargetId(), item.getUserName(), item.getUserPortrait());
            }
        });
        // Any child click on a row is taken as its close button, whichever child view was
        // registered.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                closeChat(conversations.get(i));
            }
        });
    }

    /**
     * The close button of a row: the server closes the chat, then it leaves the local IM and the list.
     */
    private void closeChat(final MyConversation item) {
        // The target id is captured here because the callback runs after the request returns.
        final String targetId = item.getConversation().getTargetId();
        ResultCallback<ChatDeleteResultBean> callback = new ResultCallback<ChatDeleteResultBean>() {
            @Override
            public void onSuccess(ChatDeleteResultBean result) {
                // `2000000` is the success code the server uses. The row is removed only when that
                // code arrives together with `data` true. Any other reply changes nothing and
                // shows no error.
                if (2000000 == result.getCode() && result.isData()) {
                    // The local removal passes a null callback, so its outcome is not checked.
                    RongIM.getInstance().removeConversation(Conversation.ConversationType.PRIVATE, targetId, null);
                    // The row is removed by object rather than by index, because positions can
                    // shift while the request is pending.
                    conversations.remove(item);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(ErrorBean errorBean) {
                showError(errorBean, false);
            }
        };
        ApiRequests.deleteChatsForEmployer(new RequestObserver(getActivity(), callback), targetId);
    }

    private void loadData() {
        // The `isLogin` pref defaults to false. When logged out, nothing is requested and the
        // badges and list keep whatever they showed before.
        if (SharedPrefs.getBoolean("isLogin", false)) {
            // The two loads run independently; neither waits for the other.
            loadUnreadMessages();
            loadConversations();
        }
    }

    @OnClick({R.id.ll_popular, R.id.ll_system, R.id.ll_delivery})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_popular:
                ActivityNavigator.startActivity(getActivity(), PopularActivity.class);
                break;
            case R.id.ll_system:
                ActivityNavigator.startActivity(getActivity(), SystemMessageActivity.class);
                break;
            case R.id.ll_delivery:
                ActivityNavigator.startActivity(getActivity(), ApplicationNewsActivity.class);
                break;
        }
    }

    /**
     * msgType 1 fills the system entry and 2 the application entry; a type missing from the reply
     * keeps its badge hidden.
     */
    private void loadUnreadMessages() {
        ResultCallback<UnReadMsgResult> callback = new ResultCallback<UnReadMsgResult>() {
            @Override
            public void onSuccess(UnReadMsgResult result) {
                // Both badges are reset to 0 (hidden) only on a successful reply, so a failed
                // reply leaves the previous counts. The subtitles are not reset, so a type absent
                // from the reply keeps its earlier title.
                if (2000000 == result.getCode()) {
                    showCount(tvSystemMsgCount, 0);
                    showCount(tvApplicationMsgCount, 0);
                    // If a type appears twice in the reply, the later entry wins.
                    for (UnReadMsgResult.DataBean bean : result.getData()) {
                        if (bean.getMsgType() == 1) {
                            showCount(tvSystemMsgCount, bean.getUnreadCount());
                            tvSystemSub.setText(bean.getTitle());
                        } else if (bean.getMsgType() == 2) {
                            showCount(tvApplicationMsgCount, bean.getUnreadCount());
                            tvApplicationSub.setText(bean.getTitle());
                        }
                    }
                }
            }

            @Override
            public void onFailure(ErrorBean errorBean) {
                showError(errorBean, false);
            }
        };
        ApiRequests.getUnreadMessages(new RequestObserver(getActivity(), callback));
    }

    /**
     * The text is set even when the view is hidden. For example, 3 shows "3", while 0 or a
     * negative count hides the badge.
     */
    private void showCount(TextView tv, int count) {
        tv.setText(String.valueOf(count));
        tv.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * The private conversations of the local IM, newest first. Names and portraits come from the
     * server for all targets in one request.
     */
    private void loadConversations() {
        // Only private conversations are requested.
        RongIM.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> list) {
                // The list is rebuilt from fresh items, so the names and portraits from the
                // previous load are gone until `loadUserInfo` answers. The adapter is notified
                // first so the rows and their latest content appear at once.
                conversations.clear();
                List<String> targetIds = new ArrayList<>();
                for (Conversation conversation : list) {
                    MyConversation item = new MyConversation();
                    item.setConversation(conversation);
                    item.setContent(getContentText(conversation.getLatestMessage()));
                    conversations.add(item);
                    targetIds.add(conversation.getTargetId());
                }
                adapter.notifyDataSetChanged();
                // No request is made for an empty list. Targets "a" and "b" are sent as "a,b".
                if (targetIds.size() > 0) {
                    loadUserInfo(TextUtils.join(",", targetIds));
                }
            }

            // On an IM error the list keeps its previous contents.
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        }, Conversation.ConversationType.PRIVATE);
    }

    /**
     * `tokenTypes` is the comma-joined list of target ids built in `loadConversations`.
     */
    private void loadUserInfo(String tokenTypes) {
        ResultCallback<UserInfoIMResult> callback = new ResultCallback<UserInfoIMResult>() {
            @Override
            public void onSuccess(UserInfoIMResult result) {
                // Each returned user is matched against every row with an equal target id. Rows
                // without a match keep no name or portrait. `getTokenType` returns "" rather than
                // null, so the `equals` call cannot throw on a missing id.
                if (2000000 == result.getCode()) {
                    for (GsImRongTokenDto user : result.getData()) {
                        for (MyConversation item : conversations) {
                            if (user.getTokenType().equals(item.getConversation().getTargetId())) {
                                item.setUserName(user.getUserName());
                                item.setUserPortrait(user.getUserPortrait());
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(ErrorBean errorBean) {
                showError(errorBean, false);
            }
        };
        ApiRequests.getUserInfoIm(new RequestObserver(getActivity(), callback), tokenTypes);
    }

    /**
     * Text messages show their text; other kinds show their kind, as the chat notice does.
     */
    private String getContentText(MessageContent content) {
        // A conversation with no latest message shows empty text.
        if (content == null) {
            return "";
        } else if (content instanceof TextMessage) {
            return ((TextMessage) content).getContent();
        } else if (content.getObjectName().contains("RC:ImgMsg")) {
            return getString(R.string.im_picture);
        } else if (content.getObjectName().contains("RC:VCMsg")) {
            return getString(R.string.im_voice);
        } else if (content.getObjectName().contains("RC:FileMsg")) {
            return getString(R.string.im_file);
        } else if (content.getObjectName().contains("RC:LBSMsg")) {
            return getString(R.string.im_location);
        }
        return getString(R.string.im_extra_name);
    }

    /**
     * Called when a fragment transaction shows or hides this tab; a reload happens only on
     * becoming visible.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            loadData();
        }
    }

    /**
     * The first load, and coming back from a message list or a chat, while this tab is visible.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The activity can resume while this tab is hidden, so the load is skipped then.
        // `onHiddenChanged` covers the case where the tab is shown later.
        if (!isHidden()) {
            loadData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
