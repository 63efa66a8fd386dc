package com.chuizi.base.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    public static final String YYYY_MM_DD = "yyyy-MM-dd";
    public static final String YYYY_MM_DD_HH_MM = "yyyy-MM-dd HH:mm";
    public static final String YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss";
    public static final String YYYYMMDDHHMMSS = "yyyyMMddHHmmss";

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    private static final String[] WEEK_DAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    private static Date parse(String date, String format) throws ParseException {
        return new SimpleDateFormat(format, Locale.CHINA).parse(date);
    }

    public static String parseDate2Str(Date date, String format) {
        return new SimpleDateFormat(format, Locale.CHINA).format(date);
    }

    /**
     * Today as yyyy-MM-dd.
     */
    public static String getCurrentDate() {
        return parseDate2Str(new Date(), YYYY_MM_DD);
    }

    /**
     * Now as yyyy-MM-dd HH:mm:ss.
     */
    public static String getCurrentTime() {
        return parseDate2Str(new Date(), YYYY_MM_DD_HH_MM_SS);
    }

    /**
     * Negative when date1 is before date2, 0 when they are the same instant, positive when after.
     * Text that does not parse with the format compares as equal.
     */
    public static int compareOneDaTwoStr(String date1, String date2, String format) {
        try {
            return parse(date1, format).compareTo(parse(date2, format));
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Whole days from date1 to date2 (negative when date2 is earlier); 0 when either does not parse.
     */
    public static int daysBetween(String date1, String date2, String format) {
        try {
            long time1 = parse(date1, format).getTime();
            long time2 = parse(date2, format).getTime();
            return (int) ((time2 - time1) / DAY);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Age in full years on today's date; 0 when the birth date does not parse or lies ahead.
     */
    public static int getAgeByBirth(String birth, String format) {
        Calendar birthday = Calendar.getInstance();
        try {
            birthday.setTime(parse(birth, format));
        } catch (Exception e) {
            return 0;
        }
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - birthday.get(Calendar.YEAR);
        if (now.get(Calendar.MONTH) < birthday.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == birthday.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < birthday.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return Math.max(age, 0);
    }

    public static String calendarToString(Calendar calendar, String format) {
        return parseDate2Str(calendar.getTime(), format);
    }

    public static Calendar dataToCalendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    /**
     * The weekday of a yyyy-MM-dd date, e.g. 星期一; "" when it does not parse.
     */
    public static String dateToWeek(String date) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(parse(date, YYYY_MM_DD));
        } catch (Exception e) {
            return "";
        }
        return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * The last day (28 to 31) of a month (1 to 12) of the current year.
     */
    public static int getDayEnd(int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.MONTH, month - 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Epoch milliseconds of a yyyy-MM-dd HH:mm:ss time; 0 when it does not parse.
     */
    public static long getTimeLong(String time) {
        try {
            return parse(time, YYYY_MM_DD_HH_MM_SS).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * How long before now a yyyy-MM-dd HH:mm:ss time was: 刚刚, N分钟前, N小时前, N天前 (under a week),
     * else its date. Text that does not parse comes back as it is.
     */
    public static String showTime(String now, String time) {
        long diff;
        try {
            diff = parse(now, YYYY_MM_DD_HH_MM_SS).getTime() - parse(time, YYYY_MM_DD_HH_MM_SS).getTime();
        } catch (Exception e) {
            return time;
        }
        if (diff < MINUTE) {
            return "刚刚";
        } else if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        } else if (diff < DAY) {
            return diff / HOUR + "小时前";
        } else if (diff < 7 * DAY) {
            return diff / DAY + "天前";
        }
        return time.substring(0, 10);
    }
}
