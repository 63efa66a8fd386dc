/*
 * Displays one row per UserBean with the name and a selection icon. The icon is selected only when
 * the choice entry at the same absolute adapter position holds the marker string;
 * PerformerPoorChooseActivity toggles that content on click and calls setListChoose before
 * notifying.
 */
package com.briretia.cleaning.ui.log.performerPoor;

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

public class PerformerPoorStatusAdapter extends MyBaseQuickAdapter<UserBean, BaseViewHolder> implements Serializable {

    private List<UserBean> mList;

    private List<MonitorListBean> listChoose ;

    public void setListChoose(List<MonitorListBean> listChoose) {
        this.listChoose = listChoose;
    }

    public PerformerPoorStatusAdapter(Context mContext, List<UserBean> popuInfoBeanList) {
        super(R.layout.log_item_performer_poor_staus,popuInfoBeanList);
        this.mContext = mContext;
        this.mList = popuInfoBeanList;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBean item) {
        ImageView iv_one = helper.getView(R.id.iv_one);
        // Cleared before deciding, since a recycled holder may carry a selected icon from another
        // row.
        iv_one.setSelected(false);
        helper.setText(R.id.tv_name, item.getRealName() != null ? item.getRealName() : "");
        if(listChoose != null && listChoose.size() >0 ) {
            // The choice list is indexed by row position, so it has to be at least as long as the
            // adapter data and in the same order.
            if(!StringUtil.isNullOrEmpty(listChoose.get(helper.getAbsoluteAdapterPosition()).getContent())) {
                String cq = listChoose.get(helper.getAbsoluteAdapterPosition()).getContent();
                switch (cq) {
                    case "态度差卫生差":
                        iv_one.setSelected(true);
                        break;
                }
            }
        }

    }


}
