/*
 * Shows a paged, filterable list of staff entries that the user can narrow by city, age band and
 * status through three drop-down popups anchored under a divider view. Every load goes through
 * getList, which sends the current page and any non-zero filters, plus a separate request for the
 * city choices. Replies come back to handleMsg tagged 3223 for the list and 3224 for the cities.
 * pageIndex, the three filters and the list are shared state: refresh and each filter pick reset
 * pageIndex to 1, load-more increments it, and a failed list request steps it back.
 */
package com.briretia.cleaning.ui.staff;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chuizi.base.manager.UiManager;
import com.chuizi.base.util.GsonUtil;
import com.chuizi.base.widget.MyTitleView;
import com.chuizi.base.widget.refresh.ReclyViewRefresh;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.briretia.cleaning.R;
import com.briretia.cleaning.api.UserApi;
import com.briretia.cleaning.base.BaseActivity;
import com.briretia.cleaning.model.NewsResponse;
import com.briretia.cleaning.ui.common.pop.StatusBean;
import com.briretia.cleaning.ui.project.staff.StaffInDetailActivity;
import com.briretia.cleaning.ui.staff.adapter.StaffAgeAdapter;
import com.briretia.cleaning.ui.staff.adapter.StaffCityAdapter;
import com.briretia.cleaning.ui.staff.adapter.StaffInAdapter;
import com.briretia.cleaning.ui.staff.adapter.StatusAdapter;
import com.briretia.cleaning.ui.staff.bean.AgeBean;
import com.briretia.cleaning.ui.staff.bean.StaffCityBean;
import com.briretia.cleaning.ui.staff.bean.StaffInBean;
import com.briretia.cleaning.ui.staff.pop.StaffAgePop;
import com.briretia.cleaning.ui.staff.pop.StaffCityPop;
import com.briretia.cleaning.ui.staff.pop.StaffStatusPop;
import com.briretia.cleaning.util.Urls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StaffListActivity extends BaseActivity {
    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.iv_city)
    ImageView ivCity;
    @BindView(R.id.rl_city)
    LinearLayout rlCity;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.iv_age)
    ImageView ivAge;
    @BindView(R.id.rl_age)
    LinearLayout rlAge;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.rl_status)
    LinearLayout rlStatus;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.recly_view_refresh)
    ReclyViewRefresh reclyViewRefresh;
    /**
     * Taken from reclyViewRefresh in onInitView; handleMsg uses both, so they must be set before
     * any reply arrives.
     */
    private SmartRefreshLayout refreshLayout;
    private RecyclerView reclyView;
    private StaffInAdapter adapter;
    /**
     * Backing data shared with the adapter by reference; it is changed in place and the adapter is
     * then notified, never swapped for a new list.
     */
    private List<StaffInBean> list = new ArrayList<>();
    private StaffInBean StaffInBean;
    /**
     * 1-based page number sent as "page" with each list request.
     */
    int pageIndex = 1;

    @Override
    protected int getLayoutResource() {
        return R.layout.staff_activity_list;
    }


    @Override
    protected void onInitView() {
        super.onInitView();
        topTitle.setTitle("人才库");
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
        // Refresh restarts at page 1 so handleMsg clears the list instead of appending to it.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                getList();

            }
        });
        // Load-more advances the page before the request; handleMsg appends the result, or steps
        // the page back if the request fails.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageIndex++;
                getList();
            }
        });
        // Load-more stays off until the first reply; handleMsg enables it only when the server
        // reports more items than are held.
        reclyViewRefresh.isHasData(false);
        refreshLayout.setEnableLoadMore(false);
        reclyView.setNestedScrollingEnabled(false);
        reclyView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new StaffInAdapter(mContext, list, 1);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes this activity's list, which is the adapter's data; the bean,
                // its id and a fixed position value of 2 go to the detail screen.
                Map<String, Object> map = new HashMap<>();
                map.put("bean", StaffListActivity.this.list.get(position));
                map.put("position", 2);
                map.put("staffId", StaffListActivity.this.list.get(position).getId());
                UiManager.switcher(mContext, map, StaffInDetailActivity.class);
            }
        });
        reclyView.setAdapter(adapter);
        getList();

    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case 4001://错误
                hideProgress();
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                // For a failed list request the spinners are stopped and a load-more page is given
                // back, e.g. a failed request for page 3 leaves pageIndex at 2 so the next pull-up
                // asks for page 3 again; page 1 is never lowered.
                if (msg.arg1 == 3223) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                    adapter.notifyDataSetChanged();
                    reclyViewRefresh.isHasData(list != null && list.size() > 0 ? true : false);
                }
                break;
            case 4002://请求成功
                NewsResponse data = (NewsResponse) msg.obj;
                hideProgress();
                switch (msg.arg1) {//根据方可以的不同标识去做相应的动作
                    case 3223:
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // The reply's data is a JSON object whose "list" holds this page's rows
                        // and whose "total" is the full count; only page 1 clears before
                        // appending.
                        List<StaffInBean> listTemp = GsonUtil.GsonToList(JSON.parseObject(data.getData()).getString("list"), StaffInBean.class);
                        if (pageIndex == 1) {
                            list.clear();
                        }
                        if (listTemp != null && listTemp.size() > 0) {
                            list.addAll(listTemp);
                        }
                        if (pageIndex == 1) {
                            reclyView.scrollToPosition(0);
                        }
                        adapter.notifyDataSetChanged();
                        // Example: with total 45 and limit 20, load-more stays on after page 1 (20
                        // held) and page 2 (40), then turns off once page 3 brings the count to
                        // 45.
                        refreshLayout.setEnableLoadMore(JSON.parseObject(data.getData()).getIntValue("total") > list.size() ? true : false);
                        reclyViewRefresh.isHasData(list != null && list.size() > 0 ? true : false);
                        break;
                    case 3224:
                        // Rebuilt from scratch on each reply, with a leading entry of id "0" that
                        // getList treats as no city filter, since only a cityId above 0 is sent.
                        List<StaffCityBean> listCityTemp = GsonUtil.GsonToList(data.getData(), StaffCityBean.class);
                        listCity.clear();
                        listCity.add(new StaffCityBean("全部", "0"));
                        if (listCityTemp != null && listCityTemp.size() > 0) {
                            listCity.addAll(listCityTemp);
                        }
                        break;
                }
                break;
        }
    }

    /**
     * Sends page and a fixed limit of 20 always, and each filter only when above 0, so 0 means "no
     * filter" for all four. Both requests go out on every call, so each refresh or filter change
     * also reloads the city choices.
     */
    private void getList() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageIndex);
        map.put("limit", 20);
        if (cityId > 0) {
            map.put("cityId", cityId);
        }
        if (maxAge > 0) {
            map.put("maxAge", maxAge);
        }
        if (minAge > 0) {
            map.put("minAge", minAge);
        }
        if (state > 0) {
            map.put("state", state);
        }
        UserApi.postMethod(handler, mContext, 3223, 3223, map, Urls.STAFF_LIST, (BaseActivity) mContext);
        UserApi.postMethod(handler, mContext, 3224, 3224, null, Urls.STAFF_CITY_LIST, (BaseActivity) mContext);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.rl_status, R.id.rl_city, R.id.rl_age, R.id.iv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_status:
                showStatus();
                break;
            case R.id.rl_city:
                showCity();
                break;
            case R.id.rl_age:
                showAge();
                break;
            case R.id.iv_add:
                UiManager.switcher(mContext, StaffAddActivity.class);
                break;
        }
    }


    //州市
    private StaffCityPop popCity;
    /**
     * Popup wrapper built on the first showCity and reused, so later openings keep the earlier
     * selection.
     */
    private BasePopupView popCityPop;
    long cityId = 0;
    /**
     * Filled by the 3224 reply and handed to the city adapter and popup as the same object, so it
     * must be cleared and refilled in place, never replaced.
     */
    List<StaffCityBean> listCity = new ArrayList<>();

    private void showCity() {
        // Header text and arrow stay highlighted while the popup is open; the onDismiss callback
        // clears them.
        tvCity.setSelected(true);
        ivCity.setSelected(true);
        // Built only once; the adapter and popup hold listCity itself, so cities loaded later
        // still reach them.
        if (popCity == null) {
            StaffCityAdapter adapterCity = new StaffCityAdapter(mContext, listCity);
            adapterCity.setChooseId("" + cityId);
            popCity = new StaffCityPop(mContext, listCity, adapterCity, new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    adapterCity.setChooseId(listCity.get(position).getCityId());
                    adapterCity.setChooseName(listCity.get(position).getCityName());
                    adapterCity.notifyDataSetChanged();
                    // The chosen id string is parsed to a number, e.g. the leading entry's "0"
                    // puts cityId back to 0 and drops the filter.
                    cityId = Integer.valueOf(adapterCity.getChooseId());

                    popCity.dismiss();
                    // Any pick restarts from page 1 so the list is replaced rather than appended.
                    pageIndex = 1;
                    getList();
                }
            });
            popCityPop = new XPopup.Builder(mContext)
                    .atView(viewLine)
                    .autoOpenSoftInput(false)
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onDismiss(BasePopupView popupView) {
                            super.onDismiss(popupView);
                            tvCity.setSelected(false);
                            ivCity.setSelected(false);
                        }
                    })
                    .asCustom(popCity);
        }
        popCityPop.show();
    }

    //年龄
    private StaffAgePop popAge;
    private BasePopupView popAgePop;
    /**
     * Both bounds at 0 means no age filter; getList sends each bound only when it is above 0.
     */
    long maxAge = 0;
    long minAge = 0;
    List<AgeBean> listAge = new ArrayList<>();

    private void showAge() {
        tvAge.setSelected(true);
        ivAge.setSelected(true);
        if (popAge == null) {
            // Added only while popAge is null, so the bands are never duplicated; entry "0" with
            // bounds 0 and 0 clears the age filter.
            listAge.add(new AgeBean("0", 0, 0));
            listAge.add(new AgeBean("1", 20, 30));
            listAge.add(new AgeBean("2", 30, 40));
            listAge.add(new AgeBean("3", 40, 50));
            listAge.add(new AgeBean("4", 50, 60));
            StaffAgeAdapter adapterAge = new StaffAgeAdapter(mContext, listAge, maxAge, minAge);
            popAge = new StaffAgePop(mContext, listAge, adapterAge, new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    adapterAge.setChooseId(listAge.get(position).getId());
                    // Label built from the band's bounds, e.g. the 30 to 40 band gives "30-40"
                    // followed by the suffix.
                    adapterAge.setChooseName(listAge.get(position).getMin() + "-" + listAge.get(position).getMax() + "岁");
                    adapterAge.notifyDataSetChanged();
                    // Example: picking the second entry sets minAge 20 and maxAge 30, so the next
                    // request carries both bounds; picking entry "0" sets both to 0 and sends
                    // neither.
                    maxAge = listAge.get(position).getMax();
                    minAge = listAge.get(position).getMin();
                    adapterAge.setMaxAndMin(maxAge, minAge);
                    popAge.dismiss();
                    pageIndex = 1;
                    getList();
                }
            });
            popAgePop = new XPopup.Builder(mContext)
                    .atView(viewLine)
                    .autoOpenSoftInput(false)
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onDismiss(BasePopupView popupView) {
                            super.onDismiss(popupView);
                            tvAge.setSelected(false);
                            ivAge.setSelected(false);
                        }
                    })
                    .asCustom(popAge);
        }
        popAgePop.show();
    }

    //职位状态
    private StaffStatusPop popStatus;
    private BasePopupView popStatusPop;
    /**
     * 0 means no status filter; it is set from the chosen entry's numeric id.
     */
    long state = 0;

    private void showStatus() {
        tvStatus.setSelected(true);
        ivStatus.setSelected(true);
        if (popStatus == null) {
            // Built once together with the popup and captured by its listener; entry "0" stands
            // for no status filter.
            List<StatusBean> listStatus = new ArrayList<StatusBean>();
            listStatus.add(new StatusBean("0", "全部"));
            listStatus.add(new StatusBean("1", "离职"));
            listStatus.add(new StatusBean("2", "储备"));
            listStatus.add(new StatusBean("3", "黑名单"));
            StatusAdapter adapterStatus = new StatusAdapter(mContext, listStatus);
            adapterStatus.setChooseId(state + "");
            popStatus = new StaffStatusPop(mContext, listStatus, adapterStatus, new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    adapterStatus.setChooseId(listStatus.get(position).getId());
                    adapterStatus.setChooseName(listStatus.get(position).getName());
                    adapterStatus.notifyDataSetChanged();
                    // The id is parsed to the numeric state sent by getList, e.g. "3" sends state
                    // 3 while "0" drops the filter.
                    state = Integer.valueOf(adapterStatus.getChooseId());

                    popStatus.dismiss();
                    pageIndex = 1;
                    getList();
                }
            });
            popStatusPop = new XPopup.Builder(mContext)
                    .atView(viewLine)
                    .autoOpenSoftInput(false)
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onDismiss(BasePopupView popupView) {
                            super.onDismiss(popupView);
                            tvStatus.setSelected(false);
                            ivStatus.setSelected(false);
                        }
                    })
                    .asCustom(popStatus);
        }
        popStatusPop.show();
    }
}
