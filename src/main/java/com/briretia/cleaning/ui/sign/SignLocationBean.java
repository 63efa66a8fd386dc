/*
 * Holds one attendance location, its address and the radius around it, as a plain mutable data
 * object that extends BaseBean.
 */
package com.briretia.cleaning.ui.sign;

import com.briretia.cleaning.model.BaseBean;

/**
 * 考勤地点, attendanceScope in metres.
 */
public class SignLocationBean extends BaseBean {
    private String address;//地址
    private int attendanceScope;//考勤范围

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getAttendanceScope() {
        return attendanceScope;
    }

    public void setAttendanceScope(int attendanceScope) {
        // No range check is made, so zero or a negative scope is stored as given.
        this.attendanceScope = attendanceScope;
    }
}
