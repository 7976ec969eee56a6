/*
 * Connects SystemMessageActivity to its layout. Construction finds recyclerView and refreshLayout
 * by id and assigns them to the activity's fields, and unbind sets them back to null.
 */
package com.daldevan.recruiter.core.message.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldevan.recruiter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SystemMessageActivity_ViewBinding implements Unbinder {
    private SystemMessageActivity target;

    @UiThread
    public SystemMessageActivity_ViewBinding(SystemMessageActivity target) {
        // When no source view is given, the activity window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SystemMessageActivity_ViewBinding(SystemMessageActivity target, View source) {
        this.target = target;

        // Both lookups are required, so a layout that lacks either id, or holds a view of another
        // type there, fails at bind time.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SystemMessageActivity target = this.target;
        // Calling unbind twice throws, because the first call sets target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
