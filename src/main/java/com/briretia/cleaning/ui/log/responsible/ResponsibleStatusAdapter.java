/*
 * Renders one row per UserBean with the user's name and three option icons, and marks the option
 * whose value matches the MonitorListBean at the same position in listChoose, which the activity
 * supplies through setListChoose. Clicks on the three option containers are forwarded to the
 * activity's child-click listener, which updates listChoose and refreshes the adapter.
 */
package com.briretia.cleaning.ui.log.responsible;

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

/**巡查主要区域选择adapter
 * */
public class ResponsibleStatusAdapter extends MyBaseQuickAdapter<UserBean, BaseViewHolder> implements Serializable {

    private List<UserBean> mList;
    private List<MonitorListBean> listChoose;

    public void setListChoose(List<MonitorListBean> listChoose) {
        this.listChoose = listChoose;
    }

    public ResponsibleStatusAdapter(Context context, List<UserBean> data) {
        super(R.layout.log_item_responsible_staus, data);
        mContext = context;
        mList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBean bean) {

        helper.addOnClickListener(R.id.ll_one);
        helper.addOnClickListener(R.id.ll_two);
        helper.addOnClickListener(R.id.ll_three);
        ImageView ivOne = helper.getView(R.id.iv_one);
        ImageView ivTwo = helper.getView(R.id.iv_two);
        ImageView ivThree = helper.getView(R.id.iv_three);

        // Rows are recycled, so all three icons are cleared before the current value selects one.
        ivOne.setSelected(false);
        ivTwo.setSelected(false);
        ivThree.setSelected(false);

        //姓名
        helper.setText(R.id.tv_name, bean.getRealName() != null ? bean.getRealName() : "");


        // The rating is looked up by the row's absolute adapter position, so listChoose must line
        // up with the row data; a value other than the three fixed strings leaves every icon
        // unselected.
        if(listChoose != null && listChoose.size() > 0 && !StringUtil.isNullOrEmpty(listChoose.get(helper.getAbsoluteAdapterPosition()).getContent()) ){
            switch (listChoose.get(helper.getAbsoluteAdapterPosition()).getContent()){
                case "优秀":
                    ivOne.setSelected(true);
                    break;
                case "一般":
                    ivTwo.setSelected(true);
                    break;
                case "较差":
                    ivThree.setSelected(true);
                    break;
            }
        }



    }

}
