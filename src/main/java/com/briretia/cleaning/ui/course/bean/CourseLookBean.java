/*
 * Plain data holder on top of BaseBean for one classroom look record: four time lengths kept as
 * strings, a classroom id with an optional nested CourseBean, an int tokinaga, and creation
 * metadata. It has only getters and setters, so every value is whatever the caller or a
 * deserializer put there, and unset fields stay at Java defaults.
 */
package com.briretia.cleaning.ui.course.bean;

import com.briretia.cleaning.model.BaseBean;

public class CourseLookBean extends BaseBean {
    /**
     * Time lengths are Strings here, unlike the long fields of CourseTotalBean, so callers must
     * parse them before any arithmetic, and an unset one is null rather than zero.
     */
    private String dayTimeLength;

    private String sumTimeLength;

    private String imageTimeLength;

    private String videoTimeLength;

    /**
     * classroomId and classroomEntity are set separately, and nothing here keeps the id in step
     * with the nested bean.
     */
    private String classroomId;

    private CourseBean classroomEntity;

    /**
     * The only primitive field, so an unset value reads as 0 while the String and CourseBean
     * fields read as null.
     */
    private int tokinaga;

    private String createDate;
    private String creator;
    private String userId;

    public int getTokinaga() {
        return tokinaga;
    }

    public void setTokinaga(int tokinaga) {
        this.tokinaga = tokinaga;
    }

    public String getClassroomId() {
        return classroomId;
    }

    public void setClassroomId(String classroomId) {
        this.classroomId = classroomId;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDayTimeLength() {
        return dayTimeLength;
    }

    public void setDayTimeLength(String dayTimeLength) {
        this.dayTimeLength = dayTimeLength;
    }

    public String getSumTimeLength() {
        return sumTimeLength;
    }

    public void setSumTimeLength(String sumTimeLength) {
        this.sumTimeLength = sumTimeLength;
    }

    public String getImageTimeLength() {
        return imageTimeLength;
    }

    public void setImageTimeLength(String imageTimeLength) {
        this.imageTimeLength = imageTimeLength;
    }

    public String getVideoTimeLength() {
        return videoTimeLength;
    }

    public void setVideoTimeLength(String videoTimeLength) {
        this.videoTimeLength = videoTimeLength;
    }

    public CourseBean getClassroomEntity() {
        return classroomEntity;
    }

    public void setClassroomEntity(CourseBean classroomEntity) {
        this.classroomEntity = classroomEntity;
    }
}
