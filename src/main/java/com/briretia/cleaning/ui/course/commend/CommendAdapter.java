/*
 * Binds each CommendBean to one comment row, showing its avatar, name, content, time and like
 * count, and selecting the like icon when the item is liked. Taps on the like icon and like count
 * are registered as child clicks, so the listener set by the hosting fragment handles them and the
 * adapter itself sends nothing.
 */
package com.briretia.cleaning.ui.course.commend;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chuizi.base.control.Glides;
import com.briretia.cleaning.R;

import java.io.Serializable;
import java.util.List;

public class CommendAdapter extends BaseItemDraggableAdapter<CommendBean, BaseViewHolder> implements Serializable {

    private List<CommendBean> mList;

    public CommendAdapter(Context context, List<CommendBean> list) {
        super(R.layout.commend_item_detail_comment, list);
        // Sets the inherited mContext that convert hands to Glides when loading avatars.
        this.mContext = context;
        this.mList = list;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CommendBean item) {
        helper.addOnClickListener(R.id.iv_zan);
        helper.addOnClickListener(R.id.tv_zan);

        ImageView iv_zan = helper.getView(R.id.iv_zan);
        // Only an isLike value of exactly 1 counts as liked, and any other value shows the
        // unselected icon.
        iv_zan.setSelected(item.getIsLike() == 1);

        ImageView imageView = helper.getView(R.id.iv_header);
        Glides.getInstance().loadCircle(mContext, item.getUserHeadImage(), imageView, R.drawable.default_header);

        helper.setText(R.id.tv_nickname, item.getUserName() != null ? item.getUserName() : "");
        helper.setText(R.id.tv_content, item.getEvaluationContent() != null ? item.getEvaluationContent() : "");
        helper.setText(R.id.tv_time, item.getCreateDate() != null ? item.getCreateDate() : "");
        // Each null field falls back to empty text, or "0" for the like count, so a recycled row
        // never keeps text from the item it showed before.
        helper.setText(R.id.tv_zan, item.getLikeNum() != null ? item.getLikeNum() + "" : "0");

    }

}
