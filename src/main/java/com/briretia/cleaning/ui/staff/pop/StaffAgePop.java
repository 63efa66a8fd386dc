/*
 * Shows a partial-shadow dropdown whose body is a four-column grid of age options. The caller
 * builds the list, the StaffAgeAdapter and the item-click handler, and passes them in through the
 * four-argument constructor. onCreate then finds the RecyclerView in staff_pop and attaches that
 * adapter and handler, so item taps go straight to the caller's handler. The popup's height is
 * capped at the sum of two dp sizes.
 */
package com.briretia.cleaning.ui.staff.pop;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chuizi.base.control.ScreenUtil;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.briretia.cleaning.R;
import com.briretia.cleaning.ui.staff.adapter.StaffAgeAdapter;
import com.briretia.cleaning.ui.staff.bean.AgeBean;

import java.util.ArrayList;
import java.util.List;

public class StaffAgePop extends PartShadowPopupView {

    private Context mContext;

    private RecyclerView reclyView;
    private List<AgeBean> list = new ArrayList<>();
    private ChooseListener listener;
    private StaffAgeAdapter adapter;
    private BaseQuickAdapter.OnItemClickListener itemClickListener;

    public StaffAgePop(Context context) {
        super(context);
    }

    /**
     * The adapter and handler passed here must be non-null, because initView uses both without
     * checks once the popup is created.
     */
    public StaffAgePop(Context context, List<AgeBean> mList, StaffAgeAdapter staffAgeAdapter, BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        super(context);
        mContext = context;
        list = mList;
        adapter = staffAgeAdapter;
        itemClickListener = onItemClickListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.staff_pop;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Grid wiring runs once, when the popup is created, after the base class setup.
        initView();
    }

    @Override
    protected int getMaxHeight() {
        // Caps the popup at 273 dp plus 92 dp, 365 dp in all, with each part converted to pixels
        // for this context before they are added.
        return ScreenUtil.dp2px(mContext, 273.0)+ScreenUtil.dp2px(mContext,92);
    }

    private void initView() {
        reclyView = findViewById(R.id.recly_view);
        // Four options per row, so ten options fill rows of 4, 4 and 2.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
        reclyView.setLayoutManager(layoutManager);
        reclyView.setAdapter(adapter);
        // The caller's handler is set on the shared adapter and replaces any handler that adapter
        // already had.
        adapter.setOnItemClickListener(itemClickListener);

    }

    /**
     * Callback that takes a latitude and longitude pair; setListener stores it in the listener
     * field.
     */
    public interface ChooseListener {
        void onItemClick(double originLat, double originLng);
    }

    public void setListener(ChooseListener listener) {
        this.listener = listener;
    }

}
