/*
 * Holds one training plan: project, title, address, time, target group, trainer, content, state,
 * effect, attendance counts, feedback text and images, and creator. The list screen reads title,
 * projectName, trainingTime and state. The detail screen is opened with only the inherited id.
 */
package com.briretia.cleaning.ui.project.trainingPlan;

import com.briretia.cleaning.model.BaseBean;

/**
 * 培训计划
 */
public class TrainingPlanBean extends BaseBean {

    /**
     * Kept as text. The list request's projectId filter instead comes from ProjectBean's getId.
     */
    private String projectId;
    private String projectName;
    private String title;
    private String address;
    /**
     * yyyy-MM-dd HH:mm:ss
     */
    private String trainingTime;
    /**
     * 1 全体保洁 2 班长 3 都选
     */
    private int personnel;
    /**
     * 培训人
     */
    private String trainingName;
    private String content;
    /**
     * 1 进行中 2 已完成
     */
    private int state;
    /**
     * 1 良好 2 合格 3 不合格
     */
    private int effect;
    /**
     * 应到人数
     */
    private Integer shouldNum;
    /**
     * 实到人数
     */
    private Integer actualNum;
    /**
     * 反馈
     */
    private String results;
    /**
     * 图片，逗号分隔
     */
    private String resultsImage;
    private String creator;

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTrainingTime() {
        return trainingTime;
    }

    public void setTrainingTime(String trainingTime) {
        this.trainingTime = trainingTime;
    }

    /**
     * Holds 1, 2 or 3 as its field comment gives, where 3 selects both groups. 0 means the value
     * was absent.
     */
    public int getPersonnel() {
        return personnel;
    }

    public void setPersonnel(int personnel) {
        this.personnel = personnel;
    }

    public String getTrainingName() {
        return trainingName;
    }

    public void setTrainingName(String trainingName) {
        this.trainingName = trainingName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * 1 or 2 as its field comment gives. The adapter treats every value other than 2 as in
     * progress.
     */
    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * 1 to 3 as its field comment gives, and 0 when unset because the field is a primitive int.
     */
    public int getEffect() {
        return effect;
    }

    public void setEffect(int effect) {
        this.effect = effect;
    }

    /**
     * An Integer, unlike the int fields, so a missing count stays null instead of 0. Check for
     * null before unboxing.
     */
    public Integer getShouldNum() {
        return shouldNum;
    }

    public void setShouldNum(Integer shouldNum) {
        this.shouldNum = shouldNum;
    }

    public Integer getActualNum() {
        return actualNum;
    }

    public void setActualNum(Integer actualNum) {
        this.actualNum = actualNum;
    }

    public String getResults() {
        return results;
    }

    public void setResults(String results) {
        this.results = results;
    }

    /**
     * Several images packed into one comma-separated string.
     */
    public String getResultsImage() {
        return resultsImage;
    }

    public void setResultsImage(String resultsImage) {
        this.resultsImage = resultsImage;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }
}
