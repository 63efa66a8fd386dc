/*
 * Lists StatusBean options in staff_pop_item rows and selects the row whose id equals the
 * inherited chooseId. A null name is shown as empty text, and a null chooseId selects no row.
 */
package com.briretia.cleaning.ui.staff.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.briretia.cleaning.R;
import com.briretia.cleaning.base.MyBaseQuickAdapter;
import com.briretia.cleaning.ui.common.pop.StatusBean;

import java.util.List;

public class StatusAdapter extends MyBaseQuickAdapter<StatusBean, BaseViewHolder> {

    public StatusAdapter(Context context, List<StatusBean> list) {
        super(R.layout.staff_pop_item,list);
    }

    @Override
    protected void convert(BaseViewHolder helper, StatusBean item) {
        helper.setText(R.id.tv_name,item.getName() != null ? item.getName() : "");

        TextView tvName = (TextView) helper.getView(R.id.tv_name);
        tvName.setSelected(chooseId != null && chooseId.equals(item.getId()));
    }

}
