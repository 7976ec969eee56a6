/*
 * Lets the user edit their display name and replace their avatar. onCreate fills the name from the
 * "name" extra, formats the stored login phone and loads the stored avatar. The save button runs
 * saveName. On code 2000000 saveName updates the stored name and the cached chat profile, puts the
 * name into resultIntent and finishes. The avatar path runs picker popup, then camera (after a
 * permission check) or gallery, then crop, optional compression, a multipart upload and finally
 * updateAvatar. onActivityResult chains these steps by request code. updateAvatar marks
 * resultIntent with "avatar" and sets RESULT_OK without finishing. Because resultIntent is shared,
 * a later name save returns both extras in one result.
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
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daldevan.recruiter.App;
import com.daldevan.recruiter.R;
import com.daldevan.recruiter.api.ApiRequests;
import com.daldevan.recruiter.api.callback.RequestObserver;
import com.daldevan.recruiter.api.callback.ResultCallback;
import com.daldevan.recruiter.base.BaseActivity;
import com.daldevan.recruiter.entity.AvatarEntity;
import com.daldevan.recruiter.entity.ChatResultBean;
import com.daldevan.recruiter.entity.CommonResultBean;
import com.daldevan.recruiter.entity.ErrorBean;
import com.daldevan.recruiter.entity.UploadResultBean;
import com.daldevan.recruiter.utils.PopupUtils;
import com.daldevan.recruiter.utils.TitleBar;
import com.daldevan.recruiter.utils.SharedPrefs;
import com.daldevan.recruiter.utils.KeyboardUtils;
import com.daldevan.recruiter.utils.ToastUtils;
import com.daldevan.recruiter.utils.ImageCompressUtils;
import com.daldevan.recruiter.utils.FileSizeUtils;
import com.daldevan.recruiter.utils.TempFileUtils;
import com.daldevan.recruiter.utils.ImageLoader;
import com.daldevan.recruiter.utils.PhotoUtils;
import com.daldevan.recruiter.views.ClearEditText;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.permission.PermissionListener;

import de.hdodenhof.circleimageview.CircleImageView;

import okhttp3.MediaType;

import java.io.File;
import java.util.List;

/**
 * <Pre>修改用户名称</Pre>
 */

public class UpdateNameActivity extends BaseActivity {

    @BindView(R.id.iv_header)
    CircleImageView ivHeader;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_name)
    ClearEditText etName;
    @BindView(R.id.title_more)
    TextView titleMore;

    /**
     * Request codes that onActivityResult switches on to tell the camera, gallery and crop results
     * apart; only their equality matters.
     */
    private static final int REQUEST_CODE_GALLERY = 0xa0;
    private static final int REQUEST_CODE_CAMERA = 0xa1;
    private static final int REQUEST_CODE_CROP = 0xa2;

    /**
     * cameraUri is set just before the camera launches and read when its result arrives. cropUri
     * is set before each crop and read when the crop result arrives.
     */
    private Uri cameraUri;
    private Uri cropUri;

    private File photoFile;
    private File cropFile;

    private Intent resultIntent = new Intent();
    private PopupWindow pickerPopup;

    /**
     * Both temporary files use fixed names in the external storage root, so each new capture or
     * crop overwrites the previous one.
     */
    public UpdateNameActivity() {
        this.photoFile = new File(Environment.getExternalStorageDirectory().getPath() +
                "/photo.jpg");
        this.cropFile =
                new File(Environment.getExternalStorageDirectory().getPath() + "/" +
                        "crop_photo.jpg");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result ends the chain here, leaving the avatar unchanged.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case REQUEST_CODE_CAMERA:
                // The camera wrote to cameraUri, which becomes the crop source, with cropFile as
                // the crop target.
                cropUri = Uri.fromFile(cropFile);
                PhotoUtils.cropImage(this, cameraUri, cropUri, REQUEST_CODE_CROP);
                break;
            case REQUEST_CODE_GALLERY:
                if (PhotoUtils.isSdCardAvailable()) {
                    cropUri = Uri.fromFile(cropFile);
                    // Resolves the picked content Uri to a file path. On Android N and above that
                    // path is wrapped in a FileProvider content Uri, because file Uris may not be
                    // handed to another app there. Below N the parsed path Uri is passed directly.
                    Uri newUri = Uri.parse(TempFileUtils.getFilePath(this, data.getData()));
                    PhotoUtils.cropImage(this, android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.N ? newUri : FileProvider.getUriForFile(this, "com.daldevan.recruiter.fileprovider", new File(newUri.getPath())), cropUri, REQUEST_CODE_CROP);
                } else {
                    ToastUtils.getInstance().show(getString(R.string.device_no_sd));
                }
                break;
            case REQUEST_CODE_CROP:
                // After saving the crop, a size of 1 or more from getSizeInUnit (unit argument 3)
                // sends a compressed copy to upload. Any smaller size uploads the cropped file as
                // it is.
                PhotoUtils.saveCroppedImage(cropUri, this);
                if (FileSizeUtils.getSizeInUnit(cropUri.getPath(), 3) >= 1) {
                    String newPath = ImageCompressUtils.compressImage(TempFileUtils.getFilePath(this, cropUri));
                    uploadHeadImage(new File(newPath));
                } else {
                    uploadHeadImage(new File(cropUri.getPath()));
                }
                break;
        }
    }

    @OnClick({R.id.title_more, R.id.iv_header, R.id.tv_update_header})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_more:
                // Trimming first means a name of only spaces is treated as empty and only shows
                // the hint toast; no request is sent.
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    ToastUtils.getInstance().show(getString(R.string.name_hint));
                } else {
                    saveName();
                    // The analytics event is recorded when the request is sent, whether or not the
                    // save later succeeds.
                    MobclickAgent.onEvent(this, "2027");
                }
                break;
            case R.id.iv_header:
            case R.id.tv_update_header:
                // The header image and the "update header" text share one path, and the keyboard
                // is hidden before the picker popup appears.
                MobclickAgent.onEvent(this, "2026");
                KeyboardUtils.hideKeyboard(this);
                showPhotoPicker();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_name);
        ButterKnife.bind(this);

        TitleBar titleBar = new TitleBar(this, true, getString(R.string.save));
        titleBar.setTitle(getString(R.string.update_info));

        titleMore.setTextColor(getColor(R.color.theme));

        // Without a "name" extra the field starts empty.
        etName.setText(getIntent().hasExtra("name") ? getIntent().getStringExtra("name") : "");
        String phone = SharedPrefs.getString("login_phone", "");
        // A value of 11 or more characters is split 3-4-4 from its first 11, so "12345678901"
        // becomes "123-4567-8901" and any later characters are dropped. Lengths 5 to 10 split
        // before the last four, so "1234567" becomes "123-4567". Four or fewer, including the
        // empty default, are shown unchanged.
        if (phone.length() >= 11) {
            tvPhone.setText(phone.substring(0, 3) + "-" + phone.substring(3, 7) + "-" + phone.substring(7, 11));
        } else if (phone.length() > 4) {
            tvPhone.setText(phone.substring(0, phone.length() - 4) + "-" + phone.substring(phone.length() - 4));
        } else {
            tvPhone.setText(phone);
        }
        // Loads the stored avatar URL into the header, with error_man passed as the placeholder.
        ImageLoader.loadUrlWithPlaceholder(this,
                SharedPrefs.getString("avatar", ""),
                R.mipmap.error_man, ivHeader);
    }

    @Override
    protected void onDestroy() {
        // Hides the keyboard before super.onDestroy tears the activity down.
        KeyboardUtils.hideKeyboard(this);
        super.onDestroy();
    }

    /**
     * 保存用户名称
     */
    private void saveName() {
        ResultCallback<CommonResultBean> callback = new ResultCallback<CommonResultBean>() {
            @Override
            public void onSuccess(CommonResultBean result) {
                showWaitProgress(false);
                if (2000000 == result.getCode()) {
                    ToastUtils.getInstance().show(getString(R.string.save_success));
                    // The name is re-read from the field at response time, trimmed the same way as
                    // the value that was sent.
                    resultIntent.putExtra("name", etName.getText().toString().trim());
                    SharedPrefs.putString("userName", etName.getText().toString().trim());
                    ChatResultBean chatTokenResult = App.chatTokenResult;
                    // Keeps the cached chat profile's name in step when chat data is cached; a
                    // null cache is skipped.
                    if (chatTokenResult != null) chatTokenResult.getData().setUserName(etName.getText().toString().trim());
                    // setResult comes before finish so the caller receives the name. The temporary
                    // photo and crop files are then deleted because this screen is closing.
                    setResult(Activity.RESULT_OK, resultIntent);
                    finish();
                    TempFileUtils.deleteFile(photoFile);
                    TempFileUtils.deleteFile(cropFile);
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
        ApiRequests.editEmployeeName(new RequestObserver(this, callback),
                etName.getText().toString().trim());
    }

    void showPhotoPicker() {
        // The popup is built on the first call and reused afterwards. Each of its buttons
        // dismisses it after starting its action. The camera goes through the permission check,
        // while the gallery opens directly.
        if (pickerPopup == null) {
            View bottomView = LayoutInflater.from(this).inflate(R.layout.bottom_pop_layout, null);
            bottomView.findViewById(R.id.tv_button1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    checkPermissionAndOpen(activity, REQUEST_CODE_CAMERA);
                    pickerPopup.dismiss();
                }
            });
            bottomView.findViewById(R.id.tv_button2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PhotoUtils.pickPicture(activity, REQUEST_CODE_GALLERY);
                    pickerPopup.dismiss();
                }
            });
            bottomView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pickerPopup.dismiss();
                }
            });
            pickerPopup = PopupUtils.createPopupWindow(bottomView, this);
        }
        PopupUtils.showDimmedBottom(pickerPopup, this);
    }

    /**
     * Uploads the chosen image as a multipart form with fixed folderName, photoName and sourceType
     * fields plus the file part. Only the built parts are passed to uploadFiles. On code 2000000
     * it continues to updateAvatar with the returned ossUrl; any other code hides the wait
     * progress and toasts the server message.
     */
    private void uploadHeadImage(File file) {
        ResultCallback<UploadResultBean> callback = new ResultCallback<UploadResultBean>() {
            @Override
            public void onSuccess(UploadResultBean result) {
                if (2000000 == result.getCode()) {
                    updateAvatar(result.getData().getOssUrl());
                } else {
                    showWaitProgress(false);
                    ToastUtils.getInstance().show(result.getMessage());
                }
            }

            @Override
            public void onFailure(ErrorBean error) {
                showError(error);
            }
        };
        okhttp3.MultipartBody.Builder builder = new okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM)
                .addFormDataPart("folderName", "headImage")
                .addFormDataPart("photoName", "head")
                .addFormDataPart("sourceType", "app");
        // The file body is labelled multipart/form-data and attached under the "file" field with
        // the file's own name.
        okhttp3.RequestBody body = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), file);
        builder.addFormDataPart("file", file.getName(), body);
        List<okhttp3.MultipartBody.Part> parts = builder.build().parts();
        ApiRequests.uploadFiles(new RequestObserver(this, callback), parts);
    }

    //打开相机
    void checkPermissionAndOpen(Activity activity, final int requestCode) {
        com.yanzhenjie.permission.AndPermission.with(activity)
                .permission(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode1, @NonNull List<String> permissions) {
                        if (PhotoUtils.isSdCardAvailable()) {
                            cameraUri = Uri.fromFile(photoFile);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                // On N and above the camera app receives a FileProvider Uri
                                // instead of a file Uri. The parameter named activity shadows the
                                // inherited field, so the field is reached through
                                // UpdateNameActivity.this.
                                cameraUri = FileProvider.getUriForFile(UpdateNameActivity.this.activity, "com.daldevan.recruiter.fileprovider", photoFile);
                            }
                            PhotoUtils.takePhoto(activity, cameraUri, requestCode);
                        } else {
                            ToastUtils.getInstance().show(getString(R.string.device_no_sd));
                        }
                    }

                    @Override
                    public void onFailed(int requestCode1, @NonNull List<String> permissions) {

                    }
                })
                .start();
    }

    /**
     * Sends ossUrl to the avatar update request. On code 2000000 it reloads the header, stores the
     * URL under "avatar", updates the cached chat portrait when present, and sets RESULT_OK with
     * "avatar" = true. The screen stays open, so the user can still change the name afterwards.
     */
    private void updateAvatar(final String ossUrl) {
        AvatarEntity entity = new AvatarEntity();
        entity.setCustomerId(SharedPrefs.getInt("userId", -1));
        entity.setAvatar(ossUrl);
        ResultCallback<CommonResultBean> callback = new ResultCallback<CommonResultBean>() {
            @Override
            public void onSuccess(CommonResultBean result) {
                showWaitProgress(false);
                if (2000000 == result.getCode()) {
                    ToastUtils.getInstance().show(getString(R.string.update_headerimg_success));
                    ImageLoader.loadUrlWithPlaceholder(activity, ossUrl, R.mipmap.error_man,
                            ivHeader);
                    SharedPrefs.putString("avatar", ossUrl);
                    ChatResultBean chatTokenResult = App.chatTokenResult;
                    if (chatTokenResult != null) chatTokenResult.getData().setUserPortrait(ossUrl);
                    resultIntent.putExtra("avatar", true);
                    setResult(Activity.RESULT_OK, resultIntent);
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
        ApiRequests.updateAvatar(new RequestObserver(this, callback), ossUrl);
    }
}
