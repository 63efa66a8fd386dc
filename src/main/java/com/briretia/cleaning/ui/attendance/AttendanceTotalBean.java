/*
 * Carries five integer day counts for an attendance summary, with one getter and one setter per
 * count and no other logic. Nothing checks how the counts relate to each other. Because they are
 * primitive ints, any count that is never set reads as 0 rather than null.
 */
package com.briretia.cleaning.ui.attendance;

import com.briretia.cleaning.model.BaseBean;

/**
 * {
 * clockNum: 本月打卡天数
 * dueNum: 应打卡天数
 * restNum: 休息天数
 * dutyNum: 值班天数
 * noDutyNum: 不值班天数
 * }
 */
public class AttendanceTotalBean extends BaseBean {
    private int clockNum;
    private int dueNum;
    private int restNum;
    private int dutyNum;
    private int noDutyNum;

    public int getClockNum() {
        return clockNum;
    }

    public void setClockNum(int clockNum) {
        this.clockNum = clockNum;
    }

    public int getDueNum() {
        return dueNum;
    }

    public void setDueNum(int dueNum) {
        this.dueNum = dueNum;
    }

    public int getRestNum() {
        return restNum;
    }

    public void setRestNum(int restNum) {
        this.restNum = restNum;
    }

    public int getDutyNum() {
        return dutyNum;
    }

    public void setDutyNum(int dutyNum) {
        this.dutyNum = dutyNum;
    }

    public int getNoDutyNum() {
        return noDutyNum;
    }

    public void setNoDutyNum(int noDutyNum) {
        this.noDutyNum = noDutyNum;
    }
}
