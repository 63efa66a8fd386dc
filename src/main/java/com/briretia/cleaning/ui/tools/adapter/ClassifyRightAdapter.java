/*
 * Binds the right-column tool rows: icon, title, price, and the count already chosen for that
 * tool. The chosen counts come from listChoose, which the owner sets through setListChoose. When
 * quantities change, the owner must update it and then notify the adapter for rows to redraw.
 */
package com.briretia.cleaning.ui.tools.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chuizi.base.control.Glides;
import com.chuizi.base.util.StringUtil;
import com.briretia.cleaning.R;
import com.briretia.cleaning.base.MyBaseQuickAdapter;
import com.briretia.cleaning.ui.project.tools.ToolsBean;

import java.io.Serializable;
import java.util.List;

public class ClassifyRightAdapter extends MyBaseQuickAdapter<ToolsBean, BaseViewHolder> implements Serializable {


    private Context mContext;

    private List<ToolsBean> mList;

    public List<ToolsBean> getListChoose() {
        return listChoose;
    }

    public void setListChoose(List<ToolsBean> listChoose) {
        this.listChoose = listChoose;
    }

    /**
     * When this is null or empty, every row shows 0.
     */
    private List<ToolsBean> listChoose;

    public ClassifyRightAdapter(Context context, List<ToolsBean> list) {
        super(R.layout.tool_item_add, list);
        this.mContext = context;
        this.mList = list;
    }


    @Override
    protected void convert(BaseViewHolder helper, ToolsBean item) {

        ImageView iv_icon = helper.getView(R.id.iv_icon);
        Glides.getInstance().load(mContext, item.getIcon(), iv_icon,
                R.drawable.default_1_1, 200, 200);

        helper.setText(R.id.tv_title, item.getTitle() != null ? item.getTitle() : "");
        // The price goes through double2String with argument 1 and gets a yuan sign in front.
        helper.setText(R.id.tv_price, "￥" + StringUtil.double2String(item.getPrice(), 1));
        helper.setText(R.id.cart_item_num, "" + isContain(item));
        // Taps on the minus and plus buttons go to the adapter's child-click listener, not the
        // item-click listener.
        helper.addOnClickListener(R.id.cart_item_cut_btn);
        helper.addOnClickListener(R.id.cart_item_add_btn);
    }


    /**
     * Returns the number of the first chosen bean whose id equals the item's id, or 0 if none
     * matches. Example: if listChoose holds id 7 with number 3, the row for id 7 shows 3. The
     * search scans the whole list for every bound row.
     */
    private int isContain(ToolsBean item) {

        if (listChoose != null && listChoose.size() > 0) {

            for (ToolsBean bean : listChoose) {

                if (bean.getId().equals(item.getId())) {

                    return bean.getNumber();
                }
            }
        }
        return 0;
    }

}
