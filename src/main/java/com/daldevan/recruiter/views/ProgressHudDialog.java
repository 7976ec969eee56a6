/*
 * Shows a centered loading dialog with an animated image and a light dim behind it, built and
 * shown in a single static call. show() creates the dialog with the ProgressHUD style, loads the
 * network_loading drawable into the layout's image through ImageLoader, applies the cancel
 * settings and returns the dialog already visible, so the caller keeps it to dismiss it later.
 */
package com.daldevan.recruiter.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.daldevan.recruiter.R;
import com.daldevan.recruiter.utils.ImageLoader;

public class ProgressHudDialog extends Dialog {

    public ProgressHudDialog(Context context) {
        super(context);
    }

    public ProgressHudDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * The empty body replaces Dialog's focus-change handling, so focus changes have no effect on
     * this dialog.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Focus changes are ignored
    }

    public static ProgressHudDialog show(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        ProgressHudDialog dialog = new ProgressHudDialog(context, R.style.ProgressHUD);
        dialog.setTitle("");
        View view  = LayoutInflater.from(context).inflate(R.layout.customprogressdialog ,null);
        dialog.setContentView(view);
        ImageView imageView = view.findViewById(R.id.loading_img);
        ImageLoader.loadResourceForContext(context,R.drawable.network_loading,imageView);
        // When cancelable is false the back key does not close the dialog. cancelListener runs
        // only on cancel, not on dismiss().
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(cancelListener);
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        // This is the same attributes object whose gravity was just set. Setting it back applies
        // the centering and a 0.1 dim (a nearly clear backdrop) together.
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.dimAmount = 0.1f;
        dialog.getWindow().setAttributes(lp);
        dialog.show();
        return dialog;
    }
}
