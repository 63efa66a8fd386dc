/*
 * Binds each TrainingPlanBean to the project_training_plan_item layout. It fills title, project
 * name and training time, the last two after fixed labels, and adds a state label. Null strings
 * show as empty text, after the label where there is one.
 */
package com.briretia.cleaning.ui.project.trainingPlan;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.briretia.cleaning.R;
import com.briretia.cleaning.base.MyBaseQuickAdapter;

import java.io.Serializable;
import java.util.List;

/**
 * 培训计划列表项：标题、项目、培训时间、状态
 */
public class TrainingPlanAdapter extends MyBaseQuickAdapter<TrainingPlanBean, BaseViewHolder> implements Serializable {

    /**
     * Keeps the caller's list reference, which is the same object the fragment fills.
     */
    private List<TrainingPlanBean> mList;

    public TrainingPlanAdapter(Context mContext, List<TrainingPlanBean> mList) {
        super(R.layout.project_training_plan_item, mList);
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainingPlanBean item) {
        helper.setText(R.id.tv_title, item.getTitle() != null ? item.getTitle() : "");
        helper.setText(R.id.tv_project_name, "项目名称:" + (item.getProjectName() != null ? item.getProjectName() : ""));
        helper.setText(R.id.tv_time, "培训时间:" + (item.getTrainingTime() != null ? item.getTrainingTime() : ""));
        // Only state 2 reads 已完成. Every other value, including 0 from a missing field, shows 进行中.
        helper.setText(R.id.tv_status, item.getState() == 2 ? "已完成" : "进行中");
    }
}
