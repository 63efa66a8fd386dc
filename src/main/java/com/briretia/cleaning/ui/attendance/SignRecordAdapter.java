/*
 * Binds each SignRecordBean to a row showing the clock-in time, address, note and image. A null or
 * empty text field leaves its view blank. The note text and image view appear only when a note
 * exists, and the bottom divider is hidden on the last row.
 */
package com.briretia.cleaning.ui.attendance;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chuizi.base.control.Glides;
import com.chuizi.base.util.StringUtil;
import com.briretia.cleaning.R;
import com.briretia.cleaning.base.MyBaseQuickAdapter;
import com.briretia.cleaning.ui.sign.SignRecordBean;

import java.io.Serializable;
import java.util.List;

public class SignRecordAdapter extends MyBaseQuickAdapter<SignRecordBean, BaseViewHolder> implements Serializable {
    private List<SignRecordBean> mList;

    public SignRecordAdapter(Context context, List<SignRecordBean> list) {
        super(R.layout.sign_item_record, list);
        this.mContext = context;
        this.mList = list;
    }

    @Override
    protected void convert(BaseViewHolder holder, SignRecordBean bean) {
        // substring(11, 16) keeps characters 11 through 15, which is the HH:mm part of a value
        // shaped like yyyy-MM-dd HH:mm:ss. A non-empty value shorter than 16 characters makes
        // substring throw.
        holder.setText(R.id.tv_time, "打卡时间：" + (!StringUtil.isNullOrEmpty(bean.getClockInTime()) ? bean.getClockInTime().substring(11, 16) : ""));
        holder.setText(R.id.tv_addr, !StringUtil.isNullOrEmpty(bean.getAddress()) ? "地址：" + bean.getAddress() : "");
        holder.setText(R.id.tv_note, !StringUtil.isNullOrEmpty(bean.getNote()) ? "备注" + bean.getNote() : "");

        ImageView iv_icon = holder.getView(R.id.iv_icon);
        Glides.getInstance().load(mContext, bean.getImage(), iv_icon, R.color.white);

        // setGone takes a visible flag here, so both the note view and the image view are GONE
        // when the note is null or empty.
        holder.setGone(R.id.tv_note, !StringUtil.isNullOrEmpty(bean.getNote()));
        holder.setGone(R.id.iv_icon, !StringUtil.isNullOrEmpty(bean.getNote()));
        // The position is compared with mList's last index, so only the final row hides its
        // divider.
        holder.setVisible(R.id.view_bottom, holder.getAdapterPosition() != mList.size() - 1);
    }


}
