/*
 * Binds WorkerBean records into person rows. The two constructors differ only in layout:
 * item_person_info_like for the two-argument form and item_person_info for the three-argument
 * form. Each row shows the name with a sex icon, a photo with a sex-specific fallback, country,
 * hometown and age, and a nested flow-layout list of industry tags. setRefreshData replaces the
 * list after a pull-to-refresh and appendData adds a further page. Both treat a page of fewer than
 * 10 items as the last, showing a footer and closing load-more. Each bind repoints the shared
 * flowRecyclerView field at the current row before setupFlowLayout attaches a new tag adapter.
 */
package com.daldevan.recruiter.core.mine.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldevan.recruiter.R;
import com.daldevan.recruiter.core.home.adapter.ApplicationFlowAdapter;
import com.daldevan.recruiter.entity.WorkerBean;
import com.daldevan.recruiter.utils.ImageLoader;
import com.daldevan.recruiter.views.EmptyViews;
import com.library.flowlayout.FlowLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class WorkerAdapter extends BaseQuickAdapter<WorkerBean, BaseViewHolder> {
    /**
     * The constructor's list; getWorkers returns it, or a new empty list when it was null.
     */
    private List<WorkerBean> workers;

    private ApplicationFlowAdapter flowAdapter;
    /**
     * Overwritten on every bind, so it only refers to the most recently bound row's tag list.
     */
    private RecyclerView flowRecyclerView;
    private Context context;

    /**
     * Uses the item_person_info_like layout.
     */
    public WorkerAdapter(@Nullable List<WorkerBean> data, Context context) {
        super(R.layout.item_person_info_like, data);
        this.context = context;
        this.workers = data;
    }

    /**
     * Must run after flowRecyclerView points at the current row. A new adapter per bind keeps
     * recycled rows from showing another worker's tags.
     */
    private void setupFlowLayout(List<String> items) {

        flowAdapter = new ApplicationFlowAdapter(-1, items);
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        flowRecyclerView.setLayoutManager(flowLayoutManager);
        flowRecyclerView.setAdapter(flowAdapter);
        flowAdapter.openLoadAnimation();
        flowAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        flowAdapter.isFirstOnly(true);
    }

    public List<WorkerBean> getWorkers() {
        return workers == null ? new ArrayList<>() : workers;
    }


    @Override
    protected void convert(BaseViewHolder helper, WorkerBean item) {
        helper.getLayoutPosition();

        helper.setText(R.id.tv_name, item.getName());
        Drawable drawableLeft;
        // 1 gives the male icon and the man fallback, 2 gives the female icon and the woman
        // fallback, and other values give no icon and the man fallback.
        if (item.getSexValue() == 1) {
            drawableLeft = mContext.getResources().getDrawable(R.mipmap.person_male, null);
            // 一定要有drawable.setBounds
            // 边界参数（左上右下距离）
            drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
            ImageLoader.loadUrlWithPlaceholderForContext(mContext, item.getStandardPhoto(), R.mipmap.error_man, (ImageView) helper.getView(R.id.img_head));
        } else if (item.getSexValue() == 2) {
            drawableLeft = mContext.getResources().getDrawable(R.mipmap.person_female, null);
            // 一定要有drawable.setBounds
            // 边界参数（左上右下距离）
            drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
            ImageLoader.loadUrlWithPlaceholderForContext(mContext, item.getStandardPhoto(), R.mipmap.error_woman, (ImageView) helper.getView(R.id.img_head));
        } else {
            // null clears any icon left on a recycled row. The icon sits in the right-hand slot,
            // after the name.
            drawableLeft = null;
            ImageLoader.loadUrlWithPlaceholderForContext(mContext, item.getStandardPhoto(), R.mipmap.error_man, (ImageView) helper.getView(R.id.img_head));
        }
        ((TextView) helper.getView(R.id.tv_name)).setCompoundDrawables(null, null, drawableLeft, null);
        // Age 0 or below gives an empty suffix; age 30 gives "30" plus the age-unit string.
        String unit = item.getAge() > 0 ? item.getAge() + mContext.getString(R.string.age_unit) : "";
        // A null or empty hometown is left out, so country "X" and age 30 gives "X 30" plus the
        // unit.
        if (TextUtils.isEmpty(item.getHometown())) {
            helper.setText(R.id.tv_info, item.getCountry() + " " + unit);
        } else {
            helper.setText(R.id.tv_info, item.getCountry() + " " + item.getHometown() + " " + unit);
        }
        flowRecyclerView = helper.getView(R.id.rv_flow);
        // Hands over the item's own tag list, not a copy; it must be non-null.
        setupFlowLayout(item.getCustomerIndustry());
    }


    /**
     * Uses the item_person_info layout.
     */
    public WorkerAdapter(int layoutResId, @Nullable List<WorkerBean> data, Context context) {
        super(R.layout.item_person_info, data);
        this.context = context;
        this.workers = data;
    }

    public void refreshData(List<WorkerBean> data, SmartRefreshLayout smartRefreshLayout) {
        setRefreshData(data, smartRefreshLayout, EmptyViews.createEmptyView(context));
    }

    /**
     * Decision by new size. 0 items: empty view and no more data. 7 items: footer and no more
     * data. 10 or more: footers removed and load-more stays open.
     */
    public void setRefreshData(List<WorkerBean> data, SmartRefreshLayout smartRefreshLayout, View emptyView) {
        mData.clear();
        // null counts as empty; mData is cleared and refilled in place.
        mData.addAll(data == null ? new ArrayList<>() : data);
        smartRefreshLayout.finishRefresh();
        // Allows load-more even when the rows do not fill the screen.
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        if (mData.size() <= 0) {
            setEmptyView(emptyView);
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else if (mData.size() < 10) {
            removeAllFooterView();
            addFooterView(EmptyViews.createFooterView(context));
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            removeAllFooterView();
        }
        notifyDataSetChanged();
    }

    /**
     * The threshold checks the appended page's size, not the total. 10 shown plus 4 appended adds
     * the footer and closes load-more.
     */
    public void appendData(List<WorkerBean> data, SmartRefreshLayout smartRefreshLayout) {
        if (data == null) {
            data = new ArrayList<>();
        }
        mData.addAll(data);
        // Ends the load-more as successful before possibly switching to no-more-data.
        smartRefreshLayout.finishLoadMore(true);
        if (data.size() < 10) {
            addFooterView(EmptyViews.createFooterView(context));
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
        notifyDataSetChanged();
    }
}
