/*
 * Shows the notice list in a refreshable RecyclerView and opens NoticeDetailActivity on a tap.
 * onInitView wires the title bar, pull-to-refresh and adapter, then requests the list once.
 * Pull-to-refresh and load-more both call getList, which posts to NOTICE_LIST with no parameters.
 * On success, handleMsg fills the shared list and refreshes the adapter; on failure, it stops the
 * refresh animation and shows the message. In both cases it toggles the empty-data state of the
 * container.
 */
package com.briretia.cleaning.ui.notice;

import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chuizi.base.manager.UiManager;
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
import com.briretia.cleaning.util.Urls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 公告 列表
 */
public class NoticeListActivity extends BaseActivity {
    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.recly_view_refresh)
    ReclyViewRefresh reclyViewRefresh;
    @BindView(R.id.btn_ensure)
    TextView btnEnsure;
    private RecyclerView reclyView;
    private SmartRefreshLayout refreshLayout;
    private NoticeAdapter adapter;
    /**
     * Backing list shared with the adapter by reference. It is cleared and refilled in place,
     * never reassigned, so the adapter keeps seeing the current rows.
     */
    private List<NoticeBean> list = new ArrayList<>();
    /**
     * Page counter. A successful reply clears the list first only while it is 1, and a failed
     * reply lowers it by one when it is above 1.
     */
    int pageIndex = 1;

    @Override
    protected int getLayoutResource() {
        return R.layout.common_activity_recyviewrefersh;
    }

    @Override
    protected void onInitView() {
        super.onInitView();

        topTitle.setTitle("公告消息");
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                finish();
            }
        });
        topTitle.setBgColor(2,this);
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
                getList();
            }
        });
        // Starts in the no-data state with load-more off until the first reply arrives.
        reclyViewRefresh.isHasData(false);
        refreshLayout.setEnableLoadMore(false);
        reclyView.setNestedScrollingEnabled(false);
        reclyView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new NoticeAdapter(mContext, list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Map<String, Object> params = new HashMap<>();
                // Passes the bean and its id under the keys "bean" and "id", which
                // NoticeDetailActivity reads from its intent.
                params.put("bean", list.get(position));
                params.put("id", list.get(position).getId());
                UiManager.switcher(mContext, params, NoticeDetailActivity.class);
            }
        });
        reclyView.setAdapter(adapter);
        getList();
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case 4001:
                hideProgress();
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                // Both animations are stopped because the failure may belong to either a refresh
                // or a load-more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                switch (msg.arg1) {
                    case 3201:
                        refreshLayout.finishLoadMore();
                        // Lowers the page counter again after a failure. Rows already loaded stay,
                        // and the empty-data flag follows whatever remains in the list.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        adapter.notifyDataSetChanged();
                        reclyViewRefresh.isHasData(list != null && list.size() > 0);
                        break;
                }
                break;
            case 4002:
                NewsResponse newsResponse = (NewsResponse) msg.obj;
                // The reply is matched on both arg2 and arg1 against 3201, the code getList passes
                // twice to postMethod.
                switch (msg.arg2) {
                    case 3201:
                        hideProgress();
                        switch (msg.arg1) {
                            case 3201:
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMore();
                                List<NoticeBean> _list = GsonUtil.GsonToList(newsResponse.getData(), NoticeBean.class);
                                // At page 1 the reply replaces the rows; otherwise it is appended.
                                // A null or empty reply on page 1 leaves the list empty and shows
                                // the no-data state.
                                if (pageIndex == 1) {
                                    list.clear();
                                }
                                if (_list != null && _list.size() > 0) {
                                    list.addAll(_list);
                                }
                                adapter.notifyDataSetChanged();
                                // Load-more is switched off again after every success, so only
                                // pull-to-refresh fetches again.
                                refreshLayout.setEnableLoadMore(false);
                                reclyViewRefresh.isHasData(list != null && list.size() > 0);
                                break;
                        }
                        break;
                }
                break;
        }
    }

    private void getList() {
        UserApi.postMethod(handler, mContext,
                3201, 3201, null, Urls.NOTICE_LIST, (BaseActivity) mContext);
    }


}
