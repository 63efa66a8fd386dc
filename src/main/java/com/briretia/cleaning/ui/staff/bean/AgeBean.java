/*
 * Immutable age-range filter option: an id with a minimum and maximum age, set once by the
 * constructor and only read through getters afterwards.
 */
package com.briretia.cleaning.ui.staff.bean;

/**
 * 人才库年龄段筛选项，id "0" 为全部
 */
public class AgeBean {

    private String id;
    private int min;
    private int max;

    public AgeBean(String id, int min, int max) {
        this.id = id;
        this.min = min;
        this.max = max;
    }

    public String getId() {
        return id;
    }

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }
}
