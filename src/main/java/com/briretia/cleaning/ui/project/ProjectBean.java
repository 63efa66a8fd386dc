/*
 * Holds one project's details: name, a nested address, the work period, the head user, several
 * HTML text sections and two material amounts. The project tabs read it: the base-info tab shows
 * name, address, period and head user name, and the tools tab prints onMonth and upMonth. The
 * inherited getId supplies the projectId for server queries. Fragments pass the bean through
 * Bundle.putSerializable, so every field type, including the nested AddressBean, must stay
 * serializable.
 */
package com.briretia.cleaning.ui.project;

import com.briretia.cleaning.model.BaseBean;

import java.io.Serializable;

/**
 * 项目
 */
public class ProjectBean extends BaseBean {

    /**
     * The base-info tab shows this value as is and shows null as an empty string.
     */
    private String projectName;
    /**
     * A wrapper object rather than a plain string. Readers must check both this reference and its
     * inner string for null or empty, as the base-info tab does.
     */
    private AddressBean address;
    /**
     * yyyy-MM-dd HH:mm:ss
     */
    private String workTimeStart;
    /**
     * yyyy-MM-dd HH:mm:ss
     */
    private String workTimeEnd;
    /**
     * 服务器当前时间 yyyy-MM-dd HH:mm:ss
     */
    private String sysTime;
    /**
     * 项目负责人
     */
    private String headUserId;
    /**
     * The display name the base-info tab shows for the project head. Null is shown as an empty
     * string.
     */
    private String headUserName;
    /**
     * 班长
     */
    private String classLeadId;
    /**
     * 项目架构 html
     */
    private String architecture;
    /**
     * 人员部署 html
     */
    private String userDeploy;
    /**
     * 工作流程 html
     */
    private String workProcess;
    /**
     * 专项计划 html
     */
    private String specialPlan;
    /**
     * 工作投诉 html
     */
    private String complaints;
    /**
     * 本月物料金额
     */
    private double onMonth;
    /**
     * 上月物料金额
     */
    private double upMonth;

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public AddressBean getAddress() {
        return address;
    }

    public void setAddress(AddressBean address) {
        this.address = address;
    }

    public String getWorkTimeStart() {
        return workTimeStart;
    }

    public void setWorkTimeStart(String workTimeStart) {
        this.workTimeStart = workTimeStart;
    }

    public String getWorkTimeEnd() {
        return workTimeEnd;
    }

    public void setWorkTimeEnd(String workTimeEnd) {
        this.workTimeEnd = workTimeEnd;
    }

    public String getSysTime() {
        return sysTime;
    }

    public void setSysTime(String sysTime) {
        this.sysTime = sysTime;
    }

    public String getHeadUserId() {
        return headUserId;
    }

    public void setHeadUserId(String headUserId) {
        this.headUserId = headUserId;
    }

    public String getHeadUserName() {
        return headUserName;
    }

    public void setHeadUserName(String headUserName) {
        this.headUserName = headUserName;
    }

    public String getClassLeadId() {
        return classLeadId;
    }

    public void setClassLeadId(String classLeadId) {
        this.classLeadId = classLeadId;
    }

    public String getArchitecture() {
        return architecture;
    }

    public void setArchitecture(String architecture) {
        this.architecture = architecture;
    }

    public String getUserDeploy() {
        return userDeploy;
    }

    public void setUserDeploy(String userDeploy) {
        this.userDeploy = userDeploy;
    }

    public String getWorkProcess() {
        return workProcess;
    }

    public void setWorkProcess(String workProcess) {
        this.workProcess = workProcess;
    }

    public String getSpecialPlan() {
        return specialPlan;
    }

    public void setSpecialPlan(String specialPlan) {
        this.specialPlan = specialPlan;
    }

    public String getComplaints() {
        return complaints;
    }

    public void setComplaints(String complaints) {
        this.complaints = complaints;
    }

    /**
     * The current month's amount. The tools tab prints it with two decimals followed by 元, and a
     * missing value stays 0.0 because the field is a primitive double.
     */
    public double getOnMonth() {
        return onMonth;
    }

    public void setOnMonth(double onMonth) {
        this.onMonth = onMonth;
    }

    public double getUpMonth() {
        return upMonth;
    }

    public void setUpMonth(double upMonth) {
        this.upMonth = upMonth;
    }

    /**
     * Implements Serializable itself because it is carried inside ProjectBean whenever the bean is
     * put into a Bundle.
     */
    public static class AddressBean implements Serializable {
        private String address;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
