/*
 * Binds project beans to draggable list rows. The project name goes into two text views. A day
 * count is shown only when both a system time and a work end time are present.
 */
package com.briretia.cleaning.ui.project;

import android.content.Context;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chuizi.base.util.DateUtil;
import com.chuizi.base.util.StringUtil;
import com.briretia.cleaning.R;

import java.io.Serializable;
import java.util.List;

public class ProjectManaAdapter extends BaseItemDraggableAdapter<ProjectBean, BaseViewHolder> implements Serializable {

    private List<ProjectBean> mList;

    public ProjectManaAdapter(Context mContext, List<ProjectBean> mList) {
        super(R.layout.project_mana_item, mList);
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectBean item) {
        helper.setText(R.id.tv_image, item.getProjectName() != null ? item.getProjectName() : "");
        helper.setText(R.id.tv_name, item.getProjectName() != null ? item.getProjectName() : "");
        // Reset to hidden on every bind because a recycled row would otherwise keep the day label
        // of a previous item.
        helper.setVisible(R.id.tv_time, false);

        if (!StringUtil.isNullOrEmpty(item.getSysTime()) && !StringUtil.isNullOrEmpty(item.getWorkTimeEnd())) {
            // Both strings are parsed with the year-to-seconds pattern, and the count is shown
            // followed by a fixed suffix.
            int days = DateUtil.daysBetween(item.getSysTime(), item.getWorkTimeEnd(), DateUtil.YYYY_MM_DD_HH_MM_SS);
            helper.setVisible(R.id.tv_time, true);
            helper.setText(R.id.tv_time, days+"天");
        }

    }
}
