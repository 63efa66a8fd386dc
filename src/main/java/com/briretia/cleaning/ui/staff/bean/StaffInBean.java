/*
 * Mutable data object for one person in the talent pool, with a plain getter and setter per field.
 * Every value is kept as text, including the birthday and the image list.
 */
package com.briretia.cleaning.ui.staff.bean;

import com.briretia.cleaning.model.BaseBean;

/**
 * 人才库人员
 */
public class StaffInBean extends BaseBean {

    private String realName;
    /**
     * Stored as given; nothing here checks whether it is a URL or a path.
     */
    private String headerImage;
    private String phone;
    private String cityName;
    /**
     * yyyy-MM-dd HH:mm:ss
     */
    private String birthday;
    private String remark;
    private String workExperience;
    private String projectExperience;
    /**
     * 图片，逗号分隔
     */
    private String images;

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getHeaderImage() {
        return headerImage;
    }

    public void setHeaderImage(String headerImage) {
        this.headerImage = headerImage;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getBirthday() {
        // Returns the raw text, so callers that need a date must parse the yyyy-MM-dd HH:mm:ss
        // form themselves.
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getWorkExperience() {
        return workExperience;
    }

    public void setWorkExperience(String workExperience) {
        this.workExperience = workExperience;
    }

    public String getProjectExperience() {
        return projectExperience;
    }

    public void setProjectExperience(String projectExperience) {
        this.projectExperience = projectExperience;
    }

    public String getImages() {
        // Returns the whole comma-separated string, and null stays null; splitting it into single
        // images is left to the caller.
        return images;
    }

    public void setImages(String images) {
        // Expects the images already joined with commas, so an image name that itself contains a
        // comma would be cut apart by any reader that splits on commas.
        this.images = images;
    }
}
