/*
 * Shows a paged list of comments for one classroom, whose id comes from the fragment arguments,
 * and lets the user like a comment. getList posts page, limit and classroomId, and the replies
 * come back through handleMsg. There, what 4002 is success and 4001 is failure, and arg1 separates
 * the list request (3182) from the like request (3186). pageIndex holds the paging state and is
 * set by the refresh, load-more and onRefresh paths before each getList call. The like flow stores
 * the tapped row in positionOperate so a successful reply can update that row without reloading.
 */
package com.briretia.cleaning.ui.course.commend;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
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

public class CommendFragment extends BaseFragment {

    private String id;

    @BindView(R.id.recly_view_refresh)
    ReclyViewRefresh reclyViewRefresh;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView reclyView;

    private CommendAdapter adapter;
    private List<CommendBean> list = new ArrayList<>();
    /**
     * Row of the most recent like request, with -1 meaning none yet. It is never reset after a
     * reply, so a later tap overwrites it.
     */
    private int positionOperate = -1;

    /**
     * Stores the classroom id under "id" for onCreate to read back, so a fragment built any other
     * way leaves id null.
     */
    public static CommendFragment newInstance(String id) {
        CommendFragment fragment = new CommendFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.common_fragment_reclyview;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            id = getArguments().getString("id");
        }
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case 4002: //成功回调
                NewsResponse newsResponse = (NewsResponse) msg.obj;
                hideProgress();
                switch (msg.arg1) {
                    case 3182: // comment list
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // The "list" field of the response data is parsed into beans, and the same
                        // data is parsed again below to read "total".
                        List<CommendBean> list1 = GsonUtil.GsonToList(JSON.parseObject(newsResponse.getData()).getString("list"), CommendBean.class);
                        // Page 1 is a fresh load, so old rows are cleared before the new ones are
                        // added, and the view scrolls back to the top.
                        if (pageIndex == 1) {
                            this.list.clear();
                        }
                        if (list1 != null && list1.size() > 0) {
                            this.list.addAll(list1);
                        }
                        if (pageIndex == 1) {
                            reclyView.scrollToPosition(0);
                        }
                        adapter.notifyDataSetChanged();

                        // Load-more stays on only while the server total is above the rows held.
                        // For example, a total of 45 with 40 rows after page 2 allows page 3, and
                        // once 45 rows are held it turns off.
                        refreshLayout.setEnableLoadMore(JSON.parseObject(newsResponse.getData()).getIntValue("total") > this.list.size());
                        reclyViewRefresh.isHasData(this.list != null && this.list.size() > 0);
                        break;
                    case 3186: //点赞
                        // Updates the tapped row in place: it is marked liked and its count goes
                        // up by one, with a null count treated as 0 so it becomes 1.
                        if (positionOperate > -1) {
                            list.get(positionOperate).setIsLike(1);
                            list.get(positionOperate).setLikeNum(list.get(positionOperate).getLikeNum() != null ? list.get(positionOperate).getLikeNum() + 1 : 1);
                            adapter.notifyItemChanged(positionOperate);
                        }
                        break;
                }
                break;
            case 4001: // request failed
                hideProgress();
                if (msg.obj != null)
                    showMessage(msg.obj.toString());

                switch (msg.arg1) {
                    case 3182:
                        refreshLayout.finishLoadMore();
                        // Undoes the increment made by load-more so the next attempt requests the
                        // same page again; page 1 is never decremented.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        adapter.notifyDataSetChanged();
                        reclyViewRefresh.isHasData(this.list != null && this.list.size() > 0);
                        break;
                }
                break;
        }
    }

    @Override
    protected void onInitView() {
        super.onInitView();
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
        // Refresh and load-more both start disabled. Load-more is turned on only by a list reply
        // showing more rows remain, and nothing in this class turns pull-to-refresh back on.
        reclyViewRefresh.isHasData(false);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        reclyView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is built on this same list field, which handleMsg changes in place instead
        // of reassigning before it calls notifyDataSetChanged.
        adapter = new CommendAdapter(mContext, list);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_zan:
                    case R.id.tv_zan:
                        // The adapter position indexes list directly, and both the icon and the
                        // count send a like for that row's comment id.
                        zan(list.get(position).getId(), position);
                        break;
                }
            }
        });
        reclyView.setAdapter(adapter);

        getList();
    }

    private void zan(String id, int position) {
        // Kept so the 3186 success reply knows which row to update.
        positionOperate = position;
        showProgress("");
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("classroomEvaluationId", id);
        UserApi.postMethod(handler, mContext, 3186, 3186, params, Urls.COURSE_INFO_COMMENT_LIKE, mContext);
    }

    /**
     * Current page, starting at 1. The refresh paths reset it to 1 and load-more increments it
     * before sending the request.
     */
    int pageIndex = 1;

    /**
     * Public entry point for a host to reload from the first page.
     */
    public void onRefresh() {
        pageIndex = 1;
        getList();
    }

    /**
     * Requests page pageIndex at 20 rows per page for this classroom, using 3182, the arg1 code
     * that handleMsg matches for list replies.
     */
    private void getList() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("page", pageIndex);
        params.put("limit", 20);
        params.put("classroomId", id);
        UserApi.postMethod(handler, mContext, 3182, 3182, params, Urls.COURSE_COMMENT_LIST, mContext);
    }
}
