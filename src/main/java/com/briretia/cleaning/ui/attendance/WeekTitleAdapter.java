/*
 * Binds each WeekShowBean to a grid cell showing its name and highlights the cell whose start and
 * end dates match the stored week. setRefresh replaces the stored selection, and the caller must
 * then call notifyDataSetChanged so the highlight redraws.
 */
package com.briretia.cleaning.ui.attendance;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.briretia.cleaning.R;
import com.briretia.cleaning.base.MyBaseQuickAdapter;

import java.io.Serializable;
import java.util.Calendar;
import java.util.List;

public class WeekTitleAdapter extends MyBaseQuickAdapter<WeekShowBean, BaseViewHolder> implements Serializable {
    private List<WeekShowBean> mList;
    private int checkMonthYear;
    private int checkMonthMonth;
    private Calendar checkWeekDayStart;
    private Calendar checkWeekDayEnd;

    public void setRefresh(int year, int month, Calendar start, Calendar end) {
        this.checkMonthYear = year;
        this.checkMonthMonth = month;

        this.checkWeekDayStart = start;
        this.checkWeekDayEnd = end;
    }

    public WeekTitleAdapter(Context context, List<WeekShowBean> list, int year, int month, Calendar start, Calendar end) {
        super(R.layout.attendance_record_item_month, list);
        this.mContext = context;
        this.mList = list;
        this.checkMonthYear = year;
        this.checkMonthMonth = month;
        this.checkWeekDayStart = start;
        this.checkWeekDayEnd = end;
    }

    @Override
    protected void convert(BaseViewHolder helper, WeekShowBean bean) {
        TextView tv_name = helper.getView(R.id.tv_name);
        // Concatenating with an empty string turns the name into text whatever its type.
        tv_name.setText("" + bean.getName());
        // Compares only the month and day of month, not the year, and needs checkWeekDayStart and
        // checkWeekDayEnd to be non-null. For example, a bean running from month index 0 day 6 to
        // month index 0 day 12 is selected when the stored start and end hold those same values.
        tv_name.setSelected(bean.getStartDate().get(Calendar.MONTH) == checkWeekDayStart.get(Calendar.MONTH)
                && bean.getStartDate().get(Calendar.DATE) == checkWeekDayStart.get(Calendar.DATE)
                && bean.getEndDate().get(Calendar.MONTH) == checkWeekDayEnd.get(Calendar.MONTH)
                && bean.getEndDate().get(Calendar.DATE) == checkWeekDayEnd.get(Calendar.DATE)
        );
    }

}
