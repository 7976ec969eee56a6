/*
 * Main screen with five bottom tabs whose Fragments are kept alive and switched with hide/show
 * under tags "0" to "4". After a process or configuration restore, the Fragments the manager
 * re-created are picked up by tag and hidden, so the tab chosen by selectTab is the only one
 * shown. The "tab" and "child" extras are read on create and again in onNewIntent, and a logged-in
 * user's chat token is fetched and used to connect RongIM.
 */
package com.daldevan.recruiter.core.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.daldevan.recruiter.App;
import com.daldevan.recruiter.R;
import com.daldevan.recruiter.api.ApiRequests;
import com.daldevan.recruiter.api.callback.RequestObserver;
import com.daldevan.recruiter.api.callback.ResultCallback;
import com.daldevan.recruiter.base.BaseActivity;
import com.daldevan.recruiter.core.enlist.fragment.EnlistFragment;
import com.daldevan.recruiter.core.home.fragment.HomeFragment;
import com.daldevan.recruiter.core.message.fragment.MessageFragment;
import com.daldevan.recruiter.core.mine.fragment.MineFragment;
import com.daldevan.recruiter.core.position.PositionFragment;
import com.daldevan.recruiter.entity.ChatResultBean;
import com.daldevan.recruiter.entity.ErrorBean;
import com.daldevan.recruiter.utils.SharedPrefs;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

/**
 * 首页：底部五个 Tab（0 首页、1 招聘、2 职位、3 消息、4 我的），Fragment 通过 hide/show 切换。
 * extras：int "tab" 选中的 Tab，int "child" 选中 Tab 内的子页面。
 */
public class HomeActivity extends BaseActivity {

    /**
     * 消息标记，切换语言重启首页前清空
     */
    public static String msgTag;

    /**
     * Kept in its own field so selectTab can ask it to open its waiting sub-tab before it is first
     * shown.
     */
    private final PositionFragment positionFragment = new PositionFragment();
    /**
     * Index order must match tabIds, since a checked radio id is turned into an index into this
     * array.
     */
    private final Fragment[] fragments = new Fragment[]{
            new HomeFragment(), new EnlistFragment(), positionFragment, new MessageFragment(), new MineFragment()};
    private final int[] tabIds = new int[]{
            R.id.rb_home, R.id.rb_enlist, R.id.rb_position, R.id.rb_message, R.id.rb_mine};

    private RadioGroup rgTab;
    private Fragment currentFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        rgTab = findViewById(R.id.rg_tab);
        if (savedInstanceState != null) {
            FragmentTransaction restoreTransaction = getSupportFragmentManager().beginTransaction();
            for (int i = 0; i < fragments.length; i++) {
                // Tags are the array indexes given in showFragment's add, so tag "2" finds the
                // restored positions Fragment.
                Fragment restored = getSupportFragmentManager().findFragmentByTag(String.valueOf(i));
                if (restored != null) {
                    fragments[i] = restored;
                    // Restored Fragments come back visible; hiding them all leaves showFragment to
                    // reveal only the selected one, and currentFragment starts null so nothing is
                    // hidden twice.
                    restoreTransaction.hide(restored);
                }
            }
            restoreTransaction.commitAllowingStateLoss();
        }
        // Registered before selectTab, so rgTab.check in selectTab reaches showFragment through
        // this listener.
        rgTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A cleared check (id -1) matches no entry and changes nothing.
                for (int i = 0; i < tabIds.length; i++) {
                    if (tabIds[i] == checkedId) {
                        showFragment(i);
                    }
                }
            }
        });
        // Uses the launch Intent; onNewIntent repeats this for later Intents.
        selectTab(getIntent());
        // Without a logged-in user App.chatTokenResult stays null, which SelectAdviserActivity and
        // the chat helpers read.
        if (SharedPrefs.getBoolean("isLogin", false)) {
            loadChat();
        }
    }

    /**
     * 登录后获取聊天身份和顾问，并连接融云
     */
    private void loadChat() {
        ApiRequests.getChatList(new RequestObserver<>(this, new ResultCallback<ChatResultBean>() {
            @Override
            public void onSuccess(ChatResultBean result) {
                // Stored before connecting, so the adviser list is available even if the RongIM
                // connection fails.
                App.chatTokenResult = result;
                RongIM.connect(result.getData().getToken(), new RongIMClient.ConnectCallback() {
                    @Override
                    public void onTokenIncorrect() {
                    }

                    @Override
                    public void onSuccess(String userId) {
                        // The connected chat user id is saved under "chat_userId" for later
                        // screens.
                        SharedPrefs.putString("chat_userId", userId);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
            }

            @Override
            public void onFailure(ErrorBean errorBean) {
            }
        }));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this Intent rather than the launch one.
        setIntent(intent);
        selectTab(intent);
    }

    private void selectTab(Intent intent) {
        int tab = intent.getIntExtra("tab", 0);
        // Example: "tab" 7 or -1 falls back to 0, the home tab.
        if (tab < 0 || tab >= tabIds.length) {
            tab = 0;
        }
        // Example: tab 2 with child 1 tells the positions Fragment to start on its waiting sub-tab
        // before it is shown.
        if (tab == 2 && intent.getIntExtra("child", 0) == 1) {
            ((PositionFragment) fragments[2]).selectWaitTabOnInit();
        }
        // check on the already-checked button fires no change event, so the Fragment is shown
        // directly in that case.
        if (rgTab.getCheckedRadioButtonId() == tabIds[tab]) {
            showFragment(tab);
        } else {
            rgTab.check(tabIds[tab]);
        }
    }

    private void showFragment(int index) {
        Fragment fragment = fragments[index];
        // Re-selecting the visible tab does nothing, so its state and scroll position are kept.
        if (fragment == currentFragment) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            // First visit adds the Fragment with its index as tag, which the restore loop in
            // onCreate relies on.
            transaction.add(R.id.fl_content, fragment, String.valueOf(index));
        }
        // Allowing state loss keeps a switch made after onSaveInstanceState, such as from
        // onNewIntent, from throwing IllegalStateException.
        transaction.commitAllowingStateLoss();
        currentFragment = fragment;
    }
}
