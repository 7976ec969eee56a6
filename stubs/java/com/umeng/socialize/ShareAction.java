/* Stand-in for Umeng share's com.umeng.socialize.ShareAction (Umeng share is not served). Only the members this app calls. */
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.utils.ShareBoardlistener;

/**
 * Shares a web page. open() shows the share board (a dialog listing the display list); a pick
 * goes to the board listener, or is shared at once when there is none. share() hands the page to
 * the platform's app: the listener hears onStart, then onResult once the app took it, or onError
 * when the app is not installed.
 */
public class ShareAction {
    /** The open share board; one at a time, closed by close() on any ShareAction. */
    private static AlertDialog board;
    private final Activity activity;
    private SHARE_MEDIA[] displayList = SHARE_MEDIA.values();
    private ShareBoardlistener boardListener;
    private UMWeb web;
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList = list;
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        boardListener = listener;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        callback = listener;
        return this;
    }

    public void open() {
        open(null);
    }

    public void open(ShareBoardConfig config) {
        close();
        String[] names = new String[displayList.length];
        for (int i = 0; i < displayList.length; i++) names[i] = displayList[i].toSnsPlatform().mShowWord;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setItems(names, (dialog, which) -> pick(displayList[which]));
        if (config != null) builder.setTitle(config.getTitleText());
        if (config == null || config.getCancelButtonVisibility()) {
            String cancel = config == null || config.getCancelButtonText() == null
                    ? activity.getString(android.R.string.cancel) : config.getCancelButtonText();
            builder.setNegativeButton(cancel, null);
        }
        board = builder.show();
    }

    public void close() {
        closeBoard();
    }

    static void closeBoard() {
        if (board != null) {
            board.dismiss();
            board = null;
        }
    }

    private void pick(SHARE_MEDIA media) {
        board = null;
        if (boardListener != null) {
            boardListener.onclick(media.toSnsPlatform(), media);
        } else {
            setPlatform(media).share();
        }
    }

    public void share() {
        if (callback != null) callback.onStart(platform);
        String packageName = platform == SHARE_MEDIA.QQ || platform == SHARE_MEDIA.QZONE ? "com.tencent.mobileqq" : "com.tencent.mm";
        try {
            activity.getPackageManager().getPackageInfo(packageName, 0);
            Intent intent = new Intent(Intent.ACTION_SEND).setPackage(packageName).setType("text/plain")
                    .putExtra(Intent.EXTRA_SUBJECT, web.getTitle())
                    .putExtra(Intent.EXTRA_TEXT, web.getDescription() == null ? web.toUrl() : web.getDescription() + "\n" + web.toUrl());
            activity.startActivity(intent);
        } catch (PackageManager.NameNotFoundException | ActivityNotFoundException e) {
            if (callback != null) callback.onError(platform, new Exception(platform.getName() + " app is not installed", e));
            return;
        }
        if (callback != null) callback.onResult(platform);
    }
}
