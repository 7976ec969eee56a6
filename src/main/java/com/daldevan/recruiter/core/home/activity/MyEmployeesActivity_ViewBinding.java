/*
 * Looks up the employee list's RecyclerView and SmartRefreshLayout in a root view and stores them
 * in the activity. The one-argument constructor uses the window's decor view as the root, and
 * neither view gets a click handler. unbind nulls both fields and throws IllegalStateException if
 * called a second time.
 */
package com.daldevan.recruiter.core.home.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldevan.recruiter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyEmployeesActivity_ViewBinding implements Unbinder {
    private MyEmployeesActivity target;

    @UiThread
    public MyEmployeesActivity_ViewBinding(MyEmployeesActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyEmployeesActivity_ViewBinding(MyEmployeesActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the field if the id is absent or the
        // view has another type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyEmployeesActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
