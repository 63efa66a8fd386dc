/*
 * Binds each ProjectBean into a project_item_choose row, showing its name and a fixed hint label.
 * It marks the row whose id equals the held projectBean by selecting its icon. The selection lives
 * only in that field, so callers must call notifyDataSetChanged after setting it.
 */
package com.briretia.cleaning.ui.project.trainingPlan.project;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.briretia.cleaning.R;
import com.briretia.cleaning.base.MyBaseQuickAdapter;
import com.briretia.cleaning.ui.project.ProjectBean;

import java.io.Serializable;
import java.util.List;

public class ProjectChooseAdapter extends MyBaseQuickAdapter<ProjectBean, BaseViewHolder> implements Serializable {


    public ProjectBean getProjectBean() {
        return projectBean;
    }

    public void setProjectBean(ProjectBean projectBean) {
        this.projectBean = projectBean;
    }

    private ProjectBean projectBean;

    private List<ProjectBean> mList;

    public ProjectChooseAdapter(Context context, List<ProjectBean> list) {
        super(R.layout.project_item_choose, list);
        this.mContext = context;
        this.mList = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectBean item) {
        // setGone shows view_bottom when the flag is true, so every row except the last shows it;
        // with three items, positions 0 and 1 show it and position 2 hides it.
        helper.setGone(R.id.view_bottom, (helper.getAdapterPosition() != mList.size() - 1));
        helper.setText(R.id.tv_name, item.getProjectName() != null ? item.getProjectName() : "");
        ImageView imageView = helper.getView(R.id.iv_icon);
        // A set projectBean must have a non-null id, because equals is called on it.
        imageView.setSelected(projectBean != null && projectBean.getId().equals(item.getId()));
        helper.setText(R.id.tv_hint, "添加");
    }
}
