/*
 * Shows age-range choices in staff_pop_item rows and marks as selected the row whose min and max
 * equal the adapter's stored bounds. setMaxAndMin replaces those bounds, and convert reads them
 * each time a row is bound.
 */
package com.briretia.cleaning.ui.staff.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.briretia.cleaning.R;
import com.briretia.cleaning.base.MyBaseQuickAdapter;
import com.briretia.cleaning.ui.staff.bean.AgeBean;

import java.util.List;

public class StaffAgeAdapter extends MyBaseQuickAdapter<AgeBean, BaseViewHolder> {

    private long maxAge;
    private long minAge;

    public StaffAgeAdapter(Context context, List<AgeBean> list, long maxAge, long minAge) {
        super(R.layout.staff_pop_item,list);
        this.maxAge = maxAge;
        this.minAge = minAge;
    }

    /**
     * Rows that are already bound keep their old selected state until they are bound again.
     */
    public void setMaxAndMin(long maxAge, long minAge) {
        this.maxAge = maxAge;
        this.minAge = minAge;
    }

    @Override
    protected void convert(BaseViewHolder helper, AgeBean item) {
        // The item with id "0" is labelled "全部" instead of showing a range. Selection still
        // compares numbers: with bounds 20 and 30, an item with min 20 and max 30 shows "20-30岁"
        // and is selected.
        if (item.getId().equals("0")){
            helper.setText(R.id.tv_name,"全部");
        }else {
            helper.setText(R.id.tv_name,item.getMin()+"-"+item.getMax()+"岁");
        }
        TextView tvName = (TextView) helper.getView(R.id.tv_name);
        tvName.setSelected(maxAge == item.getMax() && minAge == item.getMin());
    }

}
