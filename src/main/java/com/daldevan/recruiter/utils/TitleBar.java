/*
 * Binds the shared title bar views (title, back, more and an image container), found by id in an
 * Activity or a given View, and sets what the back view does on click. Each constructor picks a
 * variant: a plain finish, WebView history first, a visible or hidden "more" text, an image area
 * in place of the text, or an embedded bar whose back view is hidden. setTitle returns this so it
 * can be chained after construction, as in new TitleBar(activity).setTitle(name).
 */
package com.daldevan.recruiter.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daldevan.recruiter.R;

public class TitleBar {
    private TextView titleText;
    private TextView backView;
    private TextView moreView;
    /**
     * Only the (Activity, boolean) constructor looks this view up. In every other instance it
     * stays null.
     */
    private LinearLayout imageContainer;

    /**
     * Binds no views, so setTitle needs a bar built by one of the other constructors.
     */
    public TitleBar()
    {

    }
    public TitleBar setTitle(String title)
    {
        // Null or empty titles are ignored, which keeps whatever text the layout already shows.
        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
        }
        return this;
    }

    /**
     * The layout must contain title_text, title_back and title_more, because a missing title_back
     * makes the setOnClickListener call throw. The more view keeps the visibility the layout gives
     * it.
     */
    public TitleBar(final Activity activity) {
        titleText = (TextView) activity.findViewById(R.id.title_text);
        backView = (TextView) activity.findViewById(R.id.title_back);
        moreView = (TextView) activity.findViewById(R.id.title_more);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }

    /**
     * Back steps through the WebView's history first and finishes the Activity only when no
     * earlier page is left.
     */
    public TitleBar(final Activity activity, final WebView webView) {
        titleText = (TextView) activity.findViewById(R.id.title_text);
        backView = (TextView) activity.findViewById(R.id.title_back);
        moreView = (TextView) activity.findViewById(R.id.title_more);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    activity.finish();
                }

            }
        });
    }

    /**
     * moreText is applied only when isMoreVisible is true. Otherwise the more view is GONE and
     * takes no space.
     */
    public TitleBar(final Activity activity, boolean isMoreVisible,
                    String moreText) {
        titleText = (TextView) activity.findViewById(R.id.title_text);
        backView = (TextView) activity.findViewById(R.id.title_back);
        moreView = (TextView) activity.findViewById(R.id.title_more);
        if (isMoreVisible) {
            moreView.setVisibility(View.VISIBLE);
            moreView.setText(moreText);
        } else {
            moreView.setVisibility(View.GONE);
        }
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }

    /**
     * Here isMoreVisible switches the image container (title_ll_img) rather than the text, and the
     * more text is GONE in both cases.
     */
    public TitleBar(final Activity activity, boolean isMoreVisible) {
        titleText = (TextView) activity.findViewById(R.id.title_text);
        backView = (TextView) activity.findViewById(R.id.title_back);
        moreView = (TextView) activity.findViewById(R.id.title_more);
        imageContainer = (LinearLayout) activity.findViewById(R.id.title_ll_img);

        if (isMoreVisible) {
            imageContainer.setVisibility(View.VISIBLE);
            moreView.setVisibility(View.GONE);
        } else {
            moreView.setVisibility(View.GONE);
            imageContainer.setVisibility(View.GONE);
        }

        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }

    /**
     * Views are looked up inside the given view, for a bar embedded outside the Activity's own
     * layout. The back view is set to GONE before its click listener is attached.
     */
    public TitleBar(final Activity activity, View view,
                    boolean isMoreVisible, String moreText) {
        titleText = (TextView) view.findViewById(R.id.title_text);
        backView = (TextView) view.findViewById(R.id.title_back);
        moreView = (TextView) view.findViewById(R.id.title_more);
        backView.setVisibility(View.GONE);
        if (isMoreVisible) {
            moreView.setVisibility(View.VISIBLE);
            moreView.setText(moreText);
        } else {
            moreView.setVisibility(View.GONE);
        }

        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }
}
