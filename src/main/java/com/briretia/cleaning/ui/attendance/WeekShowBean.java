package com.briretia.cleaning.ui.attendance;

import java.util.Calendar;

/**
 * One week tile, Monday to Sunday; month is the 0-based month of the page it belongs to.
 */
public class WeekShowBean {
    private String name;
    private int year;
    private int month;
    private Calendar startDate;
    private Calendar endDate;

    public WeekShowBean(String name, int year, int month, Calendar startDate, Calendar endDate) {
        this.name = name;
        this.year = year;
        this.month = month;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public String getName() {
        return name;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public Calendar getStartDate() {
        return startDate;
    }

    public Calendar getEndDate() {
        return endDate;
    }
}
