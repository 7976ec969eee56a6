/*
 * Lets a user reset a password using a phone number and a verification code. tv_VCode requests a
 * code for the entered phone number and, on success, starts a 60-second timer that keeps that
 * button disabled. tv_register checks the form and sends the phone, new password and code to the
 * server, closing the screen on success. The eye icon toggles whether the password is shown. Both
 * requests show a wait indicator until the reply, treat code 2000000 as success and otherwise show
 * the server's message.
 */
package com.daldevan.recruiter.core.login.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daldevan.recruiter.R;
import com.daldevan.recruiter.api.ApiRequests;
import com.daldevan.recruiter.api.callback.RequestObserver;
import com.daldevan.recruiter.api.callback.ResultCallback;
import com.daldevan.recruiter.base.BaseActivity;
import com.daldevan.recruiter.entity.ChangePasswordRequestBean;
import com.daldevan.recruiter.entity.CommonResultBean;
import com.daldevan.recruiter.entity.ErrorBean;
import com.daldevan.recruiter.utils.TitleBar;
import com.daldevan.recruiter.utils.ToastUtils;

public class ForgetPasswordActivity extends BaseActivity {

    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_VCode)
    EditText editVCode;
    @BindView(R.id.edit_password)
    EditText editPassword;
    @BindView(R.id.img_isShow_password)
    ImageView imgIsShowPassword;
    @BindView(R.id.tv_VCode)
    TextView tvVCode;

    /**
     * Tracks the eye icon's state; it is flipped together with the icon's selected state and the
     * field's transformation method.
     */
    private boolean passwordVisible = false;

    /**
     * onTick runs once right after start(), so the button is disabled immediately. With l=59990
     * the label ends in "(59s)", since 59990/1000 is 59. onFinish enables the button again for
     * another request.
     */
    private CountDownTimer vCodeTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long l) {
            tvVCode.setEnabled(false);
            tvVCode.setText(getString(R.string.vcode_resend) + "(" + l / 1000 + "s)");
        }

        @Override
        public void onFinish() {
            tvVCode.setEnabled(true);
            tvVCode.setText(getString(R.string.vcode_resend));
        }
    };

    private void sendVerifyCode() {
        ResultCallback<CommonResultBean> commonResultCallback = new ResultCallback<CommonResultBean>() {
            @Override
            public void onSuccess(CommonResultBean result) {
                // The indicator is hidden before the code is checked, so it closes both on success
                // and when the server rejects the request.
                showWaitProgress(false);
                if (2000000 == result.getCode()) {
                    // The timer starts only after the server accepts the request, not when the
                    // button is tapped.
                    vCodeTimer.start();
                    ToastUtils.getInstance().show(getString(R.string.send_success));
                } else {
                    ToastUtils.getInstance().show(result.getMessage());
                }
            }

            @Override
            public void onFailure(ErrorBean error) {
                showError(error);
            }
        };
        showWaitProgress(true);
        // The phone text is sent as typed; the click handler only checks that it is non-empty.
        ApiRequests.sendBusRequest(new RequestObserver(this, commonResultCallback), editPhone.getText().toString());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        ButterKnife.bind(this);
        new TitleBar(this).setTitle("");
        // Fills the phone field from the "phone" extra; without that extra the field stays empty.
        // setSelection then puts the cursor at the end of whatever text is there.
        editPhone.setText(getIntent().getStringExtra("phone"));
        editPhone.setSelection(editPhone.getText().toString().length());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops onTick and onFinish from updating tvVCode after the screen is
        // gone.
        vCodeTimer.cancel();
    }
    @OnClick({R.id.img_isShow_password,R.id.tv_VCode, R.id.tv_register})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.img_isShow_password:
                // HideReturnsTransformationMethod shows the characters as plain text, and
                // PasswordTransformationMethod masks them again.
                if (!passwordVisible) {
                    imgIsShowPassword.setSelected(true);
                    passwordVisible = true;
                    editPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    imgIsShowPassword.setSelected(false);
                    passwordVisible = false;
                    editPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Keeps the cursor at the end of the text after the switch.
                editPassword.setSelection(editPassword.getText().length());
                break;
            case R.id.tv_VCode:
                if (TextUtils.isEmpty(editPhone.getText().toString())) {
                    Toast.makeText(this, getString(R.string.phone_number_please), Toast.LENGTH_SHORT).show();
                } else {
                    sendVerifyCode();
                }
                break;
            case R.id.tv_register:                              //重置密码
                // Checks run in order and stop at the first failure: phone, code, password, then
                // length. The length check trims, so "  12345 " is rejected because it is 5
                // characters after trimming, while the request itself sends the untrimmed text.
                if (TextUtils.isEmpty(editPhone.getText().toString())) {
                    ToastUtils.getInstance().show(getString(R.string.phone_not_empty));
                } else if (TextUtils.isEmpty(editVCode.getText().toString())) {
                    ToastUtils.getInstance().show(getString(R.string.verification_code_not_empty));
                } else if (TextUtils.isEmpty(editPassword.getText().toString())) {
                    ToastUtils.getInstance().show(getString(R.string.password_not_empty));
                } else if (editPassword.getText().toString().trim().length() < 6) {
                    ToastUtils.getInstance().show(getString(R.string.pwd_min_6));
                } else {//比传数据去后台更改密码
                    resetPassword();
                }
                break;
        }
    }


    /**
     * Builds the request from the three fields as they are currently typed; on success it shows a
     * toast and finishes this activity.
     */
    private void resetPassword() {
        ResultCallback<CommonResultBean> resultResultCallback = new ResultCallback<CommonResultBean>() {
            @Override
            public void onSuccess(CommonResultBean result) {
                showWaitProgress(false);
                if (result.getCode() == 2000000) {
                    ToastUtils.getInstance().show(getString(R.string.modify_success));
                    finish();
                } else {
                    ToastUtils.getInstance().show(result.getMessage());
                }
            }

            @Override
            public void onFailure(ErrorBean error) {
                showError(error);
            }
        };
        showWaitProgress(true);
        ChangePasswordRequestBean bean = new ChangePasswordRequestBean();
        bean.setMobile(editPhone.getText().toString());
        bean.setPassword(editPassword.getText().toString());
        bean.setUserVerCode(editVCode.getText().toString());
        ApiRequests.changePassword(new RequestObserver(this, resultResultCallback), bean);
    }
}
