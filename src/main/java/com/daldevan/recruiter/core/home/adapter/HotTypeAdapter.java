/*
 * Shows HotJobsResultBean.DataBean industries as labels in the current app language. convert puts
 * the English or the Chinese industry name into tv_flow of the caller-supplied layout.
 */
package com.daldevan.recruiter.core.home.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldevan.recruiter.R;
import com.daldevan.recruiter.entity.HotJobsResultBean;
import com.daldevan.recruiter.utils.LanguageUtils;

import java.util.List;

public class HotTypeAdapter extends BaseQuickAdapter<HotJobsResultBean.DataBean,BaseViewHolder> {
    public HotTypeAdapter(int layoutResId, @Nullable List<HotJobsResultBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotJobsResultBean.DataBean item) {
        int position = helper.getLayoutPosition();
        // Language is checked on every bind. After a switch, rows bound later show the new name,
        // and already-bound rows keep the old one until they are bound again.
        if (LanguageUtils.isEnglish()) {
            helper.setText(R.id.tv_flow, item.getIndustryEnName());
        }else{
            helper.setText(R.id.tv_flow, item.getIndustryChName());
        }

    }
}
