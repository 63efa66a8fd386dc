/*
 * Adapter that shows each chosen item on a single line, built from its letter label and template
 * name joined by a dot.
 */
package com.briretia.cleaning.ui.log.items;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.briretia.cleaning.R;
import com.briretia.cleaning.base.MyBaseQuickAdapter;

import java.io.Serializable;
import java.util.List;

public class ItemsCheckedAdapter extends MyBaseQuickAdapter<ItemsBean, BaseViewHolder> implements Serializable {

    private List<ItemsBean> mList;


    public ItemsCheckedAdapter(Context mContext, List<ItemsBean> mList) {
        super(R.layout.log_item_items_choose_checked, mList);
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemsBean item) {

        // A null title or null name becomes empty, so "A" with "Mop" gives "A.Mop", and a row with
        // both null shows only ".".
        helper.setText(R.id.tv_name_title, (item.getTitle() != null ? item.getTitle() : "") + "." +
                (item.getTemplateName() != null ? item.getTemplateName() : ""));

    }


}
