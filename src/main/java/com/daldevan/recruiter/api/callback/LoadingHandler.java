/*
 * Shows and hides a single progress dialog in response to messages posted to this handler, so
 * other code drives it by sending MSG_SHOW_DIALOG or MSG_DISMISS_DIALOG. At most one dialog is
 * held at a time. Showing again while one exists does nothing, and dismissing drops the reference
 * so the next show builds a fresh dialog. When the dialog is cancelable, a user cancel calls the
 * Disposer so the work behind the dialog is stopped.
 */
package com.daldevan.recruiter.api.callback;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

public class LoadingHandler extends Handler {
    public static final int MSG_SHOW_DIALOG = 1;
    public static final int MSG_DISMISS_DIALOG = 2;
    private Context context;
    private ProgressDialog dialog;
    private boolean cancelable;
    private Disposer callback;

    public LoadingHandler(Context context, Disposer disposer, boolean cancelable) {
        this.callback = disposer;
        this.context = context;
        this.cancelable = cancelable;
    }

    @Override
    public void handleMessage(Message msg) {
        // Message codes other than the two constants fall through the switch and are ignored.
        switch (msg.what) {
            case MSG_SHOW_DIALOG:
                showDialog();
                break;
            case MSG_DISMISS_DIALOG:    //dismiss the dialog
                dismissDialog();
                break;

        }
    }

    private void showDialog() {
        if (dialog == null) {
            dialog = new ProgressDialog(context);
            dialog.setCancelable(cancelable);
            if (cancelable) {
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        callback.dispose();
                    }
                });
            }
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    private void dismissDialog() {
        if (null != dialog) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
