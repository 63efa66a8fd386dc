/*
 * Immutable year and month pair; since month is 1-based, a Calendar value needs Calendar.MONTH
 * plus 1.
 */
package com.briretia.cleaning.ui.attendance;

/**
 * One month tile; month is 1-based.
 */
public class MonthShowBean {
    private int year;
    private int month;

    public MonthShowBean(int year, int month) {
        this.year = year;
        this.month = month;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }
}
