/*
 * Shows a partial-shadow dropdown whose body is a four-column grid of staff city options. The
 * caller supplies the city list, a StaffCityAdapter and the item-click handler. When the popup is
 * created, that adapter is bound to the recly_view grid in staff_pop and given the handler, so the
 * caller receives each tap directly. Height is limited by the same two dp amounts as the other
 * staff dropdowns.
 */
package com.briretia.cleaning.ui.staff.pop;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chuizi.base.control.ScreenUtil;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.briretia.cleaning.R;
import com.briretia.cleaning.ui.staff.adapter.StaffCityAdapter;
import com.briretia.cleaning.ui.staff.bean.StaffCityBean;

import java.util.ArrayList;
import java.util.List;

public class StaffCityPop extends PartShadowPopupView {

    private Context mContext;

    private RecyclerView reclyView;
    private List<StaffCityBean> list = new ArrayList<>();
    private ChooseListener listener;
    private StaffCityAdapter adapter;
    private BaseQuickAdapter.OnItemClickListener itemClickListener;

    public StaffCityPop(Context context) {
        super(context);
    }

    /**
     * Both staffCityAdapter and onItemClickListener are used unchecked in initView, so neither may
     * be null.
     */
    public StaffCityPop(Context context, List<StaffCityBean> mList, StaffCityAdapter staffCityAdapter, BaseQuickAdapter.OnItemClickListener onItemClickListener) {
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
        // Binds the grid when the popup is created; the constructor only stores the references.
        initView();
    }

    @Override
    protected int getMaxHeight() {
        // The height limit is 273 dp plus 92 dp, 365 dp in total, with each part converted to
        // pixels separately and then summed.
        return ScreenUtil.dp2px(mContext, 273.0)+ScreenUtil.dp2px(mContext,92);
    }

    private void initView() {
        reclyView = findViewById(R.id.recly_view);
        // Lays the cities out four per row, so seven cities fill one full row and one row of
        // three.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
        reclyView.setLayoutManager(layoutManager);
        reclyView.setAdapter(adapter);
        // Setting the handler on the adapter replaces whatever item-click handler the adapter held
        // before.
        adapter.setOnItemClickListener(itemClickListener);

    }

    /**
     * Callback taking a latitude and longitude pair; setListener stores an implementation in the
     * listener field.
     */
    public interface ChooseListener {
        void onItemClick(double originLat, double originLng);
    }

    public void setListener(ChooseListener listener) {
        this.listener = listener;
    }

}
