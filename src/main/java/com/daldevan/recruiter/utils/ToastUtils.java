/*
 * Shows toasts in two ways: through one shared Toast that is reused and given new text, so a new
 * message replaces the current one instead of queuing behind it, or through a fresh long Toast on
 * each call.
 */
package com.daldevan.recruiter.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.daldevan.recruiter.App;

public class ToastUtils {

    /**
     * The instance is created eagerly when the class loads, which calls App.getAppContext, so the
     * application context must exist before first use.
     */
    private static ToastUtils INSTANCE = new ToastUtils();
    private Toast toast;

    public ToastUtils() {
        // The placeholder text is replaced by show before the toast is ever displayed.
        toast = Toast.makeText(App.getAppContext(), " ", Toast.LENGTH_SHORT);
    }

    public static ToastUtils getInstance() {
        return INSTANCE;
    }

    public void show(String text) {
        // Null or empty text returns without showing anything.
        if (TextUtils.isEmpty(text)) {
            return;
        }

        toast.setText(text);
        toast.show();
    }

    /**
     * Null text becomes an empty string, so unlike show, this method can display an empty toast.
     */
    public static void showToast(Context context, String text) {

        if (text == null) {
            text = "";
        }
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_LONG);
        toast.setText(text);
        toast.show();
    }
}
