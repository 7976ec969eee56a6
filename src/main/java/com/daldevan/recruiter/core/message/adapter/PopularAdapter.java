/*
 * Shows the popular ads as one list that each refresh replaces whole. Convert binds a row's title
 * and image. Refresh swaps the data, stops the pull-to-refresh spinner and sets the empty view
 * when nothing came back.
 */
package com.daldevan.recruiter.core.message.adapter;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldevan.recruiter.R;
import com.daldevan.recruiter.entity.AdResultBean;
import com.daldevan.recruiter.utils.ImageLoader;
import com.daldevan.recruiter.views.EmptyViews;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Popular activity rows: the ad's image with its title. The list is not paged.
 */
public class PopularAdapter extends BaseQuickAdapter<AdResultBean.DataBean, BaseViewHolder> {
    /**
     * Used only to build the empty view; convert uses the adapter's own mContext.
     */
    private Context context;

    public PopularAdapter(int layoutResId, @Nullable List<AdResultBean.DataBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AdResultBean.DataBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        ImageLoader.loadUrl((Activity) mContext, item.getImage(), (ImageView) helper.getView(R.id.iv_image));
    }

    /**
     * Replaces the whole list; null counts as empty and shows the empty view.
     */
    public void refresh(List<AdResultBean.DataBean> data, SmartRefreshLayout refreshLayout) {
        mData.clear();
        // The elements are copied into mData, so the adapter keeps its own list rather than the
        // caller's.
        mData.addAll(data == null ? new ArrayList<>() : data);
        refreshLayout.finishRefresh();
        // The empty view is set here but never removed; the library shows it only while mData
        // holds no rows.
        if (mData.size() <= 0) {
            setEmptyView(EmptyViews.createEmptyView(context));
        }
        // Runs last so the list redraws once, with the new rows or the empty view.
        notifyDataSetChanged();
    }
}
