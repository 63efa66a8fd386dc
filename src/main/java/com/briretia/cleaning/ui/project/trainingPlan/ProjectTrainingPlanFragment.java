/*
 * Shows a paged list of training plans, filtered either by state or by project depending on which
 * newInstance built the fragment. onInitView restores state and bean from the arguments, wires
 * refresh and load-more to reset or advance pageIndex, and calls getList. getList posts page, a
 * limit of 20 and the optional filters with request code 3230. handleMsg merges the reply into the
 * shared list or, on failure, steps pageIndex back. Tapping a row opens TrainingPlanDetailActivity
 * with the row's id, and a SolveEvent reloads page 1.
 */
package com.briretia.cleaning.ui.project.trainingPlan;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chuizi.base.manager.UiManager;
import com.chuizi.base.util.GsonUtil;
import com.chuizi.base.widget.refresh.ReclyViewRefresh;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.briretia.cleaning.R;
import com.briretia.cleaning.api.UserApi;
import com.briretia.cleaning.base.BaseFragment;
import com.briretia.cleaning.model.NewsResponse;
import com.briretia.cleaning.ui.project.ProjectBean;
import com.briretia.cleaning.ui.question.SolveEvent;
import com.briretia.cleaning.util.Urls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 培训计划列表：按状态（1 进行中 2 已完成）或按项目，每页20条
 */
public class ProjectTrainingPlanFragment extends BaseFragment {

    @BindView(R.id.recly_view_refresh)
    ReclyViewRefresh reclyViewRefresh;
    private RecyclerView reclyView;
    private SmartRefreshLayout refreshLayout;
    private TrainingPlanAdapter adapter;
    /**
     * The same list object TrainingPlanAdapter holds, so it is changed in place and the adapter is
     * notified.
     */
    private List<TrainingPlanBean> list = new ArrayList<>();
    /**
     * One-based page number. Refresh sets it to 1 and load-more adds 1 before each request.
     */
    int pageIndex = 1;

    /**
     * 0 means no state filter, and only values above 0 are sent.
     */
    int state;
    ProjectBean bean;

    public void setState(int state) {
        this.state = state;
    }

    public void setBean(ProjectBean bean) {
        this.bean = bean;
    }

    /**
     * State variant: sends the state filter and no projectId.
     */
    public static ProjectTrainingPlanFragment newInstance(int state) {
        ProjectTrainingPlanFragment fragment = new ProjectTrainingPlanFragment();
        fragment.setState(state);
        Bundle args = new Bundle();
        args.putInt("state", state);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Project variant: state stays 0, so only projectId is sent as a filter.
     */
    public static ProjectTrainingPlanFragment newInstance(ProjectBean bean) {
        ProjectTrainingPlanFragment fragment = new ProjectTrainingPlanFragment();
        fragment.setBean(bean);
        Bundle args = new Bundle();
        args.putSerializable("bean", bean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.common_fragment_reclyview;
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case 4002:
                NewsResponse res = (NewsResponse) msg.obj;
                hideProgress();
                switch (msg.arg1) {
                    // Handles only the reply tagged 3230 in arg1.
                    case 3230:
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        List<TrainingPlanBean> data = GsonUtil.GsonToList(JSON.parseObject(res.getData()).getString("list"), TrainingPlanBean.class);
                        // Page 1 replaces the rows, and later pages append.
                        if (pageIndex == 1)
                            list.clear();
                        if (data != null && data.size() > 0) {
                            list.addAll(data);
                        }
                        // After a replace the view jumps back to the top, so the reloaded first
                        // page shows from its start.
                        if (pageIndex == 1)
                            reclyView.scrollToPosition(0);
                        adapter.notifyDataSetChanged();
                        // Load-more stays on while the server total exceeds the rows held. For
                        // example, total 25 after one page of 20 keeps it on, and after the second
                        // page, 25 of 25, turns it off.
                        refreshLayout.setEnableLoadMore(JSON.parseObject(res.getData()).getIntValue("total") > list.size());
                        reclyViewRefresh.isHasData(list != null && list.size() > 0);
                        break;
                }
                break;
            case 4001:
                hideProgress();
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                // Only the training-list request undoes paging. A failed page 2 fetch returns
                // pageIndex to 1, so the next load-more retries page 2.
                if (msg.arg1 == 3230) {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                    if (pageIndex > 1)
                        pageIndex--;
                    reclyViewRefresh.isHasData(list != null && list.size() > 0);
                }
                break;
        }
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        if (getArguments() != null) {
            // The current field is the default, so a Bundle without state keeps the field's value.
            // The project variant therefore gets 0.
            state = getArguments().getInt("state", state);
            // Null for the state variant, since its Bundle has no bean entry.
            bean = (ProjectBean) getArguments().getSerializable("bean");
        }
        reclyViewRefresh.setBackgroundResource(R.color.bg);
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
        reclyViewRefresh.isHasData(false);
        refreshLayout.setEnableLoadMore(false);

        reclyView.setNestedScrollingEnabled(false);
        reclyView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new TrainingPlanAdapter(mContext, list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Map<String, Object> map = new HashMap<>();
                // The row's id is read from the shared list by position, which matches the adapter
                // because both hold the same list.
                map.put("id", list.get(position).getId());
                UiManager.switcher(mContext, map, TrainingPlanDetailActivity.class);
            }
        });
        reclyView.setAdapter(adapter);

        // The first page is requested at once. With neither filter set, the request carries only
        // page and limit.
        getList();
    }

    private void getList() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageIndex);
        map.put("limit", 20);
        // A state filter and a projectId can both be sent if both were set, but each newInstance
        // sets only one.
        if (state > 0)
            map.put("state", state);
        if (bean != null)
            map.put("projectId", bean.getId());
        // 3230 is the value handleMsg expects in msg.arg1 for this list.
        UserApi.postMethod(handler, mContext, 3230, 3230, map, Urls.TRAINING_LIST, mContext);
    }

    /**
     * 新增或处理培训计划后刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SolveEvent event) {
        // Resetting to page 1 makes handleMsg clear the list before adding the fresh rows and
        // scroll back to the top.
        pageIndex = 1;
        getList();
    }
}
