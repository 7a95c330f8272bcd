/*
 * Shows a single web page in a WebView and lets the back key walk its history. initView configures
 * the view and loads a fixed page; onBackPressed goes back one page while history exists,
 * otherwise sends the task to the background instead of closing the activity.
 */
package com.zalvilix.aizhaopin;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.zalvilix.aizhaopin.common.base.BaseActivity;

public class MainTempActivity extends BaseActivity {


    @BindView(R.id.web)
    WebView webView;

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();

        } else {
            //如果没有上一个页面的话，按返回键会把应用退到后台
            moveTaskToBack(true);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView(Bundle savedInstanceState) {
        WebSettings settings = webView.getSettings();
        //设置是否支持java script
        settings.setJavaScriptEnabled(true);

        // 允许访问文件
        settings.setAllowFileAccess(true);
        // Holds text at 100% so the system font size setting does not rescale the page.
        settings.setTextZoom(100);

        // 设置webview缓存加载模式
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebChromeClient(new WebChromeClient());
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser, which is what gives onBackPressed a history to walk.
        webView.setWebViewClient(new WebViewClient());

        webView.loadUrl("https://portal.example/a/wechat/index");

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_temp;
    }
}
