/*
 * Lists city choices in staff_pop_item rows and marks the row whose city id equals chooseId, a
 * field inherited from MyBaseQuickAdapter.
 */
package com.briretia.cleaning.ui.staff.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.briretia.cleaning.R;
import com.briretia.cleaning.base.MyBaseQuickAdapter;
import com.briretia.cleaning.ui.staff.bean.StaffCityBean;

import java.util.List;

public class StaffCityAdapter extends MyBaseQuickAdapter<StaffCityBean, BaseViewHolder> {

    public StaffCityAdapter(Context context, List<StaffCityBean> list) {
        super(R.layout.staff_pop_item,list);
    }

    @Override
    protected void convert(BaseViewHolder helper, StaffCityBean item) {
        // A null city name is shown as empty text.
        helper.setText(R.id.tv_name,item.getCityName() != null ? item.getCityName() : "");

        TextView tvName = (TextView) helper.getView(R.id.tv_name);
        // When chooseId is null, no row is selected.
        tvName.setSelected(chooseId != null && chooseId.equals(item.getCityId()));
    }

}
