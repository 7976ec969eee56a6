/*
 * Lets the user attach up to nine pictures and one video to a job, uploads each file as soon as it
 * is chosen, and then submits the job with the returned URLs. Pictures come from the camera or the
 * gallery through showPhotoSelectPopup, and videos come from recording or picking through
 * showVideoSelectPopup. Both kinds return in onActivityResult, which compresses the file and
 * passes it to uploadPicture or uploadVideo. Their callbacks store the server URL in the shared
 * pictures list or in videoUrl. The tv_stay confirm dialog collects these into publishJob before
 * submitJob sends it.
 */
package com.daldevan.recruiter.core.home.activity;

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
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daldevan.recruiter.R;
import com.daldevan.recruiter.api.ApiRequests;
import com.daldevan.recruiter.api.callback.RequestObserver;
import com.daldevan.recruiter.api.callback.ResultCallback;
import com.daldevan.recruiter.base.BaseActivity;
import com.daldevan.recruiter.core.home.adapter.PictureAdapter;
import com.daldevan.recruiter.entity.CommonResultBean;
import com.daldevan.recruiter.entity.ErrorBean;
import com.daldevan.recruiter.entity.JobPicture;
import com.daldevan.recruiter.entity.PublishJobBean;
import com.daldevan.recruiter.entity.UploadResultBean;
import com.daldevan.recruiter.utils.ActivityNavigator;
import com.daldevan.recruiter.utils.DateUtils;
import com.daldevan.recruiter.utils.FileSizeUtils;
import com.daldevan.recruiter.utils.ImageCompressUtils;
import com.daldevan.recruiter.utils.ImageLoader;
import com.daldevan.recruiter.utils.PhotoUtils;
import com.daldevan.recruiter.utils.PopupUtils;
import com.daldevan.recruiter.utils.TempFileUtils;
import com.daldevan.recruiter.utils.TitleBar;
import com.daldevan.recruiter.utils.ToastUtils;
import com.kproduce.roundcorners.RoundImageView;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.permission.PermissionListener;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import io.rong.imkit.utilities.videocompressor.VideoCompress;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class WorkVideoPicturesActivity extends BaseActivity {
    @BindView(R.id.img_upload_video)
    RoundImageView imgUploadVideo;
    @BindView(R.id.rv_picture)
    RecyclerView rvPicture;
    @BindView(R.id.iv_video_delete)
    ImageView ivVideoDelete;
    /**
     * Full-size preview overlay: it shows a tapped picture's URL and is hidden again when it is
     * itself clicked.
     */
    @BindView(R.id.iv_look_img)
    ImageView ivLookImg;
    private PictureAdapter pictureAdapter;
    /**
     * Caps the entries in pictures, add slot included. Upload k leaves k+1 entries, so after eight
     * uploads there are nine entries. The ninth upload fills the slot and adds none, so at most
     * nine pictures fit.
     */
    private final int maxPictures = 9;
    /**
     * Job taken from the "info" extra, or a blank one; the confirm handler sets its attachment
     * list and submitJob sends it.
     */
    private PublishJobBean publishJob;
    /**
     * Where the camera is told to write photoFile: a file URI, or a FileProvider content URI from
     * API 24 on.
     */
    private Uri photoUri;
    /**
     * Fixed camera output path in the external storage root; each capture reuses it, and the
     * REQUEST_TAKE_PHOTO branch reads it back.
     */
    private File photoFile = new File(Environment.getExternalStorageDirectory().getPath() + "/photo.jpg");
    private File cropPhotoFile = new File(Environment.getExternalStorageDirectory().getPath() + "/crop_photo.jpg");
    /**
     * The bottom sheet shown last by either select popup; its buttons dismiss whatever this field
     * holds when they are clicked.
     */
    private PopupWindow popupWindow;

    /**
     * Backing list of PictureAdapter, shared by the upload, delete and submit code. Entries with a
     * URL are uploaded pictures, and the one entry without a URL is the add slot, kept last.
     */
    private List<JobPicture> pictures = new ArrayList<>();
    /**
     * Server URL of the single uploaded video; it is empty or null when no video is attached, and
     * a new upload replaces it.
     */
    private String videoUrl;
    /**
     * Request codes routed by onActivityResult; REQUEST_PICK_VIDEO and REQUEST_RECORD_VIDEO share
     * one branch.
     */
    private final static int REQUEST_PICK_PICTURE = 160;
    private final static int REQUEST_TAKE_PHOTO = 161;
    private final static int REQUEST_PICK_VIDEO = 163;
    private static final int REQUEST_RECORD_VIDEO = 164;
    private PopupWindow stayPopup = null;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than OK is ignored, so the branches below only see completed picks and
        // captures.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_PICK_PICTURE:
                if (PhotoUtils.isSdCardAvailable()) {
                    Uri dataUri = data.getData();
                    String path = TempFileUtils.getFilePath(this, dataUri);
                    // The size is read in the unit FileSizeUtils selects with 3 and compared
                    // against 1. For example, 2.4 goes through compressImage, while 0.6 is
                    // uploaded as picked.
                    double fileSizeByte = FileSizeUtils.getSizeInUnit(path, 3);
                    // larger pictures are compressed before uploading
                    if (fileSizeByte >= 1) {
                        File newFile = new File(ImageCompressUtils.compressImage(path));
                        uploadPicture(newFile);
                    } else {
                        uploadPicture(new File(path));
                    }
                } else {
                    ToastUtils.getInstance().show(getString(R.string.device_no_sd));
                }
                break;
            case REQUEST_TAKE_PHOTO:
                // Camera photos are compressed whatever their size; the camera wrote them to
                // photoFile through photoUri, so the result intent's data is not read here.
                String newPath = ImageCompressUtils.compressImage(photoFile.getPath());
                File newFile = new File(newPath);
                uploadPicture(newFile);
                break;
            case REQUEST_PICK_VIDEO:
            case REQUEST_RECORD_VIDEO:
                Uri uri = data.getData();
                String path = TempFileUtils.getFilePath(this, uri);
                // The compressed copy gets a timestamped name in the external storage root, so
                // each compression writes to a new file.
                String compressorPath = Environment.getExternalStorageDirectory().getPath()
                        + "/VID_" + DateUtils.getTimestamp() + ".mp4";
                // The wait progress shown in onStart stays up until onSuccess rejects the file,
                // onFail runs, or uploadVideo's success callback hides it.
                VideoCompress.compressVideo(path, compressorPath, new VideoCompress.CompressListener() {
                    @Override
                    public void onStart() {
                        showWaitProgress(true);
                    }

                    @Override
                    public void onSuccess() {
                        // A compressed file at 20 or more in unit 3 is deleted and rejected. A
                        // smaller one is uploaded, and uploadVideo deletes it once the request
                        // finishes.
                        if (FileSizeUtils.getSizeInUnit(compressorPath, 3) >= 20) {
                            showWaitProgress(false);
                            TempFileUtils.deleteFile(new File(compressorPath));
                            ToastUtils.getInstance().show(getString(R.string.file_over_max));
                        } else {
                            uploadVideo(new File(compressorPath));
                        }
                    }

                    @Override
                    public void onFail() {
                        showWaitProgress(false);
                        TempFileUtils.deleteFile(new File(compressorPath));
                        ToastUtils.getInstance().show(getString(R.string.video_compressor_fail));
                    }

                    @Override
                    public void onProgress(float percent) {

                    }
                });
                break;
        }
    }

    /**
     * Deletes both temp files after the default back handling. Leaving by any other route keeps
     * them, unless submitJob has succeeded.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        TempFileUtils.deleteFile(photoFile);
        TempFileUtils.deleteFile(cropPhotoFile);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_video_pictures);
        new TitleBar(WorkVideoPicturesActivity.this);
        // The title's back goes through onBackPressed as well, so it also removes the photos.
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Binding must follow setContentView so the views exist, and precede initPictureList,
        // which uses rvPicture.
        ButterKnife.bind(this);

        // Without an "info" extra, a blank PublishJobBean is used, so the confirm handler always
        // has an object to fill.
        publishJob = getIntent().hasExtra("info")?(PublishJobBean)getIntent().getSerializableExtra("info"):new PublishJobBean();
        initPictureList();
    }

    @OnClick({R.id.img_upload_video, R.id.tv_stay, R.id.iv_video_delete, R.id.iv_look_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_upload_video:
                showVideoSelectPopup();
                break;
            case R.id.tv_stay:
                // The attachment list is built only when the user confirms, so it reflects the
                // pictures and video present at that moment.
                stayPopup = PopupUtils.createConfirmDialog(WorkVideoPicturesActivity.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        List<JobPicture> annexDtoList = new ArrayList<>();

                        // Skips the add slot and any other entry without a URL, so only uploaded
                        // pictures are sent.
                        for (int i = 0; i < pictures.size(); i++) {
                            if (!TextUtils.isEmpty(pictures.get(i).getAnnexUrl())) {
                                annexDtoList.add(pictures.get(i));
                            }
                        }
                        // The video is appended last with type 1; pictures keep the type 2 that
                        // uploadPicture gave them.
                        if (!TextUtils.isEmpty(videoUrl)) {
                            JobPicture video = new JobPicture();
                            video.setAnnexUrl(videoUrl);
                            video.setType(1);
                            annexDtoList.add(video);
                        }

                        // This list replaces whatever attachment list publishJob carried in from
                        // the intent.
                        publishJob.setGsJobAnnexDtoList(annexDtoList);
                        submitJob();
                        stayPopup.dismiss();
                    }
                }, getString(R.string.work_video_summit), "", getString(R.string.confirm), getString(R.string.think_again));
                break;
            // Removing the video only clears videoUrl and restores the add image; nothing is sent
            // to the server.
            case R.id.iv_video_delete:
                imgUploadVideo.setImageResource(R.mipmap.add_test);
                ivVideoDelete.setVisibility(View.INVISIBLE);
                videoUrl = "";
                break;
            case R.id.iv_look_img:
                ivLookImg.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Sets up the horizontal picture strip over pictures. Tapping the add slot opens the photo
     * popup, tapping an uploaded picture shows it in ivLookImg, and a child click deletes that
     * entry.
     */
    private void initPictureList() {
        // an entry without annex url is the "add picture" placeholder
        pictures.add(new JobPicture());
        pictureAdapter = new PictureAdapter(-1, pictures);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvPicture.setLayoutManager(layoutManager);
        rvPicture.setAdapter(pictureAdapter);

        pictureAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (TextUtils.isEmpty(pictures.get(position).getAnnexUrl())) {
                    showPhotoSelectPopup();
                } else {
                    // The picture is loaded from its server URL, not from a local file.
                    ImageLoader.loadUrl(activity,pictures.get(position).getAnnexUrl(),ivLookImg);
                    ivLookImg.setVisibility(View.VISIBLE);
                }
            }
        });
        pictureAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                pictures.remove(position);
                // Re-adds the add slot when the list is empty or ends with a picture. Example:
                // with nine pictures and no slot, deleting one leaves eight ending in a picture,
                // so a slot is appended. If the slot is still last, nothing is added.
                if (pictures.isEmpty() || !TextUtils.isEmpty(pictures.get(pictures.size() - 1).getAnnexUrl())) {
                    pictures.add(new JobPicture());
                }
                pictureAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Sends publishJob through ApiRequests.updateJob. On code 2000000 it logs an analytics event,
     * deletes both temp files and opens SuccessfulPublishJobActivity. Any other code shows the
     * server's message.
     */
    private void submitJob() {
        ResultCallback<CommonResultBean> resultCallback = new ResultCallback<CommonResultBean>() {
            @Override
            public void onSuccess(CommonResultBean resultBean) {
                showWaitProgress(false);
                if (2000000 == resultBean.getCode()) {
                    MobclickAgent.onEvent(activity,"2047");
                    TempFileUtils.deleteFile(photoFile);
                    TempFileUtils.deleteFile(cropPhotoFile);
                    ActivityNavigator.startActivity(activity, SuccessfulPublishJobActivity.class);
                } else {
                    ToastUtils.getInstance().show(resultBean.getMessage());
                }
            }

            @Override
            public void onFailure(ErrorBean info) {
                showError(info);
            }
        };
        // The progress shown here is hidden in onSuccess.
        showWaitProgress(true);
        ApiRequests.updateJob(new RequestObserver(this, resultCallback), publishJob);
    }

    /**
     * Bottom sheet offering camera (tv_button1), gallery (tv_button2) or cancel. Each choice
     * starts its request and then dismisses the sheet, and the result arrives in onActivityResult.
     */
    void showPhotoSelectPopup() {
        View popupView = LayoutInflater.from(this).inflate(R.layout.bottom_pop_layout, null);
        popupView.findViewById(R.id.tv_button1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPermissionAndCapture(activity, REQUEST_TAKE_PHOTO);
                popupWindow.dismiss();
            }
        });
        popupView.findViewById(R.id.tv_button2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoUtils.pickPicture(activity, REQUEST_PICK_PICTURE);
                popupWindow.dismiss();
            }
        });
        popupView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }

        });
        // popupWindow is assigned after the listeners are set; they read the field only when
        // clicked, so they dismiss this window.
        popupWindow = PopupUtils.createPopupWindow(popupView, this);
        PopupUtils.showDimmedBottom(popupWindow, this);
    }

    /**
     * Video counterpart of showPhotoSelectPopup: tv_button1 records and tv_button2 picks, and both
     * results reach the shared video branch of onActivityResult.
     */
    void showVideoSelectPopup() {
        View popupView = LayoutInflater.from(this).inflate(R.layout.dialog_video_select, null);
        popupView.findViewById(R.id.tv_button1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoUtils.recordVideo(activity, REQUEST_RECORD_VIDEO);
                popupWindow.dismiss();
            }
        });
        popupView.findViewById(R.id.tv_button2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoUtils.pickVideo(activity, REQUEST_PICK_VIDEO);
                popupWindow.dismiss();
            }
        });
        popupView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }

        });
        popupWindow = PopupUtils.createPopupWindow(popupView, this);
        PopupUtils.showDimmedBottom(popupWindow, this);
    }

    /**
     * Requests camera and storage permissions and, once they are granted and storage is available,
     * starts the camera writing to photoFile; a denial does nothing.
     */
    void requestPermissionAndCapture(final Activity activity, final int requestCode) {
        com.yanzhenjie.permission.AndPermission.with(activity)
                .permission(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int code, @NonNull List<String> grantedPermissions) {
                        if (PhotoUtils.isSdCardAvailable()) {
                            photoUri = Uri.fromFile(photoFile);
                            if (Build.VERSION.SDK_INT >= 24) {
                                photoUri = FileProvider.getUriForFile(WorkVideoPicturesActivity.this.activity, "com.daldevan.recruiter.fileprovider", photoFile);
                            }
                            PhotoUtils.takePhoto(activity, photoUri, requestCode);
                        } else {
                            ToastUtils.getInstance().show(getString(R.string.device_no_sd));
                        }
                    }

                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {

                    }
                })
                .start();
    }

    /**
     * Uploads the compressed video as multipart form parts. On code 2000000 it keeps the returned
     * URL in videoUrl and shows a thumbnail with the delete icon. The local file is deleted on
     * both success and failure.
     */
    private void uploadVideo(File file) {
        ResultCallback<UploadResultBean> resultCallback = new ResultCallback<UploadResultBean>() {
            @Override
            public void onSuccess(UploadResultBean resultBean) {
                showWaitProgress(false);
                TempFileUtils.deleteFile(file);
                if (2000000 == resultBean.getCode()) {
                    MobclickAgent.onEvent(activity,"2046");
                    videoUrl = resultBean.getData().getOssUrl();
                    // the first frame of the uploaded video serves as its thumbnail
                    ImageLoader.loadUrl(activity, videoUrl+"?x-oss-process=video/snapshot,t_0,m_fast", imgUploadVideo);
                    ivVideoDelete.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.getInstance().show(resultBean.getMessage());
                }
            }

            @Override
            public void onFailure(ErrorBean info) {
                TempFileUtils.deleteFile(file);
                showError(info);
            }
        };
        // The description part carries the current time in milliseconds; the other form fields are
        // the same as in uploadPicture.
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("description", "" + DateUtils.getCurrentTimeMillis())
                .addFormDataPart("folderName", "headImage")
                .addFormDataPart("photoName", "head")
                .addFormDataPart("sourceType", "app");
        RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"),
                file);
        builder.addFormDataPart("file", file.getName(), imageBody);
        // Only the built parts list is handed to ApiRequests.uploadFiles, not the whole body.
        List<MultipartBody.Part> parts = builder.build().parts();
        ApiRequests.uploadFiles(new RequestObserver(this, resultCallback), parts);
    }

    /**
     * Shows the wait progress and then uploads the file. On code 2000000 the returned URL becomes
     * a type 2 picture in the add slot's place.
     */
    private void uploadPicture(File file) {
        showWaitProgress(true);
        ResultCallback<UploadResultBean> resultCallback = new ResultCallback<UploadResultBean>() {
            @Override
            public void onSuccess(UploadResultBean resultBean) {
                showWaitProgress(false);
                if (2000000 == resultBean.getCode()) {
                    MobclickAgent.onEvent(activity,"2045");
                    JobPicture picture = new JobPicture();
                    picture.setAnnexUrl(resultBean.getData().getOssUrl());
                    picture.setType(2);
                    // The last entry is the add slot that was tapped, so it becomes the uploaded
                    // picture. A new slot follows only while fewer than maxPictures entries exist.
                    pictures.set(pictures.size() - 1, picture);
                    if (pictures.size() < maxPictures) {
                        pictures.add(new JobPicture());
                    }
                    pictureAdapter.notifyDataSetChanged();
                    // Scrolls to the end so the new slot, or the last picture when the strip is
                    // full, is visible.
                    rvPicture.scrollToPosition(pictures.size() - 1);
                } else {
                    ToastUtils.getInstance().show(resultBean.getMessage());
                }
            }

            @Override
            public void onFailure(ErrorBean info) {
                showError(info);
            }
        };
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("folderName", "headImage")
                .addFormDataPart("photoName", "head")
                .addFormDataPart("sourceType", "app");
        RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"),
                file);
        builder.addFormDataPart("file", file.getName(), imageBody);
        List<MultipartBody.Part> parts = builder.build().parts();
        ApiRequests.uploadFiles(new RequestObserver(this, resultCallback), parts);
    }

}
