/*
 * Shows a fixed privacy page in a WebView under a title bar. onCreate binds the WebView, sets the
 * title from a string resource and then calls initWebView, which starts loading the page and sets
 * JavaScript, zoom, wide viewport, render priority, cache mode and DOM storage.
 */
package com.daldevan.recruiter.core.login.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daldevan.recruiter.R;
import com.daldevan.recruiter.base.BaseActivity;
import com.daldevan.recruiter.utils.TitleBar;

public class AgreementActivity extends BaseActivity {

    @BindView(R.id.mWebview)
    WebView mWebview;

    private String privacyUrl = "https://docs.example/files/privacy_protocol.html";

    private void initWebView() {
        mWebview.loadUrl(privacyUrl);
        WebSettings webSettings = mWebview.getSettings();
        webSettings.setJavaScriptEnabled(true);//设置使用够执行JS脚本
        webSettings.setBuiltInZoomControls(true);//设置使支持缩放
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setCacheMode(2);
        webSettings.setDomStorageEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        ButterKnife.bind(this);
        // mWebview is non-null only after ButterKnife.bind, so initWebView must stay after that
        // call.
        new TitleBar(this, false).setTitle(getString(R.string.agreement_and_policy));
        initWebView();
    }

}
