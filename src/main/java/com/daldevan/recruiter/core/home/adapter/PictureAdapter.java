/*
 * Lists job pictures as image tiles. An entry with no annex URL acts as the add tile: it shows a
 * fixed add image and hides the delete icon. An entry with a URL loads that picture and shows the
 * delete icon.
 */
package com.daldevan.recruiter.core.home.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldevan.recruiter.R;
import com.daldevan.recruiter.entity.JobPicture;
import com.daldevan.recruiter.utils.ImageLoader;

import java.util.List;

public class PictureAdapter extends BaseQuickAdapter<JobPicture, BaseViewHolder> {
    public PictureAdapter(int resId, @Nullable List<JobPicture> myDataList) {
        super(R.layout.item_picture, myDataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, JobPicture item) {
        helper.getLayoutPosition();
        // Registers the delete icon for child clicks, so the adapter's item-child click listener
        // receives its taps.
        helper.addOnClickListener(R.id.iv_video_delete);
        if (TextUtils.isEmpty(item.getAnnexUrl())) {
            helper.setGone(R.id.iv_video_delete, false);
            helper.setImageResource(R.id.imageView, R.mipmap.add_test);
        } else {
            helper.setGone(R.id.iv_video_delete, true);
            // mContext must be an Activity at this point, or the cast throws.
            ImageLoader.loadUrl((Activity) this.mContext, item.getAnnexUrl(), (ImageView) helper.getView(R.id.imageView));
        }
    }
}
