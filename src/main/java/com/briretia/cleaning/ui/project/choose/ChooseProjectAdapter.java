/*
 * Binds project beans to selection rows, showing each name, or an empty string when it is null,
 * and a bottom divider on every row except the last.
 */
package com.briretia.cleaning.ui.project.choose;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.briretia.cleaning.R;
import com.briretia.cleaning.base.MyBaseQuickAdapter;
import com.briretia.cleaning.ui.project.ProjectBean;

import java.io.Serializable;
import java.util.List;

public class ChooseProjectAdapter extends MyBaseQuickAdapter<ProjectBean, BaseViewHolder> implements Serializable {

  private List<ProjectBean> mList;

  public ChooseProjectAdapter(Context mContext, List<ProjectBean> mList) {
    super(R.layout.project_list_item, mList);
    this.mContext = mContext;
    // Keeps the caller's own list rather than a copy, so the divider check sees the current size
    // after the caller clears and refills it.
    this.mList = mList;
  }

  @Override
  protected void convert(BaseViewHolder helper, ProjectBean item) {
    helper.setText(R.id.tv_name, item.getProjectName() != null ? item.getProjectName() : "");
    // The divider is hidden on the last row
    helper.setVisible(R.id.view_bottom, mList.size() - 1 != helper.getAbsoluteAdapterPosition());
  }
}
