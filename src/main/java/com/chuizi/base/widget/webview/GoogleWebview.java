package com.chuizi.base.widget.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A WebView that keeps links inside itself and runs scripts. When a page has finished, each image
 * gets a tap handler that calls openImage(src) on the "imagelistner" object, if the screen has
 * registered one with addJavascriptInterface.
 */
public class GoogleWebview extends WebView {

    private static final String IMAGE_CLICK_JS = "javascript:(function(){"
            + "if(!window.imagelistner){return;}"
            + "var objs=document.getElementsByTagName('img');"
            + "for(var i=0;i<objs.length;i++){"
            + "objs[i].onclick=function(){window.imagelistner.openImage(this.src);};"
            + "}})()";

    public GoogleWebview(Context context) {
        super(context);
        init();
    }

    public GoogleWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                view.loadUrl(IMAGE_CLICK_JS);
            }
        });
    }
}
