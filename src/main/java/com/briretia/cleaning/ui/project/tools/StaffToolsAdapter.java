/*
 * Fills one project_staff_tool_item row per StaffToolBean with the tool icon, the person's name,
 * the tool's type, name and brand, the store count, and the price to one decimal. Null texts are
 * shown as empty. The adapter keeps the list it was given in mList, and the divider rule below
 * depends on that list's size.
 */
package com.briretia.cleaning.ui.project.tools;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chuizi.base.control.Glides;
import com.chuizi.base.util.StringUtil;
import com.briretia.cleaning.R;
import com.briretia.cleaning.ui.project.StaffToolBean;

import java.io.Serializable;
import java.util.List;

public class StaffToolsAdapter extends BaseItemDraggableAdapter<StaffToolBean, BaseViewHolder> implements Serializable {

    private List<StaffToolBean> mList;
    public StaffToolsAdapter(Context mContext, List<StaffToolBean> mList) {
        super(R.layout.project_staff_tool_item, mList);
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    protected void convert(BaseViewHolder holder, StaffToolBean bean) {
        ImageView ivIcon = holder.getView(R.id.iv_icon);
        Glides.getInstance().load(mContext, bean.getToolIcon(),
                ivIcon, R.drawable.default_1_1, 200, 200);
        holder.setText(R.id.tv_user_name, bean.getRealName() != null ? bean.getRealName() : "");
        holder.setText(R.id.tv_cate, bean.getToolTypeName() != null ? bean.getToolTypeName() : "");
        holder.setText(R.id.tv_name, bean.getToolName() != null ? bean.getToolName() : "");
        holder.setText(R.id.tv_brand, bean.getToolBrand() != null ? bean.getToolBrand() : "");
        holder.setText(R.id.tv_number, bean.getStore() + "");
        holder.setText(R.id.tv_price, "￥" + StringUtil.double2String(bean.getToolPrice(), 1));
        // The divider is shown on every row except the last; setVisible(false) makes it INVISIBLE,
        // so it keeps its space. For example, with 4 items, positions 0 to 2 show it and position
        // 3 hides it.
        holder.setVisible(R.id.view_bottom, holder.getAdapterPosition() != mList.size() - 1);
    }
}
