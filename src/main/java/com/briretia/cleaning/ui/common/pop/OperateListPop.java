/*
 * Attached popup that lists StatusBean rows through OperateAdapter and forwards row taps to the
 * listener given at construction. onCreate builds the list and finds the indicator images, then
 * onShow picks which indicator is visible from the side the popup opened on. isTrust replaces the
 * top indicator with the top-left one. setList refreshes the rows in place, either before or after
 * the popup is built.
 */
package com.briretia.cleaning.ui.common.pop;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.AttachPopupView;
import com.briretia.cleaning.R;

import java.util.List;

public class OperateListPop extends AttachPopupView {
    private Context mContext;
    private List<StatusBean> list;
    /**
     * Set only by the four-argument constructor; false keeps the plain top indicator.
     */
    private boolean isTrust = false;
    private BaseQuickAdapter.OnItemClickListener onClickListener;
    private OperateAdapter adapter;
    private LinearLayout llMain;
    private RecyclerView rvOperate;
    private ImageView ivBottom, ivTop, ivTopLeft;

    public OperateListPop(@NonNull Context mContext, List<StatusBean> list, BaseQuickAdapter.OnItemClickListener onClickListener) {
        super(mContext);
        this.mContext = mContext;
        this.list = list;
        this.onClickListener = onClickListener;
    }

    public OperateListPop(@NonNull Context mContext, List<StatusBean> list, BaseQuickAdapter.OnItemClickListener onClickListener, boolean isTrust) {
        super(mContext);
        this.mContext = mContext;
        this.list = list;
        this.onClickListener = onClickListener;
        this.isTrust = isTrust;
    }

    /**
     * The list given at construction is cleared and refilled, so the caller's own list changes
     * too. The adapter holds that same instance, so one notify is enough, and before onCreate
     * there is no adapter yet.
     */
    public void setList(List<StatusBean> list) {
        this.list.clear();
        this.list.addAll(list);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // Must run first: it assigns ivTop and ivTopLeft, which the isTrust check below and onShow
        // both use.
        initView();

        if (isTrust) {
            ivTop.setVisibility(GONE);
            ivTopLeft.setVisibility(VISIBLE);
        }
    }

    @Override
    protected void onShow() {
        super.onShow();

        if (isShowUp) {
            ivTop.setVisibility(GONE);
            ivBottom.setVisibility(VISIBLE);
        } else {
            ivTop.setVisibility(VISIBLE);
            if (isTrust) {
                ivTop.setVisibility(GONE);
                ivTopLeft.setVisibility(VISIBLE);
            }
            ivBottom.setVisibility(GONE);
        }
    }

    private void initView() {
        llMain = findViewById(R.id.ll_main);
        rvOperate = findViewById(R.id.rv_operate);
        rvOperate.setNestedScrollingEnabled(false);
        rvOperate.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new OperateAdapter(mContext, list);
        rvOperate.setAdapter(adapter);
        adapter.setOnItemClickListener(onClickListener);
        ivBottom = findViewById(R.id.iv_bottom);
        ivTop = findViewById(R.id.iv_top);
        ivTopLeft = findViewById(R.id.iv_top_left);

    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.common_operate_pop;
    }
}
