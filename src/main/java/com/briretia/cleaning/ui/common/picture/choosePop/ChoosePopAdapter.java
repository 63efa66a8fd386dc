package com.briretia.cleaning.ui.common.picture.choosePop;

import android.content.Context;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseViewHolder;
import com.briretia.cleaning.R;
import com.briretia.cleaning.base.MyBaseQuickAdapter;

import java.util.List;

/***
 * 选择列表 adapter
 */
public class ChoosePopAdapter extends MyBaseQuickAdapter<String, BaseViewHolder> {

    private String chooseStr;
    public ChoosePopAdapter(Context context, List<String> mList) {
        super(R.layout.common_item_pop_picture, mList);

    }

    public ChoosePopAdapter(Context context, List<String> mList, String str) {
        super(R.layout.common_item_pop_picture, mList);
        this.chooseStr = str;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        if(item.equals(chooseStr)){
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.colorPrimary));
        }else {
            helper.setTextColor(R.id.tv_name,Color.parseColor("#333333"));
        }
        helper.setText(R.id.tv_name, item);
        if(helper.getAdapterPosition()==mData.size()-1){
            helper.setGone(R.id.iv_bottom,false);
        }else{
            helper.setGone(R.id.iv_bottom,true);
        }
    }
}
