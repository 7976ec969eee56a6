/*
 * Connects WorkVideoPicturesActivity to its layout. Four views go into the activity's fields, and
 * four clickable views pass their clicks to onViewClicked through debouncing listeners. tv_stay is
 * wired for clicks only and has no field. unbind, allowed once, nulls the fields, removes the
 * listeners and drops the held views.
 */
package com.daldevan.recruiter.core.home.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldevan.recruiter.R;
import com.kproduce.roundcorners.RoundImageView;

public class WorkVideoPicturesActivity_ViewBinding implements Unbinder {
    private WorkVideoPicturesActivity target;

    /**
     * These view references are kept only so unbind can detach their click listeners.
     */
    private View imgUploadVideoView;

    private View ivLookImgView;

    private View ivVideoDeleteView;

    private View tvStayView;

    @UiThread
    public WorkVideoPicturesActivity_ViewBinding(WorkVideoPicturesActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WorkVideoPicturesActivity_ViewBinding(final WorkVideoPicturesActivity target,
            View source) {
        this.target = target;

        View view;
        // The quoted text names both the field and the method, so a missing id reports both uses
        // in its error.
        view = Utils.findRequiredView(source, R.id.img_upload_video, "field 'imgUploadVideo' and method 'onViewClicked'");
        target.imgUploadVideo = Utils.castView(view, R.id.img_upload_video, "field 'imgUploadVideo'", RoundImageView.class);
        imgUploadVideoView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap calls
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rv_picture, "field 'rvPicture'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_video_delete, "field 'ivVideoDelete' and method 'onViewClicked'");
        target.ivVideoDelete = Utils.castView(view, R.id.iv_video_delete, "field 'ivVideoDelete'", ImageView.class);
        ivVideoDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_look_img, "field 'ivLookImg' and method 'onViewClicked'");
        target.ivLookImg = Utils.castView(view, R.id.iv_look_img, "field 'ivLookImg'", ImageView.class);
        ivLookImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Found by id only, since no field holds this view.
        view = Utils.findRequiredView(source, R.id.tv_stay, "method 'onViewClicked'");
        tvStayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WorkVideoPicturesActivity target = this.target;
        // A null target means unbind has already run; clearing this.target next makes any later
        // call fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgUploadVideo = null;
        target.rvPicture = null;
        target.ivVideoDelete = null;
        target.ivLookImg = null;

        // Removing the listeners stops the views from holding the activity through the listeners'
        // captured target.
        imgUploadVideoView.setOnClickListener(null);
        imgUploadVideoView = null;
        ivVideoDeleteView.setOnClickListener(null);
        ivVideoDeleteView = null;
        ivLookImgView.setOnClickListener(null);
        ivLookImgView = null;
        tvStayView.setOnClickListener(null);
        tvStayView = null;
    }
}
