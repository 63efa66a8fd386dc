/*
 * Lists the month's evaluations of one kind, 3 or 4, in a pull-to-refresh list and opens the
 * detail screen for a tapped row. newInstance stores the kind in the arguments; onInitView reads
 * it back, wires refresh and the adapter, and sends the first request. handleMsg replaces the rows
 * with each 3212 reply and notifies the adapter. The list field is the same object the adapter
 * shows, so it is changed in place rather than reassigned.
 */
package com.briretia.cleaning.ui.commend.show;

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
import com.briretia.cleaning.util.Urls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommendShowFragment extends BaseFragment {
    @BindView(R.id.recly_view_refresh)
    ReclyViewRefresh reclyViewRefresh;

    private RecyclerView reclyView;
    private SmartRefreshLayout refreshLayout;

    private List<CommendShowBean> list = new ArrayList<>();
    private CommendShowAdapter adapter;

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            // On failure both the refresh and the load-more indicators are stopped so the list is
            // not left spinning, and the empty state is shown.
            case 4001:
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                hideProgress();
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                reclyViewRefresh.isHasData(false);
                break;
            case 4002:
                final NewsResponse newsResponse = (NewsResponse) msg.obj;
                hideProgress();
                switch (msg.arg1) {
                    case 3212:
                        // The empty state is set first and cleared only if the reply has rows, so
                        // a null or empty reply leaves it showing.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        reclyViewRefresh.isHasData(false);
                        List<CommendShowBean> listTmp = GsonUtil.GsonToList(newsResponse.getData(), CommendShowBean.class);
                        // The list is cleared before adding, so each reply replaces the rows
                        // instead of appending; a refresh therefore reloads the whole list.
                        list.clear();
                        if (listTmp != null && listTmp.size() > 0) {
                            reclyViewRefresh.isHasData(true);
                            list.addAll(listTmp);
                        }
                        adapter.notifyDataSetChanged();
                        break;
                }
                break;
        }
    }

    int type;

    /**
     * Keeps the kind in the field; newInstance also puts it in the arguments, and onInitView
     * prefers those.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * The kind is written to both the field and the arguments, so it survives when the system
     * recreates the fragment from its arguments.
     */
    public static CommendShowFragment newInstance(int type) {
        CommendShowFragment fragment = new CommendShowFragment();
        fragment.setType(type);
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.common_fragment_reclyview;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        if (getArguments() != null) {
            // The current field value is the fallback when the arguments lack the key.
            type = getArguments().getInt("type", type);
        }
        reclyViewRefresh.setBackgroundResource(R.color.bg);
        refreshLayout = reclyViewRefresh.getRefreshLayout();
        reclyView = reclyViewRefresh.getReclyView();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getList();
            }
        });
        // This listener reloads the full list, since getList sends no page; load more is switched
        // off below.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getList();
            }
        });
        reclyViewRefresh.isHasData(true);
        refreshLayout.setEnableLoadMore(false);
        reclyView.setNestedScrollingEnabled(false);
        reclyView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new CommendShowAdapter(mContext, list);
        // Passes the tapped bean and the kind under "bean" and "type", the extras the detail
        // activity reads in onCreate.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int positon) {
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("bean",list.get(positon));
                map.put("type",type);
                UiManager.switcher(mContext, map, CommendShowDetailActivity.class);
            }
        });

        reclyView.setAdapter(adapter);
        getList();

    }


    /**
     * Requests the list for the current kind; the reply comes back to handleMsg as 3212.
     */
    private void getList(){
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);//类型
        UserApi.postMethod(handler, mContext, 3212, type, map, Urls.COMMEND_LIST, mContext);
    }

}
