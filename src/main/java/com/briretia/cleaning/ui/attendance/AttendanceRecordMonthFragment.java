/*
 * Shows a list of months in a four-column grid and tracks one selected year and month. newInstance
 * stores the list and the initial selection in fields, and onInitView builds MonthTitleAdapter
 * from them. A tap updates the selection, has the adapter redraw with it, then reports the year
 * and month through the optional OnClickCheck callback. refreshInfo pushes the current selection
 * to the adapter again, and does nothing before onInitView has created the adapter.
 */
package com.briretia.cleaning.ui.attendance;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briretia.cleaning.R;
import com.briretia.cleaning.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class AttendanceRecordMonthFragment extends BaseFragment {
    @BindView(R.id.recly_view)
    RecyclerView reclyView;
    private MonthTitleAdapter adapter;
    /**
     * Selected year and month. They are package-private, so classes in this package can read or
     * set them directly as well as through the accessors.
     */
    int checkMonthYear;
    int checkMonthMonth;
    /**
     * Starts empty and is replaced by newInstance; the same list is given to the adapter and
     * indexed on click.
     */
    private List<MonthShowBean> listMonth = new ArrayList<>();
    private OnClickCheck onClickCheck;

    /**
     * 给月的title重新刷新，因为数据是动态的，所以adapter每次刷新电泳
     */
    public void refreshInfo(){
        // adapter is null until onInitView runs, so an earlier call is a no-op; onInitView later
        // builds the adapter from the current checkMonth fields anyway.
        if (adapter != null){
            adapter.setRefresh(checkMonthYear, checkMonthMonth);
            adapter.notifyDataSetChanged();
        }
    }

    public RecyclerView getReclyView() {
        return reclyView;
    }

    public void setReclyView(RecyclerView reclyView) {
        this.reclyView = reclyView;
    }

    public MonthTitleAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(MonthTitleAdapter adapter) {
        this.adapter = adapter;
    }

    public int getCheckMonthYear() {
        return checkMonthYear;
    }

    public void setCheckMonthYear(int checkMonthYear) {
        this.checkMonthYear = checkMonthYear;
    }

    public int getCheckMonthMonth() {
        return checkMonthMonth;
    }

    public void setCheckMonthMonth(int checkMonthMonth) {
        this.checkMonthMonth = checkMonthMonth;
    }

    public List<MonthShowBean> getListMonth() {
        return listMonth;
    }

    public void setListMonth(List<MonthShowBean> listMonth) {
        this.listMonth = listMonth;
    }

    public static AttendanceRecordMonthFragment newInstance(List<MonthShowBean> listMonth, int checkMonthYear, int checkMonthMonth) {
        AttendanceRecordMonthFragment fragment = new AttendanceRecordMonthFragment();
        fragment.setListMonth(listMonth);
        fragment.setCheckMonthYear(checkMonthYear);
        fragment.setCheckMonthMonth(checkMonthMonth);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.attendance_record_reclyview;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // Four columns, so twelve months fill three rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        reclyView.setLayoutManager(gridLayoutManager);
        adapter = new MonthTitleAdapter(mContext, listMonth, checkMonthYear, checkMonthMonth);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes listMonth directly, which relies on the adapter showing the
                // list in the same order.
                MonthShowBean monthShowBean = listMonth.get(position);
                checkMonthYear = monthShowBean.getYear();
                checkMonthMonth = monthShowBean.getMonth();
                // Qualified with AttendanceRecordMonthFragment.this because the callback's
                // parameter named adapter shadows the field. The selection is stored and redrawn
                // before the listener is told, so a listener that reads the getters sees the new
                // values.
                AttendanceRecordMonthFragment.this.adapter.setRefresh(checkMonthYear, checkMonthMonth);
                AttendanceRecordMonthFragment.this.adapter.notifyDataSetChanged();
                if (onClickCheck != null) {
                    onClickCheck.onclick(checkMonthYear, checkMonthMonth);
                }
            }
        });
        reclyView.setAdapter(adapter);
    }

    public void setOnClickCheck(OnClickCheck onClickCheck) {
        this.onClickCheck = onClickCheck;
    }

    interface OnClickCheck {
        void onclick(int year, int month);
    }
}
