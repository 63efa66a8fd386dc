/*
 * Wraps the rule reply: a list of time rules and a list of check-in locations. The activity shows
 * only the first entry of each and checks both for null or empty first.
 */
package com.briretia.cleaning.ui.sign;

import com.briretia.cleaning.model.BaseBean;

import java.util.List;

public class SignRuleOutBean extends BaseBean {
   private  List<SignRuleBean> attendance;
   private List<SignLocationBean> attendanceLocation;

    public List<SignLocationBean> getAttendanceLocation() {
        return attendanceLocation;
    }

    public void setAttendanceLocation(List<SignLocationBean> attendanceLocation) {
        this.attendanceLocation = attendanceLocation;
    }

    public List<SignRuleBean> getAttendance() {
        return attendance;
    }

    public void setAttendance(List<SignRuleBean> attendance) {
        this.attendance = attendance;
    }
}
