/*
 * Colors part of a TextView's current text by wrapping the text in a SpannableStringBuilder with a
 * ForegroundColorSpan and setting it back on the view.
 */
package com.daldevan.recruiter.utils;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * 文字高亮工具类
 */

public class TextHighlighter {

    /**
     * 将text中从start到maxLength（不超过文字长度）之间的文字设置为color颜色
     */
    public static void highlightText(TextView text, int color, int start, int maxLength) {
        if (text == null)
            return;
        // The end is clamped to the text length, so for the text "Hello" a maxLength of 10 gives
        // an end of 5 and a maxLength of 3 gives 3. start is not clamped and must lie between 0
        // and that end, or setSpan throws.
        int endPosition = text.getText().toString().length() < maxLength ? text.getText().toString().length() : maxLength;
        SpannableStringBuilder builder = new SpannableStringBuilder(text.getText());
        ForegroundColorSpan span = new ForegroundColorSpan(color);
        // SPAN_INCLUSIVE_INCLUSIVE extends the color to text inserted later at either edge of the
        // range.
        builder.setSpan(span, start, endPosition, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        text.setText(builder);
    }
}
