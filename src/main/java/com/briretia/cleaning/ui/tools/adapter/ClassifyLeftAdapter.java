/*
 * Binds one left-column category row. It writes the type name and styles the row from the item's
 * status code: 1 draws the selected look, 2 and 3 use the top and bottom stroke drawables, and any
 * other value gives a plain white row.
 */
package com.briretia.cleaning.ui.tools.adapter;

import android.content.Context;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chuizi.base.util.StringUtil;
import com.briretia.cleaning.R;
import com.briretia.cleaning.base.MyBaseQuickAdapter;
import com.briretia.cleaning.ui.tools.bean.ClassifyBean;

import java.io.Serializable;
import java.util.List;

public class ClassifyLeftAdapter extends MyBaseQuickAdapter<ClassifyBean, BaseViewHolder> implements Serializable {
    private Context mContext;
    private List<ClassifyBean> mList;

    public ClassifyLeftAdapter(Context context, List<ClassifyBean> mList) {
        super(R.layout.tool_classify_left_item, mList);
        this.mContext = context;
        this.mList = mList;


    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyBean item) {

        // A null or empty type name shows as blank text.
        helper.setText(R.id.shop_classify_left_name, !StringUtil.isNullOrEmpty(item.getTypeName()) ? item.getTypeName() : "");
        // Defaults are set first because recycled rows still carry the previous item's colour and
        // marker. Only status 1 overrides them, so rows with status 2 or 3 keep the grey text and
        // the hidden view_left.
        helper.setTextColor(R.id.shop_classify_left_name, mContext.getResources().getColor(R.color.txt_666666));
        helper.setVisible(R.id.view_left, false);
        // Example: status 1 gives accent-coloured text, a #F7F7F7 background and a visible
        // view_left marker.
        if (item.getStatus() == 1) {
            helper.setTextColor(R.id.shop_classify_left_name, mContext.getResources().getColor(R.color.colorAccent));
            helper.setBackgroundColor(R.id.shop_classify_left_name, Color.parseColor("#F7F7F7"));
            helper.setVisible(R.id.view_left, true);
        } else if (item.getStatus() == 2) {
            helper.setBackgroundRes(R.id.shop_classify_left_name, R.drawable.tool_classify_top_stroke_bg);
        } else if (item.getStatus() == 3) {
            helper.setBackgroundRes(R.id.shop_classify_left_name, R.drawable.tool_classify_bottom_stroke_bg);
        } else {
            helper.setBackgroundColor(R.id.shop_classify_left_name, Color.parseColor("#ffffff"));
        }


    }
}
