/*
 * Shows each MonitorListBean's user name in a staff_item_signal row; a null name is shown as empty
 * text. The constructor also stores the context and the list in fields.
 */
package com.briretia.cleaning.ui.staff.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.briretia.cleaning.R;
import com.briretia.cleaning.base.MyBaseQuickAdapter;
import com.briretia.cleaning.ui.log.MonitorListBean;

import java.io.Serializable;
import java.util.List;

public class StaffInSignalAdapter extends MyBaseQuickAdapter<MonitorListBean, BaseViewHolder> implements Serializable {
    private List<MonitorListBean> mList;


    public StaffInSignalAdapter(Context mContext, List<MonitorListBean> mList) {
        super(R.layout.staff_item_signal, mList);
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    protected void convert(BaseViewHolder helper, MonitorListBean item) {
        helper.setText(R.id.tv_name, item.getUserName() != null ? item.getUserName() : "");
    }
}
