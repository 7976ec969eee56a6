/*
 * Binds Company records into rows of the fixed item_company_info layout: an optional logo, the
 * company name, CPF, email and post code, an optional license image, and a status label that
 * depends on the audit status. setRefreshData replaces the whole list after a pull-to-refresh. It
 * ends the SmartRefreshLayout refresh and, from the new size, picks between the empty view, a
 * footer with load-more closed, or load-more left open. refreshData is the usual entry point and
 * builds the default empty view from the stored context. The license image is a child click
 * target, so the host gets its clicks through the adapter's child-click listener.
 */
package com.daldevan.recruiter.core.mine.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldevan.recruiter.R;
import com.daldevan.recruiter.entity.Company;
import com.daldevan.recruiter.utils.ImageLoader;
import com.daldevan.recruiter.views.EmptyViews;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class CompanyAdapter extends BaseQuickAdapter<Company, BaseViewHolder> {
    /**
     * The list handed to the constructor; getCompanies returns it, or a new empty list when it was
     * null.
     */
    private List<Company> companies;
    private Context context;

    public CompanyAdapter(int layoutResId, @Nullable List<Company> data, Context context) {
        super(R.layout.item_company_info, data);
        this.companies = data;
        this.context = context;
    }

    /**
     * Callers never receive null, but a list returned for a null constructor argument is a fresh
     * one on every call and is not the adapter's data.
     */
    public List<Company> getCompanies() {
        return companies == null ? new ArrayList<>() : companies;
    }


    @Override
    protected void convert(BaseViewHolder helper, Company item) {
        // The row's layout position is passed along with each image load below.
        int position = helper.getLayoutPosition();
        // setGone takes a visibility flag: false makes the view GONE and true shows it. A null or
        // empty logo URL hides the logo instead of starting a load.
        if (TextUtils.isEmpty(item.getLogo())) {
            helper.setGone(R.id.iv_logo, false);
        } else {
            helper.setGone(R.id.iv_logo, true);
            // mContext is cast to Activity, so the adapter must be attached inside an Activity or
            // this cast throws.
            ImageLoader.loadUrlWithErrorResource((Activity) mContext, item.getLogo(), (ImageView) helper.getView(R.id.iv_logo), position);
        }
        helper.setText(R.id.tv_company, item.getCompanyName());
        helper.setText(R.id.tv_cpf, item.getCpf());
        helper.setText(R.id.tv_email, item.getEmail());
        helper.setText(R.id.tv_code, item.getPostCode());
        // The whole license row is hidden when there is no qualification file URL.
        if (TextUtils.isEmpty(item.getQualifyFile())) {
            helper.setGone(R.id.rl_license, false);
        } else {
            helper.setGone(R.id.rl_license, true);
            ImageLoader.loadUrlWithErrorResource((Activity) mContext, item.getQualifyFile(), (ImageView) helper.getView(R.id.iv_license), position);
        }
        helper.addOnClickListener(R.id.iv_license);
        // Only the value 1 shows the certified label; every other value, including 0, shows the
        // to-be-reviewed label.
        if (item.getAuditStatus() == 1) {
            helper.setText(R.id.tv_status, context.getString(R.string.certified));
        } else {
            helper.setText(R.id.tv_status, context.getString(R.string.to_be_reviewed));
        }
    }


    public void refreshData(List<Company> data, SmartRefreshLayout smartRefreshLayout) {
        setRefreshData(data, smartRefreshLayout, EmptyViews.createEmptyView(context));
    }

    /**
     * Decision by new size. 0 items: empty view and no more data. 7 items: footer added and no
     * more data. 10 or more: footers removed and load-more stays available.
     */
    public void setRefreshData(List<Company> data, SmartRefreshLayout smartRefreshLayout, View emptyView) {
        mData.clear();
        // null is treated as an empty result; mData is cleared and refilled in place.
        mData.addAll(data == null ? new ArrayList<>() : data);
        smartRefreshLayout.finishRefresh();
        // Lets load-more trigger even when a short list does not fill the screen.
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
        // Rebinds every row, since the list was replaced wholesale.
        notifyDataSetChanged();
    }
}
