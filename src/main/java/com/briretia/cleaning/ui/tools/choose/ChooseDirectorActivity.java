/*
 * Lets the user pick a supervisor from the current project's list and hands the pick back to the
 * caller. onInitView builds the title bar, the pull-to-refresh list and the adapter over the
 * shared list, then calls getList. getList posts the project id with request code 3254 through
 * UserApi, and the reply comes back to handleMsg. There, what 4002 tagged 3254 parses the data
 * into the list, and what 4001 shows the message text. Tapping a row returns that UserBean under
 * "bean" with result code 3252 and closes the screen.
 */
package com.briretia.cleaning.ui.tools.choose;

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
import com.briretia.cleaning.util.Urls;
import com.briretia.cleaning.util.UserUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择主管人员 界面
 */

public class ChooseDirectorActivity extends BaseActivity {

    @BindView(R.id.top_title) MyTitleView topTitle;
    @BindView(R.id.recly_view_refresh) ReclyViewRefresh reclyViewRefresh;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView reclyView;
    private ChooseDirectorAdapter adapter;
    /**
     * This list is shared by reference with the adapter, so changes here appear after
     * notifyDataSetChanged.
     */
    private List<UserBean> list = new ArrayList<>();
    @BindView(R.id.btn_ensure) TextView btnEnsure;

    /**
     * Starts at 1, and only the value 1 clears the list before new rows are added. The request
     * itself does not send this value.
     */
    int pageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.common_activity_recyviewrefersh;
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case 4002:
                NewsResponse newsResponse = (NewsResponse) msg.obj;
                // Both arg2 and arg1 carry the 3254 request code set in getList, and replies
                // tagged with other codes fall through untouched.
                if (3254 == msg.arg2) {// 主管列表
                    hideProgress();
                    if (3254 == msg.arg1) {
                        // Both the refresh and load-more spinners are stopped, because either
                        // gesture may have started the request.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        List<UserBean> userBeens = GsonUtil.GsonToList(newsResponse.getData(), UserBean.class);
                        // Page 1 replaces the list, so a pull-to-refresh does not duplicate rows.
                        // A null or empty result then leaves the list empty.
                        if (pageIndex == 1)
                            list.clear();
                        if (userBeens != null && userBeens.size() > 0) {
                            list.addAll(userBeens);
                        }
                        adapter.notifyDataSetChanged();
                        // Load more is switched off after each reply, so the whole list arrives in
                        // one response.
                        refreshLayout.setEnableLoadMore(false);
                        // Switches the empty-state view on or off depending on whether any rows
                        // are loaded.
                        reclyViewRefresh.isHasData(list != null && list.size() > 0);
                    }
                }
                break;
            case 4001:
                hideProgress();
                // A null obj shows no text, but the spinners below are still stopped.
                if(msg.obj!=null) {
                    showMessage(msg.obj.toString());
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (msg.arg1 == 3210) {
                    refreshLayout.finishLoadMore();
                    // Steps the page back so that a retried load more asks for the same page
                    // again.
                    if (pageIndex > 1)
                        pageIndex--;
                    adapter.notifyDataSetChanged();
                    reclyViewRefresh.isHasData(list != null && list.size() > 0);
                }
                break;
        }
    }

    @Override
    protected void onInitView() {
        super.onInitView();

        topTitle.setTitle("选择主管人员");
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
            public void onRefresh(RefreshLayout refreshLayout) {
                getList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageIndex++;
                getList();
            }
        });

        // Starts in the empty state with load more disabled until the first reply arrives.
        reclyViewRefresh.isHasData(false);
        refreshLayout.setEnableLoadMore(false);
        reclyView.setNestedScrollingEnabled(false);
        reclyView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ChooseDirectorAdapter(mContext, list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
                // 返回所选人员
                Intent intent = getIntent();
                intent.putExtra("bean",(Serializable)list.get(pos));
                setResult(3252, intent);
                finish();
            }
        });

        reclyView.setAdapter(adapter);
        reclyView.setBackgroundResource(R.drawable.shape_white_10);
        // The cast assumes the list's parent is a LinearLayout. The 12dp margin is converted to
        // pixels and applied on all four sides.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) reclyView.getLayoutParams();
        int marg = ScreenUtil.dp2px(mContext, 12);
        params.setMargins(marg, marg, marg, marg);
        reclyView.setLayoutParams(params);
        getList();
    }

    // 主管列表
    private void getList() {
        // Only projectId, read from UserUtil, is sent. The 3254 codes tie the reply to the
        // supervisor-list branch of handleMsg.
        Map map = new HashMap<>();
        map.put("projectId", UserUtil.getProjectId());
        UserApi.postMethod(handler, mContext, 3254, 3254, map, Urls.PROJECT_DIRECTOR, (BaseActivity) mContext);
    }



}
