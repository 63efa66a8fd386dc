/*
 * Fills project_tool_item rows from ToolsBean in the same way as ProjectToolsAdapter, but uses
 * getNumber where that class uses getStore. The number appears after the unit price and is the
 * multiplier for the line total.
 */
package com.briretia.cleaning.ui.project.tools;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chuizi.base.control.Glides;
import com.chuizi.base.util.StringUtil;
import com.briretia.cleaning.R;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class ToolsAdapter extends BaseItemDraggableAdapter<ToolsBean, BaseViewHolder> implements Serializable {
    private List<ToolsBean> mList;
    public ToolsAdapter(Context mContext, List<ToolsBean> mList) {
        super(R.layout.project_tool_item, mList);
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    protected void convert(BaseViewHolder holder, ToolsBean bean) {
        ImageView ivIcon = holder.getView(R.id.iv_icon);
        Glides.getInstance().load(mContext,bean.getIcon(),
                ivIcon,R.drawable.default_1_1, 200,200);
        holder.setText(R.id.tv_title,bean.getTitle() != null ? bean.getTitle() : "");
        // The unit price is shown with one decimal, followed by " x" and the number.
        holder.setText(R.id.tv_price_and_number,"￥" + StringUtil.double2String(bean.getPrice(), 1) + " x"+ bean.getNumber());

        // For example, price 8.0 and number 2 give 16.0 in BigDecimal, which is then formatted by
        // StringUtil.money.
        holder.setText(R.id.tv_total_all,"" + StringUtil.money(new BigDecimal(bean.getPrice()).multiply(new BigDecimal(bean.getNumber())).doubleValue()));
    }
}
