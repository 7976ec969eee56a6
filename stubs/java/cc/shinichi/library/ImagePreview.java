/* Stand-in for BigImageViewPager (cc.shinichi.library, not served as a Maven artifact). Only the members this app calls. */
package cc.shinichi.library;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cc.shinichi.library.bean.ImageInfo;
import cc.shinichi.library.view.ImagePreviewActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Builder of the full-screen image preview. The settings stay on the single instance, where
 * ImagePreviewActivity reads them.
 */
public class ImagePreview {

    private static final ImagePreview INSTANCE = new ImagePreview();

    private WeakReference<Context> contextRef;
    private List<ImageInfo> imageInfoList = new ArrayList<>();
    private int index;
    private boolean showDownButton = true;
    private String folderName = "Download";
    private int zoomTransitionDuration = 200;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        contextRef = new WeakReference<>(context);
        return this;
    }

    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    public ImagePreview setImageInfoList(List<ImageInfo> imageInfoList) {
        this.imageInfoList = imageInfoList;
        return this;
    }

    public ImagePreview setShowDownButton(boolean showDownButton) {
        this.showDownButton = showDownButton;
        return this;
    }

    public ImagePreview setFolderName(String folderName) {
        this.folderName = folderName;
        return this;
    }

    public ImagePreview setZoomTransitionDuration(int zoomTransitionDuration) {
        this.zoomTransitionDuration = zoomTransitionDuration;
        return this;
    }

    public List<ImageInfo> getImageInfoList() {
        return imageInfoList;
    }

    public int getIndex() {
        return index;
    }

    public boolean isShowDownButton() {
        return showDownButton;
    }

    public String getFolderName() {
        return folderName;
    }

    public int getZoomTransitionDuration() {
        return zoomTransitionDuration;
    }

    /**
     * This stub starts the preview without checking the list, the index or the context. The
     * library's start throws IllegalArgumentException when setContext was not called or the image
     * list is empty.
     */
    public void start() {
        Context context = contextRef.get();
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
