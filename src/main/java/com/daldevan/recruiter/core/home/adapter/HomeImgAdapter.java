/*
 * Feeds a worker grid whose image width is half the usable screen width. Each row loads a cover
 * bitmap with Glide, sizes the image view from the bitmap's shape, and shows the name, origin and
 * an industry flow list. Callers fill the list with onRefreshWorkers or replaceWorkers, and page
 * it with appendWorkers. Both change items in place, then set the SmartRefreshLayout's refresh and
 * load-more state and the footer, and call notifyDataSetChanged last. A batch of fewer than 10 is
 * treated as the last page.
 */
package com.daldevan.recruiter.core.home.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldevan.recruiter.R;
import com.daldevan.recruiter.entity.WorkerBean;
import com.daldevan.recruiter.utils.DeviceUtils;
import com.daldevan.recruiter.utils.ImageLoader;
import com.daldevan.recruiter.views.EmptyViews;
import com.library.flowlayout.FlowLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeImgAdapter extends BaseQuickAdapter<WorkerBean, BaseViewHolder> {
    /**
     * The constructor's list. appendWorkers and replaceWorkers change it in place, so it must be
     * non-null and allow addAll and clear.
     */
    private List<WorkerBean> items;
    /**
     * Used to build the empty and footer views.
     */
    private Context context;

    public HomeImgAdapter(int layoutResId,@Nullable List<WorkerBean> data, Context context) {
        super(R.layout.item_home_img, data);
        items = data;
        this.context = context;
    }

    /**
     * 获取当前列表数据。
     */
    public List<WorkerBean> getWorkerList() {
        // A null list yields a fresh empty list, so callers never get null; edits to that fresh
        // list do not reach the adapter.
        return items == null ? new ArrayList<>() : items;
    }

    /**
     * 用新数据替换当前列表，数据为空时显示默认空布局。
     */
    public void onRefreshWorkers(List<WorkerBean> data, SmartRefreshLayout mSrlRefresh) {
        replaceWorkers(data, mSrlRefresh, EmptyViews.createEmptyView(context));
    }


    @Override
    protected void convert(BaseViewHolder helper, WorkerBean item) {
        int position = helper.getLayoutPosition();
        ImageView imageView = helper.getView(R.id.img_job);
        String videoUrl="";
        // The video badge is hidden first, so a recycled row never keeps it for a worker without
        // video.
        helper.setGone(R.id.iv_video_tag, false);
        // Source order is video, then full-body photo; with neither, videoUrl stays empty.
        if (!TextUtils.isEmpty(item.getVideo())){
            // The appended query asks the server for a snapshot of the video, so the URL can be
            // loaded as a bitmap.
            videoUrl = item.getVideo()+"?x-oss-process=video/snapshot,t_0,m_fast";
            helper.setGone(R.id.iv_video_tag, true);
        }else if (!TextUtils.isEmpty(item.getFullbodyPhoto())){
            videoUrl = item.getFullbodyPhoto();
            helper.setGone(R.id.iv_video_tag, false);
        }
        int[] wh = DeviceUtils.getScreenSize(mContext);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        // The placeholder colour depends on the row position. The custom target sets the view size
        // only once the bitmap's real width and height are known.
        Glide.with(mContext).asBitmap().load(videoUrl)
                .placeholder(ImageLoader.getListColor(position))
                .into(new BitmapImageViewTarget(imageView){
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                // Width is half of the screen width minus DensityUtil.dip2px(mContext, 20); images narrower
                // than tall get 4:3 height, others are square. Screen 1080 and 60 gives 510 by
                // 680.
                if (bitmap.getWidth() < bitmap.getHeight()) {//全身图
                    layoutParams.width = (int) ((wh[0] -com.kproduce.roundcorners.util.DensityUtil.dip2px(mContext,20)) / 2f);
                    layoutParams.height = layoutParams.width * 4 / 3;
                    imageView.setLayoutParams(layoutParams);
                }else{
                    layoutParams.width = (int) ((wh[0] -com.kproduce.roundcorners.util.DensityUtil.dip2px(mContext,20)) / 2f);
                    layoutParams.height = layoutParams.width ;
                    imageView.setLayoutParams(layoutParams);
                }
                imageView.setImageBitmap(bitmap);
            }
        });

        helper.setText(R.id.tv_name,item.getName());
        // Without a hometown only the country shows, so no trailing space; country X and hometown
        // Y give "X Y".
        if (TextUtils.isEmpty(item.getHometown())){
            helper.setText(R.id.tv_info,item.getCountry());
        }else {
            helper.setText(R.id.tv_info,item.getCountry()+" "+item.getHometown());
        }
        RecyclerView recyclerView = helper.getView(R.id.rv_industry);
        // A new OccupationAdapter and FlowLayoutManager are built on every bind for the worker's
        // customer industry list.
        OccupationAdapter occupationAdapter = new OccupationAdapter(-1,item.getCustomerIndustry());
        recyclerView.setLayoutManager(new FlowLayoutManager());
        recyclerView.setAdapter(occupationAdapter);
    }

    /**
     * Fewer than 10 new items, with a null page counting as empty, marks the last page: the footer
     * is added and mSrlRefresh.finishLoadMoreWithNoMoreData() is called.
     */
    public void appendWorkers(@Nullable List<WorkerBean> data, SmartRefreshLayout mSrlRefresh) {
        if (data == null) {
            data = new ArrayList<>();
        }
        // New rows are added to items in place; the final notifyDataSetChanged redraws the whole
        // list.
        items.addAll(data);
        mSrlRefresh.finishLoadMore(true);
        // Example: a page of 7 adds a footer and ends load-more, while a page of 10 leaves
        // load-more open.
        if (data.size() < 10){
            addFooterView(EmptyViews.createFooterView(context));
            mSrlRefresh.finishLoadMoreWithNoMoreData();
        }
        notifyDataSetChanged();
    }

    /**
     * 用新数据完整替换当前列表，并同步刷新/加载更多状态。
     */
    public void replaceWorkers(@Nullable List<WorkerBean> data, SmartRefreshLayout mSrlRefresh, View emptyView) {
        // No items shows emptyView; 1 to 9 adds the footer as a final page; 10 or more calls removeAllFooterView().
        items.clear();
        // data is copied into items rather than assigned, so items stays the same list object.
        items.addAll(data == null ? new ArrayList<>() : data);
        mSrlRefresh.finishRefresh();
        // Lets load-more trigger even when the rows do not fill the screen.
        mSrlRefresh.setEnableLoadMoreWhenContentNotFull(true);
        if (items.size() <= 0) {
            setEmptyView(emptyView);
            mSrlRefresh.finishLoadMoreWithNoMoreData();
        } else if (items.size() < 10) {
            // Old footers go first, so this path leaves exactly one footer after repeated
            // refreshes.
            removeAllFooterView();
            addFooterView(EmptyViews.createFooterView(context));
            mSrlRefresh.finishLoadMoreWithNoMoreData();
        } else {
            removeAllFooterView();
        }
        notifyDataSetChanged();
    }


}
