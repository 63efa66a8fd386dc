/*
 * Lists monitored users by name in staff_item_signal_bottom rows and colours each row's status
 * block according to the record's content string.
 */
package com.briretia.cleaning.ui.staff.adapter;

import android.content.Context;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.briretia.cleaning.R;
import com.briretia.cleaning.base.MyBaseQuickAdapter;
import com.briretia.cleaning.ui.log.MonitorListBean;

import java.io.Serializable;
import java.util.List;

public class StaffInSignalStatusAdapter extends MyBaseQuickAdapter<MonitorListBean, BaseViewHolder> implements Serializable {
    private List<MonitorListBean> mList;


    public StaffInSignalStatusAdapter(Context mContext, List<MonitorListBean> mList) {
        super(R.layout.staff_item_signal_bottom, mList);
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    protected void convert(BaseViewHolder helper, MonitorListBean item) {
        LinearLayout llStatus = (LinearLayout) helper.getView(R.id.ll_status);
        // The default background is set first on every bind so that a recycled row does not keep
        // an earlier item's colour. Any content not matched below keeps this default.
        llStatus.setBackgroundResource(R.drawable.staff_signal_bg);
        helper.setText(R.id.tv_name, item.getUserName() != null ? item.getUserName() : "");
        // A switch on a String needs getContent to be non-null. Only exact matches of "不得体", "休息"
        // or "未到岗" choose a different background.
        switch (item.getContent()){
            case "不得体":
                llStatus.setBackgroundResource(R.drawable.staff_signal_bg_two);
                break;
            case "休息":
                llStatus.setBackgroundResource(R.drawable.staff_signal_bg_three);
                break;
            case "未到岗":
                llStatus.setBackgroundResource(R.drawable.staff_signal_bg_one);
                break;
        }
    }
}
