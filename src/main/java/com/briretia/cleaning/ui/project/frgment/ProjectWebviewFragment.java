/*
 * One rich-text tab of a project. newInstance stores an HTML string. onInitView hides the download
 * row, registers the imagelistner JavaScript bridge and loads the string behind a fixed head block
 * that sets the viewport and makes images and paragraphs full width. Null or empty content yields
 * a page with only the head.
 */
package com.briretia.cleaning.ui.project.frgment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chuizi.base.util.StringUtil;
import com.chuizi.base.widget.webview.GoogleWebview;
import com.briretia.cleaning.R;
import com.briretia.cleaning.base.BaseFragment;
import com.briretia.cleaning.ui.common.ImgJavaScriptInterface;

/**
 * 项目详情-图文选项卡（项目架构、人员部署、工作流程、专项计划）
 */
public class ProjectWebviewFragment extends BaseFragment {

    @BindView(R.id.web_view)
    GoogleWebview webView;
    @BindView(R.id.ll_down_url)
    LinearLayout llDownUrl;

    /**
     * Set only through setContent and read once, in onInitView.
     */
    String content;

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Unlike the other project tabs, the content goes only into a field and not into an arguments
     * Bundle, so onInitView reads it from the field set here.
     */
    public static ProjectWebviewFragment newInstance(String content) {
        ProjectWebviewFragment fragment = new ProjectWebviewFragment();
        fragment.setContent(content);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.project_fragment_webview;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // The download row in this layout is always hidden here.
        llDownUrl.setVisibility(View.GONE);
        // The bridge must be added before loadDataWithBaseURL, since WebView injects it only into
        // pages loaded afterwards.
        webView.addJavascriptInterface(new ImgJavaScriptInterface(mContext), "imagelistner");

        String contentHead = "<head><meta name='viewport' content='width=device-width,initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0, user-scalable=no'/><meta http-equiv='content-type' content='text/html; charset=UTF-8'><meta charset='utf-8'><meta name='apple-mobile-web-app-capable' content='yes'><meta name='apple-touch-fullscreen' content='yes'><meta name='apple-mobile-web-app-status-bar-style' content='black'><meta name='format-detection' content='telephone=no'><meta name='format-detection' content='address=no'><style type='text/css'>body{margin: 0px 0;padding: 0px 0;} img{display: block;margin: 0px 0;data-height:435;padding: 0px 0; width: 100%; height:auto;} p{display: block;margin: 0px 0;data-height:435;padding: 0px 0; width: 100%;}</style></head>";
        // Uses the same head block as the complaint screen, a null base URL and UTF-8 text/html.
        webView.loadDataWithBaseURL(null, contentHead + (!StringUtil.isNullOrEmpty(content) ? content : ""), "text/html", "utf-8", null);
    }
}
