/*
 * Binds one approval-step row: avatar, title, user name and time. It trims view_top and
 * view_bottom on the first and last rows, as the plain approval list does. A non-empty time marks
 * the step as done: the time text is shown and the check icon is put in its selected state.
 */
package com.briretia.cleaning.ui.tools.approval;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chuizi.base.control.Glides;
import com.chuizi.base.util.StringUtil;
import com.briretia.cleaning.R;

import java.io.Serializable;
import java.util.List;

public class ApprovalShowAdapter extends BaseItemDraggableAdapter<ApprovalShowBean, BaseViewHolder> implements Serializable {


    private List<ApprovalShowBean> mList;


    public ApprovalShowAdapter(Context mContext, List<ApprovalShowBean> mList) {
        super(R.layout.tool_item_approval_show, mList);
        this.mContext = mContext;
        this.mList = mList;
    }


    @Override
    protected void convert(BaseViewHolder helper, ApprovalShowBean item) {
        // Trimming compares the position with mList.size(), so a one-row list hides both pieces.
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

        ImageView iv_icon = helper.getView(R.id.iv_header);
        ImageView iv_checked = helper.getView(R.id.iv_checked);
        Glides.getInstance().load(mContext, item.getHeader(), iv_icon,
                R.drawable.default_1_1, 200, 200);

        helper.setText(R.id.tv_title, item.getTitle() != null ? item.getTitle() : "");
        helper.setText(R.id.tv_user_name, item.getName() != null ? item.getName() : "");
        helper.setText(R.id.tv_time, item.getTime() != null ? item.getTime() : "");
        // A null or empty time both hides the time text and clears the check, so the two views
        // always agree.
        helper.setVisible(R.id.tv_time, !StringUtil.isNullOrEmpty(item.getTime()));
        iv_checked.setSelected(!StringUtil.isNullOrEmpty(item.getTime()));

    }


}
