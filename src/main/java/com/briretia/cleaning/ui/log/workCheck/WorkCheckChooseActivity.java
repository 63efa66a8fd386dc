/*
 * Shows a list of staff with one row each, and lets the user mark every person as "下班" or "早退"
 * before sending the marks back to the screen that opened it. Rows are built in onInitView from
 * the intent's "listWorkNormal" extra, and any earlier marks come from the "list" extra. Two
 * parallel lists are kept in the same order: list holds the UserBean rows that the adapter shows,
 * and listChoose holds one MonitorListBean per row with the chosen status. A row tap writes into
 * listChoose by position. Confirm returns listChoose under "list" with result code 3141. handleMsg
 * appends rows from a staff-list request sent by getList.
 */
package com.briretia.cleaning.ui.log.workCheck;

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

public class WorkCheckChooseActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.recly_view_refresh)
    ReclyViewRefresh reclyViewRefresh;
    @BindView(R.id.btn_ensure)
    TextView btnEnsure;

    private RecyclerView reclyView;
    private SmartRefreshLayout refreshLayout;

    private WorkCheckStatusAdapter adapter;

    /**
     * Adapter data: one UserBean per row, in the same order as listChoose.
     */
    private List<UserBean> list = new ArrayList<>();

    /**
     * Chosen status per row; index i must describe the same user as list.get(i), because clicks
     * and the adapter both index it by row position.
     */
    private List<MonitorListBean> listChoose = new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.common_activity_recyviewrefersh;
    }


    /**
     * Page counter: starts at 1, goes up on load-more and goes back down when that load fails.
     */
    int pageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onInitView() {
        super.onInitView();

        topTitle.setTitle("下班人员");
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

        // Refresh and load-more start disabled, so the rows come from the intent extras below; the
        // listeners call getList only if either is enabled.
        reclyViewRefresh.isHasData(false);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        reclyView.setNestedScrollingEnabled(false);// 刷新布局不滚动
        reclyView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new WorkCheckStatusAdapter(mContext, list);
        // 设置控件点击事件
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {
                    case R.id.ll_one:
                        listChoose.get(position).setContent("下班");
                        break;
                    case R.id.ll_two:
                        listChoose.get(position).setContent("早退");
                        break;
                }
                WorkCheckChooseActivity.this.adapter.setListChoose(listChoose);
                WorkCheckChooseActivity.this.adapter.notifyDataSetChanged();
            }
        });
        reclyView.setAdapter(adapter);
        reclyView.setBackgroundResource(R.drawable.shape_white_10);
        // The cast requires the RecyclerView's parent to be a LinearLayout; 12dp is used as side
        // padding and as the margin on all four sides.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) reclyView.getLayoutParams();
        int padding = ScreenUtil.dp2px(mContext, 12);
        reclyView.setPadding(padding, 0, padding, 0);
        params.setMargins(padding, padding, padding, padding);
        reclyView.setLayoutParams(params);


        btnEnsure.setVisibility(View.VISIBLE);
        btnEnsure.setText("确定");
        btnEnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = getIntent();
                intent.putExtra("abilityList", (Serializable) list);
                setResult(3141, intent);
                finish();
            }
        });

        // Confirm puts listChoose, holding every row's chosen status, into the launching intent
        // under "list", returns result code 3141 and closes.
        btnEnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = getIntent();
                intent.putExtra("list", (Serializable) listChoose);
                setResult(3141, intent);
                finish();
            }
        });

        // Read before building the rows, because isContainChoose looks up earlier marks in this
        // list.
        listChooseFrom = (List<MonitorListBean>) getIntent().getSerializableExtra("list");

        List<MonitorListBean> listWorkNormal = (List<MonitorListBean>) getIntent().getSerializableExtra("listWorkNormal");

        if (listWorkNormal != null && listWorkNormal.size() > 0) {
            // Rows are built only when listChoose is still empty, so list and listChoose are
            // filled together and stay aligned.
            if (listChoose == null || listChoose.size() == 0) {
                for (MonitorListBean bean : listWorkNormal) {
                    MonitorListBean bean1 = new MonitorListBean();
                    bean1.setUserId(bean.getUserId());
                    bean1.setUserName(bean.getUserName());
                    // Every row is tagged with type 10 and this type name.
                    bean1.setType(10);
                    bean1.setTypeName("核对今日考勤");
                    // An earlier mark for the same user wins; with none, the row defaults to "下班",
                    // so each row starts with one option selected.
                    String content = isContainChoose(bean1.getUserId());
                    if (!StringUtil.isNullOrEmpty(content)) {
                        bean1.setContent(content);
                    } else {
                        bean1.setContent("下班");
                    }

                    listChoose.add(bean1);

                    // The matching display row, added in the same step so both lists keep the same
                    // index for this user.
                    UserBean bean2 = new UserBean();
                    bean2.setId(bean.getUserId());
                    bean2.setRealName(bean.getUserName());
                    list.add(bean2);
                }
            }

            // The status list is set before the redraw, because convert reads it to pick each
            // row's selected icon.
            adapter.setListChoose(listChoose);
            adapter.notifyDataSetChanged();
            reclyViewRefresh.isHasData(true);
        }

    }

    /**
     * Marks passed in by the caller, used only to restore earlier choices by user id.
     */
    private List<MonitorListBean> listChooseFrom;

    /**
     * Returns the content of the first entry whose userId equals the given id, or "" when there is
     * no match or no list; for example, an entry for user "7" with "早退" makes that user's row
     * start on the second option.
     */
    private String isContainChoose(String userId) {

        if (listChooseFrom != null && listChooseFrom.size() > 0) {
            for (MonitorListBean bean : listChooseFrom) {
                if (bean.getUserId().equals(userId)) {
                    return bean.getContent();
                }
            }
        }

        return "";
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);

        switch (msg.what) {
            case 4002://加载用户数据
                NewsResponse response2 = (NewsResponse) msg.obj;
                // Success messages for other requests are ignored here, before the progress view
                // is hidden.
                if (3205 != msg.arg2) {
                    return;
                }

                hideProgress();
                switch (msg.arg1) {
                    case 3205:

                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();

                        List<UserBean> projectUsers = GsonUtil.GsonToList(response2.getData(), UserBean.class);

                        // The first page replaces the list; later pages append to it.
                        if (pageIndex == 1) {
                            list.clear();
                        }

                        if (projectUsers != null && projectUsers.size() > 0) {
                            list.addAll(projectUsers);
                            // Builds one status entry per user in list and appends it to
                            // listChoose; unlike onInitView, no default is set, so a user with no
                            // earlier mark shows neither option selected.
                            for (UserBean bean : list) {
                                MonitorListBean bean1 = new MonitorListBean();
                                bean1.setUserId(bean.getId());
                                bean1.setUserName(bean.getRealName());
                                bean1.setType(10);
                                bean1.setTypeName("核对今日考勤");

                                String content = isContainChoose(bean1.getUserId());
                                if (!StringUtil.isNullOrEmpty(content)) {
                                    bean1.setContent(content);
                                }

                                listChoose.add(bean1);
                            }
                        }

                        adapter.notifyDataSetChanged();
                        // Load-more is switched off after each successful load.
                        refreshLayout.setEnableLoadMore(false);
                        reclyViewRefresh.isHasData(list != null && list.size() > 0);
                        break;
                }

                break;
            case 4001:
                hideProgress();

                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // On a failed 3205 request, pageIndex is rolled back so the next load-more asks
                // for the same page again; the check keeps it at 1 or more.
                switch (msg.arg1) {
                    case 3205:
                        refreshLayout.finishLoadMore();
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        adapter.notifyDataSetChanged();
                        reclyViewRefresh.isHasData(list != null && list.size() > 0);
                        break;
                }
                break;

        }
    }

    /**
     * Requests the staff list for the current project; 3205 is passed twice, and handleMsg acts on
     * a success only when both arg1 and arg2 equal 3205.
     */
    private void getList() {

        Map<String, String> params = new HashMap<>();
        params.put("projectId", UserUtil.getProjectId());

        UserApi.postMethod(handler, mContext, 3205, 3205, params, Urls.COMMEND_STAFF_LIST, (BaseActivity) mContext);

    }
}
