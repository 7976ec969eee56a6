/*
 * Binds each conversation into a row as the list scrolls: the portrait, name and latest message
 * come from the item itself, and the unread count from the IM conversation it wraps. The close
 * button only registers a child click, so the adapter's item-child-click listener, which the
 * screen sets, decides what closing does.
 */
package com.daldevan.recruiter.core.message.adapter;

import android.app.Activity;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldevan.recruiter.R;
import com.daldevan.recruiter.entity.MyConversation;
import com.daldevan.recruiter.utils.ImageLoader;

import java.util.List;

/**
 * IM conversation rows: the partner's portrait and name, the latest message, the unread count,
 * which is hidden at 0, and a button that closes the chat.
 */
public class ConversationListAdapter extends BaseQuickAdapter<MyConversation, BaseViewHolder> {

    public ConversationListAdapter(int layoutResId, @Nullable List<MyConversation> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyConversation item) {
        // The cast requires the adapter's context to be an activity.
        ImageLoader.loadUrlWithPlaceholder((Activity) mContext, item.getUserPortrait(), R.mipmap.error_man, (ImageView) helper.getView(R.id.iv_avatar));
        helper.setText(R.id.tv_name, item.getUserName());
        helper.setText(R.id.tv_content, item.getContent());
        int unread = item.getConversation().getUnreadMessageCount();
        // The count is written even at 0, so a recycled row never keeps another row's number; the
        // next line hides it then.
        helper.setText(R.id.tv_unread_count, String.valueOf(unread));
        helper.setGone(R.id.tv_unread_count, unread > 0);
        helper.addOnClickListener(R.id.tv_close);
    }
}
