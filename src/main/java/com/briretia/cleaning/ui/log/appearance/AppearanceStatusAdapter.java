package com.briretia.cleaning.ui.log.appearance;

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

/// 仪容仪表
public class AppearanceStatusAdapter extends MyBaseQuickAdapter<UserBean, BaseViewHolder> implements Serializable {
    private List<UserBean> mList;
    private List<MonitorListBean> listChoose;

    public void setListChoose(List<MonitorListBean> listChoose) {
        this.listChoose = listChoose;
    }

    public AppearanceStatusAdapter(Context mContext, List<UserBean> mListWork) {
        super(R.layout.log_item_appearance_staus, mListWork);
        this.mContext = mContext;
        this.mList = mListWork;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final UserBean item) {
        holder.addOnClickListener(R.id.ll_one);
        holder.addOnClickListener(R.id.ll_two);

        ImageView iv_one = holder.getView(R.id.iv_one);
        ImageView iv_two = holder.getView(R.id.iv_two);
        iv_one.setSelected(false);
        iv_two.setSelected(false);
        holder.setText(R.id.tv_name, item.getRealName() != null ? item.getRealName() : "");

        if (listChoose != null && listChoose.size() > 0 && !StringUtil.isNullOrEmpty(listChoose.get(holder.getAbsoluteAdapterPosition()).getContent())) {
            switch (listChoose.get(holder.getAbsoluteAdapterPosition()).getContent()) {
                case "得体": {
                    iv_one.setSelected(true);
                    break;
                }
                case "不得体": {
                    iv_two.setSelected(true);
                    break;
                }
            }
        }

    }
}
