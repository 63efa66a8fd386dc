/*
 * Shows one notice in a web view. onCreate takes the notice passed in the intent, or only its id,
 * and draws it at once through setData. It then posts the id to the NOTICE_LOOK endpoint, and the
 * reply in handleMsg replaces bean and calls setData again. onInitView sets up the title bar and
 * web view settings and first loads an empty page that carries only the styling. setData writes
 * the title, date and view count into the text views and loads the notice HTML behind a fixed head
 * block.
 */
package com.briretia.cleaning.ui.notice;

import android.os.Bundle;
import android.os.Message;
import android.webkit.WebSettings;
import android.widget.TextView;

import butterknife.BindView;

import com.chuizi.base.util.GsonUtil;
import com.chuizi.base.util.StringUtil;
import com.chuizi.base.widget.MyTitleView;
import com.chuizi.base.widget.webview.GoogleWebview;
import com.briretia.cleaning.R;
import com.briretia.cleaning.api.UserApi;
import com.briretia.cleaning.base.BaseActivity;
import com.briretia.cleaning.model.NewsResponse;
import com.briretia.cleaning.ui.common.ImgJavaScriptInterface;
import com.briretia.cleaning.util.Urls;

import java.util.HashMap;
import java.util.Map;

public class NoticeDetailActivity extends BaseActivity {
    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_look_num)
    TextView tvLookNum;
    @BindView(R.id.webview)
    GoogleWebview webview;
    /**
     * Notice being shown. It is null until the intent carries one or the server reply arrives, and
     * setData draws nothing while it is null.
     */
    private NoticeBean bean;
    /**
     * Notice id sent to the server. It comes from the "id" extra unless a bean was passed, in
     * which case the bean's id wins.
     */
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bean = (NoticeBean) getIntent().getSerializableExtra("bean");
        id = getIntent().getStringExtra("id");

        if (null != bean) {
            id = bean.getId();
        }

        // Draws the passed-in bean right away so the page is not blank while the request is out.
        // With only an id, nothing is drawn until the reply arrives; setData touches the bound
        // views, so it must run after they are bound.
        setData();
        Map params = new HashMap<>();
        params.put("noticeId", id);
        // The request code 3204 given here is the value handleMsg matches in msg.arg1 to pick out
        // this reply.
        UserApi.postMethod(handler, mContext,
                3204, 3204, params, Urls.NOTICE_LOOK, (BaseActivity) mContext);
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            // Failure path: hides the spinner and shows the message text if any came back, leaving
            // the current content on screen.
            case 4001:
                hideProgress();
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                break;
            case 4002:
                hideProgress();
                NewsResponse newsResponse = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case 3204:
                        // Replaces bean with the server copy. If parsing yields null, setData
                        // skips drawing and the earlier render stays.
                        bean = (NoticeBean) GsonUtil.getObject(newsResponse.getData(), NoticeBean.class);
                        setData();
                        break;
                }
                break;
        }
    }

    private void setData() {
        if (null != bean) {
            tvTitleName.setText(bean.getNoticeTitle() != null ? bean.getNoticeTitle() : "");
            // Shows the first 11 characters of createDate with dashes kept, unlike the list row. A
            // shorter non-null string makes substring throw.
            tvTime.setText(bean.getCreateDate() != null ? bean.getCreateDate().substring(0, 11) : "");
            tvLookNum.setText("浏览量：" + bean.getClickNum());
            // Head block: the viewport meta fixes the scale at 1.0 and turns off user zoom. The
            // CSS drops body and paragraph margins and stretches images to full width with auto
            // height so they fit the screen.
            String headString = "<head>" +
                    "<meta name='viewport' content='width=device-width,initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0, user-scalable=no'/>" +
                    "<meta http-equiv='content-type' content='text/html; charset=UTF-8'>" +
                    "<meta charset='utf-8'>" +
                    "<meta name='apple-mobile-web-app-capable' content='yes'>" +
                    "<meta name='apple-touch-fullscreen' content='yes'>" +
                    "<meta name='apple-mobile-web-app-status-bar-style' content='black'>" +
                    "<meta name='format-detection' content='telephone=no'>" +
                    "<meta name='format-detection' content='address=no'>" +
                    "<style type='text/css'>" +
                    "body{margin: 0px 0;" +
                    "padding: 0px 0;}" +
                    " img{" +
                    "display: block;" +
                    "margin: 0px 0;" +
                    "data-height:435;" +
                    "padding: 0px 0; " +
                    "width: 100%; height:auto;" +
                    "}" +
                    " p{" +
                    "display: block;" +
                    "margin: 0px 0;" +
                    "data-height:435;" +
                    "padding: 0px 0; " +
                    "width: 100%;" +
                    "}" +
                    "</style>" +
                    "</head>";
            // The content is treated as an HTML body fragment appended after the head; null or
            // empty content leaves only the head.
            String data = headString + (!StringUtil.isNullOrEmpty(bean.getContent()) ? bean.getContent() : "");
            // With a null base URL the page loads as about:blank, so relative paths in the content
            // have nothing to resolve against.
            webview.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.notice_activity_detail;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        topTitle.setTitle("公告消息");
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                finish();
            }
        });
        topTitle.setBgColor(3,this);
        // Same head block as in setData. Loading it alone gives an empty page that already has the
        // final styling until setData loads the content.
        String headString = "<head>" +
                "<meta name='viewport' content='width=device-width,initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0, user-scalable=no'/>" +
                "<meta http-equiv='content-type' content='text/html; charset=UTF-8'>" +
                "<meta charset='utf-8'>" +
                "<meta name='apple-mobile-web-app-capable' content='yes'>" +
                "<meta name='apple-touch-fullscreen' content='yes'>" +
                "<meta name='apple-mobile-web-app-status-bar-style' content='black'>" +
                "<meta name='format-detection' content='telephone=no'>" +
                "<meta name='format-detection' content='address=no'>" +
                "<style type='text/css'>" +
                "body{margin: 0px 0;" +
                "padding: 0px 0;}" +
                " img{" +
                "display: block;" +
                "margin: 0px 0;" +
                "data-height:435;" +
                "padding: 0px 0; " +
                "width: 100%; height:auto;" +
                "}" +
                " p{" +
                "display: block;" +
                "margin: 0px 0;" +
                "data-height:435;" +
                "padding: 0px 0; " +
                "width: 100%;" +
                "}" +
                "</style>" +
                "</head>";


        webview.loadDataWithBaseURL(null, headString, "text/html", "utf-8", null);
        // Exposes ImgJavaScriptInterface to page scripts as imagelistner. Such objects reach only
        // pages loaded after this call, and scripts need the JavaScript setting enabled below.
        webview.addJavascriptInterface(new ImgJavaScriptInterface(mContext), "imagelistner");//给Html页面的图片注册js接口
        webview.setHorizontalScrollBarEnabled(false);//水平不显示
        webview.setVerticalScrollBarEnabled(false); //垂直不显示
        WebSettings webSettings = webview.getSettings(); // 获得设置属性
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(true);

        webSettings.setDomStorageEnabled(true);//打开DOM缓存
        webSettings.setDatabaseEnabled(true);//打开数据库缓存
        webSettings.setAppCacheEnabled(true);//打开AppCache缓存
    }
}
