/*
 * Shows a paged list of question-feedback items, optionally filtered by a state value held in the
 * fragment arguments. Refresh resets to page 1, load-more advances the page, and both call
 * getList. handleMsg merges each page into the shared list and enables load-more while the
 * server's total exceeds the rows loaded. A row button asks for confirmation and posts a response
 * for that item; the reply marks the remembered row locally. A posted SolveEvent triggers a reload
 * from page 1.
 */
package com.briretia.cleaning.ui.question;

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
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.briretia.cleaning.R;
import com.briretia.cleaning.api.UserApi;
import com.briretia.cleaning.base.BaseFragment;
import com.briretia.cleaning.model.NewsResponse;
import com.briretia.cleaning.ui.question.activity.QuestionFeedbackDetailActivity;
import com.briretia.cleaning.ui.question.adapter.QuestionFeedBackAdapter;
import com.briretia.cleaning.util.DialogUtil;
import com.briretia.cleaning.util.Urls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuestionFeedBackListFragment extends BaseFragment {

    private RecyclerView reclyView;
    @BindView(R.id.recly_view_refresh)
    ReclyViewRefresh reclyViewRefresh;
    private SmartRefreshLayout refreshLayout;
    private QuestionFeedBackAdapter adapter;

    public int getState() {
        return state;
    }

    /**
     * Also writes the value into the arguments, so onInitView reads it back even after the
     * fragment is recreated from its arguments.
     */
    public void setState(int state) {
        this.state = state;
        if (getArguments() != null)
            getArguments().putInt("state", state);
    }

    int state;
    /**
     * Pages are numbered from 1. This value is changed before each request and stepped back when a
     * load-more fails.
     */
    int pageIndex = 1;

    /**
     * The arguments Bundle is set before setState, so the state is stored in it and not only in
     * the field.
     */
    public static QuestionFeedBackListFragment newInstance(int state) {
        QuestionFeedBackListFragment listFragment = new QuestionFeedBackListFragment();
        listFragment.setArguments(new Bundle());
        listFragment.setState(state);
        return listFragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.common_fragment_reclyview;
    }

    private List<QuestionFeedBackBean> list = new ArrayList<>();

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case 4002:
                NewsResponse bean = (NewsResponse) msg.obj;
                hideProgress();
                switch (msg.arg1) {
                    case 3225:
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // The reply's data is a JSON object whose "list" holds the page rows and
                        // whose "total" holds the full count.
                        List<QuestionFeedBackBean> data = GsonUtil.GsonToList(JSON.parseObject(bean.getData()).getString("list"), QuestionFeedBackBean.class);
                        // Page 1 replaces the list and scrolls back to the top; later pages append
                        // to it.
                        if (pageIndex == 1)
                            list.clear();
                        if (data != null && data.size() > 0) {
                            list.addAll(data);
                        }
                        if (pageIndex == 1)
                            reclyView.scrollToPosition(0);
                        adapter.notifyDataSetChanged();
                        // For example, with total 45: after two pages 40 rows are loaded and
                        // load-more stays on; page 3 brings 45 and turns it off.
                        refreshLayout.setEnableLoadMore(JSON.parseObject(bean.getData()).getIntValue("total") > list.size());
                        reclyViewRefresh.isHasData(list != null && list.size() > 0);
                        break;
                    case 3228:
                        // the question was answered: mark the item as responded
                        list.get(operatePosition).setState(2);
                        adapter.notifyItemChanged(operatePosition);
                        break;
                }

                break;
            case 4001:
                hideProgress();
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                if (msg.arg1 == 3225) {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                    // Stepping the page back means the next load-more asks for the same page
                    // again. For example, if loading page 3 fails, pageIndex returns to 2 and the
                    // next pull requests 3 again.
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
        if (getArguments() != null)
            state = getArguments().getInt("state", state);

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
        adapter = new QuestionFeedBackAdapter(mContext, list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The detail screen receives both the whole bean and its id.
                Map<String, Object> map = new HashMap<>();
                map.put("bean", list.get(position));
                map.put("id", list.get(position).getId());
                UiManager.switcher(mContext, map, QuestionFeedbackDetailActivity.class);

            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    // The position is saved before the dialog opens so the 3228 reply can update
                    // that row. The request is sent only if the user confirms.
                    case R.id.btn_can:
                        operatePosition = position;
                        DialogUtil.showDialog(mContext, "是否响应甲方的问题反馈", getString(R.string.cancel_1), getString(R.string.ok_title), new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", list.get(position).getId());
                                UserApi.postMethod(handler, mContext, 3228, 3228, map, Urls.QUESTION_RESPONSE, mContext);
                            }
                        }, null);
                        break;
                }
            }
        });
        reclyView.setAdapter(adapter);

        getList();
    }

    /**
     * Asks for 20 rows per page. The state filter is sent only when it is positive, so 0 requests
     * items of every state.
     */
    private void getList() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageIndex);
        map.put("limit", 20);
        if (state > 0)
            map.put("state", state);
        UserApi.postMethod(handler, mContext, 3225, 3225, map, Urls.QUESTION_LIST, mContext);
    }


    /**
     * Runs on the main thread and reloads from page 1, which discards the rows already loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SolveEvent event) {
        pageIndex = 1;
        getList();
    }

    private int operatePosition;

}
