/*
 * Binds MessageBean items to message_item rows on top of MyBaseQuickAdapter, whose convert
 * callback runs once for each row being bound, with the item at that position.
 */
package com.briretia.cleaning.ui.message;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.briretia.cleaning.R;
import com.briretia.cleaning.base.MyBaseQuickAdapter;

import java.io.Serializable;
import java.util.List;

public class MessageAdapter extends MyBaseQuickAdapter<MessageBean, BaseViewHolder> implements Serializable {
    private List<MessageBean> mList;

    public MessageAdapter(Context mContext, List<MessageBean> mList) {
        super(R.layout.message_item, mList);
        this.mContext = mContext;
        this.mList = mList;

    }

    @Override
    protected void convert(BaseViewHolder helper, final MessageBean item) {
        // A null title, time or content is shown as empty text.
        helper.setText(R.id.tv_title, item.getTitle() != null ? item.getTitle() : "");
        helper.setText(R.id.tv_time, item.getCreateTime() != null ? item.getCreateTime() : "");
        helper.setText(R.id.tv_content, item.getContent() != null ? item.getContent() : "");
        // The unread marker shows only when isRead is 0, so setting it to 1 hides the marker the
        // next time the row is bound.
        helper.setVisible(R.id.tv_unread, item.getIsRead() == 0);

    }
}
