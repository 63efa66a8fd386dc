/*
 * Binds approval rows without reading any item data. It only toggles view_top and view_bottom, so
 * the first row lacks its top piece and the last row lacks its bottom piece.
 */
package com.briretia.cleaning.ui.tools.approval;

import android.content.Context;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briretia.cleaning.R;

import java.io.Serializable;
import java.util.List;

public class ApprovalAdapter extends BaseItemDraggableAdapter<ApprovalBean, BaseViewHolder> implements Serializable {


    private List<ApprovalBean> mList;


    public ApprovalAdapter(Context mContext, List<ApprovalBean> mList) {
        super(R.layout.tool_item_approval, mList);
        this.mContext = mContext;
        this.mList = mList;
    }


    @Override
    protected void convert(BaseViewHolder helper, ApprovalBean item) {
        // The checks compare the absolute adapter position with mList.size(), so with a single
        // item both pieces are hidden.
        if(helper.getAbsoluteAdapterPosition() == 0){
            helper.setVisible(R.id.view_top,false);
        } else {
            helper.setVisible(R.id.view_top,true);
        }
        if(helper.getAbsoluteAdapterPosition() == mList.size() - 1){
            helper.setVisible(R.id.view_bottom,false);
        } else {
            helper.setVisible(R.id.view_bottom,true);
        }
    }


}
