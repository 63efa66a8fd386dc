/*
 * Lets the user mark staff members in a list and hands the marks back to the caller. Rows come
 * from the "listWorkNormal" intent extra. Each one becomes a UserBean for display and a parallel
 * MonitorListBean of type 9 that holds the mark, and earlier marks are restored from the "list"
 * extra by user id. Tapping a row toggles the marker content in listChoose and redraws that row
 * through PerformerPoorStatusAdapter. The ensure button returns listChoose in the "list" extra
 * with result code 3141, and getList can also fill both lists from a server response handled in
 * handleMsg.
 */
package com.briretia.cleaning.ui.log.performerPoor;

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

public class PerformerPoorChooseActivity extends BaseActivity  {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.recly_view_refresh)
    ReclyViewRefresh reclyViewRefresh;

    @BindView(R.id.btn_ensure)
    TextView btnEnsure;


    private RecyclerView reclyView;
    private PerformerPoorStatusAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    /**
     * Row data shown by the adapter; index i here pairs with index i in listChoose.
     */
    private List<UserBean> list = new ArrayList<>();
    /**
     * One entry per row, in row order. Its content is the marker string when the row is marked and
     * an empty string after it is unmarked; this is the list the ensure button returns.
     */
    private List<MonitorListBean> listChoose = new ArrayList<>();
    /**
     * Choices received from the caller, read only by isContainChoose to restore earlier marks.
     */
    private List<MonitorListBean> listChooseFrom;


    /**
     * Page counter; load-more raises it, and a failed request 3205 lowers it again while it is
     * above 1.
     */
    int pageIndex=1;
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
        topTitle.setTitle("较差人员");
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                finish();
            }
        });
        topTitle.setBgColor(3,this);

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
                pageIndex++;
                getList();
            }
        });
        // The view starts in the empty state with refresh and load-more switched off, so the
        // intent data read below is what gets shown; isHasData(true) later switches to content.
        reclyViewRefresh.isHasData(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        reclyView.setNestedScrollingEnabled(false);
        reclyView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new PerformerPoorStatusAdapter(mContext, list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggle: content equal to the marker becomes "", while anything else (null, empty
                // or other text) becomes the marker. For example, tapping row 2 twice leaves
                // listChoose.get(2) with empty content.
                if( listChoose.get(position).getContent() != null &&
                        "态度差卫生差".equals(listChoose.get(position).getContent() ) ){
                    listChoose.get(position).setContent("");
                }else{
                    listChoose.get(position).setContent("态度差卫生差");
                }
                // The same list object is passed again. notifyItemChanged then redraws only the
                // tapped row, whose convert reads the new content.
                PerformerPoorChooseActivity.this.adapter.setListChoose(listChoose);
                PerformerPoorChooseActivity.this.adapter.notifyItemChanged(position);
            }
        });
        reclyView.setAdapter(adapter);
        reclyView.setBackgroundResource(R.drawable.shape_white_10);
        // The cast needs the RecyclerView's parent to be a LinearLayout. The 12 dp value is used
        // as horizontal padding and as the margin on all four sides.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) reclyView.getLayoutParams();
        int padding = ScreenUtil.dp2px(mContext, 12);
        reclyView.setPadding(padding, 0, padding, 0);
        lp.setMargins(padding, padding, padding, padding);
        reclyView.setLayoutParams(lp);



        btnEnsure.setVisibility(View.VISIBLE);
        btnEnsure.setText("确定");
        btnEnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The launching intent is reused, so its other extras travel back too; "list" is
                // replaced with the current choices.
                Intent intent = getIntent();
                intent.putExtra("list", (Serializable) listChoose);
                setResult(3141, intent);
                finish();
            }
        });



        // A missing extra yields null, which the checks below and in isContainChoose handle.
        listChooseFrom = (List<MonitorListBean> )getIntent().getSerializableExtra("list");
        List<MonitorListBean> listWorkNormal = (List<MonitorListBean> ) getIntent().getSerializableExtra("listWorkNormal");
        if(listWorkNormal != null && listWorkNormal.size()>0){
            // Rows are built only while listChoose is still empty, giving each user in
            // listWorkNormal one display row and one choice entry, appended in the same order.
            if(listChoose == null || listChoose .size() == 0 ) {
                for (MonitorListBean item : listWorkNormal) {
                    MonitorListBean monitorListBean = new MonitorListBean();
                    monitorListBean.setUserId(item.getUserId());
                    monitorListBean.setUserName(item.getUserName());
                    monitorListBean.setType(9);
                    monitorListBean.setTypeName("今日表现较差员工");
                    //获取此项之前选过的
                    String content = isContainChoose(monitorListBean.getUserId());
                    // Only a non-empty earlier content is copied; otherwise the new entry keeps
                    // its default content.
                    if(!StringUtil.isNullOrEmpty(content)){
                        monitorListBean.setContent(content);
                    }
                    listChoose.add(monitorListBean);

                    UserBean userBean = new UserBean();
                    userBean.setId(item.getUserId());
                    userBean.setRealName(item.getUserName());
                    list.add(userBean);
                }
            }
            // The choices are handed to the adapter before the notify, so convert can read them
            // for every row.
            adapter.setListChoose(listChoose);
            adapter.notifyDataSetChanged();
            reclyViewRefresh.isHasData(true);
        }
    }

    /**
     * Scans listChooseFrom in order and returns the content of the first entry whose user id
     * equals userId, or "" when there is no match or no list. For example, with an entry {userId
     * "7", content marker}, "7" returns the marker and "8" returns "". A matching entry may return
     * null content, which callers filter with isNullOrEmpty.
     */
    private String isContainChoose(String userId) {
        String content = "";
        if(listChooseFrom != null && listChooseFrom.size()>0){
            for (MonitorListBean item : listChooseFrom) {
                if(item.getUserId().equals(userId)){
                    return item.getContent();
                }
            }
        }
        return content;
    }


    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case 4001://请求失败

                hideProgress();
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Only a failure of request 3205, the one getList sends, rolls back the page
                // counter and re-evaluates the empty state.
                if (msg.arg1 == 3205) {
                    refreshLayout.finishLoadMore();
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                    adapter.notifyDataSetChanged();
                    reclyViewRefresh.isHasData(list != null && list.size() > 0);
                }

                break;
            case 4002: {//用户数据请求成功

                NewsResponse newsResponse = (NewsResponse) msg.obj;
                // Success messages for other requests leave here, before hideProgress runs.
                if (msg.arg2 != 3205) {
                    break;
                }
                hideProgress();
                switch (msg.arg1) {
                    case 3205:
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        List<UserBean> li3 = GsonUtil.GsonToList(newsResponse.getData(), UserBean.class);
                        // The first page replaces the rows, and later pages are appended.
                        if (pageIndex == 1) {
                            list.clear();
                        }
                        if (li3 != null && li3.size() > 0) {
                            list.addAll(li3);

                            // Choice entries are built from the whole of list, and only when
                            // listChoose is still empty, with earlier marks restored the same way
                            // as for the intent data.
                            if(listChoose == null || listChoose .size() == 0 ) {
                                for (UserBean item : list) {
                                    MonitorListBean monitorListBean = new MonitorListBean();
                                    monitorListBean.setUserId(item.getId());
                                    monitorListBean.setUserName(item.getRealName());
                                    monitorListBean.setType(9);
                                    monitorListBean.setTypeName("今日表现较差员工");

                                    String content = isContainChoose(monitorListBean.getUserId());
                                    if(!StringUtil.isNullOrEmpty(content)){
                                        monitorListBean.setContent(content);
                                    }

                                    listChoose.add(monitorListBean);
                                }
                            }

                        }
                        adapter.notifyDataSetChanged();
                        // Load-more is switched off after every successful response.
                        refreshLayout.setEnableLoadMore(false);
                        reclyViewRefresh.isHasData(list != null && list.size() > 0);
                        break;
                    default:
                        break;

                }

                break;
            }
            default:
                break;
        }
    }

    /**
     * Posts the current project id to the staff list URL. 3205 is passed in two argument slots,
     * and handleMsg expects it back in both arg1 and arg2 of a success message; the reply arrives
     * through handler.
     */
    private void getList() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("projectId", UserUtil.getProjectId());
        UserApi.postMethod(handler, mContext, 3205, 3205, map, Urls.COMMEND_STAFF_LIST, (BaseActivity) mContext);
    }

}
