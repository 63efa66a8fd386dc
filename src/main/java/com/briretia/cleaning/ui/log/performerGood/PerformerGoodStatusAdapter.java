/*
 * Renders each UserBean row with its real name and a selectable icon. The icon is selected only
 * when the MonitorListBean at the same absolute adapter position, in the list given to
 * setListChoose, has content equal to the marker string checked in convert, so that list has to
 * follow the row order.
 */
package com.briretia.cleaning.ui.log.performerGood;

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

public class PerformerGoodStatusAdapter extends MyBaseQuickAdapter<UserBean, BaseViewHolder> implements Serializable {

    private List<UserBean> mList;

    private List<MonitorListBean> listChoose ;

    public void setListChoose(List<MonitorListBean> listChoose) {
        this.listChoose = listChoose;
    }

    public PerformerGoodStatusAdapter(Context mContext, List<UserBean> popuInfoBeanList) {
        super(R.layout.log_item_performer_good_staus,popuInfoBeanList);
        this.mContext = mContext;
        this.mList = popuInfoBeanList;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBean item) {
        ImageView iv_one = helper.getView(R.id.iv_one);
        // Holders are recycled, so the icon is cleared first; otherwise a row reused from a
        // selected user would stay selected.
        iv_one.setSelected(false);
        helper.setText(R.id.tv_name, item.getRealName() != null ? item.getRealName() : "");

        // With no choice list, or an empty one, every row is drawn unselected.
        if(listChoose != null && listChoose.size() >0 ) {
            if(!StringUtil.isNullOrEmpty(listChoose.get(helper.getAbsoluteAdapterPosition()).getContent())) {
                String cq = listChoose.get(helper.getAbsoluteAdapterPosition()).getContent();
                switch (cq) {
                    case "态度好卫生好":
                        iv_one.setSelected(true);
                        break;
                }
            }
        }




    }


}
