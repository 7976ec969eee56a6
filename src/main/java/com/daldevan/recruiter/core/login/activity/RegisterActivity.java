/*
 * Runs sign-up for a new account: a country-code picker, an SMS verification code request with a
 * resend countdown, a password visibility toggle and the register button. Pressing register checks
 * the fields and posts a RegisterRequest. On a success code it logs in with the same phone and
 * password, stores the token, fetches user info into SharedPrefs and opens
 * RegisterSuccessActivity. The country list is prefetched in onCreate without a dialog, and
 * tapping the phone prefix either reuses that list or fetches it again and shows the picker when
 * it arrives. areaCodeValue is shared state: the picker writes it, and both the code request and
 * registration send it.
 */
package com.daldevan.recruiter.core.login.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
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
import com.daldevan.recruiter.entity.CheckTelResultBean;
import com.daldevan.recruiter.entity.CodeTypeResultBean;
import com.daldevan.recruiter.entity.CommonResultBean;
import com.daldevan.recruiter.entity.ErrorBean;
import com.daldevan.recruiter.entity.LoginResultBean;
import com.daldevan.recruiter.entity.RegisterRequest;
import com.daldevan.recruiter.entity.UserInfoResultBean;
import com.daldevan.recruiter.utils.ActivityNavigator;
import com.daldevan.recruiter.utils.KeyboardUtils;
import com.daldevan.recruiter.utils.LanguageUtils;
import com.daldevan.recruiter.utils.SharedPrefs;
import com.daldevan.recruiter.utils.TextHighlighter;
import com.daldevan.recruiter.utils.TitleBar;
import com.daldevan.recruiter.utils.ToastUtils;
import com.daldevan.recruiter.views.ClearEditText;
import com.daldevan.recruiter.views.WheelPickerDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 注册页面
 */
public class RegisterActivity extends BaseActivity {
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.subTitle_tv)
    TextView subTitleTv;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.edit_phone)
    ClearEditText editPhone;
    @BindView(R.id.edit_VCode)
    ClearEditText editVCode;
    @BindView(R.id.tv_VCode)
    TextView tvVCode;
    @BindView(R.id.edit_license_code)
    ClearEditText editLicenseCode;
    @BindView(R.id.edit_password)
    ClearEditText editPassword;
    @BindView(R.id.img_isShow_password)
    ImageView imgIsShowPassword;
    @BindView(R.id.edit_invitation_code)
    ClearEditText editInvitationCode;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;

    /**
     * Labels for the wheel picker, rebuilt from countryList each time the picker opens. Positions
     * match countryList, so a picked index can be looked up there.
     */
    private ArrayList<String> countryNames = new ArrayList<>();
    /**
     * Sent with the code request and with registration until the user picks a country; the picker
     * then replaces it with the chosen entry's code.
     */
    private int areaCodeValue = 2; // 默认区号
    /**
     * Whether the password field currently shows plain text; the eye icon flips it.
     */
    private boolean passwordVisible = false;
    /**
     * Country entries from the code-type request. It stays empty until that request succeeds, and
     * the phone-prefix click uses that emptiness to decide whether to fetch again.
     */
    private List<CodeTypeResultBean.DataBean> countryList = new ArrayList<>();

    /**
     * Resend countdown of 60000 ms with 1000 ms ticks. For example, with 42500 ms left the label
     * reads the resend text followed by (42s). It is started only after a successful send and is
     * cancelled in onDestroy.
     */
    private CountDownTimer vCodeTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onFinish() {
            // Runs when the countdown ends; only now can the user press the button again.
            tvVCode.setEnabled(true);
            tvVCode.setText(getString(R.string.vcode_resend));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Kept disabled on every tick so the code button cannot be pressed while the countdown
            // runs.
            tvVCode.setEnabled(false);
            tvVCode.setText(getString(R.string.vcode_resend) + "(" + millisUntilFinished / 1000 + "s)");
        }
    };

    /**
     * Sets the employer titles and hides the license field. It then colours the agreement text
     * from a fixed character offset to its end; the offset depends on whether the app language is
     * English.
     */
    private void initView() {
        titleTv.setText(getString(R.string.register_title_emp));
        subTitleTv.setText(getString(R.string.register_sub_emp_title));
        editLicenseCode.setVisibility(View.GONE);
        if (LanguageUtils.isEnglish()) {
            TextHighlighter.highlightText(tvAgreement, getColor(R.color.orange_fb), 33, tvAgreement.getText().toString().length());
        } else {
            TextHighlighter.highlightText(tvAgreement, getColor(R.color.orange_fb), 7, tvAgreement.getText().toString().length());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Binding must follow setContentView and come before initView, because initView and the
        // click handler read the bound views.
        ButterKnife.bind(this);
        new TitleBar(this).setTitle("");
        // 请求国家列表 不直接弹出国家列表
        loadCodeTypes(50, false);
        initView();
    }

    @Override
    public void onDestroy() {
        // Stops the countdown before teardown so no pending tick writes to tvVCode after the
        // activity is gone.
        vCodeTimer.cancel();
        super.onDestroy();
    }

    /**
     * Single handler for the five clickable views, dispatched by view id.
     */
    @OnClick({R.id.tv_phone, R.id.tv_VCode, R.id.img_isShow_password, R.id.tv_register, R.id.tv_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_phone:
                // Emptied first because buildCountryNames appends; without this, every reopen
                // would duplicate each entry.
                if (countryNames.size() != 0) {
                    countryNames.clear();
                }
                // If the prefetch from onCreate has not arrived or has failed, fetch again and let
                // the callback open the picker. Otherwise build the labels from the cached list
                // and open it now.
                if (countryList.size() < 1) {
                    loadCodeTypes(50, true);
                } else {
                    buildCountryNames();
                    showCountryDialog();
                    KeyboardUtils.hideKeyboard(this);
                }
                break;
            case R.id.tv_VCode:
                // Needs a non-empty phone number. The progress indicator shown next is hidden by
                // the send callback.
                if (TextUtils.isEmpty(editPhone.getText().toString())) {
                    ToastUtils.getInstance().show(getString(R.string.phone_number_please));
                    return;
                }
                showWaitProgress(true);
                sendVerificationCode();
                break;
            case R.id.img_isShow_password:
                // Plain text uses HideReturnsTransformationMethod and masked text uses
                // PasswordTransformationMethod. The icon's selected state mirrors passwordVisible.
                if (!passwordVisible) {
                    imgIsShowPassword.setSelected(true);
                    passwordVisible = true;
                    editPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    imgIsShowPassword.setSelected(false);
                    passwordVisible = false;
                    editPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Puts the cursor back at the end of the text after the transformation is
                // switched.
                editPassword.setSelection(editPassword.getText().length());
                break;
            case R.id.tv_register:
                // The checks run in order and only the first failure is shown: phone, then code,
                // then password, then a password of at least 6 characters after trimming. For
                // example, "  abc12  " trims to 5 characters and is rejected.
                if (TextUtils.isEmpty(editPhone.getText().toString())) {
                    ToastUtils.getInstance().show(getString(R.string.phone_not_empty));
                } else if (TextUtils.isEmpty(editVCode.getText().toString())) {
                    ToastUtils.getInstance().show(getString(R.string.verification_code_not_empty));
                } else if (TextUtils.isEmpty(editPassword.getText().toString())) {
                    ToastUtils.getInstance().show(getString(R.string.password_not_empty));
                } else if (editPassword.getText().toString().trim().length() < 6) {
                    ToastUtils.getInstance().show(getString(R.string.pwd_min_6));
                } else {
                    register();
                }
                break;
            case R.id.tv_agreement:
                ActivityNavigator.startActivity(this, AgreementActivity.class);
        }
    }

    /**
     * 登录
     */
    private void login() {
        // Called only after registration succeeds, using the same phone and password fields. The
        // stored token is the token type and access token joined by a space; for example, type
        // Bearer and token abc give "Bearer abc". The chain then continues with fetchUserInfo.
        ResultCallback<LoginResultBean> resultCallback = new ResultCallback<LoginResultBean>() {
            @Override
            public void onSuccess(LoginResultBean resultBean) {
                // 保存免密登录存储token
                SharedPrefs.putString("token", resultBean.getToken_type() + " " + resultBean.getAccess_token());
                // Appending "" turns a null refresh token into the string "null" rather than
                // passing null.
                SharedPrefs.putString("refresh_token", resultBean.getRefresh_token() + "");

                // 保存登录手机号
                SharedPrefs.putString("login_phone", editPhone.getText().toString().trim());
                // 获取用户信息
                fetchUserInfo();
            }

            @Override
            public void onFailure(ErrorBean errorBean) {
                showError(errorBean);
            }
        };

        ApiRequests.loginWithPassword(
                new RequestObserver<>(this, resultCallback),
                editPhone.getText().toString().trim(), editPassword.getText().toString().trim());
    }

    //注册
    private void register() {
        // Only response code 2000000 counts as success. On success it records an analytics event
        // and goes on to login with the progress indicator still showing. Any other code hides the
        // indicator and toasts the server message.
        ResultCallback<CommonResultBean> resultCallback = new ResultCallback<CommonResultBean>() {
            @Override
            public void onSuccess(CommonResultBean resultBean) {
                if (2000000 == resultBean.getCode()) {
                    //友盟用户注册统计
                    MobclickAgent.onEvent(activity, "2001");
                    login();
                } else {
                    showWaitProgress(false);
                    ToastUtils.getInstance().show(resultBean.getMessage());
                }
            }

            @Override
            public void onFailure(ErrorBean errorBean) {
                showError(errorBean);
            }
        };

        // Stays visible through login and user-info loading, and is hidden in the fetchUserInfo
        // success path.
        showWaitProgress(true);

        RegisterRequest request = new RegisterRequest();
        request.setAreaCodeValue(areaCodeValue);
        request.setMobile(editPhone.getText().toString().trim());
        request.setPassword(editPassword.getText().toString().trim());
        request.setUserVerCode(editVCode.getText().toString().trim());
        // The invite code is set only when it is non-blank after trimming; an empty field leaves
        // it unset on the request.
        if (!TextUtils.isEmpty(editInvitationCode.getText().toString().trim())) {
            request.setInviteCode(editInvitationCode.getText().toString().trim());
        }

        ApiRequests.register(new RequestObserver<>(this, resultCallback), request);

    }


    // 验证手机号码是否已经注册接口
    private void checkPhoneRegistered() {
        // Checks the trimmed phone number with checkTel. A 2000000 response leads to
        // sendVerificationCode, which hides the progress itself; any other code hides it here and
        // toasts the server message.
        ResultCallback<CheckTelResultBean> resultCallback = new ResultCallback<CheckTelResultBean>() {
            @Override
            public void onSuccess(CheckTelResultBean resultBean) {
                if (2000000 == resultBean.getCode()) {
                    // 未注册 发送验证码
                    sendVerificationCode();
                } else {
                    showWaitProgress(false);
                    ToastUtils.getInstance().show(resultBean.getMessage());
                }
            }

            @Override
            public void onFailure(ErrorBean errorBean) {
                showError(errorBean);
            }
        };

        showWaitProgress(true);

        ApiRequests.checkTel(new RequestObserver<>(this, resultCallback),
                editPhone.getText().toString().trim());
    }

    // 拼接国家名称列表
    private void buildCountryNames() {
        // Appends one label per countryList entry in the same order: the code name, a space, "+"
        // and the entry's name. For example, code name China and name 86 give "China +86".
        for (int i = 0; i < countryList.size(); i++) {
            String codeName = countryList.get(i).getCodeName();
            countryNames.add(codeName + " +" + countryList.get(i).getName());
        }
    }

    /**
     * 发送短信验证码
     */
    private void sendVerificationCode() {
        // Requests an SMS code for the current areaCodeValue and the trimmed phone. The progress
        // indicator is hidden on any server response. Only code 2000000 starts the countdown, so
        // after a rejected request the button stays usable at once.
        ResultCallback<CommonResultBean> resultCallback = new ResultCallback<CommonResultBean>() {
            @Override
            public void onSuccess(CommonResultBean resultBean) {
                showWaitProgress(false);
                if (2000000 == resultBean.getCode()) {
                    vCodeTimer.start();
                    ToastUtils.getInstance().show(getString(R.string.send_success));
                } else {
                    ToastUtils.getInstance().show(resultBean.getMessage());
                }
            }

            @Override
            public void onFailure(ErrorBean errorBean) {
                showError(errorBean);
            }
        };
        ApiRequests.submitWithType(
                new RequestObserver<>(this, resultCallback), areaCodeValue, editPhone.getText().toString().trim());
    }

    // 获取用户信息
    private void fetchUserInfo() {
        // Last step of the registration chain. On success it hides the progress, stores the
        // profile fields and the logged-in flag in SharedPrefs, opens RegisterSuccessActivity,
        // then calls noAnimFinish.
        ResultCallback<UserInfoResultBean> resultCallback = new ResultCallback<UserInfoResultBean>() {
            @Override
            public void onSuccess(UserInfoResultBean resultBean) {
                showWaitProgress(false);

                // isEmp is written only when partyId is 4; for any other value, whatever was
                // stored before is kept.
                if (resultBean.getData().getPartyId() == 4) {
                    SharedPrefs.putBoolean("isEmp", true);
                }

                SharedPrefs.putString("userName", resultBean.getData().getUser().getUserName());
                SharedPrefs.putBoolean("isLogin", true);  //设置为已登录状态
                SharedPrefs.putString("avatar", resultBean.getData().getUser().getAvatar());
                SharedPrefs.putInt("userId", resultBean.getData().getUser().getUserId());
                SharedPrefs.putInt("partyId", resultBean.getData().getPartyId());
                SharedPrefs.putInt("areaCodeValue", resultBean.getData().getUser().getAreaCodeValue());
                // 邀请码
                SharedPrefs.putString("inviteCode", resultBean.getData().getInviteCode());
                // 注册成功
                ActivityNavigator.startActivity(activity,RegisterSuccessActivity.class);
                noAnimFinish();
            }

            @Override
            public void onFailure(ErrorBean error) {
                showError(error);
            }
        };

        ApiRequests.getUserInfoAndRegisterPush(new RequestObserver<>(this, resultCallback));
    }

    /**
     * The picker returns an index that is used to read countryList. Both lists must therefore
     * share order and length, which holds when buildCountryNames runs just before this call.
     */
    private void showCountryDialog() {
        KeyboardUtils.hideKeyboard(activity);
        String typeName = getString(R.string.country);
        String placeholder = getString(R.string.country_dialog_tip);
        WheelPickerDialog wheelPickerDialog = new WheelPickerDialog(this, countryNames, typeName, placeholder);
        wheelPickerDialog.setOnItemSelectedListener(new WheelPickerDialog.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index, String code) {
                // The picked entry's code becomes areaCodeValue for later requests, and the prefix
                // label shows "+" followed by its name. The code string passed to the callback is
                // not used.
                areaCodeValue = countryList.get(index).getCode();
                tvPhone.setText("+" + countryList.get(index).getName());
            }
        });
        wheelPickerDialog.show();
    }

    /**
     * 请求国家列表
     */
    private void loadCodeTypes(int type, boolean isShowDialog) {
        // Results are stored only when type is 50, replacing countryList. When isShowDialog is
        // true, the picker opens once the data arrives. On failure the error is shown and
        // countryList keeps its previous contents.
        ResultCallback<CodeTypeResultBean> resultCallback = new ResultCallback<CodeTypeResultBean>() {
            @Override
            public void onSuccess(CodeTypeResultBean resultBean) {
                if (type == 50) {
                    // Cleared before addAll so a repeated load replaces the list instead of
                    // appending to it.
                    countryList.clear();
                    countryList.addAll(resultBean.getData());
                    if (isShowDialog) {
                        buildCountryNames();
                        showCountryDialog();
                        KeyboardUtils.hideKeyboard(activity);
                    }
                }
            }


            @Override
            public void onFailure(ErrorBean errorBean) {
                showError(errorBean);
            }
        };

        ApiRequests.getCodeTypes(new RequestObserver<>(this, resultCallback),
                type);
    }
}
