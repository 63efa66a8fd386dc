/*
 * Shows a project's complaint text. The title bar gets a back button that finishes the activity.
 * The HTML passed in the content intent extra is rendered in a web view behind a fixed head block,
 * which sets the viewport and makes images and paragraphs full width. A JavaScript bridge named
 * imagelistner is registered before the page loads.
 */
package com.briretia.cleaning.ui.project;

import android.widget.TextView;

import butterknife.BindView;

import com.chuizi.base.util.StringUtil;
import com.chuizi.base.widget.MyTitleView;
import com.chuizi.base.widget.webview.GoogleWebview;
import com.briretia.cleaning.R;
import com.briretia.cleaning.base.BaseActivity;
import com.briretia.cleaning.ui.common.ImgJavaScriptInterface;

/**
 * 工作投诉：项目的投诉说明（content）与联系方式
 */
public class WorkReportActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.about_phone)
    TextView aboutPhone;
    @BindView(R.id.tv_about_kefu_time)
    TextView tvAboutKefuTime;
    @BindView(R.id.about_phone_time)
    TextView aboutPhoneTime;
    @BindView(R.id.about_company)
    TextView aboutCompany;
    @BindView(R.id.webView)
    GoogleWebview webView;

    @Override
    protected int getLayoutResource() {
        return R.layout.project_activity_work_report;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        topTitle.setTitle("工作投诉");
        // The numeric 3 selects one of MyTitleView's background styles. It is paired with the
        // black back arrow set on the next line.
        topTitle.setBgColor(3, this);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                finish();
            }
        });

        // A missing or empty extra falls back to an empty body, so only the head block is loaded.
        String content = getIntent().getStringExtra("content");
        String contentHead = "<head><meta name='viewport' content='width=device-width,initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0, user-scalable=no'/><meta http-equiv='content-type' content='text/html; charset=UTF-8'><meta charset='utf-8'><meta name='apple-mobile-web-app-capable' content='yes'><meta name='apple-touch-fullscreen' content='yes'><meta name='apple-mobile-web-app-status-bar-style' content='black'><meta name='format-detection' content='telephone=no'><meta name='format-detection' content='address=no'><style type='text/css'>body{margin: 0px 0;padding: 0px 0;} img{display: block;margin: 0px 0;data-height:435;padding: 0px 0; width: 100%; height:auto;} p{display: block;margin: 0px 0;data-height:435;padding: 0px 0; width: 100%;}</style></head>";
        // The bridge is added before loadDataWithBaseURL because WebView injects such objects only
        // into pages loaded after the call.
        webView.addJavascriptInterface(new ImgJavaScriptInterface(mContext), "imagelistner");
        // The null base URL loads the string as a standalone page, decoded as UTF-8 text/html.
        webView.loadDataWithBaseURL(null, contentHead + (!StringUtil.isNullOrEmpty(content) ? content : ""), "text/html", "utf-8", null);
    }
}
