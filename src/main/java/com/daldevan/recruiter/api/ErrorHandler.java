/*
 * Turns a server error into user feedback: code 4010200 forces a fresh login, and any other code
 * shows the server's message as a toast unless the caller turns that off.
 */
package com.daldevan.recruiter.api;

import android.app.Activity;
import android.content.Context;

import com.daldevan.recruiter.R;
import com.daldevan.recruiter.core.login.activity.LoginActivity;
import com.daldevan.recruiter.entity.ErrorBean;
import com.daldevan.recruiter.utils.ActivityNavigator;
import com.daldevan.recruiter.utils.ActivityStack;
import com.daldevan.recruiter.utils.SharedPrefs;
import com.daldevan.recruiter.utils.ToastUtils;

public class ErrorHandler {
    public static void handleError(ErrorBean errorBean, Context context) {
        handleError(errorBean, context, true);
    }

    public static void handleError(ErrorBean errorBean, Context context, boolean isShowMessage) {
        // For this code the context must be an Activity, or the casts throw ClassCastException.
        // finishAll runs and login data is cleared before LoginActivity starts, and then the
        // calling activity finishes.
        if(String.valueOf(errorBean.getCode()).equals("4010200")){
            ToastUtils.getInstance().show(context.getString(R.string.again_login));
            ActivityStack.getInstance().finishAll();
            SharedPrefs.clearLoginData();
            ActivityNavigator.startActivity(((Activity) context), LoginActivity.class);
            ((Activity) context).finish();
        }else{
            if(isShowMessage) {
                ToastUtils.getInstance().show(errorBean.getMessage());
            }
        }
    }
}
