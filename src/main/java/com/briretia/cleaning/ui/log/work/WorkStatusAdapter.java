/*
 * Draws one staff row per UserBean: the name plus three option icons, at most one of them selected
 * according to the listChoose entry at the same position. Clicks on the three option containers go
 * to the adapter's child-click listener, through which the activity updates listChoose.
 */
package com.briretia.cleaning.ui.log.work;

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

public class WorkStatusAdapter extends MyBaseQuickAdapter<UserBean, BaseViewHolder> implements Serializable {

    private List<UserBean> mList;

    /**
     * Set by the activity; when non-empty it must have at least as many entries as there are rows,
     * in row order, because convert indexes it by adapter position.
     */
    private List<MonitorListBean> listChoose;

    public void setListChoose(List<MonitorListBean> listChoose) {
        this.listChoose = listChoose;
    }

    public WorkStatusAdapter(Context context, List<UserBean> list) {
        super(R.layout.log_item_work_staus, list);
        mContext = context;
        this.mList = list;
    }

    protected void convert(BaseViewHolder helper, UserBean item) {
        helper.addOnClickListener(R.id.ll_one);
        helper.addOnClickListener(R.id.ll_two);
        helper.addOnClickListener(R.id.ll_three);

        ImageView ivChoose1 = helper.getView(R.id.iv_one);
        ImageView ivChoose2 = helper.getView(R.id.iv_two);
        ImageView ivChoose3 = helper.getView(R.id.iv_three);
        // Rows are recycled, so all three icons are cleared before the current status selects one
        // again.
        ivChoose1.setSelected(false);
        ivChoose2.setSelected(false);
        ivChoose3.setSelected(false);

        String name = item.getRealName() != null ? item.getRealName() : "";
        helper.setText(R.id.tv_name, name);

        // No icon is selected when no choices are set yet or when the status matches none of the
        // three strings.
        if (listChoose != null && listChoose.size() > 0) {
            String statusName = listChoose.get(helper.getAbsoluteAdapterPosition()).getContent();
            if (!StringUtil.isNullOrEmpty(statusName)) {
                switch (statusName) {
                    case "到岗":
                        ivChoose1.setSelected(true);
                        break;
                    case "休息":
                        ivChoose2.setSelected(true);
                        break;
                    case "未到岗":
                        ivChoose3.setSelected(true);
                        break;
                }
            }
        }

    }
}
