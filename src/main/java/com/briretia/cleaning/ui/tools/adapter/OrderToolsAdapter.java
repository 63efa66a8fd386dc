/*
 * Binds one ordered-goods row: image, name, unit price with quantity, and the line total of price
 * times quantity.
 */
package com.briretia.cleaning.ui.tools.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chuizi.base.control.Glides;
import com.chuizi.base.util.StringUtil;
import com.briretia.cleaning.R;
import com.briretia.cleaning.ui.tools.bean.OrderGoodBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class OrderToolsAdapter extends BaseItemDraggableAdapter<OrderGoodBean, BaseViewHolder> implements Serializable {


    private List<OrderGoodBean> mList;


    public OrderToolsAdapter(Context mContext, List<OrderGoodBean> mList) {
        super(R.layout.project_tool_item, mList);
        // Writes the base adapter's inherited mContext, which convert then uses for image loading.
        this.mContext = mContext;
        this.mList = mList;
    }


    @Override
    protected void convert(BaseViewHolder helper, OrderGoodBean item) {
        ImageView iv_icon = helper.getView(R.id.iv_icon);
        Glides.getInstance().load(mContext, item.getGoodsImage(), iv_icon,
                R.drawable.default_1_1, 200, 200);

        helper.setText(R.id.tv_title, item.getGoodsName() != null ? item.getGoodsName() : "");
        helper.setText(R.id.tv_price_and_number, "￥" + StringUtil.double2String(item.getGoodsPrice(), 1) + " x" + item.getGoodsNum());
        // The product is computed in BigDecimal and then formatted by StringUtil.money. Example:
        // price 12.5 and quantity 2 give 25, which is passed to money as 25.0. new
        // BigDecimal(double) keeps the double's exact binary value, so a price such as 0.1 carries
        // its long binary expansion into the product until money formats it.
        BigDecimal mul = new BigDecimal(item.getGoodsPrice()).multiply(new BigDecimal(item.getGoodsNum()));
        helper.setText(R.id.tv_total_all, "" + StringUtil.money(mul.doubleValue()));
    }


}
