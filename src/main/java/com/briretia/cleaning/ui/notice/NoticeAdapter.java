/*
 * Fills each notice_item row from a NoticeBean. The icon loads through Glides with a placeholder
 * image. Title, a shortened date and the synopsis follow, and each shows as empty text when its
 * field is null.
 */
package com.briretia.cleaning.ui.notice;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chuizi.base.control.Glides;
import com.briretia.cleaning.R;
import com.briretia.cleaning.base.MyBaseQuickAdapter;

import java.io.Serializable;
import java.util.List;

/**
 * 公告列表的adapter
 */
public class NoticeAdapter extends MyBaseQuickAdapter<NoticeBean, BaseViewHolder> implements Serializable {
    private List<NoticeBean> mList;

    public NoticeAdapter(Context context, List<NoticeBean> list) {
        super(R.layout.notice_item, list);
        this.mContext = context;
        this.mList = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeBean item) {
        ImageView ivIcon = helper.getView(R.id.iv_icon);
        Glides.getInstance().load(mContext, item.getIcon(), ivIcon, R.drawable.default_1_1, 200, 200);
        helper.setText(R.id.tv_title, item.getNoticeTitle() != null ? item.getNoticeTitle() : "");
        // Keeps the first 11 characters and swaps dashes for slashes, so a value shaped yyyy-MM-dd
        // HH:mm:ss becomes yyyy/MM/dd with a trailing space. A non-null date shorter than 11
        // characters makes substring throw.
        helper.setText(R.id.tv_time, item.getCreateDate() != null ? item.getCreateDate().substring(0, 11).replace("-", "/") : "");
        helper.setText(R.id.tv_descr, item.getSynopsis() != null ? item.getSynopsis() : "");
    }

}
