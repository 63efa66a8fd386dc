/*
 * Labels each MonthShowBean as its month number followed by 月 and marks the item whose year and
 * month match the stored selection as selected.
 */
package com.briretia.cleaning.ui.attendance;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briretia.cleaning.R;

import java.io.Serializable;
import java.util.List;

public class MonthTitleAdapter extends BaseItemDraggableAdapter<MonthShowBean, BaseViewHolder> implements Serializable {
    private List<MonthShowBean> mList;
    private int checkMonthYear;
    private int checkMonthMonth;

    /**
     * Only stores the new selection, so the caller must call notifyDataSetChanged for the
     * highlight to redraw.
     */
    public void setRefresh(int year, int month) {
        this.checkMonthYear = year;
        this.checkMonthMonth = month;
    }

    public MonthTitleAdapter(Context context, List<MonthShowBean> list, int year, int month) {
        super(R.layout.attendance_record_item_month, list);
        this.mContext = context;
        this.mList = list;
        this.checkMonthYear = year;
        this.checkMonthMonth = month;
    }

    @Override
    protected void convert(BaseViewHolder helper, MonthShowBean bean) {
        TextView tv_name = helper.getView(R.id.tv_name);
        tv_name.setText(bean.getMonth() + "月");
        // Year and month must both match, so the same month in a different year stays unselected.
        tv_name.setSelected(bean.getYear() == checkMonthYear && bean.getMonth() == checkMonthMonth);
    }

}
