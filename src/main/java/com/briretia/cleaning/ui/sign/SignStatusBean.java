/*
 * Holds a check-in status entry: two integer flags, a time string and the project's id and name.
 * toString lists all five fields, with the string values in single quotes and the integers bare,
 * so it is useful in logs. Nothing shown in this package reads it.
 */
package com.briretia.cleaning.ui.sign;

import com.briretia.cleaning.model.BaseBean;

/**
 * 签到情况
 */
public class SignStatusBean extends BaseBean {
    @Override
    public String toString() {
        return "SignStatusBean{" +
                "isattendance=" + isattendance +
                ", isfield=" + isfield +
                ", time='" + time + '\'' +
                ", projectId='" + projectId + '\'' +
                ", projectName='" + projectName + '\'' +
                '}';
    }

    /**
     * Plain ints, which default to 0 when the JSON leaves them out.
     */
    private int isattendance;
    private int isfield;
    private String time;
    private String projectId;
    private String projectName;

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public int getIsattendance() {
        return isattendance;
    }

    public void setIsattendance(int isattendance) {
        this.isattendance = isattendance;
    }

    public int getIsfield() {
        return isfield;
    }

    public void setIsfield(int isfield) {
        this.isfield = isfield;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
