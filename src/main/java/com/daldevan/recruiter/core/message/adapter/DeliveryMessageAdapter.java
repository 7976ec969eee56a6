package com.daldevan.recruiter.core.message.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.daldevan.recruiter.R;
import com.daldevan.recruiter.entity.NewsEntity;

import java.util.List;

/**
 * Application (delivery) message rows: the system message row plus a dot while unread, paged the
 * same way.
 */
public class DeliveryMessageAdapter extends SystemMessageAdapter {

    public DeliveryMessageAdapter(int layoutResId, @Nullable List<NewsEntity> data, Context context) {
        super(layoutResId, data, context);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsEntity item) {
        super.convert(helper, item);
        helper.setGone(R.id.view_dot, !item.isRead());
    }
}
