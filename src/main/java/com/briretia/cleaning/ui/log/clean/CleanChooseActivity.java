/*
 * Lets the user pick one of two statuses for each person passed in by the previous screen, then
 * returns those picks. onInitView builds two lists kept in step by position: list holds the people
 * shown as rows and listChoose holds one MonitorListBean per person with the picked content. Each
 * person's content comes from the earlier picks in the "list" extra when there are any; otherwise
 * it is set to the first choice. Row taps write into listChoose, and the confirm button checks
 * that every entry has content before finishing. finish always returns listChoose under "list"
 * with result code 3141, so leaving through the title's back button also returns the current
 * picks.
 */
package com.briretia.cleaning.ui.log.clean;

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

/// 专项清洁情况
public class CleanChooseActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.recly_view_refresh)
    ReclyViewRefresh reclyViewRefresh;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView reclyView;
    // The entries' type and name, the two choices (the first one is the default) and the row
    // layout: the appearance chooser is this screen with its own.
    protected int type = 4;
    protected String typeName = "专项清洁情况";
    protected String[] choices = {"完成", "未完成"};
    protected int itemLayout = R.layout.log_item_clean_staus;

    /**
     * Built once and given the same list object that rows are added to later, so
     * notifyDataSetChanged is enough to show new people.
     */
    private CleanStatusAdapter adapter;
    /**
     * Rows shown on screen, in the same order as listChoose.
     */
    private List<UserBean> list = new ArrayList<>();
    /**
     * Page counter: raised before a load-more request and lowered again when that request fails;
     * when it is 1, a successful reply replaces list instead of appending to it.
     */
    int pageIndex = 1;
    @BindView(R.id.btn_ensure)
    TextView btnEnsure;

    /**
     * Starts empty and non-null, so the "is it empty" checks below build entries only once; the
     * adapter reads it by row position.
     */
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
        // Everything below runs after the base class has set up the views, including the @BindView
        // fields used here.
        super.onInitView();

        topTitle.setTitle(typeName);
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
        // getList is only called from these two listeners, and both refresh and load-more are
        // switched off a few lines below.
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
        // Shows the empty state until rows are filled in at the end of this method.
        reclyViewRefresh.isHasData(false);

        refreshLayout.setEnableRefresh(false);//关闭刷新
        refreshLayout.setEnableLoadMore(false);//关闭加载

        //列表阻止父布局滑动
        reclyView.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        reclyView.setLayoutManager(linearLayoutManager);
        adapter = new CleanStatusAdapter(mContext, list, itemLayout, choices);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position is used directly as an index into listChoose, which works because it
                // has one entry per row in the same order; ll_one stores the first choice and
                // ll_two the second.
                switch (view.getId()) {
                    case R.id.ll_one: {// 完成
                        listChoose.get(position).setContent(choices[0]);
                        break;
                    }
                    case R.id.ll_two: {// 未完成
                        listChoose.get(position).setContent(choices[1]);
                        break;
                    }
                }
                // The whole list is redrawn so that both icons of the tapped row reflect the new
                // choice.
                CleanChooseActivity.this.adapter.setListChoose(listChoose);
                CleanChooseActivity.this.adapter.notifyDataSetChanged();
            }
        });
        reclyView.setAdapter(adapter);

        reclyView.setBackgroundResource(R.drawable.shape_white_10);
        // The cast requires the RecyclerView's parent to be a LinearLayout; any other parent type
        // throws ClassCastException.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) reclyView.getLayoutParams();
        // 12 dp converted to pixels, used as the horizontal padding and as all four margins.
        int padding = ScreenUtil.dp2px(mContext, 12);
        reclyView.setPadding(padding, 0, padding, 0);
        linearParams.setMargins(padding, padding, padding, padding);
        reclyView.setLayoutParams(linearParams);

        btnEnsure.setVisibility(View.VISIBLE);
        btnEnsure.setText("确定");
        btnEnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first entry with empty content shows a message naming that person and stops,
                // so the screen stays open. An empty listChoose finishes at once.
                for (MonitorListBean monitorListBean : listChoose) {
                    if (StringUtil.isNullOrEmpty(monitorListBean.getContent())) {
                        showMessage("请选择" + monitorListBean.getUserName() + typeName);
                        return;
                    }
                }
                CleanChooseActivity.this.finish();
            }
        });

        // Earlier picks from the caller, possibly null; they are matched to people by user id, not
        // by position.
        listChooseFrom = (List<MonitorListBean>) getIntent().getSerializableExtra("list");

        // The people to show. Without them nothing is built, the empty state stays, and confirming
        // returns an empty list.
        List<MonitorListBean> listWorkNormal = (List<MonitorListBean>) getIntent().getSerializableExtra("listWorkNormal");
        if (listWorkNormal != null && listWorkNormal.size() > 0) {
            if (listChoose == null || listChoose.size() == 0) {
                for (MonitorListBean workBean : listWorkNormal) {
                    MonitorListBean member = new MonitorListBean();
                    member.setUserId(workBean.getUserId());
                    member.setUserName(workBean.getUserName());
                    member.setType(type);
                    member.setTypeName(typeName);
                    // With earlier choices, a person not found in them gets no content and must be
                    // picked before confirming. With no earlier choices, every row starts as the first choice.
                    if (listChooseFrom != null && listChooseFrom.size() > 0) {
                        String content = isContainChoose(member.getUserId());
                        if (!StringUtil.isNullOrEmpty(content))
                            member.setContent(content);
                    }else {// 给默认选择
                        member.setContent(choices[0]);
                    }

                    listChoose.add(member);

                    // A parallel UserBean carries only the id and the name, which the adapter uses
                    // for the row text.
                    UserBean user = new UserBean();
                    user.setId(workBean.getUserId());
                    user.setRealName(workBean.getUserName());

                    list.add(user);
                }
            }
            // Runs even when the entries were not built in this call, so the adapter always ends
            // up holding the current listChoose.
            adapter.setListChoose(listChoose);
            adapter.notifyDataSetChanged();
            reclyViewRefresh.isHasData(true);
        }
    }

    @Override
    public void finish() {// 确定
        // Reuses the launching intent, so its other extras go back with the result; only "list" is
        // replaced by the current picks.
        Intent data = getIntent();
        data.putExtra("list", (Serializable) listChoose);
        setResult(3141, data);
        super.finish();
    }

    /**
     * Returns the content of the first earlier entry whose user id equals userId, or "" when there
     * is none. For example, an earlier entry with content "未完成" for the same id gives that value,
     * while a person not present gives "" and their row is left unpicked. Earlier entries must
     * have a non-null user id, because equals is called on it.
     */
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
        // 4001 carries an error text in obj; 4002 carries a NewsResponse in obj.
        switch (msg.what){
            case 4001:
                hideProgress();
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // For the staff-list request, the load-more increment is undone so that the next
                // load-more asks for the same page again.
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
                        // Both codes are 3205 because getList sends 3205 as both request codes.
                        if (3205 == msg.arg1) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            // The reply's data is parsed into UserBeans. Page 1 clears list first;
                            // later pages append to it.
                            List<UserBean> list_item = GsonUtil.GsonToList(mNewsResponse.getData(), UserBean.class);
                            if (pageIndex == 1) {
                                list.clear();
                            }
                            if (list_item != null && list_item.size() > 0) {
                                list.addAll(list_item);

                                // Entries are built from the whole of list only while listChoose
                                // is still empty; if it already has entries, it is left unchanged.
                                if (listChoose == null || listChoose.size() == 0) {
                                    for (UserBean userBean : list) {
                                        MonitorListBean member = new MonitorListBean();
                                        member.setUserId(userBean.getId());
                                        member.setUserName(userBean.getRealName());
                                        member.setType(type);
                                        member.setTypeName(typeName);
                                        if (listChooseFrom != null && listChooseFrom.size() > 0) {
                                            String content = isContainChoose(member.getUserId());
                                            if (!StringUtil.isNullOrEmpty(content))
                                                member.setContent(content);
                                        }else {// 给默认选择
                                            member.setContent(choices[0]);
                                        }
                                        listChoose.add(member);
                                    }
                                }
                            }
                            adapter.setListChoose(listChoose);
                            adapter.notifyDataSetChanged();
                            // Load-more is switched off again after every successful reply.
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
        // Only the project id is sent, and the reply comes back through handler into handleMsg
        // under code 3205.
        Map<String, Object> params = new HashMap<>();
        params.put("projectId", UserUtil.getProjectId());
        UserApi.postMethod(handler, mContext,
                3205, 3205,
                params, Urls.COMMEND_STAFF_LIST, (BaseActivity) mContext);
    }

}
