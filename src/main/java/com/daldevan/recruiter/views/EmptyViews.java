/*
 * Builds detached placeholder views for empty lists: a bare empty view, a list footer, and
 * empty-state pages with a title, a subtitle and one or two buttons. Each method inflates a fresh
 * layout and returns it for the caller to attach. The button handlers cast the given Context to
 * Activity, so these methods need an Activity as their context. Clicks either start the target
 * activity through ActivityNavigator or, for ContactServiceActivity, open customer service through
 * ChatHelper.
 */
package com.daldevan.recruiter.views;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.daldevan.recruiter.R;
import com.daldevan.recruiter.core.mine.activity.ContactServiceActivity;
import com.daldevan.recruiter.utils.ActivityNavigator;
import com.daldevan.recruiter.utils.ChatHelper;
import com.daldevan.recruiter.utils.TextHighlighter;

public class EmptyViews {
    /**
     * Inflating with a null parent means the layout root's own layout_* attributes are not
     * applied, so the caller's container decides the size.
     */
    public static View createEmptyView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.empty_view, null);
    }
    /**
     * Inflated the same way as the empty view, with no parent and no layout params, so it is ready
     * to add as a list footer.
     */
    public static View createFooterView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.footer_view, null);
    }

    /**
     * 双按钮空页面
     */
    public static View createEmptyLayout(final Context context, String title, String subTitle, String text1, String text2, final Class<?> targetClass1, final Class<?> targetClass2) {
        View view = LayoutInflater.from(context).inflate(R.layout.empty_layout, null);
        TextView titleText = view.findViewById(R.id.tv_blank_title);
        titleText.setText(title);
        TextView subtitleText = view.findViewById(R.id.tv_blank_subtitle);
        subtitleText.setText(subTitle);
        // subTitle must be non-null here. The subtitle becomes clickable only when it contains the
        // recruitment_trusteeship string; otherwise it stays plain text.
        if (subTitle.contains(context.getString(R.string.recruitment_trusteeship))){
            // The colored span runs from the first occurrence of that string to the end of the
            // subtitle, so any text after the keyword is highlighted as well.
            TextHighlighter.highlightText(subtitleText, context.getColor(R.color.theme_2), subTitle.indexOf(context.getString(R.string.recruitment_trusteeship)), subTitle.length());
            subtitleText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChatHelper.openCustomerService((Activity) context);
                }
            });
        }

        Button button = view.findViewById(R.id.btn_left);
        button.setText(text1);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing ContactServiceActivity as a target opens the customer-service chat
                // through ChatHelper instead of starting that activity.
                if(targetClass1 == ContactServiceActivity.class){
                    ChatHelper.openCustomerService((Activity) context);
                } else {
                    ActivityNavigator.startActivity((Activity) context, targetClass1);
                }
            }
        });
        Button button2 = view.findViewById(R.id.btn_right);
        button2.setText(text2);
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same routing as the left button, applied to targetClass2.
                if(targetClass2 == ContactServiceActivity.class){
                    ChatHelper.openCustomerService((Activity) context);
                } else {
                    ActivityNavigator.startActivity((Activity) context, targetClass2);
                }
            }
        });
        return view;
    }

    /**
     * 单按钮空页面
     */
    public static View createSingleButtonEmptyLayout(final Context context, String title, String subTitle, String text1, final Class<?> targetClass) {
        // Unlike the two-button page, this variant has no subtitle highlight and no
        // customer-service routing. Its button always starts targetClass.
        View view = LayoutInflater.from(context).inflate(R.layout.empty_layout_single, null);
        TextView titleText = view.findViewById(R.id.tv_blank_title);
        titleText.setText(title);
        TextView subtitleText = view.findViewById(R.id.tv_blank_subtitle);
        subtitleText.setText(subTitle);

        Button button = view.findViewById(R.id.btn_left);
        button.setText(text1);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.startActivity((Activity) context, targetClass);
            }
        });
        return view;
    }
}
