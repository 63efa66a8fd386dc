/*
 * Binds tool and material application records to tool_item_apply rows in a draggable list. For
 * each record, convert hides all five status labels and then shows at most one, chosen by the
 * state code. It then fills the title from the application type and sets the submitter line, the
 * delivery and creation dates cut to their first ten characters, and the project name. It also
 * loads the submitter's avatar as a circle, and null text fields are shown as empty strings.
 */
package com.briretia.cleaning.ui.tools;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chuizi.base.control.Glides;
import com.briretia.cleaning.R;
import com.briretia.cleaning.ui.tools.bean.ToolApplyBean;

import java.io.Serializable;
import java.util.List;

public class ToolApplyAdapter extends BaseItemDraggableAdapter<ToolApplyBean, BaseViewHolder> implements Serializable {
    private List<ToolApplyBean> mList;

    public ToolApplyAdapter(Context context, List<ToolApplyBean> list) {
        super(R.layout.tool_item_apply, list);
        // mContext is the base adapter's field, and it is set here because convert passes it to
        // the image loader.
        mContext = context;
        mList = list;
    }

    @Override
    protected void convert(BaseViewHolder holder, ToolApplyBean item) {
        // Rows are recycled, so every status label is hidden first; without this, a label shown
        // for an earlier record would stay visible.
        holder.setGone(R.id.tv_status_one, false);
        holder.setGone(R.id.tv_status_two, false);
        holder.setGone(R.id.tv_status_three, false);
        holder.setGone(R.id.tv_status_four, false);
        holder.setGone(R.id.tv_status_five, false);
        // States 1 to 3 show the matching label, state 4 shows tv_status_five and state 5 shows
        // tv_status_four; any other state leaves all five hidden.
        switch (item.getState()) {
            case 1:
                holder.setGone(R.id.tv_status_one, true);
                break;
            case 2:
                holder.setGone(R.id.tv_status_two, true);
                break;
            case 3:
                holder.setGone(R.id.tv_status_three, true);
                break;
            case 4:
                holder.setGone(R.id.tv_status_five, true);
                break;
            case 5:
                holder.setGone(R.id.tv_status_four, true);
                break;
        }
        holder.setText(R.id.tv_time_expire, "期望交付日期:" + (item.getDeliveryTime() != null ? item.getDeliveryTime() : ""));

        // Type 2 gives the title "<name> submitted a material loss report" and type 1 gives
        // "<name> submitted a material pickup"; any other type leaves tv_title untouched by this
        // call.
        switch (item.getType()) {
            case 2:
                holder.setText(R.id.tv_title, "" + (item.getUserName() != null ? item.getUserName() : "") + "提交物料报损");
                break;
            case 1:
                holder.setText(R.id.tv_title, "" + (item.getUserName() != null ? item.getUserName() : "") + "提交领取物料");
                break;
        }
        holder.setText(R.id.tv_name, "由" + (item.getUserName() != null ? item.getUserName() : "") + "提交");
        // This later write is the delivery-date text the row finally shows, and it keeps only the
        // first ten characters, so a yyyy-MM-dd HH:mm:ss value shows as yyyy-MM-dd; a non-null
        // value needs at least ten characters.
        holder.setText(R.id.tv_time_expire, "期望交付日期:" + (item.getDeliveryTime() != null ? item.getDeliveryTime().substring(0, 10) : ""));
        // The creation date is cut to its first ten characters in the same way, and a null date
        // leaves the field empty.
        holder.setText(R.id.tv_time, "" + (item.getCreateDate() != null ? item.getCreateDate().substring(0, 10) : ""));
        holder.setText(R.id.tv_project_name, "项目名称:" + (item.getProjectName() != null ? item.getProjectName() : ""));

        ImageView imageView = holder.getView(R.id.iv_header);
        // Loads the avatar as a 200 by 200 circle, with default_header as the image resource
        // passed in.
        Glides.getInstance().loadCircle(mContext, item.getUserHeader(), imageView, R.drawable.default_header, 200, 200);
    }
}
