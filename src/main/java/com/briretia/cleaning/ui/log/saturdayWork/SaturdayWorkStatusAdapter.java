package com.briretia.cleaning.ui.log.saturdayWork;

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

/// 周六排班
public class SaturdayWorkStatusAdapter extends MyBaseQuickAdapter<UserBean, BaseViewHolder> implements Serializable {

    private List<UserBean> mList;
    private List<MonitorListBean> listChoose;

    public void setListChoose(List<MonitorListBean> listChoose) {
        this.listChoose = listChoose;
    }

    public SaturdayWorkStatusAdapter(Context context, List<UserBean> list) {
        super(R.layout.log_item_tomorrow_rest_staus, list);
        mContext = context;
        mList = list;

    }

    @Override
    protected void convert(BaseViewHolder helper, UserBean model) {

        ImageView iv_one = helper.getView(R.id.iv_one);
        iv_one.setSelected(false);

        helper.setText(R.id.tv_name, model.getRealName() != null ? model.getRealName() : "");

        if (listChoose != null && listChoose.size() > 0 && !StringUtil.isNullOrEmpty(listChoose.get(helper.getAbsoluteAdapterPosition()).getContent())) {
            String content = listChoose.get(helper.getAbsoluteAdapterPosition()).getContent();
            int status = -1;
            switch (content) {
                case "上班":
                    status = 0;
                    break;
            }
            switch (status) {
                case 0:
                    iv_one.setSelected(true);
                    break;
            }
        }
    }
}
