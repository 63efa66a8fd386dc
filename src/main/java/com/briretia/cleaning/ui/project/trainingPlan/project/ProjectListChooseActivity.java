/*
 * Shows a project picker: it loads the full project list from Urls.PROJECT_LIST, lets the user tap
 * one row, and returns that choice to the caller. onInitView wires the refresh layout, adapter and
 * confirm button, then starts the first request. handleMsg receives the reply on the handler and
 * replaces the list. The chosen bean is kept both here and in the adapter, so the two copies must
 * be updated together. Tapping confirm puts the chosen bean into the launching intent and finishes
 * with result code 3141.
 */
package com.briretia.cleaning.ui.project.trainingPlan.project;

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

import java.util.ArrayList;
import java.util.List;

public class ProjectListChooseActivity extends BaseActivity {


    @BindView(R.id.top_title)
    MyTitleView topTitle;
    private RecyclerView reclyView;
    private ProjectChooseAdapter adapter;
    @BindView(R.id.recly_view_refresh)
    ReclyViewRefresh reclyViewRefresh;
    private SmartRefreshLayout refreshLayout;
    @BindView(R.id.btn_ensure)
    TextView btnEnsure;



    /**
     * This is the adapter's backing list, passed to it by reference. It must be cleared and
     * refilled in place, never reassigned, or the adapter would keep showing the old list.
     */
    private List<ProjectBean> list = new ArrayList<>();
    /**
     * Holds the current choice. It is set from the launch extra or from a row tap, and it is null
     * until one of these happens.
     */
    private ProjectBean projectBean;

    @Override
    protected int getLayoutResource() {
        return R.layout.common_activity_recyviewrefersh;
    }


    @Override
    protected void onInitView() {
        super.onInitView();

        topTitle.setTitle("项目选择");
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
                getList();
            }
        });
        // Starts with the empty state shown and load-more off, because the request sends no page
        // parameters and each reply replaces the whole list.
        reclyViewRefresh.isHasData(false);
        refreshLayout.setEnableLoadMore(false);

        reclyView.setNestedScrollingEnabled(false);
        reclyView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ProjectChooseAdapter(mContext, list);
        // A tap records the bean and pushes it to the adapter. The full redraw clears the old
        // row's highlight and draws the new one.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                projectBean = list.get(position);
                ProjectListChooseActivity.this.adapter.setProjectBean(projectBean);
                ProjectListChooseActivity.this.adapter.setPostion(position);
                ProjectListChooseActivity.this.adapter.notifyDataSetChanged();
            }
        });
        reclyView.setAdapter(adapter);
        reclyView.setBackgroundResource(R.drawable.shape_white_10);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) reclyView.getLayoutParams();
        int dp12 = ScreenUtil.dp2px(mContext, 12);
        layoutParams.setMargins(dp12, dp12, dp12, dp12);
        reclyView.setLayoutParams(layoutParams);
        btnEnsure.setVisibility(View.VISIBLE);
        btnEnsure.setText("确定");
        // If nothing was chosen, projectBean is null and the extra carries null.
        btnEnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = getIntent();
                intent.putExtra("projectBean", projectBean);
                setResult(3141, intent);
                finish();
            }
        });

        getList();
    }

    /**
     * Sends no parameters. The code 3192 passed here is the value handleMsg checks in msg.arg1 to
     * recognise this reply.
     */
    private void getList() {
        UserApi.postMethod(handler, mContext, 3192, 3192, null, Urls.PROJECT_LIST, (BaseActivity) mContext);
    }

    /**
     * The adapter must already exist when this runs after super.onCreate, or setProjectBean would
     * throw. A bean passed in under "projectBean" preselects its row once the list arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            if (getIntent().hasExtra("projectBean")) {
                projectBean = (ProjectBean) getIntent().getSerializableExtra("projectBean");
                adapter.setProjectBean(projectBean);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case 4002:
                NewsResponse bean = (NewsResponse) msg.obj;
                hideProgress();
                if (msg.arg1 == 3192) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    List<ProjectBean> data = GsonUtil.GsonToList(bean.getData(), ProjectBean.class);
                    // Clearing before adding makes both a refresh and a load-more replace the
                    // list, so rows are never duplicated.
                    list.clear();
                    if (data != null && data.size() > 0) {
                        list.addAll(data);
                    }
                    adapter.notifyDataSetChanged();
                    // The empty view is shown when the reply holds no projects.
                    reclyViewRefresh.isHasData(list != null && list.size() > 0);
                }

                break;
            case 4001:
                hideProgress();
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                // On failure the previous list is kept and only the refresh animations are
                // stopped.
                if (msg.arg1 == 3192) {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                    adapter.notifyDataSetChanged();
                    reclyViewRefresh.isHasData(list != null && list.size() > 0);
                }
                break;
        }
    }
}
