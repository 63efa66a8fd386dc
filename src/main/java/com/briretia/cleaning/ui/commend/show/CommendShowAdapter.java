/*
 * Binds each CommendShowBean to one row of the commend_item_show layout, showing its project name
 * and day. The list given to the constructor is handed to the base adapter, so callers change that
 * list in place and then notify the adapter.
 */
package com.briretia.cleaning.ui.commend.show;

import android.content.Context;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briretia.cleaning.R;

import java.io.Serializable;
import java.util.List;

public class CommendShowAdapter extends BaseItemDraggableAdapter<CommendShowBean, BaseViewHolder> implements Serializable {

    private List<CommendShowBean> mList;

    public CommendShowAdapter(Context context, List<CommendShowBean> list) {
        super(R.layout.commend_item_show, list);
        mContext = context;
        mList = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommendShowBean item) {
        // A null project name or day is shown as an empty string rather than passed to setText.
        helper .setText(R.id.tv_project_name, item.getProjectName() != null ? item.getProjectName() : "")
                .setText(R.id.tv_time, item.getDaytime() != null ? item.getDaytime() : "");
    }
}
