/*
 * Drives the sign-in tab end to end under Robolectric against a stub server whose in-memory store
 * the tests both seed and inspect. Each test sets the punch rule with setRule and picks a location
 * through the cleaning.location system property. It then logs in, opens the tab and taps through
 * the screens. Every activity it opens is kept in started so tearDown can close them in reverse
 * order. Helpers find views by their shown text, and records() reads the punches the app sent, so
 * each assertion checks either the screen or the stored record.
 */
package com.briretia.cleaning.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps2d.MapView;
import com.briretia.cleaning.R;
import com.briretia.cleaning.TestServer;
import com.briretia.cleaning.server.StubServer;
import com.briretia.cleaning.ui.attendance.AttendanceRecordActivity;
import com.briretia.cleaning.ui.attendance.AttendanceRecordFragment;
import com.briretia.cleaning.ui.login.LoginActivity;
import com.briretia.cleaning.ui.sign.SignActivity;
import com.briretia.cleaning.ui.sign.SignRuleActivity;
import com.haibin.calendarview.CalendarView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import static com.briretia.cleaning.ui.project.Steps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Clock in/out, field punch with photo, re-locate, rules, attendance records. */
@RunWith(RobolectricTestRunner.class)
public class SignJobsTest {
    /**
     * Location in the form latitude, longitude, address, city, which setUp puts in the
     * cleaning.location property. The tests expect its third field as the shown address and an
     * in-range punch (isField 0), while OUTSIDE leads to a field punch (isField 1).
     */
    private static final String INSIDE = "31.2306,121.4739,上海市浦东新区阳光路90号,上海市";
    private static final String OUTSIDE = "31.2500,121.5000,上海市浦东新区外勤点1号,上海市";
    /**
     * Image bytes that fieldPunchWithPhoto writes into the public Pictures directory so the photo
     * step has a file to pick up.
     */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==");

    private StubServer server;
    /**
     * Controllers of every activity the test built, in opening order, so tearDown can unwind them.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // The punch rules compare against the time of day: keep clear of midnight.
        while (LocalTime.now().isAfter(LocalTime.of(23, 58)) || LocalTime.now().isBefore(LocalTime.of(0, 1))) {
            Thread.sleep(1000);
        }
        // The server, location and permissions are set before any activity is built, so the first
        // location lookup already sees them.
        server = TestServer.start();
        System.setProperty("cleaning.location", INSIDE);
        // Both location permissions are granted here, so noLocationRefusesPunch fails only through
        // the cleared property.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void tearDown() throws Exception {
        // Closing from the newest controller down pauses and destroys screens opened on top before
        // the ones beneath them.
        for (int i = started.size() - 1; i >= 0; i--) {
            started.get(i).pause().stop().destroy();
        }
        TestServer.settle();
        // System properties are JVM-wide, so the location is cleared to keep it from reaching
        // later tests.
        System.clearProperty("cleaning.location");
    }

    /** Two-punch day: start and end of the day in the server's rule of project 1. */
    private void setRule(String start, String end) {
        // Edits project 1's attendance object in place in the server store. Blanking the two
        // middle times leaves only a start and an end. For example, setRule("08:00", "17:00")
        // makes the rule screen show 17:00 in its second slot.
        JSONObject a = server.store().getJSONArray("projects").getJSONObject(0).getJSONObject("attendance");
        a.put("morningWorkStartTime", start);
        a.put("morningWorkEndTime", "");
        a.put("afternoonWorkStartTime", "");
        a.put("afternoonWorkEndTime", end);
    }

    private <T extends Activity> T follow(Activity from, Class<T> cls) {
        // getNextStartedActivity consumes the intent, so each started screen can be followed only
        // once. If nothing was started, the next line throws a NullPointerException.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        // setup() runs the activity through create, start and resume. It is added to started so
        // tearDown closes it.
        ActivityController<T> c = Robolectric.buildActivity(cls, next).setup();
        started.add(c);
        return c.get();
    }

    private MainActivity login(String phone) throws Exception {
        ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class).setup();
        started.add(c);
        LoginActivity login = c.get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_pwd)).setText("123456");
        // The protocol box is ticked before confirming. The waits below expect the login screen to
        // finish and the project list to show the expected project row.
        TestServer.click(login.findViewById(R.id.iv_protocol_choose));
        TestServer.click(login.findViewById(R.id.btn_confirm));
        TestServer.idleUntil(login::isFinishing);
        MainActivity main = follow(login, MainActivity.class);
        // Waiting for the project row keeps signTab from opening the tab before the project data
        // has arrived.
        TestServer.idleUntil(() -> findText(main.findViewById(R.id.recly_view_project), "阳光花园") != null);
        return main;
    }

    /** The sign-in tab shown, with its status computed. */
    private View signTab(MainActivity main) throws Exception {
        // ll_two is looked up inside the bottom bar, the second tab button. It is not the sign
        // tab's view of the same id.
        TestServer.click(main.findViewById(R.id.main_bottom).findViewById(R.id.ll_two));
        View tab = fragment(main, SignFragment.class).getView();
        // The status text starts as the placeholder "打卡". Once it changes, the tab has worked out
        // its status from rule, location and records.
        TestServer.idleUntil(() -> !"打卡".equals(text(tab, R.id.tv_status)));
        return tab;
    }

    private static Fragment fragment(FragmentActivity a, Class<? extends Fragment> cls) {
        // Returns the first fragment of that class; findFirst().get() throws
        // NoSuchElementException when there is none.
        return a.getSupportFragmentManager().getFragments().stream().filter(cls::isInstance).findFirst().get();
    }

    /**
     * Depth-first search in child order. The view itself is checked before its children, so the
     * first match wins, and null means no view shows exactly that text.
     */
    private static TextView findText(View v, String s) {
        if (v instanceof TextView && s.equals(((TextView) v).getText().toString())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = findText(((ViewGroup) v).getChildAt(i), s);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Taps the list row or tab that shows the text. */
    private static void tapText(View root, String s) {
        View v = findText(root, s);
        // Climbs from the matched text to its nearest clickable ancestor, the row or tab that owns
        // the click. A missing text ends in a NullPointerException.
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        TestServer.click(v);
    }

    private List<JSONObject> records() {
        // Punches in the order the store holds them, so get(0) is the first one sent in the test.
        return server.store().getJSONArray("signRecords").toJavaList(JSONObject.class);
    }

    @Test
    public void clockInAndOut() throws Exception {
        // Start 23:59 is still ahead and end 00:00 already past. The tab therefore offers the
        // on-time clock-in first and, once punched, the clock-out.
        setRule("23:59", "00:00");
        View tab = signTab(login("13800000002"));
        assertEquals("阳光花园", text(tab, R.id.tv_job));
        assertEquals("上海市浦东新区阳光路90号", text(tab, R.id.tv_addr));
        // LocalDate's yyyy-MM-dd with dashes swapped for slashes gives the yyyy/MM/dd prefix the
        // label must start with.
        assertTrue(text(tab, R.id.tv_time).startsWith(LocalDate.now().toString().replace("-", "/")));
        assertTrue(text(tab, R.id.tv_time_current).matches("\\d\\d:\\d\\d:\\d\\d"));
        // With the middle times blank, the second row group of the tab is expected hidden.
        assertEquals(View.GONE, tab.findViewById(R.id.ll_two).getVisibility());
        assertEquals("上班时间   23:59", text(tab, R.id.tv_time_one_hint));
        assertEquals("上班打卡", text(tab, R.id.tv_status));

        TestServer.click(tab.findViewById(R.id.ll_sign));
        TestServer.idleUntil(() -> text(tab, R.id.tv_time_one).endsWith(" 已打卡"));
        assertEquals("打卡成功", ShadowToast.getTextOfLatestToast());
        JSONObject in = records().get(0);
        // Characters 11–15 of a "yyyy-MM-dd HH:mm:ss" stamp are HH:mm, so the row must show the
        // stored clock-in minute followed by " 已打卡".
        assertEquals(in.getString("clockInTime").substring(11, 16) + " 已打卡", text(tab, R.id.tv_time_one));
        assertEquals(0, in.getIntValue("isField"));
        // downUp 1 marks the clock-in record; the clock-out below stores 2, and amPm 2 for the
        // afternoon end slot.
        assertEquals(1, in.getIntValue("downUp"));
        assertEquals("上海市浦东新区阳光路90号", in.getString("address"));

        // The second tap waits for the status to switch to clock-out, or it would land on the old
        // state.
        TestServer.idleUntil(() -> "下班打卡".equals(text(tab, R.id.tv_status)));
        TestServer.click(tab.findViewById(R.id.ll_sign));
        TestServer.idleUntil(() -> text(tab, R.id.tv_time_two).endsWith(" 已打卡"));
        assertEquals(2, records().size());
        assertEquals(2, records().get(1).getIntValue("amPm"));
        assertEquals(2, records().get(1).getIntValue("downUp"));
    }

    /** The status follows the server's rule, reloaded on re-locating; a refused punch says why. */
    @Test
    public void statusRulesAndRelocate() throws Exception {
        // Start 00:00 has passed and end 23:59 has not. The first punch is late, and a second tap
        // is refused with the not-yet-time toast, leaving one record.
        setRule("00:00", "23:59");
        View tab = signTab(login("13800000001"));
        assertEquals("迟到打卡", text(tab, R.id.tv_status));
        TestServer.click(tab.findViewById(R.id.ll_sign));
        TestServer.idleUntil(() -> "上班中".equals(text(tab, R.id.tv_status)));
        TestServer.click(tab.findViewById(R.id.ll_sign));
        assertEquals("还未到下班时间，暂时不能打卡", ShadowToast.getTextOfLatestToast());
        assertEquals(1, records().size());

        // Clearing records and setting both times to 00:00 makes the day over with no clock-in,
        // which the tab shows as a missing punch.
        server.store().getJSONArray("signRecords").clear();
        setRule("00:00", "00:00");
        System.setProperty("cleaning.location", "31.2310,121.4740,上海市浦东新区阳光路100号,上海市");
        // Tapping the address re-reads cleaning.location and reloads the rule. The wait checks
        // both the new status and the new address.
        TestServer.click(tab.findViewById(R.id.ll_addr));
        TestServer.idleUntil(() -> "缺卡".equals(text(tab, R.id.tv_status)));
        assertEquals("上海市浦东新区阳光路100号", text(tab, R.id.tv_addr));
        TestServer.click(tab.findViewById(R.id.ll_sign));
        assertEquals("今天已经下班了,暂时不用打卡", ShadowToast.getTextOfLatestToast());
        assertTrue(records().isEmpty());
    }

    @Test
    public void noLocationRefusesPunch() throws Exception {
        // With no location property the tab toasts at once, and the punch tap is refused before
        // anything reaches the server.
        System.clearProperty("cleaning.location");
        setRule("23:59", "00:00");
        View tab = signTab(login("13800000002"));
        assertEquals("未获取到当前位置，请检查定位权限！", ShadowToast.getTextOfLatestToast());
        TestServer.click(tab.findViewById(R.id.ll_sign));
        assertEquals("请开启定位", ShadowToast.getTextOfLatestToast());
        assertTrue(records().isEmpty());
    }

    @Test
    public void fieldPunchWithPhoto() throws Exception {
        // OUTSIDE makes the tab offer a field punch, and tapping it opens SignActivity instead of
        // punching directly.
        System.setProperty("cleaning.location", OUTSIDE);
        setRule("23:59", "00:00");
        MainActivity main = login("13800000002");
        View tab = signTab(main);
        assertEquals("外勤打卡", text(tab, R.id.tv_status));
        TestServer.click(tab.findViewById(R.id.ll_sign));
        SignActivity sign = follow(main, SignActivity.class);
        View v = sign.getWindow().getDecorView();
        TestServer.idleUntil(() -> "上海市浦东新区外勤点1号".equals(text(v, R.id.tv_addr)));
        MapView map = (MapView) ((ViewGroup) sign.findViewById(R.id.rl_map)).getChildAt(0);
        // The map camera must centre on OUTSIDE's latitude, 31.2500, within 1e-6.
        assertEquals(31.25, map.getMap().getCameraPosition().target.latitude, 1e-6);

        TestServer.click(sign.findViewById(R.id.tv_operate));
        // Submitting before a photo is taken is refused locally, so no record is stored.
        assertEquals("请拍照", ShadowToast.getTextOfLatestToast());
        assertTrue(records().isEmpty());

        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        try (FileOutputStream os = new FileOutputStream(new File(dir, "field.png"))) {
            os.write(PNG);
        }
        ImageView picture = sign.findViewById(R.id.iv_picture);
        // Compared by reference: any new drawable object on the image view means the picked file
        // has been loaded.
        Drawable before = picture.getDrawable();
        TestServer.click(sign.findViewById(R.id.ll_picture));
        TestServer.idleUntil(() -> picture.getDrawable() != before);
        ((EditText) sign.findViewById(R.id.et_descr)).setText("外出采购");
        TestServer.click(sign.findViewById(R.id.tv_operate));
        TestServer.idleUntil(sign::isFinishing);
        JSONObject r = records().get(0);
        assertEquals(1, r.getIntValue("isField"));
        assertEquals("外出采购", r.getString("note"));
        assertEquals("上海市浦东新区外勤点1号", r.getString("address"));
        String image = r.getString("image");
        // The photo is uploaded first; the record's image URL lies under the server's /files/
        // path. The name after the last '/' must be a non-empty file in its files directory.
        assertTrue(image.startsWith(server.url() + "/files/"));
        assertTrue(new File(server.filesDir(), image.substring(image.lastIndexOf('/') + 1)).length() > 0);
    }

    @Test
    public void attendanceRules() throws Exception {
        MainActivity main = login("13800000002");
        TestServer.click(signTab(main).findViewById(R.id.tv_rule));
        SignRuleActivity rule = follow(main, SignRuleActivity.class);
        View v = rule.getWindow().getDecorView();
        // Waits for both the area text and the leader name, since the screen fills them in
        // separately.
        TestServer.idleUntil(() -> text(v, R.id.tv_area).length() > 0 && "李班长".equals(text(v, R.id.tv_name)));
        assertEquals("阳光花园", text(v, R.id.tv_job));
        // No setRule here, so the store's default four-time rule is shown.
        assertEquals("上班时间： 08:00-12:00    13:30-17:30", text(v, R.id.tv_work_time));
        assertEquals("上班时间   08:00", text(v, R.id.tv_time_one_hint));
        assertEquals("下班时间   12:00", text(v, R.id.tv_time_two_hint));
        assertEquals("上班时间   13:30", text(v, R.id.tv_time_three_hint));
        assertEquals("下班时间   17:30", text(v, R.id.tv_time_four_hint));
        assertEquals("上海市浦东新区阳光路88号", text(v, R.id.tv_loaction));
        assertEquals("考勤范围：500米以内", text(v, R.id.tv_area));
        TestServer.click(v.findViewById(R.id.iv_location));
        // Tapping the location icon is expected to hide the location block.
        assertEquals(View.GONE, v.findViewById(R.id.ll_location).getVisibility());

        // a day without a midday break ends in the second slot
        setRule("08:00", "17:00");
        // The sign tab is reopened so the rule screen is started again and loads the changed rule.
        TestServer.click(signTab(main).findViewById(R.id.tv_rule));
        View single = follow(main, SignRuleActivity.class).getWindow().getDecorView();
        TestServer.idleUntil(() -> text(single, R.id.tv_area).length() > 0 && "李班长".equals(text(single, R.id.tv_name)));
        assertEquals("下班时间   17:00", text(single, R.id.tv_time_two_hint));
    }

    @Test
    public void attendanceRecords() throws Exception {
        setRule("23:59", "00:00");
        MainActivity main = login("13800000002");
        View tab = signTab(main);
        TestServer.click(tab.findViewById(R.id.ll_sign));
        // One clock-in is stored before the records screens are opened, so the team and own totals
        // below each count one attendance.
        TestServer.idleUntil(() -> records().size() == 1);
        assertEquals("下班时间   00:00", text(tab, R.id.tv_time_two_hint));

        TestServer.click(main.findViewById(R.id.main_bottom).findViewById(R.id.ll_three));
        tapText(main.findViewById(R.id.recly_view_fuction), "员工考勤");
        AttendanceRecordActivity rec = follow(main, AttendanceRecordActivity.class);
        // The records activity holds two AttendanceRecordFragment instances. The first found is
        // taken as the team page and the other as the user's own.
        View team = fragment(rec, AttendanceRecordFragment.class).getView();
        View mine = rec.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AttendanceRecordFragment && f.getView() != team).findFirst().get().getView();

        // Team: users 1 and 2 of project 1 clock in; user 2 punched today.
        boolean workday = server.store().getJSONArray("projects").getJSONObject(0).getJSONObject("attendance")
                .getString("week").contains(String.valueOf(LocalDate.now().getDayOfWeek().getValue()));
        // "1/2" means one of the project's two clock-in users punched today.
        TestServer.idleUntil(() -> "1/2".equals(text(team, R.id.tv_day_bili)));
        assertEquals("1", text(team, R.id.tv_day_yes));
        // getDayOfWeek().getValue() runs Monday 1 to Sunday 7. If today's digit is in the rule's
        // week string, the other user counts in tv_day_none; otherwise in tv_day_leave.
        assertEquals(workday ? "1" : "0", text(team, R.id.tv_day_none));
        assertEquals(workday ? "0" : "1", text(team, R.id.tv_day_leave));
        // The day calendar ends today: tomorrow cannot be chosen.
        String today = text(team, R.id.tv_date);
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        ((CalendarView) team.findViewById(R.id.calendarView)).clickDay(tomorrow.getYear(), tomorrow.getMonthValue(), tomorrow.getDayOfMonth());
        // Clicking tomorrow must leave the date label as it was.
        assertEquals(today, text(team, R.id.tv_date));
        assertEquals(View.GONE, team.findViewById(R.id.rl_no_touji).getVisibility());
        TestServer.click(team.findViewById(R.id.tv_week));
        TestServer.idleUntil(() -> "1".equals(text(team, R.id.tv_week_yes)));
        TestServer.click(team.findViewById(R.id.tv_month));
        // The month panel covers two users over days elapsed, so 2 × days person-days. Minus
        // today's single attendance, the rest is split between none and leave. On the 10th that is
        // 20 − 1 = 19.
        int days = LocalDate.now().getDayOfMonth();
        // the panel is chosen when an answer arrives: wait for the month's own figures
        TestServer.idleUntil(() -> "1".equals(text(team, R.id.tv_month_yes))
                && 2 * days - 1 == Integer.parseInt(text(team, R.id.tv_month_none)) + Integer.parseInt(text(team, R.id.tv_month_leave)));

        // Mine: today's punches listed, totals of one person.
        tapText(rec.findViewById(R.id.sliding_tab_layout), "我的统计");
        // Index 1 is the second pager page, the own-statistics page.
        assertEquals(1, ((ViewPager) rec.findViewById(R.id.view_pager)).getCurrentItem());
        TestServer.idleUntil(() -> findText(mine, "地址：上海市浦东新区阳光路90号") != null);
        TestServer.click(mine.findViewById(R.id.tv_month));
        // One person over days elapsed: days − 1 remain for none plus leave once today's punch
        // counts as attended.
        TestServer.idleUntil(() -> "1".equals(text(mine, R.id.tv_month_yes))
                && days - 1 == Integer.parseInt(text(mine, R.id.tv_month_none)) + Integer.parseInt(text(mine, R.id.tv_month_leave)));

        // The latest week the app offers (the last of December): a future one shows the empty state.
        TestServer.click(mine.findViewById(R.id.tv_week));
        ViewPager weeks = mine.findViewById(R.id.view_pager_week);
        int lastPage = weeks.getAdapter().getCount() - 1;
        // Jumps to the last week page and, below, taps its last tile, the latest day the app
        // offers.
        weeks.setCurrentItem(lastPage);
        TestServer.idleUntil(() -> true);
        RecyclerView tiles = ((FragmentPagerAdapter) weeks.getAdapter()).getItem(lastPage).getView().findViewById(R.id.recly_view);
        TestServer.click(tiles.getLayoutManager().findViewByPosition(tiles.getAdapter().getItemCount() - 1));
        String label = text(mine, R.id.tv_date);
        // Characters 0–1 of the date label are read as month and 3–4 as day, in the current year.
        // The day is future if it lies after today.
        boolean future = LocalDate.of(LocalDate.now().getYear(), Integer.parseInt(label.substring(0, 2)),
                Integer.parseInt(label.substring(3, 5))).isAfter(LocalDate.now());
        // Exactly one of the empty state and the week totals is visible, depending on whether that
        // day is in the future.
        assertEquals(future, mine.findViewById(R.id.rl_no_touji).getVisibility() == View.VISIBLE);
        assertEquals(!future, mine.findViewById(R.id.ll_week_total).getVisibility() == View.VISIBLE);
    }
}
