/*
 * Shows the numbers of one rating item as a grid, one cell per number, and marks the cell equal to
 * the chosen score as selected. CommendToAdapter builds a new instance for each row, holding the
 * numbers 1 to maxScore.
 */
package com.briretia.cleaning.ui.commend;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briretia.cleaning.R;

import java.io.Serializable;
import java.util.List;

public class CommendInnerToAdapter extends BaseItemDraggableAdapter<Integer, BaseViewHolder> implements Serializable {


    private List<Integer> mList;
    private int chooseInt;

    public void setChooseInt(int chooseInt) {
        this.chooseInt = chooseInt;
    }
    public CommendInnerToAdapter(Context mContext, List<Integer> mList, int chooseInt) {
        super(R.layout.comment_item_to_inner, mList);
        this.mContext = mContext;
        this.mList = mList;
        this.chooseInt = chooseInt;
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer stringIntegerTreeMap) {
        TextView tv = (TextView) helper.getView(R.id.tv_int);
        tv.setText(stringIntegerTreeMap.toString() + "");
        // The Integer is unboxed for ==, so this compares values. A chooseInt of 0 selects no
        // cell, because the list starts at 1.
        tv.setSelected(stringIntegerTreeMap ==chooseInt);
    }

}
