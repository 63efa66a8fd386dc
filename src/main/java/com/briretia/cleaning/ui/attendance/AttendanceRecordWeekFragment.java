/*
 * Shows a four-column grid of week entries and tracks which week is selected. A caller builds it
 * with newInstance, which stores the list and the selected year, month, start and end in fields.
 * onInitView then passes these values to a WeekTitleAdapter. Tapping an item copies that week's
 * values into the fields and pushes them to the adapter to move the highlight. It then reports the
 * new selection through OnClickCheck, and refreshInfo lets outside code push changed fields to an
 * adapter that already exists.
 */
package com.briretia.cleaning.ui.attendance;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briretia.cleaning.R;
import com.briretia.cleaning.base.BaseFragment;

import java.util.Calendar;
import java.util.List;

public class AttendanceRecordWeekFragment extends BaseFragment {
    @BindView(R.id.recly_view)
    RecyclerView reclyView;
    private WeekTitleAdapter adapter;
    /**
     * The adapter is given this same list object, so click positions index it directly.
     */
    List<WeekShowBean> listWeek;//总数据
    int checkWeekYear, checkWeekMonth;
    Calendar checkWeekDayStart;
    Calendar checkWeekDayEnd;

    public List<WeekShowBean> getListWeek() {
        return listWeek;
    }

    public void setListWeek(List<WeekShowBean> listWeek) {
        this.listWeek = listWeek;
    }

    public void setCheckWeekYear(int checkWeekYear) {
        this.checkWeekYear = checkWeekYear;
    }

    public void setCheckWeekMonth(int checkWeekMonth) {
        this.checkWeekMonth = checkWeekMonth;
    }

    public void setCheckWeekDayStart(Calendar checkWeekDayStart) {
        this.checkWeekDayStart = checkWeekDayStart;
    }

    public void setCheckWeekDayEnd(Calendar checkWeekDayEnd) {
        this.checkWeekDayEnd = checkWeekDayEnd;
    }

    /**
     * Does nothing until onInitView has created the adapter; setter calls made before that still
     * take effect because onInitView reads the fields.
     */
    public void refreshInfo() {
        if (adapter != null) {
            adapter.setRefresh(checkWeekYear, checkWeekMonth, checkWeekDayStart, checkWeekDayEnd);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Values go straight into fields, and onInitView reads them when it builds the adapter.
     */
    public static AttendanceRecordWeekFragment newInstance(List<WeekShowBean> list, int year, int month, Calendar start, Calendar end) {
        AttendanceRecordWeekFragment fragment = new AttendanceRecordWeekFragment();
        fragment.setListWeek(list);
        fragment.setCheckWeekYear(year);
        fragment.setCheckWeekMonth(month);
        fragment.setCheckWeekDayStart(start);
        fragment.setCheckWeekDayEnd(end);

        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.attendance_record_reclyview;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        reclyView.setLayoutManager(new GridLayoutManager(mContext, 4));

        adapter = new WeekTitleAdapter(mContext, listWeek, checkWeekYear, checkWeekMonth, checkWeekDayStart, checkWeekDayEnd);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes listWeek because it is the list the adapter displays.
                WeekShowBean showBean = listWeek.get(position);
                checkWeekYear = showBean.getYear();
                checkWeekMonth = showBean.getMonth();

                checkWeekDayStart = showBean.getStartDate();
                checkWeekDayEnd = showBean.getEndDate();

                // The adapter keeps its own copy of the selection, so it must be updated before
                // notifyDataSetChanged redraws the highlight.
                AttendanceRecordWeekFragment.this.adapter.setRefresh(checkWeekYear, checkWeekMonth, checkWeekDayStart, checkWeekDayEnd);
                AttendanceRecordWeekFragment.this.adapter.notifyDataSetChanged();

                // The listener is optional and runs only after the local highlight has changed.
                if (onClickCheck != null) {
                    onClickCheck.onclick(checkWeekYear, checkWeekMonth, checkWeekDayStart, checkWeekDayEnd);
                }
            }
        });
        reclyView.setAdapter(adapter);
    }

    private OnClickCheck onClickCheck;

    public void setOnClickCheck(OnClickCheck onClickCheck) {
        this.onClickCheck = onClickCheck;
    }

    interface OnClickCheck {
        void onclick(int year, int month, Calendar start, Calendar end);
    }

}
