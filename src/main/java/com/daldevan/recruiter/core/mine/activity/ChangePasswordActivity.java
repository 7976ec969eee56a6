/*
 * Lets a user reset a password by entering a phone number, a verification code and a new password.
 * The phone field starts with the saved login phone. Tapping the code button checks that a phone
 * is entered and asks the server to send a code; a success reply starts a 60-second countdown that
 * keeps the button disabled. Tapping OK checks the three fields in order, submits them, and closes
 * the screen on success. Both requests show a wait indicator first and treat only a result code of
 * 2000000 as success.
 */
package com.daldevan.recruiter.core.mine.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.daldevan.recruiter.utils.SharedPrefs;
import com.daldevan.recruiter.utils.TitleBar;
import com.daldevan.recruiter.utils.ToastUtils;

public class ChangePasswordActivity extends BaseActivity {
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_VCode)
    EditText editVCode;
    @BindView(R.id.tv_VCode)
    TextView tvVCode;
    @BindView(R.id.edit_password)
    EditText editPassword;
    @BindView(R.id.img_isShow_password)
    ImageView imgIsShowPassword;

    /**
     * Tracks whether the password field shows plain text; each eye-icon tap flips it, and the
     * icon's selected state mirrors it.
     */
    private boolean isPasswordVisible = false;
    /**
     * One timer is reused for every resend: 60000 ms in total, ticking every 1000 ms. Calling
     * start again restarts it from the full minute, and onDestroy cancels it.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            // Keeps the button disabled for the whole countdown, so a second code cannot be
            // requested while one is pending.
            tvVCode.setEnabled(false);
            // Integer division truncates, so with 45,300 ms left the label shows the resend text
            // followed by (45s).
            tvVCode.setText(getString(R.string.vcode_resend) + "(" + millisUntilFinished / 1000 + "s)");
        }

        @Override
        public void onFinish() {
            // Re-enables the button when the minute is up and drops the seconds suffix.
            tvVCode.setEnabled(true);
            tvVCode.setText(ChangePasswordActivity.this.getString(R.string.vcode_resend));
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        ButterKnife.bind(this);
        new TitleBar(this).setTitle(getString(R.string.change_password));
        // Fills in the phone saved under login_phone, or leaves the field empty when nothing is
        // saved.
        editPhone.setText(SharedPrefs.getString("login_phone", ""));
    }

    @Override
    public void onDestroy() {
        // Stops a running countdown so it no longer updates the label after the screen is
        // destroyed; cancel has no effect if the timer never started.
        countDownTimer.cancel();
        super.onDestroy();
    }

    @OnClick({R.id.img_isShow_password, R.id.tv_VCode, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_isShow_password:
                if (!isPasswordVisible) {
                    //设置 toggle 为选中状态
                    imgIsShowPassword.setSelected(true);
                    isPasswordVisible = true;
                    //密码可见
                    editPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    //设置 toggle 为非选中状态
                    imgIsShowPassword.setSelected(false);
                    isPasswordVisible = false;
                    //密码不可见
                    editPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                //更改状态后，依然保持在文本末尾
                editPassword.setSelection(editPassword.getText().length());
                break;
            case R.id.tv_VCode:
                // A code is requested only when the phone field is non-empty; the text is not
                // trimmed here, so spaces alone count as input.
                if (TextUtils.isEmpty(editPhone.getText().toString())) {
                    ToastUtils.getInstance().show(getString(R.string.phone_number_please));
                } else {
                    sendVerifyCode();
                }
                break;
            case R.id.tv_ok:
                // The checks run in order and stop at the first failure, so only one toast shows:
                // phone, code, password present, then a trimmed length of at least 6. For example,
                // "  abc12 " trims to 5 characters and is rejected.
                if (TextUtils.isEmpty(editPhone.getText().toString())) {
                    ToastUtils.getInstance().show(getString(R.string.phone_number_please));
                } else if (TextUtils.isEmpty(editVCode.getText().toString())) {
                    ToastUtils.getInstance().show(getString(R.string.verification_code_not_empty));
                } else if (TextUtils.isEmpty(editPassword.getText().toString())) {
                    ToastUtils.getInstance().show(getString(R.string.password));
                } else if (editPassword.getText().toString().trim().length() < 6) {
                    ToastUtils.getInstance().show(getString(R.string.pwd_min_6));
                } else
                    changePassword();
                break;
        }
    }

    /**
     * 发送验证码
     */
    private void sendVerifyCode() {
        // On a server reply the wait indicator is hidden; only code 2000000 starts the countdown,
        // and any other code shows the server's message instead.
        ResultCallback callback = new ResultCallback<CommonResultBean>() {
            @Override
            public void onSuccess(CommonResultBean result) {
                showWaitProgress(false);
                if (2000000 == result.getCode()) {
                    countDownTimer.start();
                    ToastUtils.getInstance().show(getString(R.string.send_success));
                } else {
                    ToastUtils.getInstance().show(result.getMessage());
                }
            }

            @Override
            public void onFailure(ErrorBean e) {
                showError(e);
            }
        };
        // The indicator is shown before the request so the user sees progress until a callback
        // arrives.
        showWaitProgress(true);
        // Sends the untrimmed phone text through a RequestObserver tied to this activity.
        ApiRequests.sendBusRequest(new RequestObserver(this, callback), editPhone.getText().toString());
    }

    /**
     * 修改密码
     */
    private void changePassword() {
        ResultCallback callback = new ResultCallback<CommonResultBean>() {
            @Override
            public void onSuccess(CommonResultBean result) {
                showWaitProgress(false);
                // On success the screen closes; any other code keeps it open with the server's
                // message so the input can be corrected.
                if (2000000 == result.getCode()) {
                    ToastUtils.getInstance().show(getString(R.string.modify_success));
                    finish();
                } else
                    ToastUtils.getInstance().show(result.getMessage());
            }

            @Override
            public void onFailure(ErrorBean e) {
                showError(e);
            }
        };
        showWaitProgress(true);
        // All three values are trimmed before sending, which matches the trimmed length check in
        // onViewClicked.
        ChangePasswordRequestBean bean = new ChangePasswordRequestBean();
        bean.setMobile(editPhone.getText().toString().trim());
        bean.setPassword(editPassword.getText().toString().trim());
        bean.setUserVerCode(editVCode.getText().toString().trim());
        ApiRequests.submitPasswordChange(new RequestObserver(activity, callback), bean);
    }
}
