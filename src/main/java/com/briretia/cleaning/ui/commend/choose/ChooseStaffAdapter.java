/*
 * Renders each UserBean row from the list it shares with the activity: a name, a selection icon,
 * and either a done label or the icon depending on isScore. It also handles a bottom divider that
 * depends on whether the row is last.
 */
package com.briretia.cleaning.ui.commend.choose;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.briretia.cleaning.R;
import com.briretia.cleaning.base.MyBaseQuickAdapter;
import com.briretia.cleaning.model.UserBean;

import java.io.Serializable;
import java.util.List;

/**
 *  考评列表
 */

public class ChooseStaffAdapter extends MyBaseQuickAdapter<UserBean, BaseViewHolder> implements Serializable {


    /**
     * This is the caller's list object, kept here only to find the last row.
     */
    private List<UserBean> mList;


    public ChooseStaffAdapter(Context context, List<UserBean> list) {
        super(R.layout.commend_item_choose_person, list);
        mContext = context;
        mList = list;
    }

    @Override
    protected void convert(BaseViewHolder holder, UserBean bean) {
        ImageView imageView = holder.getView(R.id.iv_none);
        // The icon is marked selected only on the row whose position equals the stored selected
        // position.
        imageView.setSelected(getPostion() == holder.getAbsoluteAdapterPosition());
        // A null realName is shown as an empty name.
        holder.setText(R.id.tv_name, bean.getRealName() != null ? bean.getRealName() : "");
        // The done label and the icon are switched opposite ways by isScore, the same flag the
        // activity uses to block taps.
        if (bean.getIsScore() == 1) {
            holder.setGone(R.id.tv_done, true);
            holder.setGone(R.id.iv_none, false);
        } else {
            holder.setGone(R.id.tv_done, false);
            holder.setGone(R.id.iv_none, true);
        }
        // The divider flag is true for every row except the last. For example, with 5 rows only
        // position 4 gets false.
        holder.setGone(R.id.view_bottom, holder.getAbsoluteAdapterPosition() != mList.size() - 1);

    }
}
