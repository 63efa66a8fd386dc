/*
 * Adapter for the item-choice list: each row shows a letter label with a trailing dot, the item's
 * template name, and an icon. The icon's selected state is set from a selection list that the
 * owning screen supplies through setListChoose. That selection list is read again every time a row
 * is bound.
 */
package com.briretia.cleaning.ui.log.items;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.briretia.cleaning.R;
import com.briretia.cleaning.base.MyBaseQuickAdapter;

import java.io.Serializable;
import java.util.List;

public class ItemsAdapter extends MyBaseQuickAdapter<ItemsBean, BaseViewHolder> implements Serializable {

    private List<ItemsBean> mList;
    /**
     * Selection supplied by the owning screen and read on every bind; while it is null or empty,
     * no row shows as selected.
     */
    private List<ItemsBean> listChoose;


    public List<ItemsBean> getListChoose() {
        return listChoose;
    }

    public void setListChoose(List<ItemsBean> listChoose) {
        this.listChoose = listChoose;
    }

    public ItemsAdapter(Context mContext, List<ItemsBean> mList) {
        super(R.layout.log_item_items_choose, mList);
        this.mContext = mContext;
        this.mList = mList;

    }

    @Override
    protected void convert(BaseViewHolder helper, ItemsBean item) {
        ImageView ivIcon = helper.getView(R.id.iv_icon);
        // A null title still gets the dot, so it shows as "."; title "A" shows as "A.".
        helper.setText(R.id.tv_name_title, (item.getTitle() != null ? item.getTitle() : "") + ".");
        helper.setText(R.id.tv_name, item.getTemplateName() != null ? item.getTemplateName() : "");

        // The row's state is recomputed on each bind, so a change to the selection shows only
        // after the owner calls notify.
        ivIcon.setSelected(isContain(item));
    }

    /**
     * Matches by template name rather than by object identity, so a bean restored from an Intent
     * extra still counts as selected. Returns false when the selection is null or empty.
     */
    private boolean isContain(ItemsBean item) {
        if (listChoose != null && listChoose.size() > 0) {
            for (int i = 0; i < listChoose.size(); i++) {
                ItemsBean item1 = listChoose.get(i);
                if (item.getTemplateName().equals(item1.getTemplateName())) {
                    return true;
                }
            }

        }
        return false;
    }

}
