package com.briretia.cleaning.ui.log.appearance;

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

/// 仪容仪表
public class AppearanceChooseActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.recly_view_refresh)
    ReclyViewRefresh reclyViewRefresh;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView reclyView;
    private AppearanceStatusAdapter adapter;
    private List<UserBean> list = new ArrayList<>();
    int pageIndex = 1;
    @BindView(R.id.btn_ensure)
    TextView btnEnsure;

    // One choice per row, same order as list
    private List<MonitorListBean> listChoose = new ArrayList<>();

    // 上一级传过来的列表
    private List<MonitorListBean> listChooseFrom;

    @Override
    protected int getLayoutResource() {
        return R.layout.common_activity_recyviewrefersh;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onInitView() {
        super.onInitView();

        topTitle.setTitle("仪容仪表");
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
        reclyViewRefresh.isHasData(false);

        refreshLayout.setEnableRefresh(false);//关闭刷新
        refreshLayout.setEnableLoadMore(false);//关闭加载

        //列表阻止父布局滑动
        reclyView.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        reclyView.setLayoutManager(linearLayoutManager);
        adapter = new AppearanceStatusAdapter(mContext, list);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_one: {// 得体
                        listChoose.get(position).setContent("得体");
                        break;
                    }
                    case R.id.ll_two: {// 不得体
                        listChoose.get(position).setContent("不得体");
                        break;
                    }
                }
                AppearanceChooseActivity.this.adapter.setListChoose(listChoose);
                AppearanceChooseActivity.this.adapter.notifyDataSetChanged();
            }
        });
        reclyView.setAdapter(adapter);

        reclyView.setBackgroundResource(R.drawable.shape_white_10);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) reclyView.getLayoutParams();
        int padding = ScreenUtil.dp2px(mContext, 12);
        reclyView.setPadding(padding, 0, padding, 0);
        linearParams.setMargins(padding, padding, padding, padding);
        reclyView.setLayoutParams(linearParams);

        btnEnsure.setVisibility(View.VISIBLE);
        btnEnsure.setText("确定");
        btnEnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (MonitorListBean monitorListBean : listChoose) {
                    if (StringUtil.isNullOrEmpty(monitorListBean.getContent())) {
                        showMessage("请选择" + monitorListBean.getUserName() + "仪容仪表");
                        return;
                    }
                }
                AppearanceChooseActivity.this.finish();
            }
        });

        listChooseFrom = (List<MonitorListBean>) getIntent().getSerializableExtra("list");

        // Rows come from the on-duty staff passed in by the caller.
        List<MonitorListBean> listWorkNormal = (List<MonitorListBean>) getIntent().getSerializableExtra("listWorkNormal");
        if (listWorkNormal != null && listWorkNormal.size() > 0) {
            if (listChoose == null || listChoose.size() == 0) {
                for (MonitorListBean workBean : listWorkNormal) {
                    MonitorListBean member = new MonitorListBean();
                    member.setUserId(workBean.getUserId());
                    member.setUserName(workBean.getUserName());
                    member.setType(2);
                    member.setTypeName("仪容仪表");
                    if (listChooseFrom != null && listChooseFrom.size() > 0) {
                        String content = isContainChoose(member.getUserId());
                        if (!StringUtil.isNullOrEmpty(content))
                            member.setContent(content);
                    }else {// 给默认选择
                        member.setContent("得体");
                    }

                    listChoose.add(member);

                    UserBean user = new UserBean();
                    user.setId(workBean.getUserId());
                    user.setRealName(workBean.getUserName());

                    list.add(user);
                }
            }
            adapter.setListChoose(listChoose);
            adapter.notifyDataSetChanged();
            reclyViewRefresh.isHasData(true);
        }
    }

    @Override
    public void finish() {// 确定
        // Every way of leaving returns the current choices under "list" with result code 3141.
        Intent data = getIntent();
        data.putExtra("list", (Serializable) listChoose);
        setResult(3141, data);
        super.finish();
    }

    private String isContainChoose(String userId) {
        if (listChooseFrom != null && listChooseFrom.size() > 0) {
            for (MonitorListBean monitorListBean : listChooseFrom) {
                if (monitorListBean.getUserId().equals(userId))
                    return monitorListBean.getContent();

            }
        }
        return "";
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what){
            case 4001:
                hideProgress();
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (msg.arg1 == 3205) {// 返回的是这个页面
                    refreshLayout.finishLoadMore();
                    if (pageIndex > 1)
                        pageIndex--;
                    adapter.notifyDataSetChanged();
                    reclyViewRefresh.isHasData(list != null && list.size() > 0);
                }
                break;
            case 4002:
                final NewsResponse mNewsResponse = (NewsResponse) msg.obj;
                switch (msg.arg2) {
                    case 3205: {
                        hideProgress();
                        if (3205 == msg.arg1) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            List<UserBean> list_item = GsonUtil.GsonToList(mNewsResponse.getData(), UserBean.class);
                            if (pageIndex == 1) {
                                list.clear();
                            }
                            if (list_item != null && list_item.size() > 0) {
                                list.addAll(list_item);

                                if (listChoose == null || listChoose.size() == 0) {
                                    for (UserBean userBean : list) {
                                        MonitorListBean member = new MonitorListBean();
                                        member.setUserId(userBean.getId());
                                        member.setUserName(userBean.getRealName());
                                        member.setType(2);
                                        member.setTypeName("仪容仪表");
                                        if (listChooseFrom != null && listChooseFrom.size() > 0) {
                                            String content = isContainChoose(member.getUserId());
                                            if (!StringUtil.isNullOrEmpty(content))
                                                member.setContent(content);
                                        }else {// 给默认选择
                                            member.setContent("得体");
                                        }
                                        listChoose.add(member);
                                    }
                                }
                            }
                            adapter.setListChoose(listChoose);
                            adapter.notifyDataSetChanged();
                            refreshLayout.setEnableLoadMore(false);//关闭加载
                            reclyViewRefresh.isHasData(list != null && list.size() > 0);
                        }

                        break;
                    }
                }
        }
    }

    /**
     * 获取数据
     */
    private void getList() {
        Map<String, Object> params = new HashMap<>();
        params.put("projectId", UserUtil.getProjectId());
        UserApi.postMethod(handler, mContext,
                3205, 3205,
                params, Urls.COMMEND_STAFF_LIST, (BaseActivity) mContext);
    }

}
