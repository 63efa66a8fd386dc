/*
 * Shows a paged list of course entries in a pull-to-refresh recycler view, requesting 20 items per
 * page. onInitView wires the refresh and load-more listeners, which set or bump pageIndex and then
 * call getList. getList posts the request through the shared handler with request code 3187, and
 * handleMsg receives the reply either as a 4001 message carrying text to show or as a 4002 message
 * carrying a NewsResponse. A 4002 reply for page 1 replaces the list and later pages append to it,
 * while a 4001 reply rolls pageIndex back.
 */
package com.briretia.cleaning.ui.course.fragment;

import android.os.Message;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chuizi.base.control.ScreenUtil;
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
import com.briretia.cleaning.ui.course.adapter.CourseLookAdapter;
import com.briretia.cleaning.ui.course.bean.CourseLookBean;
import com.briretia.cleaning.util.Urls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseListLookFragment extends BaseFragment {

    @BindView(R.id.recly_view_refresh)
    ReclyViewRefresh reclyViewRefresh;

    /**
     * Backing list handed to the adapter in onInitView; it is cleared and appended in place so the
     * adapter keeps seeing the same instance.
     */
    private List<CourseLookBean> list = new ArrayList<>();
    private SmartRefreshLayout refreshLayout;
    private RecyclerView reclyView;
    private CourseLookAdapter adapter;

    public static CourseListLookFragment newInstance() {
        CourseListLookFragment fragment = new CourseListLookFragment();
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
            case 4001:
                hideProgress();
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                // Only replies tagged with this fragment's request code 3187 touch the list views;
                // other codes arriving on the shared handler are ignored here.
                if (msg.arg1 == 3187) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    // Undoes the increment made by onLoadMore so the next load-more asks for the
                    // same page again; for example, a failed page 3 sets pageIndex back to 2, and
                    // page 1 is never lowered.
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                    adapter.notifyDataSetChanged();
                    reclyViewRefresh.isHasData(list!= null && list.size() > 0 ? true : false);
                }
                break;
            case 4002:
                NewsResponse response = (NewsResponse) msg.obj;
                hideProgress();
                if (msg.arg1 == 3187) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    // The response data is a JSON object whose "list" member is converted into
                    // beans; a null or empty result adds nothing, so only the page-1 clear below
                    // changes the list.
                    List<CourseLookBean> lists = GsonUtil.GsonToList(JSON.parseObject(response.getData()).getString("list"), CourseLookBean.class);
                    // Page 1 comes from the first load or a pull-to-refresh, so the old items are
                    // dropped before the new ones are added.
                    if (pageIndex == 1) {
                        list.clear();
                    }
                    if (lists != null && lists.size() > 0) {
                        list.addAll(lists);
                    }
                    if (pageIndex == 1) {
                        reclyView.scrollToPosition(0);
                    }

                    adapter.notifyDataSetChanged();

                    // Load-more stays on only while the server's total exceeds the loaded count;
                    // for example, a total of 45 with 40 loaded keeps it on, and once 45 are
                    // loaded it turns off.
                    refreshLayout.setEnableLoadMore(JSON.parseObject(response.getData()).getIntValue("total") > list.size() ? true : false);
                    reclyViewRefresh.isHasData(list!= null && list.size() > 0 ? true : false);
                }
                break;
        }
    }

    /**
     * Current 1-based page; refresh resets it to 1 and load-more increments it before getList
     * reads it.
     */
    int pageIndex = 1;

    @Override
    protected void onInitView() {
        super.onInitView();

        reclyViewRefresh.setBackgroundResource(R.color.bg);

        // 15dp padding on the left, top and right, none at the bottom.
        reclyViewRefresh.setPadding(ScreenUtil.dp2px(mContext, 15),ScreenUtil.dp2px(mContext,15),ScreenUtil.dp2px(mContext,15),0);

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

        // Starts in the empty state with load-more off until the first reply reports the total.
        reclyViewRefresh.isHasData(false);
        refreshLayout.setEnableLoadMore(false);

        reclyView.setNestedScrollingEnabled(false);
        reclyView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new CourseLookAdapter(mContext,list);

        reclyView.setAdapter(adapter);

        getList();
    }

    /**
     * 获取列表
     */
    private void getList( ) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", pageIndex);
        params.put("limit", 20);

        UserApi.postMethod(handler, mContext, 3187, 3187, params, Urls.COURSE_LIST_MY, mContext);
    }
}
