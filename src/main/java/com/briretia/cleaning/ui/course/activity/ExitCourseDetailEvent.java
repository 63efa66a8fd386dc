/*
 * Value object holding a single id, set in the constructor and only read afterwards.
 */
package com.briretia.cleaning.ui.course.activity;

/**
 * 退出课程详情，携带本次学习记录id
 */
public class ExitCourseDetailEvent {

    private String courseId;

    public ExitCourseDetailEvent(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseId() {
        return courseId;
    }
}
