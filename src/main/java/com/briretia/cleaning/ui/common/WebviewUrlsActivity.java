/*
 * Opens a web address from the intent in a WebView that keeps its own back history. onInitView
 * sets the title from the "title" extra, blank if missing, configures the WebView and loads "url"
 * only when it is non-empty. A chrome client replaces the blank title with each page's title as it
 * arrives, but only when no title extra was given. The title bar's back button and the system back
 * both go through onBackPressed, which steps back in the WebView history before leaving. onDestroy
 * detaches both clients before destroying the view.
 */
package com.briretia.cleaning.ui.common;

import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.chuizi.base.util.StringUtil;
import com.chuizi.base.widget.MyTitleView;
import com.briretia.cleaning.R;
import com.briretia.cleaning.base.BaseActivity;

/**
 * 网页: opens the "url" extra; the title is the "title" extra, or else the page's own title.
 */
public class WebviewUrlsActivity extends BaseActivity {

    private MyTitleView topTitle;
    private WebView mWebView;

    @Override
    protected int getLayoutResource() {
        return R.layout.common_activity_webview;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        topTitle = findViewById(R.id.top_title);
        mWebView = findViewById(R.id.web_view);
        // Final because the anonymous chrome client reads it later to decide whether page titles
        // may overwrite the bar.
        final String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        topTitle.setTitle(!StringUtil.isNullOrEmpty(title) ? title : "");
        topTitle.setBgColor(3, this);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                // Goes through onBackPressed rather than finish so the button walks back through
                // visited pages first.
                onBackPressed();
            }
        });

        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        // Links open inside this page instead of in a browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // With a title extra of 订单 the bar keeps 订单 on every page; with no extra, each
                // loaded page's title replaces the previous one.
                if (StringUtil.isNullOrEmpty(title) && pageTitle != null) {
                    topTitle.setTitle(pageTitle);
                }
            }
        });
        // A missing or empty url leaves the WebView blank, with nothing loaded.
        if (!StringUtil.isNullOrEmpty(url)) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // Returning after goBack keeps the activity open; only at the first page does the default
        // back close it.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            // Clearing the clients first drops the view's reference to the anonymous chrome
            // client, which holds topTitle.
            mWebView.setWebChromeClient(null);
            mWebView.setWebViewClient(null);
            mWebView.destroy();
            mWebView = null;
        }
    }
}
