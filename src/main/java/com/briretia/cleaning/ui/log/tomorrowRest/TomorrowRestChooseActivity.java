/*
 * Lists the current project's staff, lets the user toggle one mark per person and returns every
 * person's entry to the caller. getList posts a request tagged 3205 with the project id, and
 * handleMsg acts on replies with that tag. Each reply refills list and rebuilds listChoose in the
 * same order, so row N and entry N describe the same person. A tap flips that entry's content, and
 * the ensure button returns listChoose under "list" with result code 3141. A row's starting mark
 * comes from the user's earlier entry if there is one, else from the caller's "list" extra.
 */
package com.briretia.cleaning.ui.log.tomorrowRest;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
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

public class TomorrowRestChooseActivity extends BaseActivity {


    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.recly_view_refresh)
    ReclyViewRefresh reclyViewRefresh;
    @BindView(R.id.btn_ensure)
    TextView btnEnsure;

    //刷新
    private SmartRefreshLayout refreshLayout;
    //数据列表
    private RecyclerView reclyView;

    // The entries' type and name, and the mark a tap toggles: the weekend shift and copy
    // recipient choosers are this screen with their own.
    protected int type = 5;
    /**
     * Used both as the screen title and as the typeName stored on every entry sent back.
     */
    protected String typeName = "明日轮休人员";
    /**
     * The adapter receives this value when it is built in onInitView, so a different mark must be
     * set before then to reach the rows.
     */
    protected String mark = "轮休";

    private TomorrowRestStatusAdapter adapter;
    /**
     * The same object the adapter renders; it is cleared and appended in place, never replaced, so
     * the adapter keeps seeing it.
     */
    private List<UserBean> list = new ArrayList<>();
    /**
     * Parallel to list by index and replaced by a new list on each successful load, so it must be
     * handed to the adapter again after every rebuild.
     */
    private List<MonitorListBean> listChoose = new ArrayList<>();
    /**
     * Marks passed in by the caller under "list". They are read when listChoose is built, to
     * pre-fill each row's content the user has not already marked.
     */
    private List<MonitorListBean> listChooseFrom;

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

        topTitle.setTitle(typeName);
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
            public void onRefresh(RefreshLayout refreshlayout) {
                getList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getList();
            }
        });
        // Starts in the no-data state until the first reply arrives.
        reclyViewRefresh.isHasData(false);
        // The whole list comes in one request, so paging stays off; it is switched off again after
        // each successful reply.
        refreshLayout.setEnableLoadMore(false);

        reclyView.setNestedScrollingEnabled(false);
        reclyView.setLayoutManager(new LinearLayoutManager(mContext));
        // No listChoose is set yet; convert checks for null and empty, so rows draw unselected
        // until the first reply.
        adapter = new TomorrowRestStatusAdapter(mContext, list, mark);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Any content other than the mark, including null, becomes the mark, and the mark becomes "",
                // so each tap toggles the mark.
                if (listChoose.get(position).getContent() == null || !mark.equals(listChoose.get(position).getContent())) {
                    listChoose.get(position).setContent(mark);
                } else {
                    listChoose.get(position).setContent("");
                }
                TomorrowRestChooseActivity.this.adapter.setListChoose(listChoose);
                // Redraws only the tapped row, whose selection convert reads from listChoose at
                // the same position.
                TomorrowRestChooseActivity.this.adapter.notifyItemChanged(position);
            }
        });

        reclyView.setAdapter(adapter);
        reclyView.setBackgroundResource(R.drawable.shape_white_10);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) reclyView.getLayoutParams();
        int margin = ScreenUtil.dp2px(mContext, 12);
        reclyView.setPadding(margin, 0, margin, 0);
        layoutParams.setMargins(margin, margin, margin, margin);
        reclyView.setLayoutParams(layoutParams);


        btnEnsure.setVisibility(View.VISIBLE);
        btnEnsure.setText("确定");
        btnEnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = getIntent();
                // The caller's own intent is reused, so its other extras go back unchanged and
                // "list" is replaced by every entry, marked or not.
                intent.putExtra("list", chosen(listChoose));
                setResult(3141, intent);
                finish();
            }
        });

        getList();
        // This is null when the caller sent no "list", which isContainChoose treats as no earlier
        // marks.
        listChooseFrom = (List<MonitorListBean>) getIntent().getSerializableExtra("list");


    }

    //查询是否已选入
    private String isContainChoose(String id) {
        // With no caller list or an empty one, nobody has an earlier mark.
        if (listChooseFrom != null && listChooseFrom.size() > 0) {
            for (MonitorListBean model : listChooseFrom) {
                // Returns the first matching entry's content, so a duplicated user id uses its
                // first occurrence.
                if (model.getUserId().equals(id)) {
                    return model.getContent();
                }
            }
        }
        // "" counts as no content, so the rebuilt entry keeps no content.
        return "";
    }

    int pageIndex = 1;

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            //请求失败
            case 4001:
                hideProgress();
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();

                // Only failures tagged 3205 in arg1 step the page back and refresh the empty view.
                switch (msg.arg1) {
                    case 3205:
                        refreshLayout.finishLoadMore();
                        // Steps back so a retry asks for the same page again; pageIndex never
                        // drops below 1.
                        if (pageIndex > 1) {
                            pageIndex = pageIndex - 1;
                        }

                        adapter.notifyDataSetChanged();
                        reclyViewRefresh.isHasData(list != null && list.size() > 0);
                        break;
                }

                break;
            //请求成功
            case 4002:
                NewsResponse response = (NewsResponse) msg.obj;
                // arg2 and arg1 both carry the 3205 tag that getList passes twice, and both must
                // match.
                switch (msg.arg2) {
                    case 3205:
                        hideProgress();
                        switch (msg.arg1) {
                            case 3205:
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMore();

                                // Parses the response's data payload into one UserBean per staff
                                // row.
                                List<UserBean> data = GsonUtil.GsonToList(response.getData(), UserBean.class);
                                // While pageIndex is 1, a successful load replaces list instead of
                                // adding to it.
                                if (pageIndex == 1) {
                                    list.clear();
                                }
                                // With null or empty data listChoose is not rebuilt; if list was
                                // just cleared, no rows remain to use it.
                                if (data != null && data.size() > 0) {
                                    list.addAll(data);

                                    // listChoose is rebuilt to match list, and marks made by the
                                    // user survive a refresh. Each entry gets the type and the
                                    // user's or else the caller's earlier content, if any.
                                    List<MonitorListBean> previous = listChoose;
                                    listChoose = new ArrayList<>();
                                    {
                                        for (UserBean bean : list) {
                                            MonitorListBean model = new MonitorListBean();
                                            model.setUserId(bean.getId());
                                            model.setUserName(bean.getRealName());
                                            model.setType(type);
                                            model.setTypeName(typeName);

                                            String content = isContainChoose(model.getUserId());
                                            // The loop has no break, so the last matching earlier
                                            // entry wins. A user's earlier entry also beats the
                                            // caller's, even when its content is "" after toggling
                                            // off, so a cleared row does not get the caller's mark
                                            // back.
                                            for (MonitorListBean old : previous) {
                                                if (TextUtils.equals(old.getUserId(), model.getUserId())) {
                                                    content = old.getContent();
                                                }
                                            }
                                            // Empty content leaves the entry's content unset; a
                                            // tap treats null and "" alike, since neither equals
                                            // the mark.
                                            if (!StringUtil.isNullOrEmpty(content)) {
                                                model.setContent(content);
                                            }
                                            listChoose.add(model);
                                        }
                                    }

                                }
                                // Given to the adapter even when it was not rebuilt, so the
                                // adapter and the activity hold the same list object.
                                adapter.setListChoose(listChoose);
                                adapter.notifyDataSetChanged();
                                refreshLayout.setEnableLoadMore(false);
                                reclyViewRefresh.isHasData(list != null && list.size() > 0);
                                break;
                        }
                        break;
                }
                break;
        }
    }

    /** What goes back to the caller: every row's entry, marked or not. */
    protected Serializable chosen(List<MonitorListBean> listChoose) {
        // The cast holds because listChoose is always created as an ArrayList; the live list
        // itself is returned, and a subclass can override this to return a different selection.
        return (Serializable) listChoose;
    }

    private void getList() {
        Map<String, String> mapOne = new HashMap<>();
        mapOne.put("projectId", UserUtil.getProjectId());
        // The same tag is passed twice, and handleMsg later reads it from arg1 and arg2.
        UserApi.postMethod(handler, mContext, 3205, 3205, mapOne, Urls.COMMEND_STAFF_LIST, (BaseActivity) mContext);
    }
}
