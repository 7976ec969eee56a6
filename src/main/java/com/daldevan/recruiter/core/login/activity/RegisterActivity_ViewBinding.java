/*
 * Connects RegisterActivity's annotated fields to views in its layout and routes clicks on five of
 * them to onViewClicked. The one-argument constructor searches the window's decor view, and the
 * two-argument one searches any given root. Clickable views are also kept here so that unbind can
 * detach their listeners. unbind may run once; it nulls the activity's fields and the kept views.
 */
package com.daldevan.recruiter.core.login.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldevan.recruiter.R;
import com.daldevan.recruiter.views.ClearEditText;

public class RegisterActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings were already released.
     */
    private RegisterActivity target;

    /**
     * The clickable views are held only so unbind can remove their listeners.
     */
    private View tvPhoneView;
    private View tvVCodeView;
    private View imgPasswordView;
    private View tvRegisterView;
    private View tvAgreementView;

    @UiThread
    public RegisterActivity_ViewBinding(RegisterActivity target) {
        // Searches from the window's decor view, so the layout must already be inflated by
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // description string names the field in that error.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.subTitleTv = Utils.findRequiredViewAsType(source, R.id.subTitle_tv, "field 'subTitleTv'", TextView.class);
        // A clickable view is found once, cast into its field, remembered, and given a
        // DebouncingOnClickListener that forwards to onViewClicked. The listener suppresses rapid
        // repeat clicks.
        view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
        target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        tvPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", ClearEditText.class);
        target.editVCode = Utils.findRequiredViewAsType(source, R.id.edit_VCode, "field 'editVCode'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_VCode, "field 'tvVCode' and method 'onViewClicked'");
        target.tvVCode = Utils.castView(view, R.id.tv_VCode, "field 'tvVCode'", TextView.class);
        tvVCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.editLicenseCode = Utils.findRequiredViewAsType(source, R.id.edit_license_code, "field 'editLicenseCode'", ClearEditText.class);
        target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.img_isShow_password, "field 'imgIsShowPassword' and method 'onViewClicked'");
        target.imgIsShowPassword = Utils.castView(view, R.id.img_isShow_password, "field 'imgIsShowPassword'", ImageView.class);
        imgPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.editInvitationCode = Utils.findRequiredViewAsType(source, R.id.edit_invitation_code, "field 'editInvitationCode'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
        target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
        tvRegisterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
        target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
        tvAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RegisterActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so this binding no longer refers to the activity.
        this.target = null;

        target.titleTv = null;
        target.subTitleTv = null;
        target.tvPhone = null;
        target.editPhone = null;
        target.editVCode = null;
        target.tvVCode = null;
        target.editLicenseCode = null;
        target.editPassword = null;
        target.imgIsShowPassword = null;
        target.editInvitationCode = null;
        target.tvRegister = null;
        target.tvAgreement = null;

        // Removing the listeners drops the views' references to the activity through the
        // forwarding listeners.
        tvPhoneView.setOnClickListener(null);
        tvPhoneView = null;
        tvVCodeView.setOnClickListener(null);
        tvVCodeView = null;
        imgPasswordView.setOnClickListener(null);
        imgPasswordView = null;
        tvRegisterView.setOnClickListener(null);
        tvRegisterView = null;
        tvAgreementView.setOnClickListener(null);
        tvAgreementView = null;
    }
}
