/*
 * Drives the app's daily-log flows end to end under Robolectric, against a stub server whose
 * in-memory JSON store the tests both seed and inspect. Each test logs in through the real login
 * screen and lands on the log tab. From there it taps views and builds each launched activity by
 * hand from its recorded intent, feeding chooser results back with receiveResult. It polls with
 * TestServer.idleUntil wherever a server reply must arrive. Store arrays such as signRecords,
 * monitorLogs and directorLogs are the seed data, and after a submit or a draft save they are read
 * back as the evidence.
 */
package com.briretia.cleaning.ui.log;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.briretia.cleaning.R;
import com.briretia.cleaning.TestServer;
import com.briretia.cleaning.server.StubServer;
import com.briretia.cleaning.ui.LogFragment;
import com.briretia.cleaning.ui.MainActivity;
import com.briretia.cleaning.ui.ManaFragment;
import com.briretia.cleaning.ui.login.LoginActivity;
import com.briretia.cleaning.util.UserUtil;
import com.chuizi.base.widget.MyTitleView;
import com.haibin.calendarview.CalendarView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import static com.briretia.cleaning.ui.project.Steps.list;
import static com.briretia.cleaning.ui.project.Steps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The daily-log jobs: the log tab's calendar, the monitor's and director's logs with drafts, totals, and the jump from a push. */
@RunWith(RobolectricTestRunner.class)
public class LogJobsTest {

    /**
     * The stub for this test; store() is changed in place to seed records and read back to check
     * what the app sent.
     */
    private StubServer server;
    /**
     * Kept so a test can pause and resume the main screen, which makes the log tab reload.
     */
    private ActivityController<MainActivity> mainController;
    private MainActivity main;
    /**
     * Root view of the LogFragment, set at the end of login; null until then.
     */
    private View tab;

    @Before
    public void setUp() throws Exception {
        // Must run before login, add or log, which all reach the stub through this field.
        server = TestServer.start();
    }

    @After
    public void tearDown() throws Exception {
        // Lets pending TestServer work finish so it does not leak into the next test.
        TestServer.settle();
    }

    /** Logs in through the login screen, waits for the current project, and opens the log tab. */
    private void login(String phone) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_pwd)).setText("123456");
        // The agreement box must be ticked, or confirm only shows a toast and starts nothing.
        TestServer.click(login.findViewById(R.id.iv_protocol_choose));
        TestServer.click(login.findViewById(R.id.btn_confirm));
        // The login reply is asynchronous, so this polls until MainActivity's intent has been
        // recorded.
        TestServer.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        // MainActivity is built from that exact intent so it sees whatever extras the login screen
        // put on it.
        mainController = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup();
        main = mainController.get();
        // The log tab's requests need the current project id, which is filled in only after the
        // main screen loads.
        TestServer.idleUntil(() -> !UserUtil.getProjectId().isEmpty());
        TestServer.click(main.findViewById(R.id.ll_four));
        tab = fragment(LogFragment.class);
        // Both conditions together mark the tab's day data as loaded; later asserts read tv_status
        // and compare against the deadline text.
        TestServer.idleUntil(() -> tab.findViewById(R.id.tv_status).getVisibility() == View.VISIBLE
                && text(tab, R.id.tv_time_end).endsWith("23:59"));
    }

    /**
     * Searches only main's top-level support fragments and returns the first match's view, or null
     * when none of that class is attached.
     */
    private View fragment(Class<?> cls) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return f.getView();
        }
        return null;
    }

    /**
     * Builds a record from alternating key and value arguments, appends it to the named store
     * array and returns it. For example, add("monitorLogs", "creator", "2", "state", 2) stores
     * {"creator":"2","state":2}. Keys must be Strings, and an odd count of arguments throws on the
     * missing value.
     */
    private JSONObject add(String name, Object... pairs) {
        JSONObject o = new JSONObject();
        for (int i = 0; i < pairs.length; i += 2) o.put((String) pairs[i], pairs[i + 1]);
        server.store().getJSONArray(name).add(o);
        return o;
    }

    /**
     * Current local time in the same pattern as the store's time fields.
     */
    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /**
     * Seeds a clock-in record for the user in project 1 at the current time, with an id made by
     * prefixing "9" (user "2" gives "92"). The log screens refuse to open until such a record
     * exists.
     */
    private void punch(String userId) {
        add("signRecords", "id", "9" + userId, "userId", userId, "projectId", "1", "clockInTime", now(), "amPm", 1, "downUp", 1);
    }

    /** Taps the log tab's entry and follows it to the log screen that opens. */
    private Activity openLog() throws Exception {
        // The tap's intent names either the monitor's or the director's log screen; start builds
        // whichever class it names.
        TestServer.click(tab.findViewById(R.id.rl_log));
        TestServer.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        return start(shadowOf(main).getNextStartedActivity());
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws Exception {
        // The activity class is found by reflection from the intent's explicit component, so one
        // helper serves every screen. An intent with no component fails here.
        Class<Activity> cls = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Taps a section of a log screen and returns the chooser it starts, with its rows loaded. */
    private static Activity chooser(Activity from, int id) throws Exception {
        // The chooser's intent is taken from the from activity's queue rather than main's.
        TestServer.click(from.findViewById(id));
        Activity a = start(shadowOf(from).getNextStartedActivity());
        // Waits until at least one row has arrived, so the row positions that tests tap exist.
        TestServer.idleUntil(() -> list(a).getAdapter().getItemCount() > 0);
        return a;
    }

    /** A view of row pos of a list (the row itself for View.NO_ID), after a layout pass. */
    private static View cell(RecyclerView rv, int pos, int id) {
        // findViewHolderForAdapterPosition gives null for rows that have not been laid out, so a
        // measure and layout pass is forced at 1080 wide and up to 1920 tall. Rows below that
        // height would still be null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        View item = rv.findViewHolderForAdapterPosition(pos).itemView;
        return id == View.NO_ID ? item : item.findViewById(id);
    }

    private static void tap(Activity chooser, int pos, int id) {
        TestServer.click(cell(list(chooser), pos, id));
    }

    /** Taps the chooser's 确定 and hands its result back to the log screen. */
    private static void ensure(Activity from, Activity chooser) {
        // Also checks that the confirm button finished the chooser.
        TestServer.click(chooser.findViewById(R.id.btn_ensure));
        assertTrue(chooser.isFinishing());
        // Robolectric does not deliver setResult to the caller on its own. The chooser's result
        // code and data are therefore handed to from's onActivityResult, with the chooser's intent
        // as the request.
        shadowOf(from).receiveResult(chooser.getIntent(), shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        // Runs queued main-thread work so the log screen's lists reflect the result before the
        // next assert.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int count(Activity a, int id) {
        return ((RecyclerView) a.findViewById(id)).getAdapter().getItemCount();
    }

    /**
     * Returns the first stored record, or null when the array is empty; each test stores at most
     * one log of a kind.
     */
    private JSONObject log(String name) {
        JSONArray logs = server.store().getJSONArray(name);
        return logs.isEmpty() ? null : logs.getJSONObject(0);
    }

    /**
     * No zero padding: month 3, day 7 gives the year followed by "年3月7日".
     */
    private static String day(LocalDate d) {
        return d.getYear() + "年" + d.getMonthValue() + "月" + d.getDayOfMonth() + "日";
    }

    @Test
    public void calendarDayShowsDeadlineAndWhetherItCanBeFilled() throws Exception {
        // A start time of 24:00 keeps today always before it, so the refusal toast below is the
        // same whenever the test runs.
        server.store().getJSONObject("params").put("logStartTimeMonitor", "24:00");
        login("13800000002");
        CalendarView calendar = tab.findViewById(R.id.calendarView);
        LocalDate yesterday = LocalDate.now().minusDays(1);
        // A submitted record (state 2) for yesterday is why the status view hides after that day
        // is clicked.
        add("monitorLogs", "creator", "2", "time", yesterday.toString(), "state", 2);

        calendar.clickDay(yesterday.getYear(), yesterday.getMonthValue(), yesterday.getDayOfMonth());
        assertEquals(day(yesterday), text(tab, R.id.tv_time));
        // A past day shows its late deadline at 23:59 of that same day, zero-padded.
        assertEquals(String.format("迟交时间为 %02d/%02d 23:59", yesterday.getMonthValue(), yesterday.getDayOfMonth()),
                text(tab, R.id.tv_time_end));
        TestServer.idleUntil(() -> tab.findViewById(R.id.tv_status).getVisibility() == View.GONE);

        // A day after today is out of the calendar's range.
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        calendar.clickDay(tomorrow.getYear(), tomorrow.getMonthValue(), tomorrow.getDayOfMonth());
        // The label still shows yesterday, which proves the click on tomorrow was ignored.
        assertEquals(day(yesterday), text(tab, R.id.tv_time));

        // Today, before the day's start time, the log does not open.
        LocalDate today = LocalDate.now();
        calendar.clickDay(today.getYear(), today.getMonthValue(), today.getDayOfMonth());
        TestServer.idleUntil(() -> tab.findViewById(R.id.tv_status).getVisibility() == View.VISIBLE);
        // Attendance is seeded so the refusal comes from the start time and not from the missing
        // clock-in.
        punch("2");
        TestServer.click(tab.findViewById(R.id.ll_edit));
        TestServer.idleUntil(() -> "24:00后才能提交哦".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void monitorFillsEverySectionAndSubmits() throws Exception {
        login("13800000002");
        // Before any punch, tapping edit refuses with the not-at-work toast and starts nothing.
        TestServer.click(tab.findViewById(R.id.ll_edit));
        TestServer.idleUntil(() -> "暂未上班,不能提交日志哦".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(main).getNextStartedActivity());
        punch("2");
        Activity log = openLog();
        assertTrue(log instanceof LogMonitorActivity);
        // ll_other_data turning visible marks the screen's data as loaded.
        TestServer.idleUntil(() -> log.findViewById(R.id.ll_other_data).getVisibility() == View.VISIBLE);

        TestServer.click(log.findViewById(R.id.tv_submit));
        // With nothing chosen, validation reports the attendance section first.
        assertEquals("请选择今日到岗情况", ShadowToast.getTextOfLatestToast());

        // Accepting the attendance chooser as loaded yields two normal-attendance rows.
        ensure(log, chooser(log, R.id.ll_work_choose));
        assertEquals(2, count(log, R.id.recly_view_work_normal));
        Activity appearance = chooser(log, R.id.ll_appearance);
        tap(appearance, 1, R.id.ll_two);
        ensure(log, appearance);
        assertEquals(1, count(log, R.id.recly_view_appearance));
        Activity responsible = chooser(log, R.id.ll_responsible);
        // One tap on row 1's ll_three results in one row in the good list and one in the bad list.
        tap(responsible, 1, R.id.ll_three);
        ensure(log, responsible);
        assertEquals(1, count(log, R.id.recly_view_responsible_good));
        assertEquals(1, count(log, R.id.recly_view_responsible_bad));
        Activity clean = chooser(log, R.id.ll_clean);
        // Marking row 0 with ll_two adds one row to the undone list, and that row then needs a
        // description.
        tap(clean, 0, R.id.ll_two);
        ensure(log, clean);
        ViewGroup undone = log.findViewById(R.id.ll_clean_show_none);
        assertEquals(1, undone.getChildCount());
        // Tomorrow's rest, the weekend shifts, good and poor performers and copy recipients: one tap each.
        for (int id : new int[]{R.id.ll_tomorrow_to_rest, R.id.ll_saturday_work, R.id.ll_sunday_work,
                R.id.ll_performer_good, R.id.ll_performer_poor, R.id.ll_send}) {
            Activity c = chooser(log, id);
            // The copy-recipient chooser takes row 1, and every other chooser takes row 0.
            tap(c, id == R.id.ll_send ? 1 : 0, View.NO_ID);
            ensure(log, c);
        }
        ensure(log, chooser(log, R.id.ll_work_check));
        for (int id : new int[]{R.id.recly_view_tomorrow_to_rest, R.id.recly_view_saturday_work, R.id.recly_view_sunday_work,
                R.id.recly_view_performer_good, R.id.recly_view_performer_poor, R.id.recly_view_send}) {
            // The resource entry name is used as the assert message, so a failure names the list
            // that is wrong.
            assertEquals(log.getResources().getResourceEntryName(id), 1, count(log, id));
        }

        ((EditText) log.findViewById(R.id.et_job)).setText("大堂深度保洁");
        ((EditText) log.findViewById(R.id.et_morning_meeting)).setText("晨会已开");
        TestServer.click(log.findViewById(R.id.tv_submit));
        // Submitting is blocked until the undone row has its description.
        assertEquals("请填写赵清洁未完成的描述", ShadowToast.getTextOfLatestToast());
        ((EditText) undone.getChildAt(0).findViewById(R.id.et_decr)).setText("设备故障");
        TestServer.click(log.findViewById(R.id.tv_submit));
        TestServer.idleUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(log.isFinishing());

        JSONObject stored = log("monitorLogs");
        assertEquals(2, stored.getIntValue("state"));
        assertEquals("大堂深度保洁", stored.getString("todayAssembly"));
        JSONArray entries = stored.getJSONArray("classLeadLogDetailsEntityList");
        // Indexed by entry type. Slot 0 stays unused, and a type of 12 or more would throw here.
        boolean[] types = new boolean[12];
        for (int i = 0; i < entries.size(); i++) {
            JSONObject e = entries.getJSONObject(i);
            types[e.getIntValue("type")] = true;
            // The undone entry (type 4) must carry the typed description as supContent.
            if (e.getIntValue("type") == 4 && "未完成".equals(e.getString("content"))) {
                assertEquals("设备故障", e.getString("supContent"));
            }
            if (e.getIntValue("type") == 11) assertEquals("钱清洁", e.getString("userName"));
        }
        // Every type from 1 to 11 must appear at least once in the stored entries.
        for (int t = 1; t <= 11; t++) assertTrue("type " + t, types[t]);

        // Pausing and resuming makes the tab reload, and the status then hides because today's log
        // is submitted.
        mainController.pause().resume();
        TestServer.idleUntil(() -> tab.findViewById(R.id.tv_status).getVisibility() == View.GONE);
    }

    @Test
    public void monitorDraftComesBack() throws Exception {
        login("13800000002");
        punch("2");
        Activity log = openLog();
        TestServer.idleUntil(() -> log.findViewById(R.id.ll_other_data).getVisibility() == View.VISIBLE);
        // Choosers that pick among the staff on duty need the attendance first.
        TestServer.click(log.findViewById(R.id.ll_appearance));
        assertEquals("请选择今日到岗情况", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(log).getNextStartedActivity());
        ensure(log, chooser(log, R.id.ll_work_choose));
        ((EditText) log.findViewById(R.id.et_job)).setText("草稿内容");
        // Leaving the screen without submitting saves a draft, stored with state 1.
        log.finish();
        TestServer.idleUntil(() -> "草稿保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, log("monitorLogs").getIntValue("state"));

        Activity again = openLog();
        // Reopening restores the draft's attendance rows and text.
        TestServer.idleUntil(() -> count(again, R.id.recly_view_work_normal) == 2);
        assertEquals("草稿内容", text(again, R.id.et_job));
    }

    @Test
    public void directorPicksItemsAndPhotosKeepsADraftAndSubmits() throws Exception {
        // Puts a file into the public pictures directory before login, so the add-image tap later
        // has a file to use.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "site.png"))) {
            out.write(android.util.Base64.decode(
                    "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==", 0));
        }
        login("13800000001");
        punch("1");
        Activity log = openLog();
        assertTrue(log instanceof LogDirectorsActivity);
        // After the morning punch, the first slot shows as punched and the second still offers the
        // punch action.
        TestServer.idleUntil(() -> "上午已打卡".equals(text(log, R.id.tv_sign_to_one)));
        assertEquals("去打卡", text(log, R.id.tv_sign_to_two));

        Activity items = chooser(log, R.id.ll_unit_one);
        // Rows 0 and 2 are both selected, which gives two item rows on the log screen.
        tap(items, 0, View.NO_ID);
        tap(items, 2, View.NO_ID);
        ensure(log, items);
        assertEquals(2, count(log, R.id.recly_view_unit_one));
        RecyclerView images = log.findViewById(R.id.recly_view_unit_one_images);
        TestServer.click(cell(images, 0, R.id.iv_image_add));
        // A tap on the add cell raises the image list from one cell to two.
        TestServer.idleUntil(() -> images.getAdapter().getItemCount() == 2);
        ((EditText) log.findViewById(R.id.et_job)).setText("今日巡查完成");
        log.finish();
        TestServer.idleUntil(() -> "草稿保存成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject draft = log("directorLogs");
        assertEquals(1, draft.getIntValue("state"));
        assertTrue(draft.getString("oneUnit").contains("大堂清洁检查"));
        // The draft stores image addresses served from the stub's /files/ path.
        assertTrue(draft.getString("oneUnitImages").startsWith(server.url() + "/files/"));

        Activity again = openLog();
        TestServer.idleUntil(() -> count(again, R.id.recly_view_unit_one) == 2);
        assertEquals(2, count(again, R.id.recly_view_unit_one_images));
        assertEquals("今日巡查完成", text(again, R.id.et_job));
        TestServer.click(again.findViewById(R.id.tv_submit));
        // Validation order on submit: the plan for tomorrow first, then unit two.
        assertEquals("请输入明日工作计划", ShadowToast.getTextOfLatestToast());
        ((EditText) again.findViewById(R.id.et_tomorrow_plan)).setText("明日检查车库");
        TestServer.click(again.findViewById(R.id.tv_submit));
        assertEquals("请设置第二单元", ShadowToast.getTextOfLatestToast());
        // Units two to four each take row 1, which fills every unit the submit check requires.
        for (int unit : new int[]{R.id.ll_unit_two, R.id.ll_unit_three, R.id.ll_unit_four}) {
            Activity c = chooser(again, unit);
            tap(c, 1, View.NO_ID);
            ensure(again, c);
        }
        TestServer.click(again.findViewById(R.id.tv_submit));
        TestServer.idleUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject stored = log("directorLogs");
        assertEquals(2, stored.getIntValue("state"));
        assertEquals("明日检查车库", stored.getString("tomorrowConclusion"));
        assertTrue(stored.getString("fourUnit").contains("电梯清洁检查"));
    }

    @Test
    public void monitorSeesOwnTotals() throws Exception {
        login("13800000002");
        // One log submitted today at 08:00 counts as on time.
        add("monitorLogs", "creator", "2", "time", LocalDate.now().toString(), "state", 2,
                "submitTime", LocalDate.now() + " 08:00:00");
        TestServer.click(tab.findViewById(R.id.ll_tongji));
        Activity totals = start(shadowOf(main).getNextStartedActivity());
        TestServer.idleUntil(() -> "1".equals(text(totals, R.id.tv_normal)));
        assertEquals("0", text(totals, R.id.tv_delay));
        // The earlier days of this month have no logs, so the missing count is the day of the
        // month minus one (9 on the 10th, 0 on the 1st).
        assertEquals(String.valueOf(LocalDate.now().getDayOfMonth() - 1), text(totals, R.id.tv_none));
        TestServer.idleUntil(() -> "每天00:00~23:59提交".equals(text(totals, R.id.tv_time)));
    }

    @Test
    public void directorSeesEachMonitorOfAPickedProject() throws Exception {
        login("13800000001");
        TestServer.click(tab.findViewById(R.id.ll_tongji));
        // The project choice appears in a dialog, so the test polls until one is showing.
        TestServer.idleUntil(() -> projectList() != null);
        TestServer.click(cell(projectList(), 0, View.NO_ID));
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The picked project's id travels as an extra to the totals screen.
        assertEquals("1", intent.getStringExtra("projectId"));
        Activity totals = start(intent);
        RecyclerView rows = list(totals);
        TestServer.idleUntil(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("李班长的日志", text(cell(rows, 0, View.NO_ID), R.id.tv_title));
    }

    /**
     * Returns the list of the first showing dialog that has recly_view, or null while none does,
     * which the poll treats as not ready.
     */
    private static RecyclerView projectList() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.recly_view) != null) return d.findViewById(R.id.recly_view);
        }
        return null;
    }

    @Test
    public void logPushAndMessageOpenTheLogTab() throws Exception {
        login("13800000002");
        // The test switches to the third tab first, so the jump to the log tab is observable.
        TestServer.click(main.findViewById(R.id.ll_three));
        // A notification-opened broadcast, limited to the app's package, whose extras carry type
        // "1".
        Intent push = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").setPackage(main.getPackageName());
        push.putExtra("notificationExtras", "{\"type\":\"1\"}");
        main.sendBroadcast(push);
        TestServer.idleUntil(() -> main.findViewById(R.id.tv_four).isSelected() && tab.isShown());

        TestServer.click(main.findViewById(R.id.ll_three));
        // A type 2 message with an empty itemId, for the signed-in user.
        add("messages", "id", "99", "userId", "2", "type", 2, "title", "日志未提交", "content", "请提交今日日志",
                "itemId", "", "isRead", 0, "createTime", now());
        // The right icon of the management fragment's title bar opens the message list.
        TestServer.click(((MyTitleView) fragment(ManaFragment.class).findViewById(R.id.top_title)).iv_right);
        Activity messages = start(shadowOf(main).getNextStartedActivity());
        TestServer.idleUntil(() -> list(messages).getAdapter().getItemCount() > 0);
        assertTrue(main.findViewById(R.id.tv_three).isSelected());
        // Tapping the message closes the list and switches main to the log tab.
        TestServer.click(cell(list(messages), 0, View.NO_ID));
        assertTrue(messages.isFinishing());
        assertTrue(main.findViewById(R.id.tv_four).isSelected() && tab.isShown());
    }
}
