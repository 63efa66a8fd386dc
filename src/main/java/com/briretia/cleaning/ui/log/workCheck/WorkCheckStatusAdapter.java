/*
 * Draws each staff row with the person's name and two option icons, and reports taps on the two
 * option areas to the item-child click listener. Which icon shows as selected comes from a
 * separate status list that the activity supplies. The status list is read by the row's adapter
 * position, so it must be in the same order as the adapter's data and be at least as long.
 */
package com.briretia.cleaning.ui.log.workCheck;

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

/**
 * 下班人员状态适配器
 */
public class WorkCheckStatusAdapter extends MyBaseQuickAdapter<UserBean, BaseViewHolder> implements Serializable {

    private List<UserBean> mList;

    /**
     * Status per row, indexed like the adapter data; while it is null or empty, no icon is
     * selected.
     */
    private List<MonitorListBean> listChoose;

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to it appear on the next
     * redraw.
     */
    public void setListChoose(List<MonitorListBean> listChoose) {
        this.listChoose = listChoose;
    }

    public WorkCheckStatusAdapter(Context mContext, List<UserBean> list) {
        super(R.layout.log_item_work_check_staus, list);
        this.mContext = mContext;
        this.mList = list;

    }


    @Override
    protected void convert(BaseViewHolder helper, final UserBean item) {

        // Registers both option areas, so taps on them reach the activity's
        // OnItemChildClickListener with the row position.
        helper.addOnClickListener(R.id.ll_one);
        helper.addOnClickListener(R.id.ll_two);

        ImageView ivOne = helper.getView(R.id.iv_one);
        ImageView ivTwo = helper.getView(R.id.iv_two);
        // Both icons are reset first because row views are recycled; otherwise a reused view could
        // keep a previous row's selection.
        ivOne.setSelected(false);
        ivTwo.setSelected(false);


        helper.setText(R.id.tv_name, item.getRealName() != null ? item.getRealName() : "");

        // The status is read at the row's adapter position, which must exist in listChoose; an
        // empty content leaves both icons unselected.
        if (listChoose != null && listChoose.size() > 0 && !StringUtil.isNullOrEmpty(listChoose.get(helper.getAbsoluteAdapterPosition()).getContent())) {
            String content = listChoose.get(helper.getAbsoluteAdapterPosition()).getContent();

            // "下班" selects the first icon and "早退" the second; any other text leaves both
            // unselected.
            switch (content) {
                case "下班":
                    ivOne.setSelected(true);
                    break;
                case "早退":
                    ivTwo.setSelected(true);
                    break;
            }
        }

    }

}
