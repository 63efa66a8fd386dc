/*
 * Binds each StatusBean to a list row with its icon and name (a null name shows as empty), and
 * shows the bottom view only on the last row.
 */
package com.briretia.cleaning.ui.common.pop;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.briretia.cleaning.R;
import com.briretia.cleaning.base.MyBaseQuickAdapter;

import java.util.List;

public class OperateAdapter extends MyBaseQuickAdapter<StatusBean, BaseViewHolder> {


    public OperateAdapter(Context mContext, List<StatusBean> statusBeans) {
        super(R.layout.common_operate_item, statusBeans);
    }

    @Override
    protected void convert(BaseViewHolder helper, StatusBean item) {
        helper.setImageResource(R.id.iv_icon, item.getIcon());
        helper.setText(R.id.tv_name, item.getName() != null ? item.getName() : "");
        // Reset on every bind because row holders are recycled; with three items, rows 0 and 1
        // stay hidden and row 2 shows it.
        helper.setGone(R.id.view_bottom, true);

        if(helper.getAdapterPosition() == mData.size()-1){
            helper.setGone(R.id.view_bottom, false);
        }
    }
}
