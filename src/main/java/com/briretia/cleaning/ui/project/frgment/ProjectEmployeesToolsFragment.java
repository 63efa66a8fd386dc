/*
 * Employee-tools tab of a project. It reuses a layout that also has a title bar and a web view,
 * hides both, shows the two monthly material amounts and lists the project's staff tools page by
 * page. getList posts projectId, page and a limit of 20 with request code 3249. handleMsg receives
 * the server reply under 4002 and an error message under 4001. Refresh resets pageIndex to 1 and
 * load-more increments it before calling getList, so handleMsg uses pageIndex to decide between
 * replacing and appending rows. On failure it steps pageIndex back.
 */
package com.briretia.cleaning.ui.project.frgment;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chuizi.base.util.GsonUtil;
import com.chuizi.base.util.StringUtil;
import com.chuizi.base.widget.MyTitleView;
import com.chuizi.base.widget.refresh.ReclyViewRefresh;
import com.chuizi.base.widget.webview.GoogleWebview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.briretia.cleaning.R;
import com.briretia.cleaning.api.UserApi;
import com.briretia.cleaning.base.BaseFragment;
import com.briretia.cleaning.model.NewsResponse;
import com.briretia.cleaning.ui.project.ProjectBean;
import com.briretia.cleaning.ui.project.StaffToolBean;
import com.briretia.cleaning.ui.project.tools.StaffToolsAdapter;
import com.briretia.cleaning.util.Urls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 项目详情-员工工具：项目内员工的工具列表与月度金额
 */
public class ProjectEmployeesToolsFragment extends BaseFragment {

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
     * Taken from reclyViewRefresh in onInitView. handleMsg and getList call refreshLayout, so they
     * rely on onInitView having run first.
     */
    private RecyclerView reclyView;
    private SmartRefreshLayout refreshLayout;
    private StaffToolsAdapter adapter;
    /**
     * The same list object StaffToolsAdapter holds. It must be cleared and filled in place, not
     * replaced, or the adapter keeps showing the old rows.
     */
    List<StaffToolBean> list = new ArrayList<>();
    /**
     * One-based page number sent as page.
     */
    int pageIndex = 1;

    ProjectBean bean;

    public void setBean(ProjectBean bean) {
        this.bean = bean;
    }

    public static ProjectEmployeesToolsFragment newInstance(ProjectBean bean) {
        ProjectEmployeesToolsFragment fragment = new ProjectEmployeesToolsFragment();
        fragment.setBean(bean);
        Bundle args = new Bundle();
        args.putSerializable("bean", bean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.project_activity_staff_tool;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        if (getArguments() != null) {
            bean = (ProjectBean) getArguments().getSerializable("bean");
        }
        // 页面内选项卡：不显示标题栏与说明文字，显示月度金额
        topTitle.setVisibility(View.GONE);
        webView.setVisibility(View.GONE);
        llTotal.setVisibility(View.VISIBLE);

        // Refresh and load-more listeners adjust pageIndex before requesting, so the reply handler
        // sees the page that was asked for.
        refreshLayout = reclyViewRefresh.getRefreshLayout();
        reclyView = reclyViewRefresh.getReclyView();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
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
        // The screen starts in the empty state with load-more off. The first successful reply
        // decides whether more pages exist.
        reclyViewRefresh.isHasData(false);
        refreshLayout.setEnableLoadMore(false);

        reclyView.setNestedScrollingEnabled(false);
        reclyView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is built on the shared list, so later clear and addAll calls plus
        // notifyDataSetChanged are enough to update it.
        adapter = new StaffToolsAdapter(mContext, list);
        reclyView.setBackgroundResource(R.drawable.user_tool_content_bg);
        reclyView.setAdapter(adapter);

        // Without a bean no amounts are shown and no request is sent, which leaves the empty state
        // set above.
        if (bean != null) {
            tvMonthCurrent.setText(StringUtil.double2String(bean.getOnMonth(), 2) + "元");
            tvMonthLast.setText(StringUtil.double2String(bean.getUpMonth(), 2) + "元");
            getList();
        }
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        // Both branches handle only request 3249. Their shared work is stopping both refresh and
        // load-more spinners.
        switch (msg.what) {
            case 4001:
                hideProgress();
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Only a failed tool-list request adjusts paging. For example, a failed fetch of
                // page 3 returns pageIndex to 2, so the next load-more asks for page 3 again. Page
                // 1 is never lowered.
                if (msg.arg1 == 3249) {
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                    reclyViewRefresh.isHasData(list != null && list.size() > 0);
                }
                break;
            case 4002:
                NewsResponse res = (NewsResponse) msg.obj;
                hideProgress();
                switch (msg.arg1) {
                    case 3249:
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // The response data is a JSON object whose list field holds the rows.
                        // fastjson extracts that array as text, and GsonUtil turns it into beans.
                        List<StaffToolBean> tempList = GsonUtil.GsonToList(JSON.parseObject(res.getData()).getString("list"), StaffToolBean.class);
                        // Page 1 replaces the rows, while later pages append to them.
                        if (pageIndex == 1) {
                            list.clear();
                        }
                        if (tempList != null && tempList.size() > 0) {
                            list.addAll(tempList);
                        }
                        adapter.notifyDataSetChanged();
                        // Load-more stays on while the server's total exceeds the rows held. For
                        // example, a total of 45 with 40 loaded keeps it on, and 45 of 45 turns it
                        // off.
                        refreshLayout.setEnableLoadMore(JSON.parseObject(res.getData()).getIntValue("total") > list.size());
                        reclyViewRefresh.isHasData(list != null && list.size() > 0);
                        break;
                }
                break;
        }
    }

    /**
     * 按项目分页获取员工工具，每页20条
     */
    private void getList() {
        // Both spinners are stopped even without a bean, so a refresh or load-more gesture does
        // not stay spinning.
        if (bean == null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            return;
        }
        Map<String, Object> param = new HashMap<>();
        // projectId comes from the bean's inherited getId.
        param.put("projectId", bean.getId());
        param.put("page", pageIndex);
        param.put("limit", 20);
        // 3249 is the value handleMsg expects in msg.arg1 for this list.
        UserApi.postMethod(handler, mContext, 3249, 3249, param, Urls.PROJECT_TOOL_STAFF_LIST, mContext);
    }
}
