/*
 * Lets the user rate each staff member with one of three fixed values and hands the ratings back
 * through the result intent. The staff come from the "listWorkNormal" extra, and earlier ratings
 * from the "list" extra are reapplied by user id. A list of UserBean rows feeds the adapter, while
 * listChoose holds one MonitorListBean per row at the same position. Tapping one of a row's three
 * options writes its value into listChoose and redraws the list. The confirm button lets finish()
 * run only once every entry has a value, and finish() always attaches listChoose to the result.
 */
package com.briretia.cleaning.ui.log.responsible;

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

/**选择主要区域
 * */
public class ResponsibleChooseActivity extends BaseActivity {

    /**
     * Ratings passed in under the "list" extra; isContainChoose reads them to restore each user's
     * earlier value.
     */
    private List<MonitorListBean> listChooseFrom;
    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.recly_view_refresh)
    ReclyViewRefresh reclyViewRefresh;
    @BindView(R.id.btn_ensure)
    TextView btnEnsure;
    /**
     * Rows shown by the adapter; index i here and index i in listChoose refer to the same user.
     */
    private List<UserBean> list = new ArrayList<>();
    private List<MonitorListBean> listChoose = new ArrayList<>();
    private ResponsibleStatusAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView reclyView;
    /**
     * Page that getList requests; it is raised on load-more and stepped back when that load fails.
     */
    int pageIndex = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.common_activity_recyviewrefersh;//公用布局
    }

    @Override
    protected void onInitView() {
        super.onInitView();

        topTitle.setTitle("巡视情况");
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                ResponsibleChooseActivity.this.finish();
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

        // Load-more advances the page before fetching, while refresh keeps the current page.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageIndex++;
                getList();
            }
        });




        // Both gestures start disabled, so the listeners above, and getList with them, stay idle
        // unless something enables them; the list is filled from the intent below instead.
        reclyViewRefresh.isHasData(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);

        reclyView.setNestedScrollingEnabled(false);
        reclyView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ResponsibleStatusAdapter(mContext,list);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // position indexes listChoose directly, which relies on listChoose and the adapter
                // rows being built in the same order; any other child id leaves the value
                // unchanged but still redraws.
                switch (view.getId()) {
                    case R.id.ll_one:
                        listChoose.get(position).setContent("优秀");
                        break;
                    case R.id.ll_two:
                        listChoose.get(position).setContent("一般");
                        break;
                    case R.id.ll_three:
                        listChoose.get(position).setContent("较差");
                        break;
                }

                // Handing over the list again and notifying the whole adapter redraws every row,
                // so the newly picked icon lights up and the old one clears.
                ResponsibleChooseActivity.this.adapter.setListChoose(listChoose);
                ResponsibleChooseActivity.this.adapter.notifyDataSetChanged();

            }
        });

        reclyView.setAdapter(adapter);
        reclyView.setBackgroundResource(R.drawable.shape_white_10);

        // The cast requires the RecyclerView's parent to be a LinearLayout; 12dp is used both as
        // side padding and as an outer margin on all four sides.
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
                //用户名称和巡查主要区域都会绑定到一起
                for (MonitorListBean bean:listChoose){
                    // The first entry with a null or empty value stops the loop, shows that user's
                    // name and keeps the screen open; with no entries the check passes at once.
                    if(StringUtil.isNullOrEmpty(bean.getContent())){
                        //判断是否全部选择，否则检验不通过
                        showMessage("请选择"+bean.getUserName()+"的巡查主要区域");
                        return;
                    }
                }
                finish();

            }
        });

        // Unchecked casts: both extras are expected to be serialized lists of MonitorListBean, and
        // either may be absent, giving null.
        listChooseFrom = (List<MonitorListBean>) getIntent().getSerializableExtra("list");
        List<MonitorListBean> list = (List<MonitorListBean>) getIntent().getSerializableExtra("listWorkNormal");
        if(list != null && list.size() > 0){

            // listChoose starts empty, so this builds one rating and one display row per incoming
            // user; for example, three users in give three rows and three ratings.
            if(listChoose == null || listChoose.size() == 0){
                for (MonitorListBean b:list){
                    MonitorListBean bean = new MonitorListBean();
                    bean.setUserId(b.getUserId());
                    bean.setUserName(b.getUserName());
                    bean.setType(3);
                    bean.setTypeName("巡查主要区域");
                    // When earlier ratings exist, a user not found there, or found with an empty
                    // value, keeps a null value and must be picked before confirming; only when
                    // there are no earlier ratings at all does every user default to "优秀".
                    if(listChooseFrom  != null && listChooseFrom.size() > 0){
                        String content = isContainChoose(bean.getUserId());
                        if(!StringUtil.isNullOrEmpty(content)) bean.setContent(content);
                    }else{
                        bean.setContent("优秀");
                    }
                    this.listChoose.add(bean);
                    UserBean userbean = new UserBean();
                    userbean.setId(b.getUserId());
                    userbean.setRealName(b.getUserName());
                    this.list.add(userbean);
                }
            }
            adapter.setListChoose(this.listChoose);
            adapter.notifyDataSetChanged();

            // Without any incoming users the list keeps the no-data state set above.
            reclyViewRefresh.isHasData(true);
        }
    }

    @Override
    public void finish() {
        // Reuses the launching intent, so the incoming "list" extra is replaced by the current
        // ratings; the title's back button also goes through here, so backing out returns the
        // ratings too, including any that are still empty.
        Intent intent = getIntent();
        intent.putExtra("list", (Serializable) listChoose);
        setResult(0x0C45, intent);
        super.finish();
    }

    /**
     * Returns the content of the first earlier rating whose user id equals id, which may itself be
     * null, or an empty string when there are no earlier ratings or no match; callers treat null
     * and empty alike.
     */
    private String isContainChoose(String id){
        if(listChooseFrom != null && listChooseFrom.size() > 0){
            for (MonitorListBean b:listChooseFrom){
                if(b.getUserId().equals(id)){
                    return b.getContent();
                }
            }
        }
        return "";
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        // 4001 signals failure and 4002 success; the code checks for the 3205 request code from
        // getList in arg1 on failure, and in arg2 and then arg1 on success.
        switch (msg.what) {
            case 4001:
                //加载失败
                hideProgress();
                if (msg.obj!=null) showMessage(msg.obj.toString());
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (msg.arg1 == 3205) {
                    refreshLayout.finishLoadMore();
                    // Undo the page bump from load-more so the next attempt asks for the same
                    // page; for example, a failed page 2 leaves pageIndex at 1, and page 1 is
                    // never lowered.
                    if (pageIndex > 1 ) pageIndex--;
                    adapter.notifyDataSetChanged();
                    reclyViewRefresh.isHasData((list != null && list.size() > 0));
                }
                break;
            case 4002:



                //成功
                //隐藏进度
                NewsResponse response = (NewsResponse) msg.obj;
                switch (msg.arg2){
                    case 3205:
                        hideProgress();

                        if (msg.arg1 == 3205) {

                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();

                            List<UserBean> listFresh = GsonUtil.GsonToList(response.getData(), UserBean.class);

                            // The first page replaces the rows and later pages are appended.
                            if (pageIndex==1) list.clear();
                            if(listFresh  != null && listFresh.size() > 0){
                                list.addAll(listFresh);

                                // Ratings are built only while listChoose is empty, from every row
                                // now in list; once it is filled, further pages add rows without
                                // adding ratings.
                                if(listChoose == null || listChoose.size() == 0){
                                    for (UserBean b:list){
                                        MonitorListBean bean = new MonitorListBean();
                                        bean.setUserId(b.getId());
                                        bean.setUserName(b.getRealName());
                                        bean.setType(3);
                                        bean.setTypeName("巡查主要区域");
                                        if(listChooseFrom  != null && listChooseFrom.size() > 0){
                                            String content = isContainChoose(bean.getUserId());
                                            if(!StringUtil.isNullOrEmpty(content)) bean.setContent(content);
                                        }else{
                                            bean.setContent("优秀");
                                        }
                                        listChoose.add(bean);
                                    }
                                }

                            }

                            adapter.setListChoose(listChoose);
                            adapter.notifyDataSetChanged();
                            // Load-more is switched off after each successful load.
                            refreshLayout.setEnableLoadMore(false);
                            reclyViewRefresh.isHasData((list != null && list.size() > 0));
                        }

                        break;
                }



        }
    }

    /**获取列表*/
    private void getList() {

        // Only the project id is sent, not the page index, and 3205 is passed as both codes that
        // handleMsg matches.
        Map data = new HashMap<>();

        data.put("projectId", UserUtil.getProjectId());

        UserApi.postMethod(handler, mContext, 3205, 3205,
                data, Urls.COMMEND_STAFF_LIST, (BaseActivity) mContext);
    }
}
