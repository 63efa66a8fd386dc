/*
 * Binds one person row with the person's name and a selection icon that is selected when the row's
 * position equals getPostion() from the base adapter. It shows a done label or that icon depending
 * on whether isScore is 1, and sets the bottom divider and ll_commend through setGone.
 */
package com.briretia.cleaning.ui.tools.choose;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.briretia.cleaning.R;
import com.briretia.cleaning.base.MyBaseQuickAdapter;
import com.briretia.cleaning.model.UserBean;

import java.io.Serializable;
import java.util.List;

public class ChooseDirectorAdapter extends MyBaseQuickAdapter<UserBean, BaseViewHolder> implements Serializable {


    private List<UserBean> mList;


    public ChooseDirectorAdapter(Context mContext, List<UserBean> mList) {
        super(R.layout.commend_item_choose_person, mList);
        this.mContext = mContext;
        this.mList = mList;
    }


    @Override
    protected void convert(BaseViewHolder helper, UserBean item) {
        ImageView iv_none = helper.getView(R.id.iv_none);
        // The position is compared on each bind, so when the chosen position changes, the owner
        // must notify the adapter for the old and new rows to redraw.
        iv_none.setSelected(getPostion() == helper.getAbsoluteAdapterPosition());

        // A null real name shows as blank text.
        helper.setText(R.id.tv_name, item.getRealName() != null ? item.getRealName() : "");

        // isScore 1 and any other value put tv_done and iv_none in opposite states, so exactly one
        // of them shows on each row.
        if (item.getIsScore() == 1) {      // 是否评论过
            helper.setGone(R.id.tv_done, true);
            helper.setGone(R.id.iv_none, false);
        } else {
            helper.setGone(R.id.tv_done, false);
            helper.setGone(R.id.iv_none, true);
        }

        // 最后一条隐藏分割线
        helper.setGone(R.id.view_bottom, helper.getAbsoluteAdapterPosition() == mList.size() - 1 ? false : true);
        helper.setGone(R.id.ll_commend, false);
    }

}
