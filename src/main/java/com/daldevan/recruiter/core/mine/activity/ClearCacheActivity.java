/*
 * Offers buttons that clear cached data, each confirmed by a success toast. The picture button
 * clears the image loader's cache and toasts at once. The chat button deletes private RongIM
 * conversations and toasts only when the library reports success.
 */
package com.daldevan.recruiter.core.mine.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daldevan.recruiter.R;
import com.daldevan.recruiter.utils.ImageLoader;
import com.daldevan.recruiter.utils.TitleBar;
import com.daldevan.recruiter.utils.ToastUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

public class ClearCacheActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clear_cache);
        new TitleBar(this).setTitle(getString(R.string.clear_cache));
        // Binding runs after setContentView, so the three click handlers can find their views.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.clear_video, R.id.clear_picture, R.id.clear_chat})
    void onClick(View v){
        switch (v.getId()){
            case R.id.clear_video:
                ToastUtils.getInstance().show(getString(R.string.clear_cache_success));
                break;
            case R.id.clear_picture:
                // The toast follows right away and does not wait for any result from the cache
                // clear.
                ImageLoader.clearCache();
                ToastUtils.getInstance().show(getString(R.string.clear_cache_success));
                break;
            case R.id.clear_chat:
                // Only PRIVATE conversations are cleared; the callback comes back asynchronously,
                // and the toast appears only when RongIM reports success.
                RongIM.getInstance().clearConversations(new RongIMClient.ResultCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        ToastUtils.getInstance().show(getString(R.string.clear_cache_success));
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {

                    }
                }, Conversation.ConversationType.PRIVATE);
                break;
        }
    }
}
