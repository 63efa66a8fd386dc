/*
 * Shows a tools screen with a WebView whose text comes from a parameter request, above a paged
 * list of StaffToolBean rows fetched for the current user. onInitView sets up the WebView, calls
 * initScene to wire the refresh layout and adapter and post parameter request 10021, and then
 * calls getList to post page pageIndex as request 3249. handleMsg routes replies by msg.arg1: 3249
 * fills or extends the list and decides whether more pages remain, while 10021 reloads the
 * WebView. pageIndex and list are paging state shared by getList, the load-more listener and
 * handleMsg.
 */
package com.briretia.cleaning.ui.project;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chuizi.base.util.GsonUtil;
import com.chuizi.base.widget.MyTitleView;
import com.chuizi.base.widget.refresh.ReclyViewRefresh;
import com.chuizi.base.widget.webview.GoogleWebview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.briretia.cleaning.R;
import com.briretia.cleaning.api.UserApi;
import com.briretia.cleaning.base.BaseActivity;
import com.briretia.cleaning.model.NewsResponse;
import com.briretia.cleaning.ui.account.ParamsBean;
import com.briretia.cleaning.ui.common.ImgJavaScriptInterface;
import com.briretia.cleaning.ui.project.tools.StaffToolsAdapter;
import com.briretia.cleaning.util.Urls;
import com.briretia.cleaning.util.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 项目-公共-员工工具
 */
public class ProjectEmployeesToolsActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.recly_view_refresh)
    ReclyViewRefresh reclyViewRefresh;
    @BindView(R.id.ll_total)
    LinearLayout llTotal;
    @BindView(R.id.tv_month_last)
    TextView tvMonthLast;
    @BindView(R.id.tv_month_current)
    TextView tvMonthCurrent;
    @BindView(R.id.web_view)
    GoogleWebview webView;

    /**
     * Taken from reclyViewRefresh in initScene; handleMsg dereferences them, so initScene must run
     * before any reply is handled.
     */
    private RecyclerView reclyView;
    private SmartRefreshLayout refreshLayout;
    private StaffToolsAdapter adapter;
    /**
     * Changed in place with clear and addAll rather than reassigned; the adapter is given this
     * same list object when it is built.
     */
    List<StaffToolBean> list = new ArrayList<>();
    /**
     * A 1-based page number sent to the server; load-more raises it before requesting, and a 4001
     * reply for 3249 lowers it again.
     */
    int pageIndex = 1;

    @Override
    protected int getLayoutResource() {
        return R.layout.project_activity_staff_tool;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // Loads only the shared style header with no body text; the 10021 reply later reloads the
        // page with the same header followed by the returned text.
        webView.loadDataWithBaseURL(null, "<head><meta name='viewport' content='width=device-width,initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0, user-scalable=no'/><meta http-equiv='content-type' content='text/html; charset=UTF-8'><meta charset='utf-8'><meta name='apple-mobile-web-app-capable' content='yes'><meta name='apple-touch-fullscreen' content='yes'><meta name='apple-mobile-web-app-status-bar-style' content='black'><meta name='format-detection' content='telephone=no'><meta name='format-detection' content='address=no'><style type='text/css'>body{margin: 0px 0;padding: 0px 0;} img{display: block;margin: 0px 0;data-height:435;padding: 0px 0; width: 100%; height:auto;} p{display: block;margin: 0px 0;data-height:435;padding: 0px 0; width: 100%;}</style></head>", "text/html", "utf-8", null);
        // Scripts in the page can reach the ImgJavaScriptInterface object under the name
        // "imagelistner"; this works only because JavaScript is enabled below.
        webView.addJavascriptInterface(new ImgJavaScriptInterface(mContext), "imagelistner");
        webView.setHorizontalScrollBarEnabled(false);//水平不显示小方块
        webView.setVerticalScrollBarEnabled(false); //垂直不显示小方块

        WebSettings webSettings = webView.getSettings();

        webSettings.setJavaScriptEnabled(true);//设置使用够执行JS脚本
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);

        webSettings.setAllowFileAccess(true);//设置可以访问文件
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);   //开启 database storage API 功能
        webSettings.setAppCacheEnabled(true);//开启 Application Caches 功能

        // initScene runs first, so refreshLayout and adapter exist before getList's reply can be
        // handled; between them the two calls post the 10021 and 3249 requests.
        initScene();
        getList();

        topTitle.setTitle("工具药剂");
        topTitle.setBgColor(3, this);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                finish();
            }
        });
        // This screen hides the totals row and shows the WebView in its place.
        llTotal.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
    }

    private void initScene() {
        refreshLayout = reclyViewRefresh.getRefreshLayout();
        reclyView = reclyViewRefresh.getReclyView();

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refetches whatever page pageIndex currently holds.
                getList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances the page before fetching; a 4001 reply steps it back so the same page
                // can be requested again.
                pageIndex++;
                getList();
            }
        });
        // Load-more and refresh start disabled; a 3249 reply in the 4002 branch turns load-more
        // back on when the server's total exceeds the rows held.
        reclyViewRefresh.isHasData(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);

        reclyView.setNestedScrollingEnabled(false);
        reclyView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new StaffToolsAdapter(mContext, list);
        reclyView.setBackgroundResource(R.drawable.user_tool_content_bg);
        reclyView.setAdapter(adapter);

        Map<String, Object> param = new HashMap<>();
        param.put("code", "toolUseDetail");
        // Code 10021 routes the reply to the WebView branch, and 3249 as the second code lets it
        // pass the arg2 filter in handleMsg.
        UserApi.postMethod(handler, mContext, 10021, 3249, param, Urls.APPPARAM_TEXT, (BaseActivity) mContext);

    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case 4001:
                hideProgress();
                // Shows msg.obj's text when it is present, and stops both the refresh and
                // load-more indicators whichever request this is.
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                switch (msg.arg1) {
                    case 3249:
                        refreshLayout.finishLoadMore();
                        // Undoes the load-more increment: if page 3 was requested, pageIndex
                        // returns to 2, so the next load-more asks for page 3 again; page 1 is
                        // never decremented.
                        if (pageIndex > 1) {
                            pageIndex = pageIndex - 1;
                        }
                        adapter.notifyDataSetChanged();
                        reclyViewRefresh.isHasData(list != null && list.size() > 0);
                        break;
                }
                break;
            case 4002:
                NewsResponse res = (NewsResponse) msg.obj;
                // Replies whose arg2 is not 3249 are dropped before hideProgress; both requests in
                // this class pass 3249 as their second code.
                if (3249 != msg.arg2) {
                    return;
                }
                hideProgress();
                switch (msg.arg1) {
                    case 3249:
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // The data is a JSON object whose "list" field holds the rows and whose
                        // "total" field is read below.
                        List<StaffToolBean> tempList = GsonUtil.GsonToList(JSON.parseObject(res.getData()).getString("list"), StaffToolBean.class);
                        // Page 1 replaces the rows and later pages append; a null or empty page
                        // adds nothing.
                        if (pageIndex == 1) {
                            list.clear();
                        }
                        if (tempList != null && tempList.size() > 0) {
                            list.addAll(tempList);
                        }
                        adapter.notifyDataSetChanged();
                        // Example: with a total of 45 and a page size of 20, the list holds 20
                        // rows after page 1 and 40 after page 2, so load-more stays on; once page
                        // 3 brings it to 45, load-more turns off.
                        refreshLayout.setEnableLoadMore(JSON.parseObject(res.getData()).getIntValue("total") > list.size());
                        reclyViewRefresh.isHasData(list != null && list.size() > 0);
                        break;
                    case 10021:
                        ParamsBean bean = (ParamsBean) GsonUtil.getObject(res.getData(), ParamsBean.class);
                        if (bean != null) {
                            // A null ParamsBean leaves the header-only page; a null toolUseDetail
                            // falls back to the same text used as the screen title.
                            webView.loadDataWithBaseURL(null, "<head><meta name='viewport' content='width=device-width,initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0, user-scalable=no'/><meta http-equiv='content-type' content='text/html; charset=UTF-8'><meta charset='utf-8'><meta name='apple-mobile-web-app-capable' content='yes'><meta name='apple-touch-fullscreen' content='yes'><meta name='apple-mobile-web-app-status-bar-style' content='black'><meta name='format-detection' content='telephone=no'><meta name='format-detection' content='address=no'><style type='text/css'>body{margin: 0px 0;padding: 0px 0;} img{display: block;margin: 0px 0;data-height:435;padding: 0px 0; width: 100%; height:auto;} p{display: block;margin: 0px 0;data-height:435;padding: 0px 0; width: 100%;}</style></head>" + (bean.getToolUseDetail() != null ? bean.getToolUseDetail() : "工具药剂"), "text/html", "utf-8", null);
                        }
                        break;
                }

                break;
        }

    }

    /**
     * Requests one page of 20 rows for the logged-in user, tagged 3249 so that handleMsg's list
     * branch receives the reply.
     */
    private void getList() {
        Map<String, Object> param = new HashMap<>();
        param.put("userId", UserUtil.getUserId());//用户id
        param.put("page", pageIndex);//页码
        param.put("limit", 20);//条数
        UserApi.postMethod(handler, mContext, 3249, 3249, param, Urls.PROJECT_TOOL_STAFF_LIST, (BaseActivity) mContext);
    }
}
