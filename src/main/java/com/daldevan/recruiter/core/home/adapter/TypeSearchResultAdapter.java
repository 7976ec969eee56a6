/*
 * Lists category search results. Each row shows the result's third-level name, or its second-level
 * name when the third is the empty string. Every occurrence of the search keyword is colored in
 * the theme color, and a tick is shown on checked results.
 */
package com.daldevan.recruiter.core.home.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldevan.recruiter.R;
import com.daldevan.recruiter.entity.TypeSearchBean;
import com.daldevan.recruiter.utils.TextHighlighter;

import java.util.List;

public class TypeSearchResultAdapter extends BaseQuickAdapter<TypeSearchBean, BaseViewHolder> {
    private String keyword;

    public TypeSearchResultAdapter(int layoutResId, @Nullable List<TypeSearchBean> data, String keyword2) {
        super(layoutResId, data);
        this.keyword = keyword2;
    }

    @Override
    protected void convert(BaseViewHolder helper, TypeSearchBean item) {
        TextView tv = (TextView) helper.getView(R.id.tv_parent_category_name);
        // The third-level name wins. A null or empty third name falls back to the
        // second-level name.
        if ("".equals(item.getThirdName())) {
            highlightKeyword(tv, item.getSecondName());
        } else {
            highlightKeyword(tv, item.getThirdName());
        }
        helper.setTextColor(R.id.tv_parent_category_name, this.mContext.getColor(R.color.hint_color));
        // The tick's visibility is set in both branches because rows are recycled.
        if (item.isChecked()) {
            helper.setGone(R.id.img_checked, true);
        } else {
            helper.setGone(R.id.img_checked, false);
        }
    }

    // Colors the search keyword inside the shown text.
    private void highlightKeyword(TextView textView, String targetText) {
        textView.setText(targetText);
        int i = 0;
        // Scans from i to the end of the text. For keyword "ab" in "ab x ab", it highlights 0 to 2
        // and moves i to 2. It then finds 5, highlights 5 to 7, and stops because i reaches the
        // length of 7.
        while (i < targetText.length()) {
            int index = targetText.indexOf(this.keyword, i);
            if (index >= 0) {
                TextHighlighter.highlightText(textView, this.mContext.getColor(R.color.theme), index, this.keyword.length() + index);
                // Advancing by at least 1 stops an empty keyword, which matches at every index,
                // from looping forever.
                i = index + Math.max(this.keyword.length(), 1);
            } else {
                return;
            }
        }
    }
}
