/*
 * Holds a course category as a display name and an icon string, with a getter and setter for each.
 * No value is checked or defaulted.
 */
package com.briretia.cleaning.ui.course.bean;

import com.briretia.cleaning.model.BaseBean;

/**
 * 课程分类
 */
public class CourseCateBean extends BaseBean {

    private String name;
    private String icon;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
