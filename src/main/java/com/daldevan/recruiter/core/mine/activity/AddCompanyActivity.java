/*
 * Collects a company's details plus two images, a logo and a licence, and submits them to the
 * server. Tapping either image sets isLogoUpload and opens a bottom popup that offers the camera
 * or the album. The chosen picture comes back through onActivityResult, which compresses it when
 * needed and passes it to uploadImage. The upload callback reads isLogoUpload to decide whether
 * the returned URL becomes logoUrl or licenseUrl, so the flag has to stay unchanged until that
 * response arrives. The next button runs validateInput and then submitCompany, which sends the
 * trimmed fields together with both stored URLs. A "register" intent extra adds a skip button, and
 * in that mode a successful submit leads to SkillRecommendationActivity.
 */
package com.daldevan.recruiter.core.mine.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daldevan.recruiter.R;
import com.daldevan.recruiter.api.ApiRequests;
import com.daldevan.recruiter.api.callback.RequestObserver;
import com.daldevan.recruiter.api.callback.ResultCallback;
import com.daldevan.recruiter.base.BaseActivity;
import com.daldevan.recruiter.core.login.activity.SkillRecommendationActivity;
import com.daldevan.recruiter.entity.CommonResultBean;
import com.daldevan.recruiter.entity.Company;
import com.daldevan.recruiter.entity.ErrorBean;
import com.daldevan.recruiter.entity.UploadResultBean;
import com.daldevan.recruiter.utils.ActivityNavigator;
import com.daldevan.recruiter.utils.FileSizeUtils;
import com.daldevan.recruiter.utils.ImageCompressUtils;
import com.daldevan.recruiter.utils.ImageLoader;
import com.daldevan.recruiter.utils.KeyboardUtils;
import com.daldevan.recruiter.utils.PhotoUtils;
import com.daldevan.recruiter.utils.PopupUtils;
import com.daldevan.recruiter.utils.ScreenUtils;
import com.daldevan.recruiter.utils.SharedPrefs;
import com.daldevan.recruiter.utils.TempFileUtils;
import com.daldevan.recruiter.utils.ToastUtils;
import com.daldevan.recruiter.utils.ValidationUtils;
import com.yanzhenjie.permission.PermissionListener;

import okhttp3.MediaType;

import java.io.File;
import java.util.List;

public class AddCompanyActivity extends BaseActivity {

    @BindView(R.id.et_company)
    EditText etCompany;
    @BindView(R.id.et_uen)
    EditText etUen;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_post_code)
    EditText etPostCode;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_industry)
    TextView tvIndustry;
    @BindView(R.id.iv_license)
    ImageView ivLicense;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_more)
    TextView titleMore;


    // 请求code
    private static final int REQUEST_CODE_ALBUM = 0xA0;
    // 请求code
    private static final int REQUEST_CODE_CAMERA = 0xA1;
    // 请求code
    private static final int REQUEST_CODE_CROP = 0xA2;

    private Uri cameraUri;  // 相机存储
    private Uri cropUri;  // 裁剪图片存储

    /**
     * Built on the first showPickerPopup call and reused for every later one.
     */
    private PopupWindow popupWindow;
    // 头像文件
    private File photoFile = new File(Environment.getExternalStorageDirectory().getPath() + "/photo.jpg");
    /**
     * photoFile, declared above, is where the camera writes its shot. Both files sit in the root
     * of external storage, and both are deleted on back and after a successful submit.
     */
    private File cropFile = new File(Environment.getExternalStorageDirectory().getPath() + "/crop_photo.jpg");
    /**
     * Filled only when a logo upload succeeds, and sent as it is by submitCompany, so it is null
     * if no logo was uploaded.
     */
    private String logoUrl;
    /**
     * Filled only when a licence upload succeeds; null until then and sent as it is by
     * submitCompany.
     */
    private String licenseUrl;
    private boolean isLogoUpload = false; // true:logo upload, false:licence upload

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick returns here, so no upload starts and the image shown before
        // stays.
        if (resultCode != Activity.RESULT_OK)
            return;
        switch (requestCode) {
            case REQUEST_CODE_ALBUM://相册返回
                if (PhotoUtils.isSdCardAvailable()) {
                    cropUri = Uri.fromFile(cropFile);
                    Uri uri = data.getData();
                    // The picked content Uri is resolved to a file path. If getSizeInUnit with
                    // unit 3 reports 1 or more, a compressed copy is uploaded; otherwise the
                    // original file is uploaded as it is.
                    double size = FileSizeUtils.getSizeInUnit(TempFileUtils.getFilePath(this, uri), 3);
                    if (size >= 1) {
                        String path = ImageCompressUtils.compressImage(TempFileUtils.getFilePath(this, uri));
                        uploadImage(new File(path));
                    } else {
                        uploadImage(new File(TempFileUtils.getFilePath(this, uri)));
                    }
                } else {
                    ToastUtils.getInstance().show(getString(R.string.device_no_sd));
                }
                break;
            case REQUEST_CODE_CAMERA: //相机返回
                // The camera wrote into photoFile through cameraUri, so this file is always
                // compressed before upload, with no size check.
                String  path = ImageCompressUtils.compressImage(photoFile.getPath());
                uploadImage(new File(path));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The temp images are deleted first. In register mode the super call is skipped, so back
        // only clears the files, and the screen stays open with skip or submit as the ways
        // forward.
        TempFileUtils.deleteFile(photoFile);
        TempFileUtils.deleteFile(cropFile);
        if (!getIntent().hasExtra("register")) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_company);
        ButterKnife.bind(this);
        titleText.setText(getString(R.string.company_info));
        // The title starts hidden. The scroll listener shows it only while scrollY is above
        // ScreenUtils.dp2px(activity, 60) and hides it again at or below that value.
        titleText.setVisibility(View.GONE);
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY>ScreenUtils.dp2px(activity,60.0F)) {
                    titleText.setVisibility(View.VISIBLE);
                }else {
                    titleText.setVisibility(View.GONE);
                }
            }
        });

        // Register mode shows a skip button in the title bar, and onViewClicked sends that button
        // to SkillRecommendationActivity without submitting.
        if (getIntent().hasExtra("register")) {
            titleMore.setVisibility(View.VISIBLE);
            titleMore.setText(getString(R.string.skip));
            titleMore.setTextColor(getColor(R.color.theme));
        }
    }

    @OnClick({R.id.tv_next, R.id.iv_logo, R.id.iv_license, R.id.title_back, R.id.title_more
    , R.id.ll_industry})
    public void onViewClicked(View view) {
        // The keyboard is hidden before any of the handled clicks acts.
        KeyboardUtils.hideKeyboard(this);

        switch (view.getId()) {
            case R.id.tv_next:
                // A submit only starts when validation passes; validateInput shows its own toast
                // for the first failing field.
                if (validateInput()) {
                    submitCompany();
                }
                break;
            case R.id.iv_logo:
                // The flag is set before the popup opens so that the upload response, when it
                // arrives, stores its URL as the logo.
                isLogoUpload = true;
                showPickerPopup();
                break;
            case R.id.title_back:
                onBackPressed();
                break;
            case R.id.title_more:
                ActivityNavigator.startActivity(this,SkillRecommendationActivity.class);
                noAnimFinish();
                break;
            case R.id.iv_license:
                isLogoUpload = false;
                showPickerPopup();
                break;
            case R.id.ll_industry:
                Bundle bundle = new Bundle();
                ActivityNavigator.startActivityWithBundle(activity, IndustryActivity.class,bundle);
                break;
        }
    }


    /**
     * add new company
     */
    private void submitCompany(){
        // onSuccess turns off the progress indicator first. Only a response code of 2000000 counts
        // as success; it deletes both temp files and then navigates by mode, and any other code
        // shows the server's message.
        ResultCallback<CommonResultBean> callback = new ResultCallback<CommonResultBean>() {
            @Override
            public void onSuccess(CommonResultBean response) {
                showWaitProgress(false);
                if (2000000 == response.getCode()) {
                    TempFileUtils.deleteFile(cropFile);
                    TempFileUtils.deleteFile(photoFile);
                    if (getIntent().hasExtra("register")) {
                        // Only in register mode is firstLogin written as false, before the toast
                        // and the move to SkillRecommendationActivity.
                        SharedPrefs.putBoolean("firstLogin", false);
                        ToastUtils.getInstance().show(getString(R.string.summit_success));
                        ActivityNavigator.startActivity(activity, SkillRecommendationActivity.class);
                        noAnimFinish();
                    }else {
                        ActivityNavigator.startActivity(activity,SuccessfulSubmitCompanyActivity.class);
                    }

                } else {
                    ToastUtils.getInstance().show(response.getMessage());
                }
            }

            @Override
            public void onFailure(ErrorBean error) {
                showError(error);

            }
        };
        showWaitProgress(true);
        // All text fields are trimmed, and the UEN input goes into setCpf. The logo and licence
        // URLs are null for any image that was never uploaded.
        Company companyInfo = new Company();
        companyInfo.setCompanyName(etCompany.getText().toString().trim());
        companyInfo.setCpf(etUen.getText().toString().trim());
        companyInfo.setEmail(etEmail.getText().toString().trim());
        companyInfo.setPostCode(etPostCode.getText().toString().trim());
        companyInfo.setLogo(logoUrl);
        companyInfo.setQualifyFile(licenseUrl);
        ApiRequests.submitCompany(new RequestObserver(this, callback), companyInfo);
    }


    /**
     * validate input infos
     */
    private boolean validateInput() {
        // The checks run in order and stop at the first failure. The company name must be
        // non-empty, and the UEN must be non-empty and at least 9 characters after trimming; for
        // example "12345678" (8) fails and "123456789A" (10) passes.
        if (TextUtils.isEmpty(etCompany.getText().toString().trim())) {
            ToastUtils.getInstance().show(getString(R.string.company_name_hint));
            return false;
        }

        if (TextUtils.isEmpty(etUen.getText().toString().trim())) {
            ToastUtils.getInstance().show(getString(R.string.company_regiseter_uen_hint));
            return false;
        }
        if (etUen.getText().toString().trim().length()<9) {
            ToastUtils.getInstance().show(getString(R.string.uen_length));
            return false;
        }


        // Email is optional: an empty field passes, while any non-empty text must satisfy
        // ValidationUtils.isValidEmail.
        if (!TextUtils.isEmpty(etEmail.getText().toString())) {
           if (!ValidationUtils.isValidEmail(etEmail.getText().toString())) {
               ToastUtils.getInstance().show(getString(R.string.email_check));
               return false;
           }
        }

        return true;
    }

    /**
     * 选择弹框
     */
     void showPickerPopup() {
        // The content view and its three listeners are built only once. The listeners call
        // popupWindow.dismiss, which works because popupWindow is assigned before the popup can
        // first be shown.
        if (popupWindow == null) {
            View popupContent = LayoutInflater.from(this).inflate(R.layout.bottom_pop_layout, null);
            popupContent.findViewById(R.id.tv_button1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The camera option goes through startPicker for runtime permissions, while
                    // the album option calls PhotoUtils.pickPicture directly.
                    startPicker(activity,REQUEST_CODE_CAMERA);
                    popupWindow.dismiss();
                }
            });
            popupContent.findViewById(R.id.tv_button2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PhotoUtils.pickPicture(activity, REQUEST_CODE_ALBUM);
                    popupWindow.dismiss();
                }
            });
            popupContent.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
            popupWindow = PopupUtils.createPopupWindow(popupContent, AddCompanyActivity.this);
        }
        PopupUtils.showDimmedBottom(popupWindow, AddCompanyActivity.this);
    }

    /**
     * Asks for the camera and storage permissions. Once they are granted and the SD card is
     * available, the camera is told to write into photoFile, which onActivityResult later
     * compresses and uploads; a denial leads to no action.
     */
    void startPicker(Activity activity, final int requestCode) {
        com.yanzhenjie.permission.AndPermission.with(activity)
                .permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE
                        , Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int code, @NonNull List<String> grantedPermissions) {
                        if (PhotoUtils.isSdCardAvailable()) {
                            cameraUri = Uri.fromFile(photoFile);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                //通过FileProvider创建一个content类型的Uri
                                cameraUri = FileProvider.getUriForFile(AddCompanyActivity.this, "com.daldevan.recruiter.fileprovider", photoFile);
                            }
                            PhotoUtils.takePhoto(activity, cameraUri, requestCode);
                        } else
                            ToastUtils.getInstance().show(getString(R.string.device_no_sd));

                    }

                    @Override
                    public void onFailed(int code, @NonNull List<String> deniedPermissions) {
                    }
                }).start();
    }

    /**
     * @param file      文件
     */
    private void uploadImage(File file) {
        // Sends the file as a multipart form with fixed folderName, photoName and sourceType
        // fields plus the file part. Only the built list of parts is passed on to
        // ApiRequests.uploadFiles.
        showWaitProgress(true);
        ResultCallback<UploadResultBean> callback = new ResultCallback<UploadResultBean>() {
            @Override
            public void onSuccess(UploadResultBean response) {
                showWaitProgress(false);
                if (2000000 == response.getCode()) {
                    // The target is chosen by isLogoUpload as it stands when the response arrives.
                    // The returned ossUrl is stored and then loaded into the matching ImageView.
                    if (isLogoUpload) {
                        logoUrl = response.getData().getOssUrl();
                        ImageLoader.loadUrl(activity, logoUrl, ivLogo);
                    }else {
                        licenseUrl=response.getData().getOssUrl();
                        ImageLoader.loadUrl(activity, licenseUrl, ivLicense);
                    }

                } else {
                    ToastUtils.getInstance().show(response.getMessage());
                }

            }

            @Override
            public void onFailure(ErrorBean error) {
                showError(error);
            }
        };

        okhttp3.MultipartBody.Builder builder = new okhttp3.MultipartBody.Builder()
                .setType(okhttp3.MultipartBody.FORM)
                .addFormDataPart("folderName", "headImage")
                .addFormDataPart("photoName", "head")
                .addFormDataPart("sourceType", "app");
        // The file part takes the file's own name as its filename and multipart/form-data as its
        // content type.
        okhttp3.RequestBody requestBody = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), file);
        builder.addFormDataPart("file", file.getName(), requestBody);
        List<okhttp3.MultipartBody.Part> parts = builder.build().parts();
        ApiRequests.uploadFiles(new RequestObserver(this, callback), parts);
    }

}
