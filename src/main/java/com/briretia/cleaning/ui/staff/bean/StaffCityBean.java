/*
 * City filter option that pairs a display name with its id string; the constructor sets both, and
 * the setters may replace them later.
 */
package com.briretia.cleaning.ui.staff.bean;

/**
 * 人才库城市筛选项，cityId 为数字字符串，"0" 为全部
 */
public class StaffCityBean {

    private String cityName;
    private String cityId;

    public StaffCityBean(String cityName, String cityId) {
        this.cityName = cityName;
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }
}
