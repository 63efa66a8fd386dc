// Stand-in for the unserved CalendarView (com.haibin.calendarview): one day of the calendar.
package com.haibin.calendarview;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Calendar implements Serializable {

    private int year;
    private int month;
    private int day;
    private int week;
    private boolean currentMonth;
    private boolean currentDay;
    private final List<Scheme> schemes = new ArrayList<>();

    Calendar(int year, int month, int day, int week, boolean currentMonth, boolean currentDay) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.week = week;
        this.currentMonth = currentMonth;
        this.currentDay = currentDay;
    }

    public int getYear() {
        return year;
    }

    /**
     * 1 to 12.
     */
    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /**
     * 0 (Sunday) to 6 (Saturday).
     */
    public int getWeek() {
        return week;
    }

    /**
     * True when the day belongs to the month shown (not a padding day of the months around it).
     */
    public boolean isCurrentMonth() {
        return currentMonth;
    }

    public boolean isCurrentDay() {
        return currentDay;
    }

    public List<Scheme> getSchemes() {
        return schemes;
    }

    int key() {
        return year * 10000 + month * 100 + day;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Calendar && ((Calendar) o).key() == key();
    }

    @Override
    public int hashCode() {
        return key();
    }

    @Override
    public String toString() {
        return year + "" + (month < 10 ? "0" + month : month) + (day < 10 ? "0" + day : day);
    }

    /**
     * Has no setters or constructor arguments here, so type stays 0 and scheme stays null. The
     * library's Scheme can be filled in.
     */
    public static class Scheme implements Serializable {
        private int type;
        private String scheme;

        public int getType() {
            return type;
        }

        public String getScheme() {
            return scheme;
        }
    }
}
