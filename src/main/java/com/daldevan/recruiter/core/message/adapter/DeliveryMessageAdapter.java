package com.daldevan.recruiter.core.message.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldevan.recruiter.R;
import com.daldevan.recruiter.entity.NewsEntity;
import com.daldevan.recruiter.utils.DateUtils;
import com.daldevan.recruiter.views.EmptyViews;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Application (delivery) message rows: title, content, push date and a dot while unread. Pages
 * hold 10 rows, so a shorter page is the last one.
 */
public class DeliveryMessageAdapter extends BaseQuickAdapter<NewsEntity, BaseViewHolder> {
    private Context context;

    public DeliveryMessageAdapter(int layoutResId, @Nullable List<NewsEntity> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsEntity item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_content, item.getContent());
        helper.setText(R.id.tv_time, DateUtils.formatIsoDate(item.getPushTime()));
        helper.setGone(R.id.view_dot, !item.isRead());
    }

    /**
     * Replaces the whole list, and null counts as empty. 0 rows shows the empty view, 1 to 9 the
     * footer, and both end loading more. The footer of an earlier refresh is dropped first.
     */
    public void refresh(List<NewsEntity> data, SmartRefreshLayout refreshLayout) {
        removeAllFooterView();
        mData.clear();
        mData.addAll(data == null ? new ArrayList<>() : data);
        refreshLayout.finishRefresh();
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        if (mData.size() <= 0) {
            setEmptyView(EmptyViews.createEmptyView(context));
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else if (mData.size() < 10) {
            addFooterView(EmptyViews.createFooterView(context));
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        notifyDataSetChanged();
    }

    /**
     * Appends one page; a page of fewer than 10 rows adds the footer and ends loading more.
     */
    public void appendItems(List<NewsEntity> data, SmartRefreshLayout refreshLayout) {
        if (data == null) {
            data = new ArrayList<>();
        }
        mData.addAll(data);
        refreshLayout.finishLoadMore(true);
        if (data.size() < 10) {
            addFooterView(EmptyViews.createFooterView(context));
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        notifyDataSetChanged();
    }
}
