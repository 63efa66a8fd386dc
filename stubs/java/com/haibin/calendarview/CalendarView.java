// Stand-in for the unserved CalendarView (com.haibin.calendarview): a week bar over one month grid drawn by a MonthView; the layout attribute month_view names the MonthView subclass (built through its (Context) constructor), else a plain one is used. A tap on a day, or clickDay(y, m, d), selects it and fires onCalendarSelect(day, true), or onCalendarOutOfRange outside setRange; a padding day of the month before or after turns to that month.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class CalendarView extends LinearLayout {

    private static final String[] WEEK_TEXTS = {"日", "一", "二", "三", "四", "五", "六"};

    /**
     * One month grid with no paging here: other months appear only through select or showMonth.
     * The library pages between months with a swipe.
     */
    private final BaseMonthView monthView;
    private OnCalendarSelectListener listener;
    private int minKey = 0;
    private int maxKey = Integer.MAX_VALUE;
    private Calendar selected;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        String monthViewClass = null;
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("month_view".equals(attrs.getAttributeName(i))) {
                    monthViewClass = attrs.getAttributeValue(i);
                }
            }
        }
        LinearLayout weekBar = new LinearLayout(context);
        for (String text : WEEK_TEXTS) {
            TextView tv = new TextView(context);
            tv.setText(text);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(0xFF333333);
            tv.setPadding(0, 16, 0, 16);
            weekBar.addView(tv, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        addView(weekBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (monthViewClass == null || monthViewClass.isEmpty()) {
            monthView = new DefaultMonthView(context);
        } else {
            try {
                monthView = (BaseMonthView) Class.forName(monthViewClass).getConstructor(Context.class).newInstance(context);
            } catch (Exception e) {
                throw new IllegalArgumentException("month_view " + monthViewClass, e);
            }
        }
        monthView.mCalendarView = this;
        addView(monthView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        selected = today();
        showMonth(selected.getYear(), selected.getMonth());
    }

    /**
     * Months are 1 to 12. Days outside the range cannot be selected.
     */
    public void setRange(int minYear, int minYearMonth, int minYearDay, int maxYear, int maxYearMonth, int maxYearDay) {
        minKey = minYear * 10000 + minYearMonth * 100 + minYearDay;
        maxKey = maxYear * 10000 + maxYearMonth * 100 + maxYearDay;
        monthView.invalidate();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Shows today's month, selects today and fires onCalendarSelect(today, false).
     */
    public void scrollToCurrent() {
        Calendar today = today();
        if (!isInRange(today)) {
            return;
        }
        select(today);
        if (listener != null) {
            listener.onCalendarSelect(selected, false);
        }
    }

    /**
     * Does what a tap on that day does (month 1 to 12).
     */
    public void clickDay(int year, int month, int day) {
        onDayClick(create(year, month, day, year, month));
    }

    void onDayClick(Calendar calendar) {
        if (!isInRange(calendar)) {
            if (listener != null) {
                listener.onCalendarOutOfRange(calendar);
            }
            return;
        }
        select(calendar);
        if (listener != null) {
            listener.onCalendarSelect(selected, true);
        }
    }

    boolean isInRange(Calendar calendar) {
        return calendar.key() >= minKey && calendar.key() <= maxKey;
    }

    Calendar getSelectedCalendar() {
        return selected;
    }

    private void select(Calendar calendar) {
        showMonth(calendar.getYear(), calendar.getMonth());
        for (Calendar item : monthView.mItems) {
            if (item.equals(calendar)) {
                selected = item;
            }
        }
        monthView.invalidate();
    }

    /**
     * Fills the grid with the 6 weeks starting on the Sunday on or before the 1st of the month.
     */
    private void showMonth(int year, int month) {
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.clear();
        day.set(year, month - 1, 1);
        day.add(java.util.Calendar.DAY_OF_MONTH, -(day.get(java.util.Calendar.DAY_OF_WEEK) - 1));
        List<Calendar> items = new ArrayList<>();
        for (int i = 0; i < 42; i++) {
            items.add(create(day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH) + 1,
                    day.get(java.util.Calendar.DAY_OF_MONTH), year, month));
            day.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        monthView.mItems = items;
        monthView.requestLayout();
        monthView.invalidate();
    }

    private static Calendar create(int year, int month, int day, int shownYear, int shownMonth) {
        java.util.Calendar date = java.util.Calendar.getInstance();
        date.clear();
        date.set(year, month - 1, day);
        java.util.Calendar now = java.util.Calendar.getInstance();
        boolean isToday = now.get(java.util.Calendar.YEAR) == year && now.get(java.util.Calendar.MONTH) + 1 == month
                && now.get(java.util.Calendar.DAY_OF_MONTH) == day;
        return new Calendar(year, month, day, date.get(java.util.Calendar.DAY_OF_WEEK) - 1,
                year == shownYear && month == shownMonth, isToday);
    }

    private static Calendar today() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        int year = now.get(java.util.Calendar.YEAR);
        int month = now.get(java.util.Calendar.MONTH) + 1;
        return create(year, month, now.get(java.util.Calendar.DAY_OF_MONTH), year, month);
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }
}
