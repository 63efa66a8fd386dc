/*
 * Draws one row per UserBean with the person's name and two selectable icons, and marks the icon
 * whose choice matches the content in listChoose at the same position. Clicks on ll_one and ll_two
 * are only registered with the base adapter, so the activity's child-click listener decides the
 * choice. The adapter only reads listChoose, which the activity supplies through setListChoose.
 */
package com.briretia.cleaning.ui.log.clean;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chuizi.base.util.StringUtil;
import com.briretia.cleaning.R;
import com.briretia.cleaning.base.MyBaseQuickAdapter;
import com.briretia.cleaning.model.UserBean;
import com.briretia.cleaning.ui.log.MonitorListBean;

import java.io.Serializable;
import java.util.List;

/// 专项清洁情况
public class CleanStatusAdapter extends MyBaseQuickAdapter<UserBean, BaseViewHolder> implements Serializable {
    private List<UserBean> mList;
    private List<MonitorListBean> listChoose;
    private final String[] choices;

    public void setListChoose(List<MonitorListBean> listChoose) {
        this.listChoose = listChoose;
    }

    /**
     * choices must hold at least two entries, because convert compares against indexes 0 and 1.
     */
    public CleanStatusAdapter(Context mContext, List<UserBean> mListWork, int layoutResId, String[] choices) {
        super(layoutResId, mListWork);
        this.mContext = mContext;
        this.mList = mListWork;
        this.choices = choices;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final UserBean item) {
        // Registering these two views routes their clicks to the OnItemChildClickListener set by
        // the activity.
        holder.addOnClickListener(R.id.ll_one);
        holder.addOnClickListener(R.id.ll_two);

        ImageView iv_one = holder.getView(R.id.iv_one);
        ImageView iv_two = holder.getView(R.id.iv_two);
        // Both icons are cleared first, because a recycled row view would otherwise keep the
        // selection from the person it showed before.
        iv_one.setSelected(false);
        iv_two.setSelected(false);
        holder.setText(R.id.tv_name, item.getRealName() != null ? item.getRealName() : "");

        // Reads the choice at this row's position, so listChoose must be at least as long as the
        // data list. Any content other than the two choices ("完成" or "未完成" here) leaves both
        // icons unselected.
        if (listChoose != null && listChoose.size() > 0 && !StringUtil.isNullOrEmpty(listChoose.get(holder.getAbsoluteAdapterPosition()).getContent())) {
            String content = listChoose.get(holder.getAbsoluteAdapterPosition()).getContent();
            iv_one.setSelected(choices[0].equals(content));
            iv_two.setSelected(choices[1].equals(content));
        }

    }
}
