/*
 * Shows a paged list of material request and loss orders, and reloads it on pull-down, on reaching
 * the end and on a refresh event. One of two factory methods configures it, storing position, or
 * type and isMine, both in fields and in the arguments Bundle; onInitView reads them back, wires
 * the refresh layout and adapter, and loads page 1. getList posts the filter with request code
 * 3219, and handleMsg takes the reply: case 4002 parses and replaces or appends the page, while
 * case 4001 shows the message and rolls the page index back. pageIndex and list are the state
 * these steps share.
 */
package com.briretia.cleaning.ui.tools.fragment;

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
import com.briretia.cleaning.ui.tools.ToolApplyAdapter;
import com.briretia.cleaning.ui.tools.activity.ToolApplyDetailActivity;
import com.briretia.cleaning.ui.tools.bean.ToolApplyBean;
import com.briretia.cleaning.ui.tools.event.ToolListShowAndRefreshEvent;
import com.briretia.cleaning.util.Urls;
import com.briretia.cleaning.util.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 物料申领/报损记录，每页20条。
 * 物料审核页：1 待审核，2 全部；申领/报损页：本人提交的该类型（1 申领 2 报损）记录
 */
public class ToolApplyListFragment extends BaseFragment {

    @BindView(R.id.recly_view_refresh)
    ReclyViewRefresh reclyViewRefresh;
    private RecyclerView reclyView;
    private SmartRefreshLayout refreshLayout;
    private ToolApplyAdapter adapter;
    /**
     * Handed to the adapter by reference and changed in place before each notify, never replaced,
     * so the adapter always sees the current rows.
     */
    private List<ToolApplyBean> list = new ArrayList<>();
    /**
     * Page last requested, starting at 1; onLoadMore raises it before a request and the 4001
     * branch lowers it again.
     */
    int pageIndex = 1;

    /**
     * 审核页选项卡：1 待审核 2 全部
     */
    int position;
    /**
     * 1 申领 2 报损
     */
    int type;
    /**
     * 只看本人提交的记录
     */
    boolean isMine;

    public void setPosition(int position) {
        this.position = position;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setMine(boolean mine) {
        isMine = mine;
    }

    /**
     * For the audit screen: only position is set, so type stays 0 and isMine stays false, and
     * getList sends no type or userId.
     */
    public static ToolApplyListFragment newInstance(int position) {
        ToolApplyListFragment fragment = new ToolApplyListFragment();
        fragment.setPosition(position);
        Bundle args = new Bundle();
        // Also stored in the arguments, so the value survives when the system recreates the
        // fragment without calling these setters.
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * For the request or loss screens: position stays 0, so no state filter is sent.
     */
    public static ToolApplyListFragment newInstance(int type, boolean isMine) {
        ToolApplyListFragment fragment = new ToolApplyListFragment();
        fragment.setType(type);
        fragment.setMine(isMine);
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putBoolean("isMine", isMine);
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
            // Branch that parses a reply; arg1 holds the request code, and only 3219, this list,
            // is handled.
            case 4002:
                NewsResponse res = (NewsResponse) msg.obj;
                hideProgress();
                switch (msg.arg1) {
                    case 3219:
                        // Both calls end whichever animation is running, since a reply can answer
                        // either a refresh or a load-more.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // The page sits under data.list; a parse that gives null or an empty list
                        // adds nothing.
                        List<ToolApplyBean> data = GsonUtil.GsonToList(JSON.parseObject(res.getData()).getString("list"), ToolApplyBean.class);
                        // Page 1 replaces the rows instead of appending, so a refresh drops the
                        // old ones.
                        if (pageIndex == 1)
                            list.clear();
                        if (data != null && data.size() > 0) {
                            list.addAll(data);
                        }
                        // After a fresh load, jump back to the top so the user is not left at an
                        // old offset.
                        if (pageIndex == 1)
                            reclyView.scrollToPosition(0);
                        adapter.notifyDataSetChanged();
                        // Load-more stays on while fewer rows are held than total; for example
                        // total 45 with 40 loaded enables it, and 45 loaded disables it.
                        refreshLayout.setEnableLoadMore(JSON.parseObject(res.getData()).getIntValue("total") > list.size());
                        // Tells the container whether any rows exist, after both the clear and the
                        // append.
                        reclyViewRefresh.isHasData(list != null && list.size() > 0);
                        break;
                }
                break;
            case 4001:
                hideProgress();
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                // Branch that shows msg.obj as a message; only a 3219 reply also resets the list
                // state.
                if (msg.arg1 == 3219) {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                    // Undoes the increment from onLoadMore so the next attempt asks for the same
                    // page; page 1 is never lowered.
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
            // Arguments override the fields and fall back to their current values when a key is
            // absent; after recreation only the Bundle still holds the settings.
            position = getArguments().getInt("position", position);
            type = getArguments().getInt("type", type);
            isMine = getArguments().getBoolean("isMine", isMine);
        }
        reclyViewRefresh.setBackgroundResource(R.color.bg);
        refreshLayout = reclyViewRefresh.getRefreshLayout();
        reclyView = reclyViewRefresh.getReclyView();

        // Pull-down resets to page 1, and the reply then clears the list.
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
                // Raised before the request; the 4001 branch undoes this if the request fails.
                pageIndex++;
                getList();
            }
        });
        // Start with the empty state and no load-more until the first reply tells how many rows
        // exist.
        reclyViewRefresh.isHasData(false);
        refreshLayout.setEnableLoadMore(false);

        reclyView.setNestedScrollingEnabled(false);
        reclyView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ToolApplyAdapter(mContext, list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position here is the clicked item's index, which shadows the field of the same
                // name; the order's id is passed on as orderId.
                Map<String, Object> map = new HashMap<>();
                map.put("orderId", list.get(position).getId());
                UiManager.switcher(mContext, map, ToolApplyDetailActivity.class);
            }
        });
        reclyView.setAdapter(adapter);

        // The first load runs when the view is set up, with pageIndex at 1.
        getList();
    }

    private void getList() {
        // For example, audit tab 1 sends page, limit 20 and state 1; a request screen with type 2
        // and isMine sends page, limit, type 2 and the current userId.
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageIndex);
        map.put("limit", 20);
        if (position == 1)
            map.put("state", 1);
        if (type > 0)
            map.put("type", type);
        if (isMine)
            map.put("userId", UserUtil.getUserId());
        // Both codes passed here are 3219, which handleMsg checks in each branch.
        UserApi.postMethod(handler, mContext, 3219, 3219, map, Urls.TOOL_APPLY_LIST, mContext);
    }

    /**
     * 提交、审核或确认后刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ToolListShowAndRefreshEvent event) {
        // Starts over at page 1; the reply then clears and refills the list.
        pageIndex = 1;
        getList();
    }
}
