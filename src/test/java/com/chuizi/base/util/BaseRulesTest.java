/*
 * Pins the base module's static helpers to fixed inputs: version comparison, phone and ID-number
 * checks, age and day counts, money formatting, and Gson mapping of lists, pages and beans. Only
 * the age test builds its dates relative to today.
 */
package com.chuizi.base.util;

import com.briretia.cleaning.model.PageBean;
import com.briretia.cleaning.model.UserBean;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules of the base module that the jobs rest on. */
public class BaseRulesTest {

    @Test
    public void versionsCompareByNumberPartByPart() {
        // MainActivity offers the upgrade only when the result is exactly -1
        assertEquals(-1, StringUtil.compareVersion("1.0.0", "1.1.0"));
        // Parts compare as numbers, so 9 against 10 gives -1, where a plain string comparison
        // would give 1.
        assertEquals(-1, StringUtil.compareVersion("1.9", "1.10"));
        assertEquals(0, StringUtil.compareVersion("1.2", "1.2.0"));
        assertEquals(1, StringUtil.compareVersion("2.0.0", "1.9.9"));
        assertEquals(-1, StringUtil.compareVersion("", "1.0.0"));
    }

    @Test
    public void phoneAndIdNumberChecks() {
        assertTrue(StringUtil.isPhoneNum("13800000001"));
        assertFalse(StringUtil.isPhoneNum("1380000000"));
        // Eleven digits alone are not enough: a number starting with 12 is rejected.
        assertFalse(StringUtil.isPhoneNum("12800000001"));
        assertTrue(StringUtil.isIdNumber("11010519491231002X"));
        // Same digits as the accepted number above except that 1 replaces the final X, so only the
        // last check character differs and the number is rejected.
        assertFalse(StringUtil.isIdNumber("110105194912310021"));
        assertTrue(StringUtil.isIdNumber("110105491231002"));
        assertFalse(StringUtil.isIdNumber("11010519491231"));
    }

    @Test
    public void datesAndAge() {
        SimpleDateFormat format = new SimpleDateFormat(DateUtil.YYYY_MM_DD, Locale.CHINA);
        Calendar birthday = Calendar.getInstance();
        birthday.add(Calendar.YEAR, -30);
        assertEquals(30, DateUtil.getAgeByBirth(format.format(birthday.getTime()), DateUtil.YYYY_MM_DD));
        // Moving the birthday one day later puts the 30th birthday tomorrow, so the age drops to
        // 29.
        birthday.add(Calendar.DAY_OF_MONTH, 1);
        assertEquals(29, DateUtil.getAgeByBirth(format.format(birthday.getTime()), DateUtil.YYYY_MM_DD));
        assertEquals(0, DateUtil.getAgeByBirth("不详", DateUtil.YYYY_MM_DD));
        // 2026 is not a leap year, so 27 Feb to 2 Mar steps through 28 Feb, 1 Mar and 2 Mar: three
        // days.
        assertEquals(3, DateUtil.daysBetween("2026-02-27", "2026-03-02", DateUtil.YYYY_MM_DD));
        assertTrue(DateUtil.compareOneDaTwoStr("2026-12-01 08:00", "2026-12-01 17:30", DateUtil.YYYY_MM_DD_HH_MM) < 0);
        assertEquals("星期四", DateUtil.dateToWeek("2026-12-17"));
    }

    @Test
    public void moneyHasTwoDecimals() {
        assertEquals("10.00", StringUtil.money(10));
        // The text 2.345 comes out as 2.35, so a trailing half rounds up.
        assertEquals("2.35", StringUtil.money("2.345"));
        assertEquals("0.00", StringUtil.money("null"));
        assertEquals("2.5", StringUtil.double2String(2.50, 1));
    }

    @Test
    public void gsonMapsListsPagesAndBeans() {
        List<UserBean> users = GsonUtil.GsonToList("[{\"id\":\"12345678901234\",\"realName\":\"张经理\",\"type\":1}]", UserBean.class);
        assertEquals("张经理", users.get(0).getRealName());
        assertEquals(1, users.get(0).getType());
        // The id is a JSON number this time, and the test requires it to reach UserBean as the
        // plain digit string 12345678901234, not in a decimal or exponent form.
        PageBean page = GsonUtil.map2Bean("{\"total\":1,\"list\":[{\"id\":12345678901234,\"realName\":\"李班长\"}]}", PageBean.class);
        assertEquals(1, page.getTotal());
        List<UserBean> rows = GsonUtil.convertListMap2ListBean(page.getList(), UserBean.class);
        assertEquals("12345678901234", rows.get(0).getId());
        assertEquals("李班长", rows.get(0).getRealName());
        // An empty JSON string yields an empty list rather than null.
        assertTrue(GsonUtil.GsonToList("", UserBean.class).isEmpty());
    }
}
