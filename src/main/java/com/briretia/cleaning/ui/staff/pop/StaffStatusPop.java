/*
 * Shows a partial-shadow dropdown listing status options in a four-column grid. The caller passes
 * in the StatusBean list, a StatusAdapter and the item-click handler. On creation, the grid in
 * staff_pop receives that adapter, and the adapter receives the handler, so a tap reaches the
 * caller without passing through this class. The maximum height matches the age and city
 * dropdowns.
 */
package com.briretia.cleaning.ui.staff.pop;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chuizi.base.control.ScreenUtil;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.briretia.cleaning.R;
import com.briretia.cleaning.ui.common.pop.StatusBean;
import com.briretia.cleaning.ui.staff.adapter.StatusAdapter;

import java.util.ArrayList;
import java.util.List;

public class StaffStatusPop extends PartShadowPopupView {

    private Context mContext;

    private RecyclerView reclyView;
    private List<StatusBean> list = new ArrayList<>();
    private ChooseListener listener;
    private StatusAdapter adapter;
    private BaseQuickAdapter.OnItemClickListener itemClickListener;

    public StaffStatusPop(Context context) {
        super(context);
    }

    /**
     * The parameter is named staffCityAdapter but holds the StatusAdapter; it and the click
     * handler must be non-null for initView.
     */
    public StaffStatusPop(Context context, List<StatusBean> mList, StatusAdapter staffCityAdapter, BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        super(context);
        mContext = context;
        list = mList;
        adapter = staffCityAdapter;
        itemClickListener = onItemClickListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.staff_pop;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Attaches the adapter and click handler when the popup is first created.
        initView();
    }

    @Override
    protected int getMaxHeight() {
        // Caps the height at 273 dp plus 92 dp, 365 dp, with both amounts converted to pixels for
        // mContext and then summed.
        return ScreenUtil.dp2px(mContext, 273.0)+ScreenUtil.dp2px(mContext,92);
    }

    private void initView() {
        reclyView = findViewById(R.id.recly_view);
        // Four statuses per row, so five statuses take a row of four and a row of one.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
        reclyView.setLayoutManager(layoutManager);
        reclyView.setAdapter(adapter);
        // This replaces any item-click handler already set on the adapter.
        adapter.setOnItemClickListener(itemClickListener);

    }

    /**
     * Callback taking a latitude and longitude pair; setListener stores it in the listener field.
     */
    public interface ChooseListener {
        void onItemClick(double originLat, double originLng);
    }

    public void setListener(ChooseListener listener) {
        this.listener = listener;
    }

}
