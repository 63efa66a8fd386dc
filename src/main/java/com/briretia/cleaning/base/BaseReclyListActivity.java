/*
 * Shows a paged list whose request URL, extra parameters, list type and item-click behavior come
 * from a BaseAdapterDataBean passed in the launching intent. onInitView reads that bean, builds
 * the course adapter, wires the refresh view and starts the first load; onRefresh and onLoadMore
 * adjust pageIndex, and getData posts the request through UserApi with this activity's handler.
 * Replies come back to handleMsg as message 4002 carrying a NewsResponse or 4001 carrying optional
 * text, and only replies tagged 1163 and this list's type change the rows. The list, adapter and
 * pageIndex are shared state that refreshShow keeps on screen.
 */
package com.briretia.cleaning.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chuizi.base.event.OperatorEvent;
import com.chuizi.base.manager.UiManager;
import com.chuizi.base.util.GsonUtil;
import com.chuizi.base.util.StringUtil;
import com.chuizi.base.widget.MyTitleView;
import com.chuizi.base.widget.refresh.ReclyViewRefresh;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.briretia.cleaning.R;
import com.briretia.cleaning.api.UserApi;
import com.briretia.cleaning.model.BaseAdapterDataBean;
import com.briretia.cleaning.model.NewsResponse;
import com.briretia.cleaning.ui.course.adapter.CourseAdapter;
import com.briretia.cleaning.ui.course.bean.CourseBean;
import com.briretia.cleaning.util.RuntimeRationale;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseReclyListActivity extends BaseActivity implements ReclyViewRefresh.LoadingListener{

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.recly_view_refresh)
    ReclyViewRefresh reclyViewRefresh;
    @BindView(R.id.btn_ensure)
    TextView btnEnsure;
    private SmartRefreshLayout refreshLayout;

    int positionOperate = -1;

    /**
     * Page number sent as the page parameter, starting at 1; reset to 1 on refresh, raised on
     * load-more, and lowered again when a 4001 reply for a later page arrives.
     */
    private int pageIndex = 1;

    /**
     * Backs the adapter; the same instance is cleared and refilled, not replaced after
     * getAdapterFromType.
     */
    private List list;

    private Map mapFrom;//请求需传递的参数
    private String urls;
    private MyBaseQuickAdapter adapter;
    /**
     * Item-click mode: 1 opens clsNext with the clicked bean, 2 returns the bean as the activity
     * result, any other value does nothing.
     */
    private int nextStatus;
    private Class<?> clsNext;
    private Map mapNext;
    private int listType;
    /**
     * Element class that response rows are converted into; set to CourseBean by
     * getAdapterFromType.
     */
    private Class beanClass;
    private HashMap map;
    BaseAdapterDataBean baseAdpterDataBean;

    @Override
    protected void onInitView() {
        super.onInitView();
        // Without this extra the activity closes at once, before any view setup.
        BaseAdapterDataBean baseAdapterDataBean = (BaseAdapterDataBean) getIntent().getSerializableExtra("baseAdpterDataBean");
        this.baseAdpterDataBean=baseAdapterDataBean;
        if(baseAdapterDataBean==null){
            finish();
            return;
        }
        // Falls back to a fixed default title when the bean's title is null or empty.
        topTitle.setTitle(!StringUtil.isNullOrEmpty(baseAdapterDataBean.getTitle()) ? baseAdpterDataBean.getTitle() : "\u5217\u8868");
        // initData must run before refresh because getData needs the urls, mapFrom and listType it
        // sets.
        initData();
        refresh();
        topTitle.setBgColor(3, this);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                finish();
            }
        });
    }

    //生成课程列表
    private MyBaseQuickAdapter getAdapterFromType(){
        // The adapter holds this same list, so rows added to it appear after notifyDataSetChanged.
        list = new ArrayList();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        CourseAdapter adapterLocal = new CourseAdapter(mContext, list);
        adapter=adapterLocal;
        beanClass= CourseBean.class;
        reclyViewRefresh.setLayoutManager(linearLayoutManager, adapterLocal);
        return adapter;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void initData() {
        if(baseAdpterDataBean ==null){
            return;
        }
        listType = baseAdpterDataBean.getListType();
        nextStatus = baseAdpterDataBean.getNextStatus();
        adapter = getAdapterFromType();
        mapFrom = baseAdpterDataBean.getMapFrom();
        mapNext = baseAdpterDataBean.getMapNext();
        urls = baseAdpterDataBean.getUrls();
        clsNext = baseAdpterDataBean.getClsNext();
        refreshLayout = reclyViewRefresh.getRefreshLayout();
        // Pull-to-refresh follows the bean's isFresh flag; load-more starts off and only a paged
        // reply with rows still left turns it on.
        refreshLayout.setEnableRefresh(baseAdpterDataBean.isFresh());
        reclyViewRefresh.setLoadingListener(this);
        refreshLayout.setEnableLoadMore(false);
        if(listType==3004){
            getParam();
        }

        if (adapter != null) {
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (nextStatus) {
                        case 1: {
                            if (mapNext == null) {
                                mapNext = new HashMap();
                            }
                            // mapNext is reused across clicks, its bean and sysTimeLong entries
                            // overwritten each time before it is handed to UiManager.switcher with
                            // clsNext.
                            mapNext.put("bean", BaseReclyListActivity.this.adapter.getData().get(position));
                            mapNext.put("sysTimeLong", BaseReclyListActivity.this.adapter.getSysTimeLong());
                            UiManager.switcher(mContext, mapNext, clsNext);
                        }
                        return;
                        case 2: {
                            Intent its = getIntent();
                            // The clicked row is cast to Serializable, so items must implement it
                            // for this mode; listType serves as the result code.
                            its.putExtra("bean", (Serializable) BaseReclyListActivity.this.adapter.getData().get(position));
                            setResult(listType, its);
                            finish();
                        }
                        return;
                    }


                }
            });
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (listType) {

                    }
                }
            });
        }
        // Runs once before any reply, with the list still empty.
        refreshShow();
    }


    //打开相关权限
    private void setPermissionPhoneCheck(final String kefuPhone) {
        // Asks for CALL_PHONE at runtime; once granted, a non-empty number opens the dialer with a
        // tel: URI, while an empty number or a denial shows a fixed message.
        AndPermission.with(this)
                .runtime()
                .permission("android.permission.CALL_PHONE")
                .rationale(new RuntimeRationale())
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        if(!StringUtil.isNullOrEmpty(kefuPhone)) {
                            Intent phoneIntent = new Intent(
                                    "android.intent.action.DIAL");
                            phoneIntent.setData(Uri.parse("tel:" + kefuPhone));
                            startActivity(phoneIntent);
                        }else {
                            showMessage("\u672a\u83b7\u53d6\u5230\u7535\u8bdd\u4fe1\u606f");
                        }
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        showMessage("\u8bf7\u5f00\u542f\u76f8\u5173\u6743\u9650\uff01");
                    }
                })
                .start();
    }


    private void refreshShow() {
        if (reclyViewRefresh != null) {
            // Tells the refresh view whether any rows exist and stops both refresh and load-more
            // indicators before redrawing.
            reclyViewRefresh.isHasData(list != null && list.size() > 0);
        }
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 处理消息的回调
     *
     * @param msg
     */
    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            // Code 1 only redraws the current rows.
            case 1:
                adapter.notifyDataSetChanged();
                break;
            case 4001: {
                hideProgress();
                // For a 4001 reply to this list's request, page 1 empties the list, while a later
                // page undoes the increment from onLoadMore. Example: pageIndex 3 drops back to 2,
                // so the next onLoadMore asks for page 3 again.
                if (listType == msg.arg2 && msg.arg1 == 1163) {
                    if(pageIndex==1){
                        list.clear();
                    } else {
                        pageIndex--;
                    }
                    refreshShow();
                }
                // The text is shown even when the reply belongs to another list type.
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
            }
            break;
            case 4002: {
                if (listType != msg.arg2) {
                    return;
                }
                NewsResponse response = (NewsResponse) msg.obj;
                if (msg.arg1 == 1163) {
                    List listAdd;
                    // Paging is detected by a "total" key in a data object. For example,
                    // {"total":25,"list":[...]} is read as paged, while a bare array is converted
                    // row by row.
                    boolean isHasPage=response.getData().toString().trim().startsWith("{")
                            && JSON.parseObject(response.getData().toString()).containsKey("total");//是否有分页
                    if (isHasPage) {
                        //结构：{"list":[要解析的数据]}
                        listAdd = GsonUtil.GsonToList(JSON.parseObject(response.getData())
                                .getString("list"), beanClass);
                        // Posts RefreshNumberBean with the list type and the server total only
                        // when the bean's isRefreshTopNumber flag is set.
                        if (refreshLayout != null && baseAdpterDataBean!=null && baseAdpterDataBean.isRefreshTopNumber()) {
                            EventBus.getDefault().post(new RefreshNumberBean(baseAdpterDataBean.getListType(), JSON.parseObject(response.getData()).getIntValue("total")));
                        }
                        if (refreshLayout != null) {
                            // Load-more stays on while the total exceeds the rows held after this
                            // page. Example: total 25 on page 2 with 10 held and 10 new gives 25 >
                            // 20, so it stays on; page 3 with 20 held and 5 new gives 25 > 25,
                            // false, so it turns off. On page 1 held rows count as 0 because they
                            // are about to be cleared.
                            refreshLayout.setEnableLoadMore((JSON.parseObject(response.getData())
                                    .getIntValue("total") > (pageIndex == 1 ? 0 : list.size()) + (listAdd == null ? 0 : listAdd.size())));
                        }
                    } else {
                        // Without a total the rows are counted by size and load-more is turned
                        // off, as there is nothing to page against.
                        listAdd = GsonUtil.convertListMap2ListBean(response.getData(), beanClass);
                        if (baseAdpterDataBean!=null && baseAdpterDataBean.isRefreshTopNumber()) {
                            EventBus.getDefault().post(new RefreshNumberBean(baseAdpterDataBean.getListType(), listAdd.size()));
                        }

                        refreshLayout.setEnableLoadMore(false);
                    }
                    // Page 1 replaces the rows; later pages append to them.
                    if (pageIndex == 1) {
                        list.clear();
                    }
                    if(listAdd != null && listAdd.size() > 0) {
                        list.addAll(listAdd);
                    }
                    refreshShow();
                    hideProgress();
                }
            }
            break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onRefresh() {
        // Back to page 1 so the reply replaces rather than appends.
        pageIndex = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        // Raised before the request; a 4001 reply for this list lowers it again.
        pageIndex++;
        getData();
    }

    //加载数据，子类不能直接使用
    private void getData() {
        // A fresh map each call; page goes in first, so a page entry in mapFrom overrides it.
        HashMap map = new HashMap<>();
        map.put("page", pageIndex);//分页第几页
        if (mapFrom != null && mapFrom.size() > 0) {
            map.putAll(mapFrom);
        }
        // handleMsg accepts replies whose arg1 is 1163 and arg2 equals listType, the same two
        // values passed here.
        UserApi.postMethod(handler, mContext, 1163, listType, map, urls, (BaseActivity) mContext);

    }

    /**
     * 自动刷新，子类也可使用
     */
    public void refresh() {
        // Public entry point that reloads from page 1.
        onRefresh();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.common_activity_recyviewrefersh;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OperatorEvent event) {
        // Event type 3005 reloads page 1, but only for list types 3003 and 3004; other events and
        // types are ignored.
        if (event.getType() == 3005) {
            switch (listType) {
                case 3003:
                case 3004:
                    pageIndex = 1;
                    getData();
                    break;
            }
        }
    }

    private void getParam(){
    }

}
