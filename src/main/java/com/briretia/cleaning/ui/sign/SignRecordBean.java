/*
 * Plain data holder for one clock-in record, extending BaseBean, with a getter and setter for each
 * field. Times, the address, the image and the ids are kept as raw strings, with no parsing or
 * format checks. The three flag fields are ints.
 */
package com.briretia.cleaning.ui.sign;

import com.briretia.cleaning.model.BaseBean;

public class SignRecordBean extends BaseBean {
    /**
     * normalTime and clockInTime are separate strings; nothing here compares them or derives one
     * from the other.
     */
    private String normalTime;//正常时间
    private String address;//地址
    private String image;//图片
    private String note;//描述内容
    private String clockInTime;//打卡时间
    /**
     * Being an int, amPm reads 0 when never set, rather than null.
     */
    private int amPm;//时间段
    /**
     * downUp also defaults to 0 when unset, and any int is accepted.
     */
    private int downUp;//上下班
    private String userId;//用户id
    private String createString;//创建时间
    private String creator;//创建人
    /**
     * SignActivity posts this same key, isField, with the value 1 when it submits to SIGN_TO. When
     * unset here, it defaults to 0.
     */
    private int isField;//是否外勤
    private String projectId;//项目id

    public String getNormalTime() {
        return normalTime;
    }

    public void setNormalTime(String normalTime) {
        this.normalTime = normalTime;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getClockInTime() {
        return clockInTime;
    }

    public void setClockInTime(String clockInTime) {
        this.clockInTime = clockInTime;
    }

    public int getAmPm() {
        return amPm;
    }

    public void setAmPm(int amPm) {
        this.amPm = amPm;
    }

    public int getDownUp() {
        return downUp;
    }

    public void setDownUp(int downUp) {
        this.downUp = downUp;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public int getIsField() {
        return isField;
    }

    public void setIsField(int isField) {
        this.isField = isField;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }
}
