package com.briretia.cleaning.ui.common.message.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chuizi.base.util.DateUtil;
import com.chuizi.base.util.StringUtil;
import com.briretia.cleaning.R;
import com.briretia.cleaning.base.MyBaseQuickAdapter;
import com.briretia.cleaning.ui.common.message.bean.MessageBean;

import java.io.Serializable;
import java.util.List;

/***
 * 系统消息
 */
public class MessageSystemAdapter extends MyBaseQuickAdapter<MessageBean, BaseViewHolder> implements Serializable {

    private List<MessageBean> mList;

    public MessageSystemAdapter(Context context, List<MessageBean> mList) {
        super(R.layout.message_order_item, mList);
        mContext = context;
        this.mList = mList;
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean item) {
        helper.addOnClickListener(R.id.del_tv);
        helper.addOnClickListener(R.id.msg_tem_lay);
        helper.setText(R.id.msg_order_item_type_title,"系统消息");
        String order_title = !StringUtil.isNullOrEmpty(item.getName()) ? item.getName() : "";
        helper.setText(R.id.msg_order_item_title, order_title);

        if (item.getIsRead() == 1) {
            helper.setGone(R.id.msg_not_read_view, false);
        } else {
            helper.setGone(R.id.msg_not_read_view, true);
        }
        int type = item.getType();
        if (type == 0) {
            helper.setGone(R.id.ll_to_detail, false);
        } else {
            helper.setGone(R.id.ll_to_detail, false);
        }
        if (!StringUtil.isNullOrEmpty(item.getCreateDate())) {
            helper.setText(R.id.msg_order_item_time, DateUtil
                    .showTime(DateUtil.getCurrentTime(),
                            item.getCreateDate()));
        }
    }

}
