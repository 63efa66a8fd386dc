/*
 * Runs the staff pool (人才库) screens under Robolectric against a stub server whose "standby" array
 * holds the saved people. choose() opens a filter or choice popup, waits for its rows and taps
 * one. finishPicker() commits whichever picker dialog is on top. One test filters the list, adds a
 * person through every field and picker, then filters down to that person and opens the detail.
 * The other test checks the order of the add form's validation and that nothing is saved when a
 * field is rejected.
 */
package com.briretia.cleaning.ui.staff;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.briretia.cleaning.R;
import com.briretia.cleaning.TestServer;
import com.briretia.cleaning.server.StubServer;
import com.briretia.cleaning.ui.MainActivity;
import com.briretia.cleaning.ui.project.staff.StaffInDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;

import static com.briretia.cleaning.TestServer.click;
import static com.briretia.cleaning.TestServer.idleUntil;
import static com.briretia.cleaning.ui.project.Steps.*;
import static org.junit.Assert.*;

/** The staff pool (人才库): the filtered list and adding a person. */
@RunWith(RobolectricTestRunner.class)
public class StaffJobsTest {

    /**
     * Stub server for the current test, read through store() after each submit.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @After
    public void tearDown() throws Exception {
        TestServer.settle();
    }

    /** Opens a filter or choice popup and taps its row. */
    private static void choose(StaffListActivity pool, int filter, int position, int rows) throws Exception {
        click(pool.findViewById(filter));
        RecyclerView options = ShadowDialog.getLatestDialog().findViewById(R.id.recly_view);
        // Waits until the popup has loaded exactly the expected number of rows before tapping, so
        // position refers to loaded data.
        idleUntil(() -> count(options) == rows);
        click(row(options, position));
    }

    private static void finishPicker() {
        // Used for both the location picker and the date picker, whichever dialog was opened last.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish));
    }

    @Test
    public void poolFiltersAndAddsAPerson() throws Exception {
        // Prepares the image that the photo add tile will return later in this test.
        picture();
        MainActivity main = login("13800000002");
        tile(main, "人才库");
        StaffListActivity pool = next(main, StaffListActivity.class);
        RecyclerView rows = list(pool);
        idleUntil(() -> count(rows) == 2);
        // City row 1 of the 3 options narrows the two-person list to one.
        choose(pool, R.id.rl_city, 1, 3);
        idleUntil(() -> count(rows) == 1);
        assertEquals("孙阿姨", text(row(rows, 0), R.id.tv_name));

        click(pool.findViewById(R.id.iv_add));
        StaffAddActivity add = next(pool, StaffAddActivity.class);
        type(add, R.id.et_name, "吴阿姨");
        type(add, R.id.et_phone, "13700000009");
        type(add, R.id.et_idcard, "320102199506150027");
        type(add, R.id.et_descr, "勤快");
        click(add.findViewById(R.id.ll_city));
        // The location picker is built only after the tap, so the test waits for its field to
        // exist before using it.
        idleUntil(() -> ReflectionHelpers.getField(add, "pvOptionsLocation") != null);
        // Options (1, 0, 0) show as the region label asserted below and are stored as cityId
        // "320100".
        ReflectionHelpers.<OptionsPickerView>getField(add, "pvOptionsLocation").setSelectOptions(1, 0, 0);
        finishPicker();
        assertEquals("江苏省南京市玄武区", text(add, R.id.tv_city));
        type(add, R.id.et_addr, "中山路1号");
        click(add.findViewById(R.id.ll_birthday));
        Calendar birthday = Calendar.getInstance();
        // Only the date is set, so the stored birthday carries a midnight time.
        birthday.set(1995, Calendar.JUNE, 15);
        ReflectionHelpers.<TimePickerView>getField(add, "pvCustomLunar").setDate(birthday);
        finishPicker();
        click(add.findViewById(R.id.ll_status));
        // Row 1 of the status popup is 储备.
        click(row(ShadowDialog.getLatestDialog().findViewById(R.id.recly_view), 1));
        assertEquals("储备", text(add, R.id.tv_status));
        type(add, R.id.et_job, "酒店保洁两年");
        type(add, R.id.et_project, "金陵饭店");
        RecyclerView photos = add.findViewById(R.id.recly_view);
        click(row(photos, 0).findViewById(R.id.iv_image_add));
        idleUntil(() -> count(photos) == 2);

        click(add.findViewById(R.id.tv_publish));
        idleUntil(add::isFinishing);
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
        JSONArray standby = server.store().getJSONArray("standby");
        // The new person is appended, so it is the last standby entry.
        JSONObject saved = standby.getJSONObject(standby.size() - 1);
        assertEquals("吴阿姨", saved.getString("realName"));
        assertEquals("320100", saved.getString("cityId"));
        assertEquals("1995-06-15 00:00:00", saved.getString("birthday"));
        assertTrue(saved.getString("images").startsWith(server.url() + "/files/"));

        // Age row 2 of 5 leaves only the new person.
        choose(pool, R.id.rl_age, 2, 5);
        idleUntil(() -> count(rows) == 1 && "吴阿姨".equals(text(row(rows, 0), R.id.tv_name)));
        // The status filter may keep the same single row, so the test waits for the first item's
        // identity to change as proof that the list reloaded.
        Object before = first(rows);
        choose(pool, R.id.rl_status, 2, 4);
        idleUntil(() -> first(rows) != before);
        assertEquals(1, count(rows));
        assertEquals("吴阿姨", text(row(rows, 0), R.id.tv_name));
        click(row(rows, 0));
        StaffInDetailActivity person = next(pool, StaffInDetailActivity.class);
        idleUntil(() -> "吴阿姨".equals(text(person, R.id.tv_name)));
        assertEquals("酒店保洁两年", text(person, R.id.tv_job));
        assertEquals(1, count(person.findViewById(R.id.recly_view_image)));
    }

    @Test
    public void addFormNamesTheFirstMissingOrWrongField() throws Exception {
        MainActivity main = login("13800000001");
        tile(main, "人才库");
        StaffListActivity pool = next(main, StaffListActivity.class);
        click(pool.findViewById(R.id.iv_add));
        StaffAddActivity add = next(pool, StaffAddActivity.class);
        click(add.findViewById(R.id.tv_publish));
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_name, "吴阿姨");
        type(add, R.id.et_phone, "13700000009");
        // An id number that differs from the accepted one only in its last digit is rejected with
        // the id-format toast.
        type(add, R.id.et_idcard, "320102199506150028");
        click(add.findViewById(R.id.tv_publish));
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_idcard, "320102199506150027");
        type(add, R.id.et_descr, "勤快");
        click(add.findViewById(R.id.tv_publish));
        assertEquals("请选择城市", ShadowToast.getTextOfLatestToast());
        // The rejected attempts saved nothing, so standby still holds only its two entries.
        assertEquals(2, server.store().getJSONArray("standby").size());
    }
}
