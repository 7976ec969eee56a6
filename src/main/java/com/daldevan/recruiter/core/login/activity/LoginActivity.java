/*
 * Login screen. On creation it loads the background, highlights the agreement text, prefills the
 * last phone number and fetches a job seeker count. A privacy popup appears on each focus gain
 * until the user agrees, and version checks start only after that. Login checks the inputs, posts
 * the credentials, saves the tokens, then fetches the profile before opening HomeActivity. Picking
 * a language restarts this activity so the new locale applies. Two back presses within 2000 ms
 * close every activity.
 */
package com.daldevan.recruiter.core.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daldevan.recruiter.App;
import com.daldevan.recruiter.R;
import com.daldevan.recruiter.api.ApiRequests;
import com.daldevan.recruiter.api.callback.RequestObserver;
import com.daldevan.recruiter.api.callback.ResultCallback;
import com.daldevan.recruiter.base.BaseActivity;
import com.daldevan.recruiter.core.home.activity.HomeActivity;
import com.daldevan.recruiter.entity.ErrorBean;
import com.daldevan.recruiter.entity.JobCountResultBean;
import com.daldevan.recruiter.entity.LoginResultBean;
import com.daldevan.recruiter.entity.UserInfoResultBean;
import com.daldevan.recruiter.entity.VersionResult;
import com.daldevan.recruiter.utils.ActivityNavigator;
import com.daldevan.recruiter.utils.ActivityStack;
import com.daldevan.recruiter.utils.ImageLoader;
import com.daldevan.recruiter.utils.KeyboardUtils;
import com.daldevan.recruiter.utils.LanguageUtils;
import com.daldevan.recruiter.utils.PopupUtils;
import com.daldevan.recruiter.utils.SharedPrefs;
import com.daldevan.recruiter.utils.TextHighlighter;
import com.daldevan.recruiter.utils.ToastUtils;
import com.daldevan.recruiter.utils.VersionUpdateHelper;
import com.daldevan.recruiter.views.ClearEditText;
import com.daldevan.recruiter.views.WheelPickerDialog;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.img_login_bg)
    ImageView imgLoginBg;
    @BindView(R.id.tv_change_language)
    TextView tvChangeLanguage;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.img_isShow_password)
    ImageView imgIsShowPassword;
    @BindView(R.id.et_password)
    ClearEditText etPassword;
    @BindView(R.id.tv_job_num)
    TextView tvJobNum;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    /**
     * Labels for the language picker. They are rebuilt on each language-button tap, and index 0 is
     * always the Chinese label.
     */
    private ArrayList<String> languages = new ArrayList<>();
    /**
     * Drives both the eye icon's selected state and the password masking.
     */
    private boolean passwordVisible = false;
    /**
     * Starting at 0 makes the first back press always show the toast, because the gap far exceeds
     * 2000.
     */
    private long lastBackPressTime = 0L;
    /**
     * Set when the privacy popup is built; the confirm handler dismisses it through this field.
     */
    private PopupWindow privacyPopup = null;

    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        // A first press at 10,000 ms stores the time. A press at 11,500 ms, a gap of 1,500, exits.
        // A press at 12,500 ms instead, a gap of 2,500, shows the toast again and restarts the
        // window.
        if (currentTime - lastBackPressTime < 2000) {
            super.onBackPressed();
            finish();
            ActivityStack.getInstance().finishAll();
        } else {
            ToastUtils.getInstance().show(getString(R.string.repress_exit));
            lastBackPressTime = currentTime;
        }
    }

    @Override
    protected void initImmersionBar() {
        // keyboardEnable lets the bar library adjust the layout when the soft keyboard opens over
        // the inputs.
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        ImageLoader.loadResource(this, R.drawable.login_bg, imgLoginBg);
        initView();
        // Runs on every creation, including the restart after a language change.
        loadJobCount();
        // The label shows the name of the language now in use.
        if (LanguageUtils.isChinese()) {
            tvChangeLanguage.setText(getString(R.string.Chinese));
        } else {
            tvChangeLanguage.setText(getString(R.string.English));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, but only after agreement. On the run where the user first agrees,
        // no check happens until the activity resumes again.
        if (SharedPrefs.getBoolean("agree_Privacy", false)) {
            // 版本更新检查
            checkVersion();
        }

    }

    private void checkVersion() {
        ResultCallback<VersionResult> callback = new ResultCallback<VersionResult>() {
            @Override
            public void onSuccess(VersionResult result) {
                // Only a result code of 2000000 opens the update dialog; failures stay silent.
                if (2000000 == result.getCode()) {
                    VersionUpdateHelper.showUpdateDialog(activity, result.getData());
                }
            }

            @Override
            public void onFailure(ErrorBean errorBean) {
            }
        };
        ApiRequests.getVersionInfo(new RequestObserver<VersionResult>(this, callback));
    }

    // 弹出语言切换框
    private void showLanguageDialog() {
        String title = getString(R.string.switch_language);
        String subtitle = getString(R.string.switch_language_subtitle);
        // Expects languages to be filled already; onViewClicked does this just before calling.
        WheelPickerDialog wheelPickerDialog = new WheelPickerDialog(this, languages, title, subtitle);
        wheelPickerDialog.setOnItemSelectedListener(new WheelPickerDialog.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position, String item) {
                // Position 0, the Chinese label, maps to setting 1, and any other position maps to
                // 2.
                if (0 == position) {
                    LanguageUtils.setLanguage(App.getAppContext(), 1);
                } else {
                    LanguageUtils.setLanguage(App.getAppContext(), 2);
                }
                // Restarting this activity reloads its resources in the new locale, using a fade
                // instead of the default transition.
                Intent intent = new Intent(activity, LoginActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
                noAnimFinish();
            }
        });
        wheelPickerDialog.show();
    }

    private void validateInput() {
        // Checks the username first, so with both fields empty only the phone prompt shows. Text
        // is not trimmed, so whitespace passes.
        if (TextUtils.isEmpty(etUsername.getText().toString())) {
            ToastUtils.getInstance().show(getString(R.string.phone_number_please));
        } else if (TextUtils.isEmpty(etPassword.getText().toString())) {
            ToastUtils.getInstance().show(getString(R.string.password_hint));
        } else {
            login();
        }
    }

    private void showPrivacyDialog() {
        // onWindowFocusChanged calls this on every focus gain, so this flag check is what stops
        // the popup once the user has agreed.
        if (!SharedPrefs.getBoolean("agree_Privacy", false)) {
            View privacy = LayoutInflater.from(this).inflate(R.layout.dialog_agreement, null);
            TextView textView = (TextView) privacy.findViewById(R.id.tv_content);
            // Colors characters 33 to 44 of the dialog text. The whole text view opens the
            // agreement when tapped.
            TextHighlighter.highlightText(textView, getColor(R.color.theme), 33, 44);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityNavigator.startActivity(LoginActivity.this, AgreementActivity.class);
                }
            });
            privacy.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    privacyPopup.dismiss();
                    // Once saved, later focus gains skip the popup and resumes start running
                    // version checks.
                    SharedPrefs.putBoolean("agree_Privacy", true);
                }
            });
            privacy.findViewById(R.id.refuse).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Agreement is not saved, so the popup appears again the next time this screen
                    // gains focus.
                    finish();
                    ActivityStack.getInstance().finishAll();
                }
            });
            privacyPopup = PopupUtils.createPopupWindow(privacy, this);
            PopupUtils.showDimmedCenter(privacyPopup, this);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            //如果已经同意隐私政策，不再弹隐私政策框
            showPrivacyDialog();
        }
    }

    private void initLanguageList() {
        languages.add(getString(R.string.Chinese));
        languages.add(getString(R.string.English));
    }

    private void initView() {
        if (LanguageUtils.isChinese()) {
            // The highlight runs from a locale-dependent start, 33 for Chinese and 7 otherwise, to
            // the end of the agreement text.
            TextHighlighter.highlightText(tvAgreement, getColor(R.color.orange_fb), 33, tvAgreement.getText().toString().length());
        } else {
            TextHighlighter.highlightText(tvAgreement, getColor(R.color.orange_fb), 7, tvAgreement.getText().toString().length());
        }
        // Prefills the phone from the last successful login and puts the cursor at its end.
        etUsername.setText(SharedPrefs.getString("login_phone", ""));
        etUsername.setSelection(etUsername.getText().toString().length());
    }

    @OnClick({R.id.tv_change_language, R.id.img_isShow_password, R.id.tv_agreement, R.id.tv_create_account, R.id.tv_forget_password, R.id.tv_login, R.id.tv_look})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_change_language:
                // Clearing before the refill keeps exactly two entries after repeated taps.
                if (!languages.isEmpty()) {
                    languages.clear();
                }
                initLanguageList();
                showLanguageDialog();
                KeyboardUtils.hideKeyboard(this);
                break;
            case R.id.img_isShow_password:
                if (!passwordVisible) {
                    imgIsShowPassword.setSelected(true);
                    passwordVisible = true;
                    // HideReturnsTransformationMethod shows the password in plain text;
                    // PasswordTransformationMethod masks it again.
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    imgIsShowPassword.setSelected(false);
                    passwordVisible = false;
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Puts the cursor back at the end after switching the transformation method.
                etPassword.setSelection(etPassword.getText().toString().length());
                break;
            case R.id.tv_agreement:
                ActivityNavigator.startActivity(this, AgreementActivity.class);
                break;
            case R.id.tv_create_account:
                ActivityNavigator.startActivity(this, RegisterActivity.class);
                break;
            case R.id.tv_forget_password:
                Bundle bundle = new Bundle();
                // Passes the trimmed phone under "phone" so the reset screen can prefill it.
                bundle.putString("phone", etUsername.getText().toString().trim());
                ActivityNavigator.startActivityWithBundle(this, ForgetPasswordActivity.class, bundle);
                break;
            case R.id.tv_login:
                validateInput();
                break;
            case R.id.tv_look:
                // Lets the user browse without logging in, and drops this screen from the back
                // stack.
                ActivityNavigator.startActivity(this, HomeActivity.class);
                noAnimFinish();
                break;
        }
    }

    // 获取JobHunter数量
    private void loadJobCount() {
        ResultCallback<JobCountResultBean> resultCallback = new ResultCallback<JobCountResultBean>() {
            @Override
            public void onSuccess(JobCountResultBean result) {
                // Any exception while reading the count, such as missing data, falls back to the
                // cached value, or "0" if none was cached.
                try {
                    tvJobNum.setText(String.valueOf(result.getData().getJobCount()));
                    // Cached so later failures can still show the last known count.
                    SharedPrefs.putString("jobHunterCount", String.valueOf(result.getData().getJobCount()));
                } catch (Exception e) {
                    tvJobNum.setText(SharedPrefs.getString("jobHunterCount", "0"));
                }
            }

            @Override
            public void onFailure(ErrorBean errorBean) {
                tvJobNum.setText(SharedPrefs.getString("jobHunterCount", "0"));
            }
        };
        ApiRequests.getJobCount(new RequestObserver<>(this, resultCallback));
    }

    private void loadUserInfo() {
        ResultCallback<UserInfoResultBean> resultCallback = new ResultCallback<UserInfoResultBean>() {
            @Override
            public void onSuccess(UserInfoResultBean result) {
                // 判断身份 党别
                if (4 == result.getData().getPartyId()) {
                    // Same rule as at startup: only partyId 4 writes isEmp.
                    SharedPrefs.putBoolean("isEmp", true);
                }
                SharedPrefs.putString("userName", result.getData().getUser().getUserName()); // 用户名称
                SharedPrefs.putBoolean("isLogin", true); // 是否已经登录
                SharedPrefs.putString("avatar", result.getData().getUser().getAvatar()); // 头像
                SharedPrefs.putInt("userId", result.getData().getUser().getUserId());
                SharedPrefs.putInt("partyId", result.getData().getPartyId());
                SharedPrefs.putInt("areaCodeValue", result.getData().getUser().getAreaCodeValue()); //用户手机归属地
                // Unlike the startup path in LoadingActivity, this path also saves the invite
                // code.
                SharedPrefs.putString("inviteCode", result.getData().getInviteCode()); //邀请码
                // HomeActivity opens only after the profile is saved, so it can read these
                // preferences.
                ActivityNavigator.startActivity(activity, HomeActivity.class);
                noAnimFinish();
            }

            @Override
            public void onFailure(ErrorBean errorBean) {
                showError(errorBean);
            }
        };
        ApiRequests.getUserInfoAndRegisterPush(new RequestObserver<>(this, resultCallback));
    }

    private void login() {
        ResultCallback<LoginResultBean> callback = new ResultCallback<LoginResultBean>() {
            @Override
            public void onSuccess(LoginResultBean result) {
                // Hides the spinner before chaining the profile request.
                showWaitProgress(false);
                SharedPrefs.putString("token", result.getToken_type() + " " + result.getAccess_token());
                SharedPrefs.putString("refresh_token", result.getRefresh_token() + "");
                // Saved trimmed; initView uses it to prefill the next login.
                SharedPrefs.putString("login_phone", etUsername.getText().toString().trim());
                loadUserInfo();
            }

            @Override
            public void onFailure(ErrorBean errorBean) {
                showError(errorBean);
            }
        };
        showWaitProgress(true);
        // Sends the credentials exactly as typed, untrimmed.
        ApiRequests.loginWithPassword(new RequestObserver<LoginResultBean>(this, callback), etUsername.getText().toString(), etPassword.getText().toString());
    }
}
