/*
 * Shows the staff currently working on one project as a refreshable list, and opens a detail
 * screen for the person tapped. onInitView wires up the refresh widget, the adapter and the item
 * click, then calls getList, which posts the project id with request code 3205. The reply comes
 * back through handleMsg, which fills the shared list in place and tells the adapter to redraw.
 * pageIndex is read and changed by the load-more listener, the failure path and the success path
 * to decide whether a reply replaces the list or extends it.
 */
package com.briretia.cleaning.ui.project.staff;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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
import com.briretia.cleaning.model.UserBean;
import com.briretia.cleaning.ui.project.ProjectBean;
import com.briretia.cleaning.util.Urls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 项目内在职员工
 */
public class ProjectStaffInFragment extends BaseFragment {

    @BindView(R.id.recly_view_refresh)
    ReclyViewRefresh reclyViewRefresh;

    private RecyclerView reclyView;
    private SmartRefreshLayout refreshLayout;
    /**
     * The adapter holds this same instance, so it must be cleared and filled in place; assigning a
     * new list would leave the adapter showing the old rows.
     */
    private List<UserBean> list = new ArrayList<UserBean>();

    private StaffInProjectAdapter adapter;
    int pageIndex=1;

    ProjectBean bean;

    public ProjectBean getBean() {
        return bean;
    }

    public void setBean(ProjectBean bean) {
        this.bean = bean;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.common_fragment_reclyview;
    }

    /**
     * The project is kept both in the field and as the serializable "bean" argument. onInitView
     * reads the argument back, so the value survives when the system re-creates the fragment.
     */
    public static ProjectStaffInFragment newInstance(ProjectBean bean){
        ProjectStaffInFragment fragment = new ProjectStaffInFragment();
        fragment.setBean(bean);
        Bundle args = new Bundle();
        args.putSerializable("bean", bean);
        fragment.setArguments(args);
        return  fragment;
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        NewsResponse response = null;
        List<UserBean> subList = null;
        switch (msg.what){
            // 4001 is the failure reply. obj may hold a text to show, and both spinners stop
            // whichever request failed.
            case 4001:
                hideProgress();
                if (msg.obj!=null){
                    showMessage(msg.obj.toString());
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();

                switch (msg.arg1) {
                    case 3205:
                        refreshLayout.finishLoadMore();
                        // The counter is given back so it matches the pages actually loaded. For
                        // example, a failure at page 3 leaves pageIndex at 2, and it never drops
                        // below 1.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        adapter.notifyDataSetChanged();
                        reclyViewRefresh.isHasData(list != null && list.size() > 0);
                        break;
                }

                break;
            case 4002:
                response = (NewsResponse) msg.obj;
                // Only replies tagged 3205 in arg2 are handled here. Any other reply returns
                // before the progress indicator is hidden.
                if (msg.arg2 != 3205) {
                    return;
                }
                hideProgress();
                switch (msg.arg1){
                    case 3205:  //获取项目内在职员工列表
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        subList = GsonUtil.GsonToList(response.getData(), UserBean.class);
                        // A page-1 reply replaces the whole list, so a pull-to-refresh does not
                        // duplicate rows. Later pages are appended.
                        if (pageIndex==1){
                            list.clear();
                        }
                        if (subList!=null&&subList.size()>0){
                            list.addAll(subList);
                        }
                        adapter.notifyDataSetChanged();
                        // Load-more is only ever switched off in this class, so the load-more
                        // listener never runs and pageIndex stays 1. Each successful reply
                        // therefore replaces the list.
                        refreshLayout.setEnableLoadMore(false);
                        reclyViewRefresh.isHasData(list != null && list.size() > 0);
                        break;
                }
                break;
        }
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        if (getArguments() != null) {
            bean = (ProjectBean) getArguments().getSerializable("bean");
        }
        reclyViewRefresh.setBackgroundResource(R.color.bg);
        refreshLayout = reclyViewRefresh.getRefreshLayout();
        reclyView = reclyViewRefresh.getReclyView();

        // 刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getList();
            }
        });
        // 加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                pageIndex++;
                getList();
            }
        });

        reclyViewRefresh.isHasData(false);
        refreshLayout.setEnableLoadMore(false);
        reclyView.setNestedScrollingEnabled(false);
        reclyView.setLayoutManager(new LinearLayoutManager(mContext));

        adapter = new StaffInProjectAdapter(mContext, list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Map<String, Object> maps = new HashMap<>();
                // Passes the tapped person's id as userInfoId together with position 1.
                // StaffInDetailActivity reads these to load the in-project profile with request
                // 3206.
                maps.put("userInfoId", list.get(position).getId());
                maps.put("position", 1);
                UiManager.switcher(mContext, maps, StaffInDetailActivity.class);
            }
        });
        reclyView.setAdapter(adapter);
        // The first load runs only after refreshLayout and adapter exist, because handleMsg uses
        // both when the reply arrives.
        getList();
    }


    /**
     * 获取项目内在职员工列表
     */
    private void getList() {
        Map<String, Object> maps = new HashMap<>();
        // bean is set only through newInstance, which also keeps it in the arguments for a
        // re-created fragment. If the fragment is created another way, bean is null and this call
        // throws.
        maps.put("projectId", bean.getId());
        // The same code 3205 is passed twice; handleMsg accepts only replies carrying 3205 in both
        // arg1 and arg2.
        UserApi.postMethod(handler,mContext, 3205,3205,maps, Urls.PROJECT_STAFF_LIST,mContext);
    }


}
