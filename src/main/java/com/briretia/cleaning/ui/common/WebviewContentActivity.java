/*
 * Shows an HTML fragment passed in the intent inside a WebView, under a title bar whose back
 * button finishes the activity. onInitView reads the "title" and "content" extras, uses 详情 for a
 * missing title and an empty body for missing content, then loads the fragment behind a fixed
 * head. That head sets the viewport and makes images and paragraphs full width with no margins.
 * onDestroy releases the WebView after the superclass has run.
 */
package com.briretia.cleaning.ui.common;

import android.webkit.WebSettings;
import android.webkit.WebView;

import com.chuizi.base.util.StringUtil;
import com.chuizi.base.widget.MyTitleView;
import com.briretia.cleaning.R;
import com.briretia.cleaning.base.BaseActivity;

/**
 * 图文详情: shows the HTML of the "content" extra under the "title" extra.
 */
public class WebviewContentActivity extends BaseActivity {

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
        String title = getIntent().getStringExtra("title");
        String content = getIntent().getStringExtra("content");
        topTitle.setTitle(!StringUtil.isNullOrEmpty(title) ? title : "详情");
        topTitle.setBgColor(3, this);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                finish();
            }
        });

        // JavaScript and DOM storage are on so scripts in the content can run; wide viewport plus
        // overview mode fits the page to the screen width.
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        mWebView.setHorizontalScrollBarEnabled(false);
        // The content is appended straight after the closing head tag with no body tag around it,
        // and a null base URL loads it with no origin.
        mWebView.loadDataWithBaseURL(null, "<head><meta name='viewport' content='width=device-width,initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0, user-scalable=no'/><meta http-equiv='content-type' content='text/html; charset=UTF-8'><meta charset='utf-8'><style type='text/css'>body{margin: 0px 0;padding: 0px 0;} img{display: block;margin: 0px 0;padding: 0px 0; width: 100%; height:auto;} p{display: block;margin: 0px 0;padding: 0px 0; width: 100%;}</style></head>" + (!StringUtil.isNullOrEmpty(content) ? content : ""), "text/html", "utf-8", null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroying and clearing the field releases the WebView; the null check skips this when
        // the view was never found.
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
    }
}
