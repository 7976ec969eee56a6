/*
 * Looks up the job-details screen's views inside a root view, stores them in the activity's
 * fields, and sends taps on seven views to the activity's single onClick handler. The one-argument
 * constructor uses the window's decor view as the root and passes it to the two-argument
 * constructor, which does all the lookups in order. Views that get a listener are also kept in
 * this object's own fields so that unbind can remove those listeners later. unbind may run only
 * once after binding: it clears the target reference, nulls the activity's view fields and removes
 * every listener.
 */
package com.daldevan.recruiter.core.home.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldevan.recruiter.R;
import com.daldevan.recruiter.views.AnimScrollView;
import com.pili.pldroid.player.widget.PLVideoTextureView;

import de.hdodenhof.circleimageview.CircleImageView;

public class JobDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity that receives the bound views. unbind sets it to null, which is how a second
     * unbind call is detected.
     */
    private JobDetailsActivity target;

    /**
     * Holds the back-button view so unbind can clear its click listener. The six view fields below
     * work the same way for their own views.
     */
    private View viewImgBack;

    private View viewVideoLookInfo;

    private View viewRlPause;

    private View viewTvUnline;

    private View viewTvRefresh;

    private View viewTvRecommend;

    private View viewTvOnline;

    @UiThread
    public JobDetailsActivity_ViewBinding(JobDetailsActivity target) {
        // Uses the whole window content as the root, so every id looked up below must exist in the
        // layout the activity has already set as its content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JobDetailsActivity_ViewBinding(final JobDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException naming the quoted field if the id is
        // missing from the tree or the view is not of the given class. A layout change that drops
        // or retypes one of these views therefore fails here at bind time instead of later with a
        // null.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.img_photo, "field 'imgPhoto'", CircleImageView.class);
        target.tvJobName = Utils.findRequiredViewAsType(source, R.id.tv_job_name, "field 'tvJobName'", TextView.class);
        target.tvCondition = Utils.findRequiredViewAsType(source, R.id.tv_condition, "field 'tvCondition'", TextView.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
        target.tvSalary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'tvSalary'", TextView.class);
        target.tvJobDes = Utils.findRequiredViewAsType(source, R.id.tv_job_des, "field 'tvJobDes'", TextView.class);
        target.rvFlow1 = Utils.findRequiredViewAsType(source, R.id.rv_flow1, "field 'rvFlow1'", RecyclerView.class);
        target.rvFlow2 = Utils.findRequiredViewAsType(source, R.id.rv_flow2, "field 'rvFlow2'", RecyclerView.class);
        target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", PLVideoTextureView.class);
        target.jobDetailScrollView = Utils.findRequiredViewAsType(source, R.id.job_detail, "field 'jobDetailScrollView'", AnimScrollView.class);
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
        target.videoContainer = Utils.findRequiredViewAsType(source, R.id.video_container, "field 'videoContainer'", FrameLayout.class);
        target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", RelativeLayout.class);
        target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'tvLoading'", TextView.class);
        // img_back is both stored as llTitle and given a click listener. It is looked up once as a
        // plain View, and castView then checks that it is a LinearLayout before assigning it.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'llTitle' and method 'onClick'");
        target.llTitle = Utils.castView(view, R.id.img_back, "field 'llTitle'", LinearLayout.class);
        viewImgBack = view;
        // After a click, the debouncing listener ignores further taps on this or any other
        // debounced view until the main thread runs the re-enable step it posts. It passes the
        // clicked view to onClick, which all seven clickable views share.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.video_look_info, "field 'videoLookInfo' and method 'onClick'");
        target.videoLookInfo = Utils.castView(view, R.id.video_look_info, "field 'videoLookInfo'", TextView.class);
        viewVideoLookInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayout'", RelativeLayout.class);
        // rl_pause and the three views after it have only a click handler and no activity field,
        // so the local reference kept for unbind is the only one held here.
        view = Utils.findRequiredView(source, R.id.rl_pause, "method 'onClick'");
        viewRlPause = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_unline, "method 'onClick'");
        viewTvUnline = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_refresh, "method 'onClick'");
        viewTvRefresh = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_recommend, "method 'onClick'");
        viewTvRecommend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_online, "method 'onClick'");
        viewTvOnline = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads target and nulls it first, so a second unbind call hits the null check and throws
        // instead of repeating the cleanup. @CallSuper requires any subclass that overrides this
        // method to call it.
        JobDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view fields stops the activity from keeping its views reachable
        // after unbinding.
        target.recyclerView = null;
        target.imgPhoto = null;
        target.tvJobName = null;
        target.tvCondition = null;
        target.tvLocation = null;
        target.tvSalary = null;
        target.tvJobDes = null;
        target.rvFlow1 = null;
        target.rvFlow2 = null;
        target.videoView = null;
        target.jobDetailScrollView = null;
        target.ivBg = null;
        target.videoContainer = null;
        target.ivPlay = null;
        target.contentLayout = null;
        target.tvLoading = null;
        target.llTitle = null;
        target.videoLookInfo = null;
        target.rlLayout = null;

        // Each anonymous listener captures target, so removing it from its view breaks the view's
        // path back to the activity. The local view references are then cleared as well.
        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
        viewVideoLookInfo.setOnClickListener(null);
        viewVideoLookInfo = null;
        viewRlPause.setOnClickListener(null);
        viewRlPause = null;
        viewTvUnline.setOnClickListener(null);
        viewTvUnline = null;
        viewTvRefresh.setOnClickListener(null);
        viewTvRefresh = null;
        viewTvRecommend.setOnClickListener(null);
        viewTvRecommend = null;
        viewTvOnline.setOnClickListener(null);
        viewTvOnline = null;
    }
}
