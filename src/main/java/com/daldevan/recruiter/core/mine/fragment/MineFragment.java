/*
 * Shows the recruiter's own page. On view creation it binds the layout and fills the name, avatar,
 * masked phone and invite code from SharedPrefs. It then requests the page counts and the company
 * certification count from the server. Clicks on the bound views go through onViewClicked to
 * analytics events and other screens, a language picker, or a logout confirmation. Logout asks the
 * server to delete the token, and only when it returns code 2000000 does it clear the local login
 * data and the icon file before opening the login screen. Both loaders share the firstLoad flag,
 * so only the first request shows the wait progress; later refreshes from onResume and
 * onHiddenChanged run without it.
 */
package com.daldevan.recruiter.core.mine.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.daldevan.recruiter.App;
import com.daldevan.recruiter.R;
import com.daldevan.recruiter.api.ApiRequests;
import com.daldevan.recruiter.api.callback.RequestObserver;
import com.daldevan.recruiter.api.callback.ResultCallback;
import com.daldevan.recruiter.base.BaseFragment;
import com.daldevan.recruiter.core.home.activity.HomeActivity;
import com.daldevan.recruiter.core.home.activity.MyEmployeesActivity;
import com.daldevan.recruiter.core.home.activity.PublishJobActivity;
import com.daldevan.recruiter.core.login.activity.AgreementActivity;
import com.daldevan.recruiter.core.login.activity.LoginActivity;
import com.daldevan.recruiter.core.mine.activity.ChangePasswordActivity;
import com.daldevan.recruiter.core.mine.activity.FeedbackActivity;
import com.daldevan.recruiter.core.mine.activity.GuideActivity;
import com.daldevan.recruiter.core.mine.activity.InterviewActivity;
import com.daldevan.recruiter.core.mine.activity.MyCollectionActivity;
import com.daldevan.recruiter.core.mine.activity.MyCompanyActivity;
import com.daldevan.recruiter.core.mine.activity.MyFootprintActivity;
import com.daldevan.recruiter.core.mine.activity.ReadmeActivity;
import com.daldevan.recruiter.core.mine.activity.SettingActivity;
import com.daldevan.recruiter.core.mine.activity.UpdateNameActivity;
import com.daldevan.recruiter.entity.ApprovalCompanyCountResultBean;
import com.daldevan.recruiter.entity.CommonResultBean;
import com.daldevan.recruiter.entity.ErrorBean;
import com.daldevan.recruiter.entity.MypageDataResultBean;
import com.daldevan.recruiter.utils.ActivityNavigator;
import com.daldevan.recruiter.utils.ActivityTransition;
import com.daldevan.recruiter.utils.ImageLoader;
import com.daldevan.recruiter.utils.KeyboardUtils;
import com.daldevan.recruiter.utils.LanguageUtils;
import com.daldevan.recruiter.utils.PopupUtils;
import com.daldevan.recruiter.utils.ScreenUtils;
import com.daldevan.recruiter.utils.SharedPrefs;
import com.daldevan.recruiter.utils.ToastUtils;
import com.daldevan.recruiter.views.WheelPickerDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

/**
 * The layout comes from getLayoutId, and the views are wired up in initView, which the base class
 * drives.
 */
public class MineFragment extends BaseFragment {

    @BindView(R.id.header_bg)
    ImageView headerBg;
    @BindView(R.id.iv_realname)
    ImageView ivRealname;
    @BindView(R.id.img_photo)
    CircleImageView imgPhoto;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_verify)
    TextView tvVerify;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_invite_code)
    TextView tvInviteCode;
    @BindView(R.id.tv_collection_times)
    TextView tvCollectionTimes;
    @BindView(R.id.tv_footprint_times)
    TextView tvFootprintTimes;
    @BindView(R.id.tv_seen_me_times)
    TextView tvSeenMeTimes;
    @BindView(R.id.tv_sign_out)
    TextView tvSignOut;
    @BindView(R.id.ll_header)
    LinearLayout llHeader;

    /**
     * Kept from ButterKnife.bind in initView so onDestroyView can release every bound field and
     * click listener.
     */
    Unbinder unbinder;

    /**
     * Rebuilt each time the language picker opens; the index of each entry is the position the
     * picker reports back.
     */
    private ArrayList<String> languages = new ArrayList<>();
    /**
     * Shared by loadMineData and loadCertification: whichever runs first clears it and shows the
     * progress, so the second call in initView and every later refresh skip it.
     */
    private boolean firstLoad = true;

    /**
     * Single handler for all seventeen clickable views; most cases log an analytics event with a
     * fixed id and then open the matching screen.
     */
    @OnClick({R.id.ll_collection, R.id.ll_footprint, R.id.tv_name, R.id.ll_read_me, R.id.ll_my_introduce, R.id.ll_my_info, R.id.tv_verify, R.id.ll_job_intention, R.id.ll_application_record, R.id.ll_agreement, R.id.ll_novice_guide, R.id.ll_feedback, R.id.ll_change_language, R.id.ll_change_password, R.id.ll_system_setting, R.id.tv_sign_out, R.id.img_photo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_collection://我的收藏
                MobclickAgent.onEvent(getActivity(), "2028");
                ActivityNavigator.startActivity(getActivity(), MyCollectionActivity.class);
                break;
            case R.id.ll_footprint://我的足迹
                MobclickAgent.onEvent(getActivity(), "2029");
                ActivityNavigator.startActivity(getActivity(), MyFootprintActivity.class);
                break;
            case R.id.ll_read_me://如何使用
                MobclickAgent.onEvent(getActivity(), "2030");
                ActivityNavigator.startActivity(getActivity(), ReadmeActivity.class);
                break;
            case R.id.tv_verify://点击跳转到认证公司
                MobclickAgent.onEvent(getActivity(), "2031");
                ActivityNavigator.startActivity(getActivity(), MyCompanyActivity.class);
                break;
            // Both this row and tv_verify open MyCompanyActivity, but each logs its own event id.
            case R.id.ll_my_info://我的企业
                MobclickAgent.onEvent(getActivity(), "2032");
                ActivityNavigator.startActivity(getActivity(), MyCompanyActivity.class);
                break;
            case R.id.ll_application_record://职位发布记录
                MobclickAgent.onEvent(getActivity(), "2033");
                ActivityNavigator.startActivity(getActivity(), PublishJobActivity.class);
                break;
            case R.id.ll_my_introduce://我的面试信息
                MobclickAgent.onEvent(getActivity(), "2034");
                ActivityNavigator.startActivity(getActivity(), InterviewActivity.class);
                break;
            case R.id.ll_job_intention://我的员工
                MobclickAgent.onEvent(getActivity(), "2035");
                ActivityNavigator.startActivity(getActivity(), MyEmployeesActivity.class);
                break;
            case R.id.ll_agreement://协议条款
                ActivityNavigator.startActivity(getActivity(), AgreementActivity.class);
                break;
            case R.id.ll_novice_guide://新用户指引
                MobclickAgent.onEvent(getActivity(), "2036");
                ActivityNavigator.startActivity(getActivity(), GuideActivity.class);
                break;
            case R.id.ll_feedback://意见反馈
                MobclickAgent.onEvent(getActivity(), "2037");
                ActivityNavigator.startActivity(getActivity(), FeedbackActivity.class);
                break;
            case R.id.ll_change_language://语言切换
                // Emptying the list first keeps it at exactly two entries; without this, each open
                // of the picker would add another Chinese/English pair.
                if (languages.size() != 0) {
                    languages.clear();
                }
                initLanguages();
                showLanguageDialog();
                // Hides any open keyboard so it does not cover the picker dialog.
                KeyboardUtils.hideKeyboard(getActivity());
                break;
            case R.id.ll_change_password://密码修改
                ActivityNavigator.startActivity(getActivity(), ChangePasswordActivity.class);
                break;
            case R.id.ll_system_setting://系统设置
                ActivityNavigator.startActivity(getActivity(), SettingActivity.class);
                break;
            case R.id.tv_sign_out://退出登录
                showLogoutDialog();
                break;
            case R.id.img_photo:
            case R.id.tv_name:
                // Sends the name currently shown under the "name" extra; request code 99 must
                // match the check in onActivityResult, or the returned name and avatar are
                // ignored.
                Intent intent = new Intent(getActivity(), UpdateNameActivity.class);
                intent.putExtra("name", tvName.getText().toString());
                startActivityForResult(intent,99);
                // The slide animation is applied after startActivityForResult so it overrides the
                // default transition of the new screen.
                ActivityTransition.slideForward(getActivity());
                break;
            default:
                break;
        }
    }


    /**
     * Local half of logout, called after the server accepts the token deletion or when there is no
     * usable token. It wipes the stored login data, removes icon.png and opens the login screen.
     */
    private void logoutLocal() {
        SharedPrefs.clearLoginData();
        String sdState = Environment.getExternalStorageState();
        File lastPath;
        // Picks the external app files directory only while storage is mounted, otherwise the
        // internal files directory; the icon file is looked for in that directory.
        if (sdState.equals(Environment.MEDIA_MOUNTED)) {
            lastPath = getActivity().getExternalFilesDir("");
        } else {
            lastPath = getActivity().getFilesDir();
        }
        File file = new File(lastPath, "icon.png");
        if (file.exists()) {
            file.delete();
        }
        ActivityNavigator.startActivity(getActivity(), LoginActivity.class);
    }

    /**
     * Entry order matters: Chinese is position 0 and English is position 1, which
     * showLanguageDialog maps to language codes.
     */
    private void initLanguages() {
        languages.add(getString(R.string.Chinese));
        languages.add(getString(R.string.English));
    }


    /**
     * Requests the approved-company count. A count above zero shows the certified text and icon;
     * zero or a negative count shows the not-certified pair. Any response code other than 2000000
     * only toasts the server message.
     */
    private void loadCertification() {
        ResultCallback<ApprovalCompanyCountResultBean> approvalCallback = new ResultCallback<ApprovalCompanyCountResultBean>() {
            @Override
            public void onSuccess(ApprovalCompanyCountResultBean model) {
                // Hidden on every response, so the progress shown by the first loader disappears
                // whenever either request answers first.
                showWaitProgress(false);
                if (2000000 == model.getCode()) {
                    if (model.getData() > 0) {
                        tvVerify.setText(R.string.company_certified);
                        ivRealname.setImageResource(R.mipmap.real_name_success);
                    } else {
                        tvVerify.setText(R.string.company_not_certified);
                        ivRealname.setImageResource(R.mipmap.real_name);
                    }

                } else {
                    ToastUtils.getInstance().show(model.getMessage());
                }
            }

            @Override
            public void onFailure(ErrorBean errorBean) {
                showError(errorBean);
            }
        };

        if (firstLoad) {
            firstLoad = false;
            showWaitProgress(true);
        }
        ApiRequests.getApprovalCompanyCount(new RequestObserver(getActivity(), approvalCallback));
    }

    /**
     * Requests the page counters and writes them into the collection, footprint and viewed-me text
     * views as plain numbers. A code other than 2000000 toasts the message and leaves the previous
     * numbers.
     */
    private void loadMineData() {
        ResultCallback<MypageDataResultBean> mineCallback = new ResultCallback<MypageDataResultBean>() {
            @Override
            public void onSuccess(MypageDataResultBean model) {
                showWaitProgress(false);
                if (2000000 == model.getCode()) {

                    tvCollectionTimes.setText(String.valueOf(model.getData().getMyCollectionCount()));
                    tvFootprintTimes.setText(String.valueOf(model.getData().getMyBrowsingCount()));
                    tvSeenMeTimes.setText(String.valueOf(model.getData().getBeViewedCount()));
                } else {
                    ToastUtils.getInstance().show(model.getMessage());
                }
            }

            @Override
            public void onFailure(ErrorBean errorBean) {
                showError(errorBean);
            }
        };

        if (firstLoad) {
            firstLoad = false;
            showWaitProgress(true);
        }
        ApiRequests.getMyPageData(new RequestObserver(getActivity(), mineCallback));
    }

    /**
     * Opens a wheel picker over the languages list, with localized title and subtitle.
     */
    private void showLanguageDialog() {
        String language = getString(R.string.switch_language);
        String subLanguage = getString(R.string.switch_language_subtitle);
        WheelPickerDialog dialog = new WheelPickerDialog(getActivity(), languages, language, subLanguage);
        dialog.setOnItemSelectedListener(new WheelPickerDialog.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position, String text) {
                // Position 0 (Chinese) stores language code 1; any other position (English) stores
                // code 2 through LanguageUtils on the application context.
                if (position == 0) {
                    MobclickAgent.onEvent(getActivity(), "2039");
                    LanguageUtils.setLanguage(App.getAppContext(), 1);
                } else {
                    MobclickAgent.onEvent(getActivity(), "2038");
                    LanguageUtils.setLanguage(App.getAppContext(), 2);
                }
                // Clears HomeActivity.msgTag, then starts HomeActivity on tab 4 with a fade and
                // finishes the current activity so the screens are rebuilt with the new language.
                HomeActivity.msgTag = null;
                Intent intent = new Intent(getActivity(), HomeActivity.class);
                intent.putExtra("tab", 4);
                startActivity(intent);
                Objects.requireNonNull(getActivity()).overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
                getActivity().finish();
            }
        });
        dialog.show();
    }

    /**
     * Builds a centered confirmation popup from dialog_logout. The tv_change_resume view acts as
     * cancel and only dismisses. The tv_delivery view confirms, dismissing the popup before logout
     * starts.
     */
    private void showLogoutDialog() {
        View logoutView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_logout, null);
        PopupWindow popupWindow = PopupUtils.createPopupWindow(logoutView, getActivity());
        TextView tvCancel = logoutView.findViewById(R.id.tv_change_resume);
        TextView tvConfirm = logoutView.findViewById(R.id.tv_delivery);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                logout();
            }
        });

        // The enter animation is started on the content view before the popup is shown dimmed in
        // the center of the activity.
        PopupUtils.playEnterAnimation(logoutView);
        PopupUtils.showDimmedCenter(popupWindow, getActivity());
    }

    /**
     * Masks the stored login phone by length. Up to 4 characters are shown as they are. For 5 to 8
     * characters, all but the last 4 become stars, e.g. "123456" gives "**3456". Longer numbers
     * keep the leading part, replace the 4 characters before the last 4 with stars, and keep the
     * last 4, e.g. "12345678901" gives "123****8901".
     */
    private void showUserInfo() {
        String phone = SharedPrefs.getString("login_phone", "");
        if (phone.length() <= 4) {
            tvPhone.setText(phone);
        } else if (phone.length() <= 8) {
            StringBuilder star = new StringBuilder();
            for (int i = 0; i < phone.length() - 4; i++) {
                star.append("*");
            }
            tvPhone.setText(star.toString() + phone.substring(phone.length() - 4));
        } else {
            tvPhone.setText(phone.substring(0, phone.length() - 8) + "****" + phone.substring(phone.length() - 4));
        }
        // The invite code line is hidden when no code is stored; otherwise it shows the localized
        // label followed by the code.
        if (TextUtils.isEmpty(SharedPrefs.getString("inviteCode", ""))) {
            tvInviteCode.setVisibility(View.GONE);
        } else {
            tvInviteCode.setVisibility(View.VISIBLE);
            tvInviteCode.setText(getString(R.string.invite_code) + SharedPrefs.getString("inviteCode", ""));
        }
    }

    /**
     * 退出登录
     */
    public void logout() {
        ImageLoader.clearCache();
        ResultCallback<CommonResultBean> logoutCallback = new ResultCallback<CommonResultBean>() {
            @Override
            public void onSuccess(CommonResultBean model) {
                showWaitProgress(false);
                if (2000000 == model.getCode()) {
                    logoutLocal();
                } else {
                    ToastUtils.getInstance().show(model.getMessage());
                }
            }

            @Override
            public void onFailure(ErrorBean errorBean) {
                showError(errorBean);
            }
        };

        // The stored token is split on a space and the second part is sent, e.g. "type value"
        // sends "value". A token with no space has fewer than two parts and skips the server call,
        // logging out locally at once.
        String token = SharedPrefs.getString("token", "");
        String[] token_parts = token.split(" ");
        if (token_parts.length < 2) {
            logoutLocal();
            return;
        }
        String tokenReal = token_parts[1];
        // Progress is shown only on the server path; the callback hides it on success, and
        // onFailure passes the error to showError.
        showWaitProgress(true);
        ApiRequests.deleteToken(new RequestObserver(getActivity(), logoutCallback), tokenReal);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initView() {
        // Binding must come first, because every later step in this method writes to the bound
        // views.
        unbinder = ButterKnife.bind(this, rootView);

        //适应不同手机UI
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Pushes the header below the status bar by giving it a top margin equal to the status bar
        // height, replacing its layout params with full width and wrap-content height.
        params.topMargin = ScreenUtils.getStatusBarHeight(getActivity());
        llHeader.setLayoutParams(params);
        tvName.setText(SharedPrefs.getString("userName", ""));
        // The avatar and the header background load the same stored avatar URL, each with the same
        // placeholder image.
        ImageLoader.loadUrlWithPlaceholder(getActivity(), SharedPrefs.getString("avatar", ""), R.mipmap.error_man, imgPhoto);
        ImageLoader.loadUrlWithPlaceholder(getActivity(), SharedPrefs.getString("avatar", ""), R.mipmap.error_man, headerBg);
        showUserInfo();
        // Both loaders start here; loadMineData runs first, so it is the one that shows the wait
        // progress.
        loadMineData();
        loadCertification();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the name/avatar edit started with request code 99. A returned name is shown
        // directly, while a returned "avatar" extra only triggers a reload of the avatar URL
        // stored in SharedPrefs.
        if (resultCode == Activity.RESULT_OK && requestCode == 99) {
            if (data.hasExtra("name")) {
                tvName.setText(data.getStringExtra("name"));
            }
            if (data.hasExtra("avatar")) {
                ImageLoader.loadUrlWithPlaceholder(getActivity(), SharedPrefs.getString("avatar", ""), R.mipmap.error_man, imgPhoto);
                ImageLoader.loadUrlWithPlaceholder(getActivity(), SharedPrefs.getString("avatar", ""), R.mipmap.error_man, headerBg);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings; the bound view fields are null after this.
        unbinder.unbind();
    }

    /**
     * When the fragment is shown again inside its host, both the counters and the certification
     * state are reloaded.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            loadMineData();
            loadCertification();
        }
    }

    /**
     * Resuming refreshes only the counters, and only when the fragment is visible, so a hidden tab
     * does not send requests.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            loadMineData();
        }
    }

    @Override
    public void initImmersionBar() {
        // Sets a fixed status bar color that fits the system windows, with automatic dark mode
        // turned off for this page.
        ImmersionBar.with(this)
                .autoDarkModeEnable(false)
                .statusBarColor(R.color.background_color)
                .fitsSystemWindows(true)
                .init();
    }
}
