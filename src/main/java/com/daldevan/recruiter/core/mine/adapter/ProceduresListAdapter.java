/*
 * Treats each string as an image address and loads it with Glide into the row's image view. The
 * same preview_files image is shown while loading and whenever the load fails.
 */
package com.daldevan.recruiter.core.mine.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldevan.recruiter.R;

import java.util.List;

public class ProceduresListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ProceduresListAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.getLayoutPosition();


        ImageView imageView = (ImageView) helper.getView(R.id.img_handle_item);
        // Glide is bound to the adapter's context. The placeholder replaces any image left in a
        // recycled row until the new load finishes.
        Glide.with(mContext).load(item).placeholder(R.mipmap.preview_files).error(R.mipmap.preview_files)
            .into(imageView);
    }

}
