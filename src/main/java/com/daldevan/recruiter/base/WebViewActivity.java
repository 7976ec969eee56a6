/*
 * Shows one page in a WebView with JavaScript and DOM storage on, taking the address and title
 * from the Intent extras. When no title is given for a file, the last path segment of the address
 * is used instead.
 */
package com.daldevan.recruiter.base;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.daldevan.recruiter.R;
import com.daldevan.recruiter.utils.TitleBar;

/**
 * 通用网页页面：extras "url"、"title"，"file" 为 true 时表示打开的是文件（标题取文件名）
 */
public class WebViewActivity extends BaseActivity {

    private WebView mWebview;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        mWebview = findViewById(R.id.mWebview);

        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        // Example: "file" true, no title and url ".../docs/offer.pdf?v=2" give the title
        // "offer.pdf", since getLastPathSegment leaves out the query.
        if (TextUtils.isEmpty(title) && getIntent().getBooleanExtra("file", false) && url != null) {
            title = Uri.parse(url).getLastPathSegment();
        }
        new TitleBar(this, mWebview).setTitle(title);

        WebSettings webSettings = mWebview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Wide viewport together with overview mode fits pages written for desktop width to the
        // screen at first load.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // With a WebViewClient set, links that are followed load in this WebView instead of being
        // handed to another app.
        mWebview.setWebViewClient(new WebViewClient());
        // With no "url" extra the page stays blank rather than passing null to loadUrl.
        if (url != null) {
            mWebview.loadUrl(url);
        }
    }
}
