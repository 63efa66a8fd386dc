/*
 * One rating item parsed from the score-content response. maxScore sets how many score buttons
 * appear and templateName labels the row. chooseScore holds the picked value, where 0 means
 * nothing has been picked yet.
 */
package com.briretia.cleaning.ui.commend;

import com.briretia.cleaning.model.BaseBean;

public class CommendTypeBean extends BaseBean {

    private int chooseScore;
    private int maxScore;
    private String templateName;


    public int getChooseScore() {
        return chooseScore;
    }

    public void setChooseScore(int chooseScore) {
        this.chooseScore = chooseScore;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public int getMaxScore() {
        return maxScore;
    }

    public void setMaxScore(int maxScore) {
        this.maxScore = maxScore;
    }
}
