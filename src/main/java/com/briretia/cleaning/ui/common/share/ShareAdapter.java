/*
 * Binds each ShareBean to one share_item cell, showing its drawable resource as the icon and its
 * name as the label, so the popup grid can list share targets.
 */
package com.briretia.cleaning.ui.common.share;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chuizi.base.control.ScreenUtil;
import com.briretia.cleaning.R;
import com.briretia.cleaning.base.MyBaseQuickAdapter;

import java.util.List;

public class ShareAdapter extends MyBaseQuickAdapter<ShareBean, BaseViewHolder> {
    private Context context;
    private int width;
    private int location ;

    public ShareAdapter(Context context, List<ShareBean> mList) {
        super(R.layout.share_item, mList);
        this.context=context;
        this.location=location;
        int screenWidth= ScreenUtil.getScreenWidth(context);
        width=(screenWidth- ScreenUtil.dp2px(context,250))/4;
    }

    public void setDatas(List<ShareBean> mList) {
        this.mData = mList;
    }

    @Override
    protected void convert(BaseViewHolder holder, ShareBean item) {
        ImageView iv_icon = holder.getView(R.id.iv_icon);
        LinearLayout ll_share = holder.getView(R.id.ll_share);
        iv_icon.setImageResource(item.getResId());
        // A null name becomes an empty string, so the label is never handed null and a reused cell
        // never keeps an old name.
        holder.setText(R.id.tv_name, item.getName() != null ? item.getName() : "");
    }
}
