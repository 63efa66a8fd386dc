/*
 * Shows the detail of one message in a web view. onCreate reads the "id" extra and posts a request
 * for it. The reply comes back through handleMsg, which converts the payload into a
 * MessageInitiavtiveBean and calls setData. setData sets the title and either loads a URL or
 * renders HTML content. onInitView prepares the web view with an empty styled page and its
 * settings, and onDestroy detaches the view and destroys it.
 */
package com.briretia.cleaning.ui.common.message;

import android.os.Bundle;
import android.os.Message;
import android.webkit.WebSettings;

import butterknife.BindView;

import com.chuizi.base.util.GsonUtil;
import com.chuizi.base.util.StringUtil;
import com.chuizi.base.widget.MyTitleView;
import com.chuizi.base.widget.webview.GoogleWebview;
import com.briretia.cleaning.R;
import com.briretia.cleaning.api.UserApi;
import com.briretia.cleaning.base.BaseActivity;
import com.briretia.cleaning.model.NewsResponse;
import com.briretia.cleaning.ui.common.message.bean.MessageInitiavtiveBean;
import com.briretia.cleaning.util.Urls;

import java.util.HashMap;
import java.util.Map;

public class MessageDetailActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.web_view)
    GoogleWebview mWebView;

    private MessageInitiavtiveBean bean;
    /**
     * Taken from the "id" intent extra and appended to the request URL; it is null when the extra
     * is absent.
     */
    private String id;

    @Override
    protected int getLayoutResource() {
        return R.layout.common_activity_webview;
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            // Hides the progress indicator and shows msg.obj as text when it is present. bean is
            // not set, so the page keeps the empty styled content loaded in onInitView.
            case 4001:
                hideProgress();
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                break;
            case 4002:
                // The cast happens before arg1 is checked, so every 4002 message reaching this
                // activity must carry a NewsResponse.
                NewsResponse data = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    // 3039 is the code getDetail passes to postMethod. The reply's map payload
                    // becomes the bean before setData reads it.
                    case 3039:
                        hideProgress();
                        bean = (MessageInitiavtiveBean) GsonUtil.map2Bean(data.getData(), MessageInitiavtiveBean.class);
                        setData();
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }


    private void setData() {
        // A payload that converted to null leaves the screen unchanged.
        if(bean == null){
            return;
        }

        topTitle.setTitle(bean.getTitle() != null ? bean.getTitle() : "");
        // Type 2 treats the content as a URL to load. Any other type treats it as an HTML fragment
        // placed after a fixed head, and the branch below handles that case.
        if(bean.getType() == 2){
            mWebView.loadUrl(bean.getContent());
        }else{
            // The fixed head sets a device-width viewport without user scaling, and makes images
            // and paragraphs full width with zero margins; images keep their aspect ratio through
            // auto height. Null or empty content renders the head alone.
            mWebView.loadDataWithBaseURL(null, "<head><meta name='viewport' content='width=device-width,initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0, user-scalable=no'/><meta http-equiv='content-type' content='text/html; charset=UTF-8'><meta charset='utf-8'><meta name='apple-mobile-web-app-capable' content='yes'><meta name='apple-touch-fullscreen' content='yes'><meta name='apple-mobile-web-app-status-bar-style' content='black'><meta name='format-detection' content='telephone=no'><meta name='format-detection' content='address=no'><style type='text/css'>body{margin: 0px 0;padding: 0px 0;} img{display: block;margin: 0px 0;data-height:435;padding: 0px 0; width: 100%; height:auto;} p{display: block;margin: 0px 0;data-height:435;padding: 0px 0; width: 100%;}</style></head>" + (!StringUtil.isNullOrEmpty(bean.getContent()) ? bean.getContent() : ""), "text/html", "utf-8", null);

        }

    }

    @Override
    protected void onInitView() {
        // Loads the same head with no body, so the view shows a blank page with matching styles
        // until the detail arrives.
        mWebView.loadDataWithBaseURL(null, "<head><meta name='viewport' content='width=device-width,initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0, user-scalable=no'/><meta http-equiv='content-type' content='text/html; charset=UTF-8'><meta charset='utf-8'><meta name='apple-mobile-web-app-capable' content='yes'><meta name='apple-touch-fullscreen' content='yes'><meta name='apple-mobile-web-app-status-bar-style' content='black'><meta name='format-detection' content='telephone=no'><meta name='format-detection' content='address=no'><style type='text/css'>body{margin: 0px 0;padding: 0px 0;} img{display: block;margin: 0px 0;data-height:435;padding: 0px 0; width: 100%; height:auto;} p{display: block;margin: 0px 0;data-height:435;padding: 0px 0; width: 100%;}</style></head>", "text/html", "utf-8", null);

        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false);
        topTitle.setBgColor(3, this);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                finish();
            }
        });

        // JavaScript, automatic window opening and DOM and database storage are enabled for pages
        // loaded from message content. Wide viewport together with overview mode fits the page to
        // the screen width. Pinch zoom is supported, but the on-screen zoom buttons are hidden.
        WebSettings settings = mWebView.getSettings();
        //开启JavaScript支持
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置WebView使用内置缩放机制
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setAllowFileAccess(true);
        //开启DOM storage
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAppCacheEnabled(true);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        id = getIntent().getStringExtra("id");

        getDetail();
    }


    private void getDetail() {
        Map<String, Object> param = new HashMap<>();
        // The id is appended to Urls.MESSAGE_LOOK, and the parameter map is sent empty. handleMsg
        // matches the reply by 3039 in arg1.
        UserApi.postMethod(handler, mContext, 3039, 3039, param, Urls.MESSAGE_LOOK + id, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The chrome and web clients are removed and JavaScript is turned off before destroy. The
        // field is then nulled, so this block runs at most once per instance.
        if (mWebView != null) {
            mWebView.setWebChromeClient(null);
            mWebView.setWebViewClient(null);
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearCache(true);
            mWebView.destroy();
            mWebView = null;
        }
    }
}
