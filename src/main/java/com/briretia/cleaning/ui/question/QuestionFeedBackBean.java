/*
 * Holds one problem report and its handling: title, content, creation time, images, project, a
 * click count and a state. It also holds the handling outcome with its result text, the result
 * name, the result time and the result images. The class only stores values. feedbackState has
 * documented values, while state has none here.
 */
package com.briretia.cleaning.ui.question;

import com.briretia.cleaning.model.BaseBean;

/**
 * 问题反馈
 */
public class QuestionFeedBackBean extends BaseBean {

    private String feedbackTitle;
    private String content;
    private String createDate;
    /**
     * 图片，逗号分隔
     */
    private String icon;
    private String projectName;
    /**
     * An Integer so a missing count stays null rather than 0. Unbox it only after a null check.
     */
    private Integer clickNum;
    /**
     * Separate from feedbackState. It is a plain int, so it is 0 when absent.
     */
    private int state;
    /**
     * 处理结果 0 未处理 1 是 2 否
     */
    private int feedbackState;
    private String feedbackResults;
    private String resultName;
    /**
     * Kept as text like createDate, with no date parsing in this class.
     */
    private String resultTime;
    /**
     * 处理图片，逗号分隔
     */
    private String feedbackImage;

    public String getFeedbackTitle() {
        return feedbackTitle;
    }

    public void setFeedbackTitle(String feedbackTitle) {
        this.feedbackTitle = feedbackTitle;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public Integer getClickNum() {
        return clickNum;
    }

    public void setClickNum(Integer clickNum) {
        this.clickNum = clickNum;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * 0 means unhandled, and 1 and 2 are the two outcomes. An absent value also reads as 0, so it
     * looks unhandled.
     */
    public int getFeedbackState() {
        return feedbackState;
    }

    public void setFeedbackState(int feedbackState) {
        this.feedbackState = feedbackState;
    }

    public String getFeedbackResults() {
        return feedbackResults;
    }

    public void setFeedbackResults(String feedbackResults) {
        this.feedbackResults = feedbackResults;
    }

    public String getResultName() {
        return resultName;
    }

    public void setResultName(String resultName) {
        this.resultName = resultName;
    }

    public String getResultTime() {
        return resultTime;
    }

    public void setResultTime(String resultTime) {
        this.resultTime = resultTime;
    }

    public String getFeedbackImage() {
        return feedbackImage;
    }

    public void setFeedbackImage(String feedbackImage) {
        this.feedbackImage = feedbackImage;
    }
}
