/*
 * WebView subclass whose three constructors all apply the same settings: JavaScript and file
 * access on, text zoom fixed, caching off, and default chrome and view clients.
 */
package com.zalvilix.aizhaopin.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 项目的WebView：与MainTempActivity中相同的设置，页面在本控件内打开
 */
public class AzpWebView extends WebView {

    public AzpWebView(Context context) {
        super(context);
        init();
    }

    public AzpWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AzpWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        WebSettings settings = getSettings();
        //设置是否支持java script
        settings.setJavaScriptEnabled(true);
        // 允许访问文件
        settings.setAllowFileAccess(true);
        // 100 keeps page text at its own size whatever the system font-size setting is.
        settings.setTextZoom(100);
        // 设置webview缓存加载模式
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // A plain WebChromeClient lets pages show JavaScript alert dialogs and report progress.
        setWebChromeClient(new WebChromeClient());
        //链接在本WebView中打开，不跳转浏览器
        setWebViewClient(new WebViewClient());
    }
}
