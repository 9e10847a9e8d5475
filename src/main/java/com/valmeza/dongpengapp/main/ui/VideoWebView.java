/*
 * Opens the URL passed in the intent in a WebView with JavaScript on. The WebView's pause, resume
 * and destroy are kept in step with the activity's.
 */
package com.valmeza.dongpengapp.main.ui;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;

import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.base.BaseActivity;

/**
 * 首页视频：在 WebView 中打开 extra "url"（首页视频接口返回的 androidVideo）
 */
public class VideoWebView extends BaseActivity {
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        ButterKnife.bind(this);
        setActionBarVisible(true, false, false);
        setActionbarTitle("视频");

        webView = (WebView) findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // Lets the page start media playback without a tap.
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void onPause() {
        // Pauses whatever the WebView can pause before the activity itself pauses; onResume
        // resumes it in the reverse order.
        webView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    protected void onDestroy() {
        // Destroying the WebView releases its resources, so it must not be used after this call.
        webView.destroy();
        super.onDestroy();
    }
}
