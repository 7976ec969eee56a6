/*
 * Connects ChangePasswordActivity's annotated fields to views found under a root view and sends
 * clicks on the code button, the eye icon and the OK button to its onViewClicked. Every lookup is
 * required and throws when an id is absent, so binding must happen after the layout is set. unbind
 * undoes this by nulling the activity's fields and removing the three click listeners, and it may
 * run only once.
 */
package com.daldevan.recruiter.core.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldevan.recruiter.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder
{
    /**
     * Holds the activity only until unbind; null afterwards marks the binding as cleared.
     */
    private ChangePasswordActivity target;

    /**
     * The clicked views are kept so unbind can detach their listeners.
     */
    private View tvVCodeView;
    private View imgShowPasswordView;
    private View okView;

    @UiThread
    public ChangePasswordActivity_ViewBinding (ChangePasswordActivity activity)
    {
        // Uses the window's decor view as the search root, so any view in the activity's layout
        // can be found.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public ChangePasswordActivity_ViewBinding (final ChangePasswordActivity target, View source)
    {
        this.target = target;

        View view;
        target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
        target.editVCode = Utils.findRequiredViewAsType(source, R.id.edit_VCode, "field 'editVCode'", EditText.class);
        // This view needs both a field and a click handler, so it is looked up once and then cast
        // to TextView.
        view = Utils.findRequiredView(source, R.id.tv_VCode, "field 'tvVCode' and method 'onViewClicked'");
        target.tvVCode = Utils.castView(view, R.id.tv_VCode, "field 'tvVCode'", TextView.class);
        tvVCodeView = view;
        // DebouncingOnClickListener ignores a tap that comes right after another, so a quick
        // double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick (View p0)
            {
                target.onViewClicked(p0);
            }
        });
        target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.img_isShow_password, "field 'imgIsShowPassword' and method 'onViewClicked'");
        target.imgIsShowPassword = Utils.castView(view, R.id.img_isShow_password, "field 'imgIsShowPassword'", ImageView.class);
        imgShowPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick (View p0)
            {
                target.onViewClicked(p0);
            }
        });
        // The OK button gets a click handler but no field.
        view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
        okView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick (View p0)
            {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind ()
    {
        ChangePasswordActivity target = this.target;
        // A second unbind call throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields means the activity no longer holds references to the views.
        target.editPhone = null;
        target.editVCode = null;
        target.tvVCode = null;
        target.editPassword = null;
        target.imgIsShowPassword = null;

        tvVCodeView.setOnClickListener(null);
        tvVCodeView = null;
        imgShowPasswordView.setOnClickListener(null);
        imgShowPasswordView = null;
        okView.setOnClickListener(null);
        okView = null;
    }
}
