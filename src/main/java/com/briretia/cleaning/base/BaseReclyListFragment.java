/*
 * Shows a server-loaded list in a pull-to-refresh view, configured by a BaseAdapterDataBean that
 * holds the list type, request URL, extra request parameters and what an item tap does. onInitView
 * reads the bean, initData wires the view and click handling, then refresh starts a page-1 request
 * through getData and UserApi.postMethod with this fragment's handler. handleMsg takes the reply,
 * replaces or extends the list, turns load-more on or off and may post a RefreshNumberBean count.
 * pageIndex, list and the adapter's selected-id list are shared by these steps, and selection
 * changes are reported to an OnCollectChooseClick.
 */
package com.briretia.cleaning.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chuizi.base.event.OperatorEvent;
import com.chuizi.base.manager.UiManager;
import com.chuizi.base.util.GsonUtil;
import com.chuizi.base.util.LogUtil;
import com.chuizi.base.widget.refresh.ReclyViewRefresh;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.briretia.cleaning.R;
import com.briretia.cleaning.api.UserApi;
import com.briretia.cleaning.model.BaseAdapterDataBean;
import com.briretia.cleaning.model.BaseBean;
import com.briretia.cleaning.model.NewsResponse;
import com.briretia.cleaning.model.PageBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseReclyListFragment extends BaseFragment implements ReclyViewRefresh.LoadingListener {
    @BindView(R.id.recly_view_refresh)
    ReclyViewRefresh reclyViewRefresh;
    Unbinder unbinder;
    /**
     * Configuration for this list; the copy in the arguments replaces it in onInitView, and with
     * none initData leaves every setting at its default.
     */
    BaseAdapterDataBean baseAdpterDataBean;
    private List list;
    /**
     * Page to request next; 1 means a fresh load, so a successful reply clears the list before
     * adding rows.
     */
    private int pageIndex = 1;
    private HashMap map;
    /**
     * Extras for the next screen; an item tap puts "bean" and "sysTimeLong" into this same map, so
     * each tap overwrites the previous values.
     */
    private Map mapNext;
    private int choosePosition;
    private String urls;

    private MyBaseQuickAdapter adapter;
    private Class<?> clsNext;
    /**
     * Extra request parameters merged into every request after "page", so a "page" key here wins.
     */
    private Map mapFrom;
    private String keyword;
    private long timeLong;

    private int status;

    private SmartRefreshLayout refreshLayout;

    private CountDownThread countDownThread;
    private Thread thread;
    private int operatePosition;

    /**
     * Item tap action: 1 opens clsNext, 2 returns the item as the activity result, and any other
     * value does nothing.
     */
    private int nextStatus;
    /**
     * Sent with each request and compared with msg.arg2 in handleMsg, so replies meant for another
     * list type are ignored.
     */
    private int listType;
    private Class beanClass;
    private long shopId;
    private OnCollectChooseClick chooseClick;
    int delPosition = -1;
    public boolean isSupportClick = true;

    /**
     * Stores the keyword and reloads from page 1.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        onRefresh();
    }

    public BaseReclyListFragment() {
    }

    public List getList() {
        return list;
    }

    public void setBaseAdpterDataBean(BaseAdapterDataBean baseAdpterDataBean) {
        this.baseAdpterDataBean = baseAdpterDataBean;
    }

    /**
     * Outer refresh layout passed to onRefresh(SmartRefreshLayout); its refresh animation is
     * finished when a 1163 reply arrives.
     */
    private SmartRefreshLayout refreshLayoutOut;

    /**
     * The bean is also kept in the arguments, so a re-created fragment has it when initData reads it
     * in onInitView.
     */
    public static BaseReclyListFragment newInstance(BaseAdapterDataBean baseAdpterDataBean) {
        BaseReclyListFragment fragmentUnReply = new BaseReclyListFragment();
        fragmentUnReply.setBaseAdpterDataBean(baseAdpterDataBean);
        Bundle args = new Bundle();
        args.putSerializable("baseAdpterDataBean", baseAdpterDataBean);
        fragmentUnReply.setArguments(args);
        return fragmentUnReply;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // Values from the arguments replace anything set through setBaseAdpterDataBean.
        if (getArguments() != null) {
            baseAdpterDataBean = (BaseAdapterDataBean) getArguments().getSerializable("baseAdpterDataBean");
        }
        initData();
        refresh();
    }

    /**
     * Resets list to a new empty ArrayList and attaches a vertical LinearLayoutManager and the
     * adapter field to reclyViewRefresh, then returns that same field.
     */
    private MyBaseQuickAdapter getAdapterFromType() {
        list = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        reclyViewRefresh.setLayoutManager(linearLayoutManager, adapter);
        return adapter;
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    private void initData() {
        if (baseAdpterDataBean == null) {
            return;
        }
        listType = baseAdpterDataBean.getListType();
        nextStatus = baseAdpterDataBean.getNextStatus();
        mapFrom = baseAdpterDataBean.getMapFrom();
        mapNext = baseAdpterDataBean.getMapNext();
        adapter = getAdapterFromType();
        urls = baseAdpterDataBean.getUrls();
        clsNext = baseAdpterDataBean.getClsNext();
        refreshLayout = reclyViewRefresh.getRefreshLayout();
        // Pull-to-refresh follows the bean's isFresh flag; load-more stays off until a page reply
        // enables it.
        refreshLayout.setEnableRefresh(baseAdpterDataBean.isFresh());

        reclyViewRefresh.setLoadingListener(this);
        refreshLayout.setEnableLoadMore(false);
        if (adapter != null) {
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    LogUtil.showLog("bean", BaseReclyListFragment.this.adapter.getData().get(position).toString());
                    switch (nextStatus) {
                        case 1:
                            // The map is made on first use and then reused for later taps.
                            if (mapNext == null) {
                                mapNext = new HashMap();
                            }
                            mapNext.put("bean", BaseReclyListFragment.this.adapter.getData().get(position));//这个是为了处理传一个map
                            mapNext.put("sysTimeLong", BaseReclyListFragment.this.adapter.getSysTimeLong());
                            UiManager.switcher(mContext, mapNext, clsNext);
                            break;
                        case 2:
                            // Reuses the activity's own intent as the result, returns it with code
                            // 3041 and closes the activity.
                            Intent intent = getActivity().getIntent();
                            intent.putExtra("bean", (Serializable) BaseReclyListFragment.this.adapter.getData().get(position));
                            getActivity().setResult(3041, intent);
                            getActivity().finish();
                            break;
                    }
                }
            });

            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, final int position) {
                    // Every child click falls to default and does nothing.
                    switch (listType) {
                        default:
                            break;
                    }
                }
            });
        }
        refreshShow();
    }

    /**
     * Clears only the selected ids, not the list, then redraws and reports the empty selection.
     */
    public void clearAdapter() {
        if (adapter != null) {
            adapter.getListChooseCollect().clear();
            adapter.notifyDataSetChanged();
            setLastPage();
        }
    }

    public void setAlter(boolean isAlter) {
        if (adapter != null) {
            adapter.setAlter(isAlter);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * With true, selects every row by its BaseBean id as a string (ids 5 and 7 give "5" and "7");
     * with false, clears the selection. Every list item must be a BaseBean or the cast fails.
     */
    public void setAll(boolean isall) {
        if (adapter != null) {
            adapter.getListChooseCollect().clear();
            if (isall) {
                adapter.getListChooseCollect().clear();
                for (int i = 0; i < list.size(); i++) {
                    BaseBean baseBean = (BaseBean) list.get(i);
                    adapter.getListChooseCollect().add(baseBean.getId() + "");
                }
            }
            adapter.notifyDataSetChanged();
            setLastPage();
        }
    }

    public interface OnCollectChooseClick {
        public void onChooseClick(List list, List<String> ids, Boolean isAll);
    }

    public void setChooseClick(OnCollectChooseClick chooseClick) {
        this.chooseClick = chooseClick;
    }

    public OnCollectChooseClick getChooseClick() {
        return chooseClick;
    }

    /**
     * isAll is true only when the list is not empty and its size equals the number of selected
     * ids; e.g. 3 rows with 3 ids gives true, 0 rows gives false. Sizes alone are compared.
     */
    public void setLastPage() {
        boolean isAll = false;
        if (chooseClick != null) {
            if (list.size() > 0) {
                if (list.size() == adapter.getListChooseCollect().size()) {
                    isAll = true;
                }
            }
            chooseClick.onChooseClick(list, adapter.getListChooseCollect(), isAll);
        }
    }

    /**
     * Linear search of the selected ids; on a match it also stores the first matching index in
     * choosePosition.
     */
    private boolean isContain(String s) {
        List<String> listChooseCollect = adapter.getListChooseCollect();
        boolean isContain = false;
        for (int i = 0; i < listChooseCollect.size(); i++) {
            if (listChooseCollect.get(i).equals(s)) {
                isContain = true;
                choosePosition = i;
                break;
            }
        }
        return isContain;
    }


    /**
     * Resets per-operation state after a failed request: no operated row and taps enabled again.
     */
    private void initDataSome() {
        operatePosition = -1;
        isSupportClick = true;
    }

    /**
     * Background loop: every second, while the adapter's sysTimeLong is positive, adds 1000 to it
     * and sends what=1 so the handler redraws on its own thread. It runs until stopThread is set,
     * and an interrupt is printed without ending the loop.
     */
    private class CountDownThread implements Runnable {
        boolean stopThread = false;

        @Override
        public void run() {
            while (!stopThread) {
                try {
                    Thread.sleep(1000);
                    if (adapter.getSysTimeLong() > 0) {
                        adapter.setSysTimeLong(adapter.getSysTimeLong() + 1000);
                        Message msg = new Message();
                        msg.what = 1;
                        handler.sendMessage(msg);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }//倒计时

    /**
     * Tells the view whether any rows exist, stops both the refresh and load-more animations, then
     * redraws.
     */
    private void refreshShow() {
        if (reclyViewRefresh != null) {
            if (list != null && list.size() > 0) {
                reclyViewRefresh.isHasData(true);
            } else {
                reclyViewRefresh.isHasData(false);
            }
        }

        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // When the saved state has isConflict set, returns before calling super.onActivityCreated.
        if (savedInstanceState != null && savedInstanceState.getBoolean("isConflict", false)) {
            return;
        }
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /*********************************************************
     *  handler返回页面
     **********************************************************/
    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            // Sent by CountDownThread each second to redraw with the advanced time.
            case 1://计时刷新
                adapter.notifyDataSetChanged();
                break;
            // Failure: only acts for a 1163 request of this listType. On page 1 the list is
            // cleared; otherwise pageIndex steps back so the next load-more asks for the same page
            // again (a failed page 3 goes back to 2, and onLoadMore asks for 3 again).
            case 4001:
                hideProgress();
                if (msg.arg2 == listType&&msg.arg1==1163) {
                    if (pageIndex == 1) {//1是属于下示刷新的，数据置空
                        list.clear();
                    } else {
                        pageIndex--;
                    }
                    refreshShow();
                }
                // Runs for every 4001 message, whatever its request or list type.
                initDataSome();
                break;
            case 4002:
                if (listType != msg.arg2) {
                    break;
                }
                NewsResponse newsResponse = (NewsResponse) msg.obj;
                List listNewTemp = null;
                switch (msg.arg1) {
                    case 1163:
                        hideProgress();
                        if (refreshLayoutOut != null) {
                            refreshLayoutOut.finishRefresh();
                        }
                        // An object is read as a PageBean page; an array is taken as the whole list.
                        if (newsResponse.getData().toString().trim().startsWith("{")) {
                            PageBean pageBean = (PageBean) GsonUtil.map2Bean(newsResponse.getData(), PageBean.class);
                            listNewTemp = GsonUtil.convertListMap2ListBean(pageBean.getList(), beanClass);
                            if (refreshLayout != null && baseAdpterDataBean != null && baseAdpterDataBean.isRefreshTopNumber()) {
                                // Posts the server total under the bean's listType, only when the
                                // bean asks for a count.
                                EventBus.getDefault().post(new RefreshNumberBean(baseAdpterDataBean.getListType(), pageBean.getTotal()));
                            }
                            // Compares the new page's size with the list before it is cleared or
                            // extended; e.g. first load with 0 rows and 10 new gives true, while
                            // 10 rows then 10 new gives false.
                            refreshLayout.setEnableLoadMore(listNewTemp.size() > list.size());//通过这个逻辑来假装分页，
                        } else {
                            //这是假设是全部返回的状
                            listNewTemp = GsonUtil.convertListMap2ListBean(newsResponse.getData(), beanClass);
                            if (baseAdpterDataBean != null && baseAdpterDataBean.isRefreshTopNumber()) {
                                EventBus.getDefault().post(new RefreshNumberBean(baseAdpterDataBean.getListType(), listNewTemp.size()));
                            }
                            refreshLayout.setEnableRefresh(false);

                        }
                        if (pageIndex == 1) {//1是属于下示刷新的，数据置空
                            list.clear();
                        }
                        // Appends only a non-empty result, so an empty page leaves earlier rows in
                        // place.
                        if (listNewTemp != null && listNewTemp.size() > 0) {
                            list.addAll(listNewTemp);
                        }
                        refreshShow();
                        // Reports the selection again, since "all selected" depends on the new
                        // list size.
                        setLastPage();

                        hideProgress();
                        break;
                }
                break;
            default:
                break;
        }
    }


    /**
     * Runs on the main thread; event 3056 reloads page 1, but only for list type 3042.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OperatorEvent event) {
        switch (event.getType()) {
            case 3056:
                if (listType == 3042) {//有依赖的关系
                    pageIndex = 1;
                    getData();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife fills reclyViewRefresh here; the Unbinder is kept so onDestroyView can clear
        // it.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets reclyViewRefresh back to null; a second unbind throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        getData();
    }

    /**
     * Replaces the extra parameters and fetches again without resetting pageIndex.
     */
    public void onRefreshAfaterLocation(Map mapFrom) {
        this.mapFrom = mapFrom;
        getData();
    }

    /**
     * Also keeps the caller's layout so its refresh animation is finished when the reply arrives.
     */
    public void onRefresh(SmartRefreshLayout refreshLayout) {
        refreshLayoutOut = refreshLayout;
        pageIndex = 1;
        getData();
    }


    @Override
    public void onLoadMore() {
        pageIndex++;
        getData();
    }

    /**
     * Builds a fresh request map, e.g. pageIndex 2 and mapFrom {type:1} give {page:2, type:1}; the
     * reply comes back through handler as message 4001 or 4002.
     */
    private void getData() {
        HashMap map = new HashMap();
        map.put("page", pageIndex);
        if (mapFrom != null && mapFrom.size() > 0) {
            map.putAll(mapFrom);
        }
        UserApi.postMethod(handler, mContext, 1163, listType, map, urls, mContext);
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void refresh() {
        onRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.common_fragment_reclyview;
    }
}
