/*
 * Screen for marking staff as excellent performers for the day. Rows are UserBean entries in list,
 * and listChoose holds one MonitorListBean per row at the same index, with type 8 and a fixed type
 * name. onInitView builds both lists from the "listWorkNormal" extra, and handleMsg can build them
 * from a staff-list reply to getList. Tapping a row toggles that entry's content between empty and
 * a fixed phrase. Earlier contents are restored from the "list" extra by user id, and the confirm
 * button returns listChoose under "list" with result code 3141.
 */
package com.briretia.cleaning.ui.log.performerGood;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chuizi.base.control.ScreenUtil;
import com.chuizi.base.util.GsonUtil;
import com.chuizi.base.util.StringUtil;
import com.chuizi.base.widget.MyTitleView;
import com.chuizi.base.widget.refresh.ReclyViewRefresh;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.briretia.cleaning.R;
import com.briretia.cleaning.api.UserApi;
import com.briretia.cleaning.base.BaseActivity;
import com.briretia.cleaning.model.NewsResponse;
import com.briretia.cleaning.model.UserBean;
import com.briretia.cleaning.ui.log.MonitorListBean;
import com.briretia.cleaning.util.Urls;
import com.briretia.cleaning.util.UserUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PerformerGoodChooseActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.recly_view_refresh)
    ReclyViewRefresh reclyViewRefresh;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView reclyView;
    private PerformerGoodStatusAdapter adapter;
    /**
     * Rows shown by the adapter, kept index-aligned with listChoose.
     */
    private List<UserBean> list = new ArrayList<>();
    @BindView(R.id.btn_ensure)
    TextView btnEnsure;
    /**
     * The click handler looks up listChoose by adapter position, so entry i must describe row i of
     * list.
     */
    private List<MonitorListBean> listChoose = new ArrayList<>();
    /**
     * Earlier result passed in as the "list" extra, used only to look up each user's content by
     * id.
     */
    private List<MonitorListBean> listChooseFrom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.common_activity_recyviewrefersh;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        topTitle.setTitle("优秀人员");
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                finish();
            }
        });
        topTitle.setBgColor(3, this);
        reclyViewRefresh.setBackgroundResource(R.color.bg);
        refreshLayout = reclyViewRefresh.getRefreshLayout();
        reclyView = reclyViewRefresh.getReclyView();

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // getList sends only the project id. The page number only decides whether
                // handleMsg clears list before adding rows.
                pageIndex++;
                getList();
            }
        });
        reclyViewRefresh.isHasData(false);
        refreshLayout.setEnableLoadMore(false);
        // With both gestures disabled, pulling does not trigger the listeners above.
        refreshLayout.setEnableRefresh(false);
        reclyView.setNestedScrollingEnabled(false);
        reclyView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new PerformerGoodStatusAdapter(mContext, list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Content equal to the phrase becomes empty, and anything else (null, empty or
                // other text) becomes the phrase. A null entry turns into the phrase; tapping
                // again clears it.
                if (listChoose.get(position).getContent() != null &&
                        "态度好卫生好".equals(listChoose.get(position).getContent())) {
                    listChoose.get(position).setContent("");
                } else {
                    listChoose.get(position).setContent("态度好卫生好");
                }
                PerformerGoodChooseActivity.this.adapter.setListChoose(listChoose);
                // Rebinds only the tapped row.
                PerformerGoodChooseActivity.this.adapter.notifyItemChanged(position);
            }
        });
        reclyView.setAdapter(adapter);

        reclyView.setBackgroundResource(R.drawable.shape_white_10);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) reclyView.getLayoutParams();
        int pading = ScreenUtil.dp2px(mContext, 12);
        reclyView.setPadding(pading, 0, pading, 0);
        lp.setMargins(pading, pading, pading, pading);
        reclyView.setLayoutParams(lp);
        btnEnsure.setVisibility(View.VISIBLE);
        btnEnsure.setText("确定");
        btnEnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reuses the launching Intent, so "list" is overwritten with listChoose while its
                // other extras come back unchanged.
                Intent i = getIntent();
                i.putExtra("list", (Serializable) listChoose);
                setResult(3141, i);
                finish();
            }
        });
        listChooseFrom = (List<MonitorListBean>) getIntent().getSerializableExtra("list");
        List<MonitorListBean> listWorkNormal = (List<MonitorListBean>) getIntent().getSerializableExtra("listWorkNormal");
        if (listWorkNormal != null && listWorkNormal.size() > 0) {

            // The guard keeps listChoose from being rebuilt, and its entries from being
            // duplicated, if it already holds entries.
            if(listChoose==null||listChoose.size()==0){

                for (MonitorListBean monitorListBean : listWorkNormal) {
                    MonitorListBean item = new MonitorListBean();
                    item.setUserId(monitorListBean.getUserId());
                    item.setUserName(monitorListBean.getUserName());
                    item.setType(8);
                    item.setTypeName("今日表现优秀员工");
                    // An empty result leaves content unset, so users with no earlier content start
                    // out unmarked.
                    String content = isContainChoose(item.getUserId());
                    if (!StringUtil.isNullOrEmpty(content)) {
                        item.setContent(content);
                    }
                    listChoose.add(item);
                    // The UserBean is added in the same iteration as its MonitorListBean, which
                    // keeps list and listChoose aligned index by index.
                    UserBean user = new UserBean();
                    user.setId(monitorListBean.getUserId());
                    user.setRealName(monitorListBean.getUserName());
                    list.add(user);
                }
            }
            adapter.setListChoose(listChoose);
            adapter.notifyDataSetChanged();
            reclyViewRefresh.isHasData(true);
        }

    }

    /**
     * Returns the content of the first entry whose user id matches, or "" when listChooseFrom is
     * null or empty or has no match. The content returned can itself be null, which callers check
     * with isNullOrEmpty. For example, if listChooseFrom holds user "7" with the phrase, the call
     * for "7" returns the phrase.
     */
    private String isContainChoose(String userId) {
        if (listChooseFrom != null && listChooseFrom.size() > 0) {
            for (int i = 0; i < listChooseFrom.size(); i++) {
                MonitorListBean item1 = listChooseFrom.get(i);
                if (item1.getUserId().equals(userId)) {
                    return item1.getContent();
                }
            }

        }
        return "";
    }


    @Override
    protected void handleMsg(Message message) {
        super.handleMsg(message);
        switch (message.what) {
            case 4001:
                hideProgress();
                if (message.obj != null) {
                    showMessage(message.obj.toString());
                }

                // Stops both animations, then for request 3205 steps pageIndex back, never below
                // 1, so that a failed load-more can retry the same page.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (message.arg1 == 3205) {
                    refreshLayout.finishLoadMore();
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                    adapter.notifyDataSetChanged();
                    reclyViewRefresh.isHasData(list != null && list.size() > 0);
                }
                break;
            case 4002:
                NewsResponse response = (NewsResponse) message.obj;
                // This branch dispatches on arg2 and also checks arg1. getList passes 3205 for
                // both.
                switch (message.arg2) {
                    case 3205://优秀人员
                        hideProgress();
                        if (message.arg1 == 3205) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            List<UserBean> listTemp = GsonUtil.GsonToList(response.getData(), UserBean.class);
                            // Page 1 replaces the rows and later pages append to them.
                            if (pageIndex == 1) {
                                list.clear();
                            }

                            if (listTemp != null && listTemp.size() > 0) {
                                list.addAll(listTemp);
                                // Entries are built for every row only while listChoose is empty,
                                // so a second reply does not add duplicates.
                                if (listChoose == null || listChoose.size() == 0) {
                                    for (UserBean user : list) {
                                        MonitorListBean item = new MonitorListBean();
                                        item.setUserId(user.getId());
                                        item.setUserName(user.getRealName());
                                        item.setType(8);
                                        item.setTypeName("今日表现优秀员工");
                                        String content = isContainChoose(item.getUserId());
                                        if (!StringUtil.isNullOrEmpty(content)) {
                                            item.setContent(content);
                                        }
                                        listChoose.add(item);
                                    }
                                }
                            }
                            adapter.notifyDataSetChanged();

                            // Load-more is switched off again after each successful reply.
                            refreshLayout.setEnableLoadMore(false);
                            reclyViewRefresh.isHasData(list != null && list.size() > 0);
                        }
                        break;
                }

                break;
        }
    }


    /**
     * Starts at 1, the only page on which a reply clears list.
     */
    int pageIndex = 1;

    /**
     * Posts the current project id under id 3205; the reply comes back through the handler to
     * handleMsg.
     */
    private void getList() {
        Map<String, Object> params = new HashMap<>();
        params.put("projectId", UserUtil.getProjectId());
        UserApi.postMethod(handler, mContext, 3205, 3205, params, Urls.COMMEND_STAFF_LIST, (BaseActivity) mContext);

    }
}
