/*
 * Binds the six views of WorkTypeSingleActivity's layout to its fields and clears them again. The
 * constructor looks up each view by id under a source view, which defaults to the window's decor
 * view. Each view must exist and have the declared type. unbind nulls the same fields and may run
 * only once.
 */
package com.daldevan.recruiter.core.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldevan.recruiter.R;

public class WorkTypeSingleActivity_ViewBinding implements Unbinder {
    private WorkTypeSingleActivity target;

    @UiThread
    public WorkTypeSingleActivity_ViewBinding(WorkTypeSingleActivity target) {
        // The decor view is the root of the whole window, so any id in the activity's content view
        // can be found from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WorkTypeSingleActivity_ViewBinding(WorkTypeSingleActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view has another class; the
        // quoted text names the field in that error message.
        target.titleMore = Utils.findRequiredViewAsType(source, R.id.title_more, "field 'titleMore'", TextView.class);
        target.etSearchContent = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'etSearchContent'", EditText.class);
        target.rvFlow = Utils.findRequiredViewAsType(source, R.id.rv_flow, "field 'rvFlow'", RecyclerView.class);
        target.rvWorkType2 = Utils.findRequiredViewAsType(source, R.id.rv_work_type2, "field 'rvWorkType2'", RecyclerView.class);
        target.elvWorkType = Utils.findRequiredViewAsType(source, R.id.elv_work_type, "field 'elvWorkType'", ExpandableListView.class);
        target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rvSearch'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WorkTypeSingleActivity target = this.target;
        // A null target means unbind has already run; this.target is cleared next, so any later
        // call ends up here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleMore = null;
        target.etSearchContent = null;
        target.rvFlow = null;
        target.rvWorkType2 = null;
        target.elvWorkType = null;
        target.rvSearch = null;
    }
}
