/*
 * Shows the project's staff in a refreshable list, lets the user mark one of three daily statuses
 * per person, and hands the choices back to the caller. getList posts a request tagged 3205, and
 * handleMsg rebuilds the rows from the reply. It also rebuilds listChoose, with one
 * MonitorListBean per row in the same order, seeded from what is already on screen, from the
 * "list" extra passed in, or from the first status. Row clicks write a status into listChoose at
 * that row's position, and the adapter redraws from it. Leaving the screen goes through finish,
 * which returns listChoose under "list" with result code 3141.
 */
package com.briretia.cleaning.ui.log.work;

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

/**
 * The layout is the shared refreshable-list layout; fields marked BindView are filled by
 * WorkChooseActivity_ViewBinding.
 */
public class WorkChooseActivity extends BaseActivity{

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.recly_view_refresh)
    ReclyViewRefresh reclyViewRefresh;
    @BindView(R.id.btn_ensure)
    TextView btnEnsure;

    private SmartRefreshLayout refreshLayout;
    private RecyclerView reclyView;

    /**
     * The adapter is built on this same list instance, so clear and addAll here change what it
     * shows once notifyDataSetChanged runs.
     */
    private List<UserBean> list = new ArrayList<>();
    private WorkStatusAdapter adapter;

    /**
     * Holds one entry per row of list, in the same index order; each entry's content holds the
     * picked status, and this list is what finish returns.
     */
    private List<MonitorListBean> listChoose = new ArrayList<>();
    /**
     * Choices passed in by the caller under the "list" extra, read only to seed newly built
     * entries; null when the extra is absent.
     */
    private List<MonitorListBean> listChooseFrom ;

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
        super.onInitView();

        topTitle.setTitle("到岗选择");
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                finish();
            }
        });
        topTitle.setBgColor(3,WorkChooseActivity.this);
        reclyViewRefresh.setBackgroundResource(R.color.bg);
        //refres 下拉刷新，上啦加载
        refreshLayout = reclyViewRefresh.getRefreshLayout();
        reclyView = reclyViewRefresh.getReclyView();

        // A pull reloads without touching pageIndex, and the request carries only projectId.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getList();
            }
        });
        // pageIndex is raised here and stepped back in the 4001 branch; the request body does not
        // include it.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageIndex++;
                getList();
            }
        });
        // The screen starts in the empty state until a reply with rows arrives.
        reclyViewRefresh.isHasData(false);
        refreshLayout.setEnableLoadMore(false);

        //recycleview展示
        reclyView.setNestedScrollingEnabled(false);
        reclyView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new WorkStatusAdapter(mContext, list);
        // position indexes listChoose directly, which works because listChoose is rebuilt in the
        // same order as list; tapping ll_one, ll_two or ll_three overwrites that member's status
        // text.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_one:
                        listChoose.get(position).setContent("到岗");
                        break;
                    case R.id.ll_two:
                        listChoose.get(position).setContent("休息");
                        break;
                    case R.id.ll_three:
                        listChoose.get(position).setContent("未到岗");
                        break;
                }
                // convert reads listChoose, so handing it over and redrawing every row moves the
                // selected icon to the tapped option.
                WorkChooseActivity.this.adapter.setListChoose(listChoose);
                WorkChooseActivity.this.adapter.notifyDataSetChanged();
            }
        });
        reclyView.setAdapter(adapter);
        reclyView.setBackgroundResource(R.drawable.shape_white_10);
        // The cast expects the recycler's parent to be a LinearLayout and throws
        // ClassCastException otherwise; a 12 dp margin on every side plus 12 dp side padding
        // insets the white rounded background.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) reclyView.getLayoutParams();
        int padding12 = ScreenUtil.dp2px(mContext, 12);
        layoutParams.setMargins(padding12,padding12,padding12,padding12);
        reclyView.setLayoutParams(layoutParams);
        reclyView.setPadding(padding12,0,padding12,0);

        btnEnsure.setVisibility(View.VISIBLE);
        btnEnsure.setText("确定");
        btnEnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refuses to leave while any member has no status and names the first such member;
                // this happens only for members built while a non-empty list was passed in that
                // gave them no status.
                for (MonitorListBean chooseBean : listChoose) {
                    if (StringUtil.isNullOrEmpty(chooseBean.getContent())) {
                        showMessage("请选择" + chooseBean.getUserName() + "的今日到岗情况");
                        return;
                    }
                }
                finish();
            }
        });

        // The request is sent before the incoming choices are read; handleMsg consults
        // listChooseFrom when it processes the reply.
        getList();
        listChooseFrom = (List<MonitorListBean>) getIntent().getSerializableExtra("list");
    }

    /**
     * Back presses, the title's back button and the confirm button all end here, returning
     * listChoose under "list" with code 3141 in the incoming intent, which is reused as the
     * result.
     */
    @Override
    public void finish() {
        Intent intent = getIntent();
        intent.putExtra("list", (Serializable) listChoose);
        this.setResult(3141, intent);
        super.finish();
    }

    /**
     * Returns the passed-in status for a user id, taking the first match, or an empty string when
     * listChooseFrom is null, empty or has no entry with that id.
     */
    private String isContainChoose(String id) {
        if (listChooseFrom != null && listChooseFrom.size() > 0) {
            for (MonitorListBean chooseBean : listChooseFrom) {
                if (chooseBean.getUserId().equals(id)) {
                    return chooseBean.getContent();
                }
            }
        }
        return "";
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            // Shows msg.obj's text if present and stops both refresh animations; when arg1 is 3205
            // it also steps pageIndex back, never below 1, and updates the empty state.
            case 4001:
                hideProgress();
                if (msg.obj != null){
                    showMessage(msg.obj.toString());
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (msg.arg1 == 3205) {
                    refreshLayout.finishLoadMore();
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                    adapter.notifyDataSetChanged();
                    reclyViewRefresh.isHasData(list != null && list.size() > 0);
                }
                break;
            case 4002:
                NewsResponse response = (NewsResponse) msg.obj;
                // Acts only when arg2 and arg1 both equal 3205, the two ids getList passes to
                // postMethod.
                if (3205 == msg.arg2) {
                    hideProgress();
                    if (msg.arg1 == 3205) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        List<UserBean> listItem = GsonUtil.GsonToList(response.getData(),UserBean.class);
                        // pageIndex stays 1 unless load-more ran, so a reply normally replaces the
                        // rows rather than appending to them.
                        if (pageIndex == 1) {
                            list.clear();
                        }
                        if (listItem != null && listItem.size() > 0) {
                            list.addAll(listItem);
                        }
                        // Choices are rebuilt in row order on every reply, keeping what was
                        // already picked on screen for members still in the list.
                        List<MonitorListBean> listOnScreen = new ArrayList<>(listChoose);
                        listChoose.clear();
                        for (UserBean bean : list) {
                            // Example: the screen shows A with the second status and the reply
                            // lists A then B; A's existing bean is reused, so the second status
                            // stays, and B falls through to get a new bean.
                            MonitorListBean chooseBean = findChoose(listOnScreen, bean.getId());
                            if (chooseBean != null) {
                                listChoose.add(chooseBean);
                                continue;
                            }
                            chooseBean = new MonitorListBean();
                            chooseBean.setUserId(bean.getId());
                            chooseBean.setUserName(bean.getRealName());
                            chooseBean.setType(1);
                            chooseBean.setTypeName("今日到岗情况");
                            // New members take their status from the passed-in list when one was
                            // given, and stay unset if it has none for them; with no passed-in
                            // list they default to the first status.
                            if (listChooseFrom != null && listChooseFrom.size() > 0) {
                                String content = isContainChoose(chooseBean.getUserId());
                                if (!StringUtil.isNullOrEmpty(content)) {
                                    chooseBean.setContent(content);
                                }
                            } else {
                                chooseBean.setContent("到岗");
                            }
                            listChoose.add(chooseBean);
                        }
                        adapter.setListChoose(listChoose);
                        adapter.notifyDataSetChanged();
                        refreshLayout.setEnableLoadMore(false);
                        reclyViewRefresh.isHasData(list != null && list.size() > 0);
                    }
                }
                break;
        }
    }

    /**
     * Linear search by user id that skips entries with a null id; returning null makes the caller
     * build a new bean.
     */
    private MonitorListBean findChoose(List<MonitorListBean> from, String id) {
        for (MonitorListBean chooseBean : from) {
            if (chooseBean.getUserId() != null && chooseBean.getUserId().equals(id)) {
                return chooseBean;
            }
        }
        return null;
    }

    /**
     * Sends only the current projectId to the staff-list URL, tagging the request with 3205 twice
     * and routing it through this activity's handler.
     */
    private void getList() {
        Map<String, Object> param = new HashMap<>();
        param.put("projectId", UserUtil.getProjectId());
        UserApi.postMethod(handler, mContext, 3205, 3205, param, Urls.COMMEND_STAFF_LIST,
                (BaseActivity) mContext);
    }

    /**
     * Load-more raises it and the 4001 branch lowers it; while it is 1, the next reply replaces
     * the rows.
     */
    int pageIndex = 1;
}
