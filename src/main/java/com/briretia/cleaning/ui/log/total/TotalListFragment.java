/*
 * Lists per-user log tallies for one project and keeps a shared submission-time hint on the
 * adapter. onInitView wires the views, then posts the list page (3242) and two APPPARAM lookups
 * for start (3243) and end (3244) times. Replies return to handleMsg, split by what (4002 success,
 * 4001 failure) and by the request code in arg1; pageIndex and list are shared between getList,
 * the listeners and handleMsg.
 */
package com.briretia.cleaning.ui.log.total;

import android.os.Bundle;
import android.os.Message;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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

public class TotalListFragment extends BaseFragment {



    @BindView(R.id.recly_view_refresh)
    ReclyViewRefresh reclyViewRefresh;

    private SmartRefreshLayout refreshLayout;
    private RecyclerView reclyView;
    private TotalAdapter adapter;
    private List<TotalBean> list = new ArrayList<>();

    /**
     * 1-based page number sent as page; a value of 1 means the next reply replaces the list
     * instead of appending to it.
     */
    int pageIndex = 1;

    /**
     * Each is filled by its own reply and the two may arrive in either order; setTimeShow runs
     * after each, so the hint is rebuilt twice.
     */
    private String startTime;
    private String endTime;

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    private String projectId;

    @Override
    protected int getLayoutResource() {
        return R.layout.common_fragment_reclyview;
    }

    /**
     * The id goes into both the field and the arguments Bundle, so onInitView can still read it
     * after the system recreates the fragment.
     */
    public static TotalListFragment newInstance(String projectId) {
        TotalListFragment fragment = new TotalListFragment();
        fragment.setProjectId(projectId);
        Bundle args = new Bundle();
        args.putString("projectId", projectId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void handleMsg(Message message) {
        super.handleMsg(message);

        switch (message.what) {
            // request succeeded
            case 4002:
                final NewsResponse response =(NewsResponse) message.obj;

                hideProgress();
                switch (message.arg1) {
                    case 3242:
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        List<TotalBean> list_pic = GsonUtil.GsonToList(response.getData(), TotalBean.class);
                        // Page 1 replaces the rows; for example a reply for page 2 with 20 items
                        // appends them after the first 20.
                        if (pageIndex == 1) {
                            this.list.clear();
                        }
                        // A null or empty page leaves the existing rows as they are.
                        if (list_pic != null && list_pic.size() > 0) {
                            this.list.addAll(list_pic);
                        }
                        if (pageIndex == 1) {
                            reclyView.scrollToPosition(0);
                        }
                        adapter.notifyDataSetChanged();
                        // The no-data state follows the merged list, not just the page received.
                        reclyViewRefresh.isHasData(this.list != null && this.list.size() > 0);
                        break;

                    case 3243:

                        startTime = response.getData().toString();
                        setTimeShow();
                        break;

                    case 3244:

                        endTime = response.getData().toString();
                        setTimeShow();
                        break;

                }
                break;

            // request failed
            case 4001:

                hideProgress();
                if (message.obj != null) {
                    showMessage(message.obj.toString());
                }
                switch (message.arg1) {
                    case 3242:
                        refreshLayout.finishLoadMore();
                        // Undoes the increment made in onLoadMore so a retry asks for the same
                        // page again; page 1 is never lowered below 1.
                        if (pageIndex > 1) pageIndex--;
                        adapter.notifyDataSetChanged();
                        reclyViewRefresh.isHasData(this.list != null && this.list.size() > 0);
                        break;
                }
                break;

        }
    }

    private void setTimeShow() {

        // For example startTime 08:00 and endTime 18:00 give 08:00~18:00 between the fixed prefix
        // and suffix; the adapter picks it up when it next binds rows.
        String time_show = "每天" + startTime + "~" + endTime + "提交";
        adapter.setHintStr(time_show);
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        if (getArguments() != null) {
            // Arguments win over the field, which is used only as the default when the key is
            // missing.
            projectId = getArguments().getString("projectId", projectId);
        }
        reclyViewRefresh.setBackgroundResource(R.color.bg);
        refreshLayout = reclyViewRefresh.getRefreshLayout();
        reclyView = reclyViewRefresh.getReclyView();

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageIndex = 1;
                getList();
            }
        });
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
        adapter = new TotalAdapter(mContext, list);

        // With refresh and load-more both switched off, the listeners above do not fire from
        // gestures and the list comes from the single getList call below.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        reclyView.setAdapter(adapter);


        // Only the monitor keys are queried here, whatever the user's role.
        getList();

        Map<String, Object> params_end = new HashMap<>();
        Map<String, Object> params_start = new HashMap<>();


        params_end.put("key", "logEndTimeMonitor");
        params_start.put("key", "logStartTimeMonitor");


        UserApi.postMethod(handler, mContext, 3243, 3243, params_start, Urls.APPPARAM, mContext);
        UserApi.postMethod(handler, mContext, 3244, 3244, params_end, Urls.APPPARAM, mContext);
    }

    private void getList() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", pageIndex);
        params.put("limit", 20);
        params.put("projectId", projectId);


        // The request code 3242 comes back in arg1 and selects the list branch in handleMsg.
        UserApi.postMethod(handler, mContext, 3242, 3242, params, Urls.LOG_TOTAL_MONITOR_LIST, mContext);
    }
}
