/*
 * Shows the ability catalogue fetched from the server in a three-column grid and lets the user
 * toggle abilities into a chosen list, which goes back to the caller on confirm. The chosen list
 * arrives in the "listAbility" extra and is shared with AbilityAdapter through setmListChoose so
 * tapped cells show as selected. It leaves in the "abilityList" extra with result code 3194.
 * Server replies reach handleMsg through the base activity's handler and are picked out by request
 * id 3193.
 */
package com.briretia.cleaning.ui.account.ability;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.briretia.cleaning.util.Urls;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AbilityChooseActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.recly_view_refresh)
    ReclyViewRefresh reclyViewRefresh;
    @BindView(R.id.btn_ensure)
    TextView btnEnsure;
    private SmartRefreshLayout refreshLayout; // 刷新控件
    private RecyclerView reclyView; // recycleview控件
    private AbilityAdapter adapter;
    private List<AbilityBean> list = new ArrayList<>();
    /**
     * Written by isContain as a side effect; the click handler removes at this index right after
     * calling isContain, so the two calls must stay together.
     */
    int choosePosition = -1; //选中时的满足条件的position
    /**
     * Starts at 1; load-more raises it, a failed reply lowers it again, and a successful reply on
     * page 1 replaces the list instead of appending.
     */
    int pageIndex = 1;
    List<AbilityBean> listAbility = null; // 已选择的能力列表

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);

        // 4001: 请求失败, 4002: 请求成功; 3193: 能力列表请求
        switch (msg.what) {
            case 4001:
                hideProgress();
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                // Rolls back the increment made by onLoadMore, e.g. a failed page 2 returns
                // pageIndex to 1, and stops both refresh indicators.
                if (msg.arg1 == 3193) {
                    refreshLayout.finishRefresh();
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
                // Success replies for other request ids are ignored here, before the progress
                // dialog is hidden.
                if (3193 != msg.arg2) {
                    return;
                }
                hideProgress();
                if (msg.arg1 == 3193) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    List<AbilityBean> mList = GsonUtil.GsonToList(response.getData(), AbilityBean.class);
                    // Page 1 replaces the list and later pages append; the adapter was built on
                    // this same list, so notifyDataSetChanged is enough to redraw.
                    if(pageIndex == 1){
                        list.clear();
                    }
                    if(mList != null && mList.size() > 0){
                        list.addAll(mList);
                    }
                    adapter.notifyDataSetChanged();
                    // Load-more is turned off after every successful load, so only pull-to-refresh
                    // fetches again.
                    refreshLayout.setEnableLoadMore(false);
                    reclyViewRefresh.isHasData(list != null && list.size() > 0);
                }
                break;
        }
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        topTitle.setTitle("选择能力");
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                finish();
            }
        });

        topTitle.setBgColor(3, this);
        reclyViewRefresh.setBackgroundResource(R.color.bg);
        reclyViewRefresh.setPadding(ScreenUtil.dp2px(mContext, 15), ScreenUtil.dp2px(mContext, 15),
                ScreenUtil.dp2px(mContext, 15), 0);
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
        reclyView.setLayoutManager(new GridLayoutManager(mContext, 3));

        adapter = new AbilityAdapter(mContext, list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggle: if an ability with the same type name is already chosen, isContain sets
                // choosePosition to its index and that entry is removed; otherwise the tapped bean
                // is added. Only the tapped cell is then redrawn.
                if(isContain(list.get(position))){
                    listAbility.remove(choosePosition);
                }else{
                    listAbility.add(list.get(position));
                }
                AbilityChooseActivity.this.adapter.setmListChoose(listAbility);
                AbilityChooseActivity.this.adapter.notifyItemChanged(position);
            }
        });
        reclyView.setAdapter(adapter);
        reclyView.setBackgroundResource(R.drawable.shape_white_10);
        btnEnsure.setVisibility(View.VISIBLE);
        btnEnsure.setText("确定");
        btnEnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reuses the launching intent, so the extras the caller passed in go back along
                // with the chosen list.
                Intent intent = getIntent();
                intent.putExtra("abilityList", (Serializable) listAbility);
                setResult(3194,intent);
                finish();
            }
        });
        getList();
    }

    /**
     * Compares type names and records the first matching index in choosePosition; when nothing is
     * chosen it returns false without touching choosePosition.
     */
    private boolean isContain(AbilityBean item) {
        if(listAbility == null || listAbility.size() == 0){
            return false;
        }
        for (int i = 0; i<listAbility.size(); i++){
            if(listAbility.get(i).getTypeName().equals(item.getTypeName())){
                choosePosition = i;
                return true;
            }
        }
        return false;
    }

    /**
     * Sends no parameters, so pageIndex only decides in handleMsg whether the reply replaces or
     * extends the list.
     */
    private void getList() {
        UserApi.postMethod(handler, mContext, 3193, 3193, null, Urls.USER_ABILITY_LIST, (BaseActivity) mContext);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.common_activity_recyviewrefersh;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The caller's already-chosen abilities; when present they go to the adapter so those
        // cells start out selected.
        listAbility = (List<AbilityBean>) getIntent().getSerializableExtra("listAbility");
        if(listAbility != null && listAbility.size() > 0){
            adapter.setmListChoose(listAbility);
        }
    }
}
