/*
 * Lets the user pick one project from a server list and returns it to the calling screen.
 * onInitView sets up the title bar, the refresh layout and an adapter over the shared list, then
 * makes the first request. getList posts to the project-list endpoint, and the reply comes back
 * through handleMsg, which refills list and updates the empty state. A row tap puts the chosen
 * bean into the launching intent under "bean" and finishes with result code 3255, so the caller
 * has to check for that code.
 */
package com.briretia.cleaning.ui.project.choose;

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
import com.briretia.cleaning.ui.project.ProjectBean;
import com.briretia.cleaning.util.Urls;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择项目
 */
public class ChooseProjectActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;

    @BindView(R.id.recly_view_refresh)
    ReclyViewRefresh reclyViewRefresh;

    private SmartRefreshLayout refreshLayout;
    private RecyclerView reclyView;
    private ChooseProjectAdapter adapter;
    /**
     * Shared with the adapter, which reads it directly; only handleMsg changes it, by clearing and
     * then adding.
     */
    private List<ProjectBean> list = new ArrayList<>();

    @BindView(R.id.btn_ensure)
    TextView btnEnsure;


    /**
     * Starts at 1; onLoadMore raises it and the 4001/3210 branch lowers it again, but never below
     * 1.
     */
    int pageIndex = 1;

    @Override
    protected int getLayoutResource() {
        return R.layout.common_activity_recyviewrefersh;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case 4001:
                // Hides progress, shows any text carried in msg.obj, and ends both the refresh and
                // load-more animations so the layout is not left spinning.
                hideProgress();
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                switch (msg.arg1) {
                    case 3210:
                        refreshLayout.finishLoadMore();
                        // Undoes the increment from onLoadMore, e.g. pageIndex 3 goes back to 2,
                        // while page 1 stays unchanged.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        adapter.notifyDataSetChanged();
                        reclyViewRefresh.isHasData(list != null && list.size() > 0);
                        break;
                }
                break;
            case 4002:
                NewsResponse responsePro = (NewsResponse) msg.obj;
                switch (msg.arg2) {
                    case 3192:
                        switch (msg.arg1) {
                            // This arg1/arg2 pair of 3192 matches what getList passes, so only the
                            // project-list reply reaches this branch.
                            case 3192:
                                hideProgress();
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMore();
                                List<ProjectBean> listData = GsonUtil.GsonToList(responsePro.getData(), ProjectBean.class);
                                // Replacing rather than appending means a pull-to-refresh never
                                // duplicates rows; a null or empty result leaves the list empty
                                // and shows the empty state.
                                list.clear();
                                if (listData != null && listData.size() > 0) {
                                    list.addAll(listData);
                                }
                                adapter.notifyDataSetChanged();
                                // The whole list arrives in one reply, so load-more stays off
                                // after each result.
                                refreshLayout.setEnableLoadMore(false);
                                reclyViewRefresh.isHasData(list != null && list.size() > 0);
                                break;
                        }
                        break;
                }

                break;
        }
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        topTitle.setTitle("选择项目");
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
        // The empty state is shown until the first reply arrives.
        reclyViewRefresh.isHasData(false);
        refreshLayout.setEnableLoadMore(false);
        reclyView.setNestedScrollingEnabled(false);
        reclyView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ChooseProjectAdapter(mContext, list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Intent intent = getIntent();
                // Reuses the intent that started this activity, so its existing extras go back
                // along with the bean; the cast fails at runtime unless ProjectBean is
                // Serializable.
                intent.putExtra("bean", (Serializable) list.get(position));
                setResult(3255, intent);
                finish();
            }
        });
        reclyView.setAdapter(adapter);
        reclyView.setBackgroundResource(R.drawable.shape_white_10);
        // The cast assumes the list's parent is a LinearLayout; 12dp is converted to pixels for
        // the screen density and applied on all four sides.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) reclyView.getLayoutParams();
        int dp = ScreenUtil.dp2px(mContext, 12);
        layoutParams.setMargins(dp, dp, dp, dp);
        reclyView.setLayoutParams(layoutParams);
        getList();
    }

    private void getList() {
        // Sends no parameters, and the last argument casts mContext to BaseActivity, so mContext
        // must be a BaseActivity.
        UserApi.postMethod(handler, mContext, 3192, 3192, null, Urls.PROJECT_LIST, ((BaseActivity) (mContext)));
    }
}
