/*
 * Checks input with Android's Patterns.EMAIL_ADDRESS, which must match the whole string; null
 * counts as empty.
 */
package com.daldevan.recruiter.utils;

import android.text.TextUtils;
import android.util.Patterns;

/**
 * 输入校验
 */
public class ValidationUtils {

    /**
     * 是否为合法的邮箱地址，空串返回false
     */
    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
