/*
 * Base-info tab of a project. newInstance stores the ProjectBean both in a field and in the
 * arguments Bundle. onInitView reads the bean back and fills four text views with the name,
 * address, work period and head user name, showing any null or empty value as an empty string.
 */
package com.briretia.cleaning.ui.project.frgment;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.chuizi.base.util.StringUtil;
import com.briretia.cleaning.R;
import com.briretia.cleaning.base.BaseFragment;
import com.briretia.cleaning.ui.project.ProjectBean;

/**
 * 项目详情-基本情况
 */
public class ProjectBaseInfoFragment extends BaseFragment {

    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.tv_addr)
    TextView tvAddr;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_person_name)
    TextView tvPersonName;

    /**
     * Set by newInstance through setBean. onInitView then overwrites it from the arguments
     * whenever they exist.
     */
    ProjectBean bean;

    public void setBean(ProjectBean bean) {
        this.bean = bean;
    }

    public static ProjectBaseInfoFragment newInstance(ProjectBean bean) {
        ProjectBaseInfoFragment fragment = new ProjectBaseInfoFragment();
        fragment.setBean(bean);
        Bundle args = new Bundle();
        args.putSerializable("bean", bean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.project_fragment_base_info;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // Reading from the arguments keeps the bean available after the system recreates the
        // fragment, when the directly set field would be lost.
        if (getArguments() != null) {
            bean = (ProjectBean) getArguments().getSerializable("bean");
        }
        // With no bean the views keep their layout defaults.
        if (bean == null) return;
        tvProjectName.setText(bean.getProjectName() != null ? bean.getProjectName() : "");
        tvAddr.setText(bean.getAddress() != null && !StringUtil.isNullOrEmpty(bean.getAddress().getAddress()) ? bean.getAddress().getAddress() : "");
        // Cleared first so the period is blank unless both ends are present.
        tvTime.setText("");
        if (!StringUtil.isNullOrEmpty(bean.getWorkTimeStart()) && !StringUtil.isNullOrEmpty(bean.getWorkTimeEnd())) {
            // Keeps the first ten characters, the yyyy-MM-dd part of the yyyy-MM-dd HH:mm:ss
            // value, and turns dashes into slashes. The result reads yyyy/MM/dd - yyyy/MM/dd.
            tvTime.setText(bean.getWorkTimeStart().substring(0, 10).replace("-", "/") + " - " + bean.getWorkTimeEnd().substring(0, 10).replace("-", "/"));
        }
        tvPersonName.setText(bean.getHeadUserName() != null ? bean.getHeadUserName() : "");
    }
}
