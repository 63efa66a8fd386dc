/*
 * Binds one row per user's log tally, showing the user name with a fixed suffix and three counts,
 * plus one hint string shared by every row. TotalListFragment supplies the list and sets the hint
 * once both time settings have loaded.
 */
package com.briretia.cleaning.ui.log.total;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.briretia.cleaning.R;
import com.briretia.cleaning.base.MyBaseQuickAdapter;

import java.io.Serializable;
import java.util.List;

public class TotalAdapter extends MyBaseQuickAdapter<TotalBean, BaseViewHolder> implements Serializable {

    private List<TotalBean> mList;

    String hintStr;


    public TotalAdapter(Context mContext, List<TotalBean> mList) {
        super(R.layout.log_total_item, mList);
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    protected void convert(BaseViewHolder helper, TotalBean item) {
        // Null until setHintStr is called, so rows bound before that show a blank time line.
        helper.setText(R.id.tv_time,   hintStr==null?"":hintStr);
        helper.setText(R.id.tv_normal, "" + item.getOnTime() );
        helper.setText(R.id.tv_delay, "" + item.getOutcommit());
        helper.setText(R.id.tv_none, "" + item.getNoCommit());
        helper.setText(R.id.tv_title, "" + item.getUserName()+"的日志");
    }

    public void setHintStr(String hintStr) {
        this.hintStr = hintStr;
    }
}
