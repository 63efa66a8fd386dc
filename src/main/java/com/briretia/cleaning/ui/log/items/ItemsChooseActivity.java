/*
 * Screen where the user picks items from a list fetched from the server. getList posts the
 * request, and handleMsg receives the reply on the handler for request id 3208. It refills the
 * shared list and gives each row a letter label. Tapping a row adds it to listChoose or removes
 * it, and the adapter reads that same list to mark selected rows. An incoming "list" extra sets
 * which rows start out selected. The confirm button returns listChoose under the "list" extra with
 * result code 3141.
 */
package com.briretia.cleaning.ui.log.items;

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
import com.briretia.cleaning.util.Urls;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ItemsChooseActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.recly_view_refresh)
    ReclyViewRefresh reclyViewRefresh;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView reclyView;
    private ItemsAdapter adapter;

    /**
     * The adapter holds this same list instance, so handleMsg clears and refills it in place
     * before calling notify. Assigning a new list here would leave the adapter showing the old
     * one.
     */
    private List<ItemsBean> list = new ArrayList<>();
    @BindView(R.id.btn_ensure)
    TextView btnEnsure;
    /**
     * Letter labels assigned to rows by position when a response arrives.
     */
    String[] zimuS = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    /**
     * Current selection. The adapter is handed this same instance, and the confirm button returns
     * it.
     */
    private List<ItemsBean> listChoose = new ArrayList<>();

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
        topTitle.setTitle("事项选择");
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
        // getList takes no page argument, so loading more would fetch the same full list again.
        // Load-more is switched off just below.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getList();

            }
        });
        // Shows the empty state until the first response fills the list.
        reclyViewRefresh.isHasData(false);
        refreshLayout.setEnableLoadMore(false);

        reclyView.setNestedScrollingEnabled(false);
        reclyView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ItemsAdapter(mContext, list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // isContain also stores the index of the matching entry in hasPosition.
                // remove(int) then deletes by that index, so it must run straight after the check.
                // For example, with listChoose [X, Y] and a tap on a row whose template name
                // equals Y's, hasPosition is 1 and Y is removed.
                if (isContain(list.get(position))) {
                    listChoose.remove(hasPosition);
                } else {
                    listChoose.add(list.get(position));
                }

                // Full rebind so that every row's icon state is recomputed from the selection.
                ItemsChooseActivity.this.adapter.setListChoose(listChoose);
                ItemsChooseActivity.this.adapter.notifyDataSetChanged();
            }
        });
        reclyView.setAdapter(adapter);

        reclyView.setBackgroundResource(R.drawable.shape_white_10);
        // The cast only works while the RecyclerView's parent in this layout is a LinearLayout.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) reclyView.getLayoutParams();
        // 12dp converted to pixels, used for the horizontal padding and for all four margins.
        int pading = ScreenUtil.dp2px(mContext, 12);
        reclyView.setPadding(pading, 0, pading, 0);
        lp.setMargins(pading, pading, pading, pading);
        reclyView.setLayoutParams(lp);
        btnEnsure.setVisibility(View.VISIBLE);
        btnEnsure.setText("确定");
        btnEnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reuses the launching Intent, so its other extras travel back unchanged while
                // "list" is overwritten with the current selection.
                Intent i = getIntent();
                i.putExtra("list", (Serializable) listChoose);
                setResult(3141, i);
                finish();
            }
        });
        // The request is asynchronous, so the restore below runs before any rows arrive. Restored
        // entries are matched to rows later, at bind time, by template name.
        getList();
        // Unchecked cast: the extra must be a serialized List of ItemsBean, or absent.
        List<ItemsBean> listTemp = (List<ItemsBean>) getIntent().getSerializableExtra("list");
        if (listTemp != null && listTemp.size() > 0) {
            // Clearing and refilling keeps the listChoose instance that the adapter and the click
            // handler share.
            listChoose.clear();
            listChoose.addAll(listTemp);
            adapter.setListChoose(listChoose);
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Index of the last match found by isContain. It is left unchanged when isContain returns
     * false, so it is only meaningful right after a true result.
     */
    int hasPosition;

    /**
     * Linear scan by template name that returns on the first match.
     */
    private boolean isContain(ItemsBean item) {
        if (listChoose != null && listChoose.size() > 0) {
            for (int i = 0; i < listChoose.size(); i++) {
                ItemsBean item1 = listChoose.get(i);
                if (item.getTemplateName().equals(item1.getTemplateName())) {
                    hasPosition = i;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void handleMsg(Message message) {
        super.handleMsg(message);
        // A 4001 message hides progress and shows the message text if there is any. A 4002 message
        // carries a NewsResponse, dispatched by arg1 against the request id used in getList.
        switch (message.what) {
            case 4001:
                hideProgress();
                if (message.obj != null) {
                    showMessage(message.obj.toString());
                }
                break;
            case 4002:
                NewsResponse response = (NewsResponse) message.obj;
                switch (message.arg1) {
                    case 3208://请求事项
                        hideProgress();
                        // The parsed list may be null, which the check below handles.
                        List<ItemsBean> listTemp = GsonUtil.GsonToList(response.getData(), ItemsBean.class);
                        // Each response replaces the rows instead of appending to them, while the
                        // selection is kept. Letters restart at "A" on every fetch.
                        list.clear();

                        if (listTemp != null && listTemp.size() > 0) {
                            for (int i = 0; i < listTemp.size(); i++) {
                                ItemsBean item = listTemp.get(i);
                                // Each row gets a letter label by position: the first row gets
                                // "A", the second "B", and so on, starting again at "A" after "Z".
                                item.setTitle(zimuS[i % zimuS.length]);
                                list.add(item);
                            }
                        }
                        // Switches between the list and the empty state according to the refilled
                        // list.
                        reclyViewRefresh.isHasData(list != null && list.size() > 0);
                        adapter.notifyDataSetChanged();
                        break;
                }

                break;
        }
    }


    /**
     * Posts a request with type 4 under id 3208; the reply comes back through the handler to
     * handleMsg.
     */
    private void getList() {
        Map<String, Object> params = new HashMap<>();
        params.put("type", 4);
        // Casting mContext to BaseActivity requires mContext to be this activity.
        UserApi.postMethod(handler, mContext, 3208, 3208, params, Urls.COMMEND_CONTENT_LOOK, (BaseActivity) mContext);
    }
}
