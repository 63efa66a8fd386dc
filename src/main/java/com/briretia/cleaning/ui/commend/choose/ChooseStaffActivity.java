/*
 * Shows a list of people to evaluate, lets the user pick one, and returns that person to the
 * screen that started it. The "isDirector" intent extra decides which list is fetched and which
 * prompt is shown. onInitView wires the title, refresh listeners, adapter and confirm button, then
 * calls getList. Replies come back through handleMsg under request code 3210 and fill the list
 * that this activity shares with the adapter. The adapter keeps the selected position, and the
 * confirm button sends the selected UserBean back with result code 3175.
 */
package com.briretia.cleaning.ui.commend.choose;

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
import com.briretia.cleaning.model.UserBean;
import com.briretia.cleaning.util.Urls;
import com.briretia.cleaning.util.UserUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Describe: 选择员工
 */
public class ChooseStaffActivity extends BaseActivity {


    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.recly_view_refresh)
    ReclyViewRefresh reclyViewRefresh;
    @BindView(R.id.btn_ensure)
    TextView btnEnsure;

    private ChooseStaffAdapter adapter;
    /**
     * The adapter is built on this same list object, so changes made in handleMsg reach the rows
     * after notifyDataSetChanged.
     */
    private List<UserBean> list = new ArrayList<>();
    private RecyclerView reclyView;
    private SmartRefreshLayout refreshLayout;

    boolean isDirector = false;

    /**
     * While this is 1, a successful reply replaces the list instead of appending to it.
     */
    int pageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.common_activity_recyviewrefersh;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        topTitle.setTitle("选择考评人员");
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
        reclyViewRefresh.isHasData(false);
        refreshLayout.setEnableLoadMore(false);
        reclyView.setNestedScrollingEnabled(false);
        reclyView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ChooseStaffAdapter(mContext, list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows whose isScore is 1 ignore taps, so they can never become the selected row.
                if (list.get(position).getIsScore() == 1) {
                    return;
                }
                // Every row is rebound so that the previously selected row's icon is cleared as
                // well.
                ChooseStaffActivity.this.adapter.setPostion(position);
                ChooseStaffActivity.this.adapter.notifyDataSetChanged();
            }
        });
        reclyView.setAdapter(adapter);
        reclyView.setBackgroundResource(R.drawable.shape_white_10);
        // This cast requires the list's parent to be a LinearLayout; with any other parent it
        // throws ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) reclyView.getLayoutParams();
        int margin = ScreenUtil.dp2px(mContext, 12);
        layoutParams.setMargins(margin, margin, margin, margin);
        reclyView.setLayoutParams(layoutParams);
        btnEnsure.setVisibility(View.VISIBLE);
        btnEnsure.setText("确定");
        btnEnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A negative position means nothing has been picked, so the activity stays open
                // with a prompt.
                if (adapter.getPostion() < 0) {
                    if (isDirector) {
                        showMessage("请选择要评价的主管");
                    } else {
                        showMessage("请选择要评价的员工");
                    }
                    return;
                }
                // The launching intent is reused, so the caller gets its own extras back along
                // with the chosen bean.
                Intent intent = getIntent();
                // The cast requires UserBean to be Serializable; otherwise the tap throws
                // ClassCastException.
                intent.putExtra("staffInBean", (Serializable) list.get(adapter.getPostion()));
                setResult(3175, intent);
                finish();
            }
        });
        // This must run before getList below, because getList picks the endpoint from this flag.
        isDirector = getIntent().getBooleanExtra("isDirector", false);
        getList();
    }

    private void getList() {
        // The director list is requested with an empty map, and only the staff list sends
        // projectId.
        Map<String, Object> postParams = new HashMap<>();
        if (isDirector) {
            // Both request codes are 3210, and handleMsg matches that value in the reply's arg1
            // and arg2.
            UserApi.postMethod(handler, mContext, 3210, 3210, postParams, Urls.COMMEND_DIRECT_LIST, (BaseActivity) mContext);
        } else {
            postParams.put("projectId", UserUtil.getProjectId());
            UserApi.postMethod(handler, mContext, 3210, 3210, postParams, Urls.COMMEND_STAFF_LIST, (BaseActivity) mContext);
        }
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            // The 4001 path stops both refresh animations and shows msg.obj as text when it is
            // present.
            case 4001:
                hideProgress();
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (msg.arg1 == 3210) {
                    refreshLayout.finishLoadMore();

                    // After a failed load more, the page counter is rolled back so a retry asks
                    // for the same page. For example, 2 goes back to 1, and it never drops below
                    // 1.
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                    adapter.notifyDataSetChanged();
                    // The empty state is shown whenever the list ends up with no rows.
                    reclyViewRefresh.isHasData(list != null && list.size() > 0);
                }
                break;
            case 4002:
                NewsResponse newsResponse1 = (NewsResponse) msg.obj;
                switch (msg.arg2) {
                    case 3210:
                        hideProgress();
                        if (3210 == msg.arg1) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            // Parses the response data into beans; a null or empty result adds
                            // nothing, so a first-page reply with no data leaves the list empty.
                            List<UserBean> mList = GsonUtil.GsonToList(newsResponse1.getData(), UserBean.class);
                            if (pageIndex == 1) {
                                list.clear();
                            }
                            if (mList != null && mList.size() > 0) {
                                list.addAll(mList);
                            }
                            adapter.notifyDataSetChanged();
                            // Load more stays disabled after every success, so the list holds only
                            // what one request returned.
                            refreshLayout.setEnableLoadMore(false);
                            reclyViewRefresh.isHasData(list != null && list.size() > 0);
                        }
                        break;

                }

                break;
        }

    }
}
