/*
 * Binds FunctionBean items to function_item rows of a quick-adapter list, showing an icon, a name
 * and a count badge.
 */
package com.briretia.cleaning.ui.fuction;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.briretia.cleaning.R;
import com.briretia.cleaning.base.MyBaseQuickAdapter;

import java.io.Serializable;
import java.util.List;

/**
 * 管理首页功能块，角标数大于0时显示
 */
public class FunctionAdapter extends MyBaseQuickAdapter<FunctionBean, BaseViewHolder> implements Serializable {

    private List<FunctionBean> mList;

    public FunctionAdapter(Context mContext, List<FunctionBean> mList) {
        super(R.layout.function_item, mList);
        // mContext is inherited from the base adapter and set here from the caller.
        this.mContext = mContext;
        // Holds the same list reference that was handed to super.
        this.mList = mList;
    }

    @Override
    protected void convert(BaseViewHolder helper, FunctionBean item) {
        helper.setImageResource(R.id.iv_icon, item.getIcon());
        // A null name shows as empty text instead of "null".
        helper.setText(R.id.tv_name, item.getName() != null ? item.getName() : "");
        // The "" prefix makes a String, so setText does not take the int as a string resource id.
        helper.setText(R.id.tv_number, "" + item.getCount());
        // setGone shows the view when the flag is true: count 3 shows the badge "3", while 0 or a
        // negative count hides it.
        helper.setGone(R.id.tv_number, item.getCount() > 0);
    }
}
