/*
 * Holds a monitor's daily report: the morning meeting summary and today's plan as text, the
 * creator, the class lead ids and the per-person entries. Each entry is a MonitorListBean tagged
 * with its section type.
 */
package com.briretia.cleaning.ui.log;

import com.briretia.cleaning.model.BaseBean;

import java.util.List;

/**
 * 班长日报. creator and classLeadIds decide who fills the plan sections.
 */
public class LogMonitorBean extends BaseBean {
    private String morningAssembly;//晨会总结
    private String todayAssembly;//今日工作计划
    private String creator;
    /**
     * A single string, not a list; compare or split it as text.
     */
    private String classLeadIds;
    /**
     * Null until set, so check before iterating when a report may have no entries.
     */
    private List<MonitorListBean> classLeadLogDetailsEntityList;

    public String getMorningAssembly() {
        return morningAssembly;
    }

    public void setMorningAssembly(String morningAssembly) {
        this.morningAssembly = morningAssembly;
    }

    public String getTodayAssembly() {
        return todayAssembly;
    }

    public void setTodayAssembly(String todayAssembly) {
        this.todayAssembly = todayAssembly;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getClassLeadIds() {
        return classLeadIds;
    }

    public void setClassLeadIds(String classLeadIds) {
        this.classLeadIds = classLeadIds;
    }

    public List<MonitorListBean> getClassLeadLogDetailsEntityList() {
        return classLeadLogDetailsEntityList;
    }

    public void setClassLeadLogDetailsEntityList(List<MonitorListBean> classLeadLogDetailsEntityList) {
        this.classLeadLogDetailsEntityList = classLeadLogDetailsEntityList;
    }
}
