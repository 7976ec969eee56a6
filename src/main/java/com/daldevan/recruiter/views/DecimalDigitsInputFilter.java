package com.daldevan.recruiter.views;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

/**
 * EditText限制输入小数位
 */
public class DecimalDigitsInputFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // An empty source, for example a deletion, is accepted unchanged.
        if (TextUtils.isEmpty(source)) {
            return null;
        }

        String dValue = dest.toString();
        String[] splitArray = dValue.split("\\.");

        if (splitArray.length > 1 && dstart > dValue.indexOf('.')) {
            String dotValue = splitArray[1];

            // diff is the count of digits already after the dot. With dest "3.5" and "7" typed
            // after the dot, diff is 1 and the key is dropped.
            int diff = dotValue.length() + 1 - 1;
            if (diff > 0) {
                return source.subSequence(start, Math.max(start, end - diff));
            }
        }
        return null;
    }
}
