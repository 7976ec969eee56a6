/*
 * Treats each String item as an image URL. convert passes the URL, the row's imageView and the row
 * position to ImageLoader, which loads the picture into an item_my_works row.
 */
package com.daldevan.recruiter.core.home.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldevan.recruiter.R;
import com.daldevan.recruiter.utils.ImageLoader;

import java.util.List;

public class MyWorksAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    public MyWorksAdapter(int layoutResId, @Nullable List<String> data) {
        super(R.layout.item_my_works, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        int position = helper.getLayoutPosition();
        ImageLoader.loadUrlForContextWithErrorResource(mContext,item,helper.getView(R.id.imageView),position);
    }
}
