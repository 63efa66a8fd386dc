/*
 * Holds one score entry for the submit request. commendTo serializes a list of these with Gson, so
 * the fields score and templateId become the JSON keys.
 */
package com.briretia.cleaning.ui.commend;

public class CommendToBean {

    public CommendToBean(String score, String templateId) {
        this.score = score;
        this.templateId = templateId;
    }

    private String score;
    private String templateId;

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }
}
