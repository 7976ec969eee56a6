/*
 * Binds each JobAnnex attachment to a grid cell. It picks the URL, hands it to ImageLoader with
 * the cell's position, and shows or hides the video badge and mask by attachment type. Type 1 is
 * treated as a video.
 */
package com.daldevan.recruiter.core.position.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldevan.recruiter.R;
import com.daldevan.recruiter.core.position.bean.JobAnnex;
import com.daldevan.recruiter.utils.ImageLoader;

import java.util.List;

public class JobDetailsImageAdapter extends BaseQuickAdapter<JobAnnex, BaseViewHolder> {

    public JobDetailsImageAdapter(int layoutResId, @Nullable List<JobAnnex> data) {
        super(R.layout.item_job_info_img, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JobAnnex item) {
        int pos = helper.getLayoutPosition();
        boolean isVideo = false;
        ImageView imageView = (ImageView) helper.getView(R.id.img);
        String url = item.getAnnexUrl();
        // Any type other than 1 loads its annex URL unchanged as a plain image.
        if (1 == item.getType()) {
            isVideo = true;
            // Show the first frame of the video as its thumbnail
            url = item.getAnnexUrl() + "?x-oss-process=video/snapshot,t_0,m_fast";
        }
        ImageLoader.loadUrlForContextWithErrorResource(mContext, url, imageView, pos);
        // Both branches set visibility explicitly because a recycled cell may still show the badge
        // and mask from an earlier video item.
        if (isVideo) {
            helper.setGone(R.id.iv_video_tag, true);
            helper.setGone(R.id.mask, true);
        } else {
            helper.setGone(R.id.iv_video_tag, false);
            helper.setGone(R.id.mask, false);
        }
    }
}
