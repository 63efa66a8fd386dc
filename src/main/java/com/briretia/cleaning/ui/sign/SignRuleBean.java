/*
 * Holds one attendance rule as parsed by Gson from the rule reply. Each of the four work times is
 * a string shown exactly as received. The activity reads the morning end and afternoon start to
 * decide between a two-shift day and a single continuous shift.
 */
package com.briretia.cleaning.ui.sign;

import com.briretia.cleaning.model.BaseBean;

public class SignRuleBean extends BaseBean {

    private String afternoonWorkEndTime;
    private String afternoonWorkStartTime;
    private String createString;
    private String creator;
    /**
     * When empty, SignRuleActivity shows the day as one span from the morning start to the
     * afternoon end. When the afternoon start is also empty, the second row is hidden.
     */
    private String morningWorkEndTime;
    private String morningWorkStartTime;
    /**
     * Kept as a string. The activity never writes it to tvWeek or any other view.
     */
    private String week;

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getMorningWorkStartTime() {
        return morningWorkStartTime;
    }

    public void setMorningWorkStartTime(String morningWorkStartTime) {
        this.morningWorkStartTime = morningWorkStartTime;
    }

    public String getMorningWorkEndTime() {
        return morningWorkEndTime;
    }

    public void setMorningWorkEndTime(String morningWorkEndTime) {
        this.morningWorkEndTime = morningWorkEndTime;
    }

    public String getAfternoonWorkStartTime() {
        return afternoonWorkStartTime;
    }

    public void setAfternoonWorkStartTime(String afternoonWorkStartTime) {
        this.afternoonWorkStartTime = afternoonWorkStartTime;
    }

    public String getAfternoonWorkEndTime() {
        return afternoonWorkEndTime;
    }

    public void setAfternoonWorkEndTime(String afternoonWorkEndTime) {
        this.afternoonWorkEndTime = afternoonWorkEndTime;
    }


    public String getCreateString() {
        return createString;
    }

    public void setCreateString(String createString) {
        this.createString = createString;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

}
