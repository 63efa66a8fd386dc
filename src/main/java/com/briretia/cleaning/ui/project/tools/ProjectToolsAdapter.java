/*
 * Fills one project_tool_item row per ToolsBean. Each row gets the icon loaded at 200×200 with a
 * default image, the title, the unit price with the store count, and the line total. The total is
 * computed as price times store in BigDecimal.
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

public class ProjectToolsAdapter extends BaseItemDraggableAdapter<ToolsBean, BaseViewHolder> implements Serializable {
    private List<ToolsBean> mList;
    public ProjectToolsAdapter(Context mContext, List<ToolsBean> mList) {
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
        // The unit price is shown with one decimal, followed by " x" and the store count.
        holder.setText(R.id.tv_price_and_number,"￥" + StringUtil.double2String(bean.getPrice(), 1) + " x"+ bean.getStore());

        // For example, price 12.5 and store 3 give 37.5, which is converted back to double for
        // StringUtil.money.
        holder.setText(R.id.tv_total_all,"" + StringUtil.money(new BigDecimal(bean.getPrice()).multiply(new BigDecimal(bean.getStore())).doubleValue()));
    }
}
