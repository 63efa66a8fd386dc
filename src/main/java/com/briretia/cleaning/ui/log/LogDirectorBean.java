/*
 * Holds a project manager's daily log as plain text fields: a summary for today, a plan for
 * tomorrow, four unit sections and four matching image lists. Each unit string pairs with the
 * images field of the same number. The bean only stores text, so decoding the units' JSON and
 * splitting the image lists happen in the code that reads them. Setters replace values without
 * checks.
 */
package com.briretia.cleaning.ui.log;

import com.briretia.cleaning.model.BaseBean;

/**
 * 项目经理日志. Each unit is the JSON text of a list of ItemsBean; its images are URLs joined by ",".
 */
public class LogDirectorBean extends BaseBean {
    private String todayConclusion;//今日工作总结
    private String tomorrowConclusion;//明日工作计划
    /**
     * Raw JSON text, so changing ItemsBean's fields changes what these strings must contain to be
     * read back.
     */
    private String oneUnit;
    private String twoUnit;
    private String threeUnit;
    private String fourUnit;
    /**
     * A value of "a.jpg,b.jpg" holds two images for oneUnit; each images field belongs to the unit
     * with the same number.
     */
    private String oneUnitImages;
    private String twoUnitImages;
    private String threeUnitImages;
    private String fourUnitImages;

    public String getTodayConclusion() {
        return todayConclusion;
    }

    public void setTodayConclusion(String todayConclusion) {
        this.todayConclusion = todayConclusion;
    }

    public String getTomorrowConclusion() {
        return tomorrowConclusion;
    }

    public void setTomorrowConclusion(String tomorrowConclusion) {
        this.tomorrowConclusion = tomorrowConclusion;
    }

    public String getOneUnit() {
        return oneUnit;
    }

    public void setOneUnit(String oneUnit) {
        this.oneUnit = oneUnit;
    }

    public String getTwoUnit() {
        return twoUnit;
    }

    public void setTwoUnit(String twoUnit) {
        this.twoUnit = twoUnit;
    }

    public String getThreeUnit() {
        return threeUnit;
    }

    public void setThreeUnit(String threeUnit) {
        this.threeUnit = threeUnit;
    }

    public String getFourUnit() {
        return fourUnit;
    }

    public void setFourUnit(String fourUnit) {
        this.fourUnit = fourUnit;
    }

    public String getOneUnitImages() {
        return oneUnitImages;
    }

    public void setOneUnitImages(String oneUnitImages) {
        this.oneUnitImages = oneUnitImages;
    }

    public String getTwoUnitImages() {
        return twoUnitImages;
    }

    public void setTwoUnitImages(String twoUnitImages) {
        this.twoUnitImages = twoUnitImages;
    }

    public String getThreeUnitImages() {
        return threeUnitImages;
    }

    public void setThreeUnitImages(String threeUnitImages) {
        this.threeUnitImages = threeUnitImages;
    }

    public String getFourUnitImages() {
        return fourUnitImages;
    }

    public void setFourUnitImages(String fourUnitImages) {
        this.fourUnitImages = fourUnitImages;
    }
}
