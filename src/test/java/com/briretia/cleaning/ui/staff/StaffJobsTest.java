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
import static com.briretia.cleaning.ui.project.Steps.count;
import static com.briretia.cleaning.ui.project.Steps.first;
import static com.briretia.cleaning.ui.project.Steps.list;
import static com.briretia.cleaning.ui.project.Steps.login;
import static com.briretia.cleaning.ui.project.Steps.next;
import static com.briretia.cleaning.ui.project.Steps.picture;
import static com.briretia.cleaning.ui.project.Steps.row;
import static com.briretia.cleaning.ui.project.Steps.text;
import static com.briretia.cleaning.ui.project.Steps.tile;
import static com.briretia.cleaning.ui.project.Steps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The staff pool (人才库): the filtered list and adding a person. */
@RunWith(RobolectricTestRunner.class)
public class StaffJobsTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    /** Opens a filter or choice popup and taps its row. */
    private static void choose(StaffListActivity pool, int filter, int position, int rows) throws Exception {
        click(pool.findViewById(filter));
        RecyclerView options = ShadowDialog.getLatestDialog().findViewById(R.id.recly_view);
        idleUntil(() -> count(options) == rows);
        click(row(options, position));
    }

    private static void finishPicker() {
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish));
    }

    @Test
    public void poolFiltersAndAddsAPerson() throws Exception {
        picture();
        System.out.println("T1 " + System.currentTimeMillis());
        MainActivity main = login("13800000002");
        System.out.println("T2 " + System.currentTimeMillis());
        tile(main, "人才库");
        System.out.println("T3 " + System.currentTimeMillis());
        StaffListActivity pool = next(main, StaffListActivity.class);
        System.out.println("T4 " + System.currentTimeMillis());
        RecyclerView rows = list(pool);
        System.out.println("T5 " + System.currentTimeMillis());
        idleUntil(() -> count(rows) == 2);
        System.out.println("T6 " + System.currentTimeMillis());
        choose(pool, R.id.rl_city, 1, 3);
        System.out.println("T7 " + System.currentTimeMillis());
        idleUntil(() -> count(rows) == 1);
        System.out.println("T8 " + System.currentTimeMillis());
        assertEquals("孙阿姨", text(row(rows, 0), R.id.tv_name));
        System.out.println("T9 " + System.currentTimeMillis());
        assertEquals("南京市", text(row(rows, 0), R.id.tv_addr));
        System.out.println("T10 " + System.currentTimeMillis());

        click(pool.findViewById(R.id.iv_add));
        System.out.println("T11 " + System.currentTimeMillis());
        StaffAddActivity add = next(pool, StaffAddActivity.class);
        System.out.println("T12 " + System.currentTimeMillis());
        type(add, R.id.et_name, "吴阿姨");
        System.out.println("T13 " + System.currentTimeMillis());
        type(add, R.id.et_phone, "13700000009");
        System.out.println("T14 " + System.currentTimeMillis());
        type(add, R.id.et_idcard, "320102199506150027");
        System.out.println("T15 " + System.currentTimeMillis());
        type(add, R.id.et_descr, "勤快");
        System.out.println("T16 " + System.currentTimeMillis());
        click(add.findViewById(R.id.ll_city));
        System.out.println("T17 " + System.currentTimeMillis());
        idleUntil(() -> ReflectionHelpers.getField(add, "pvOptionsLocation") != null);
        System.out.println("T18 " + System.currentTimeMillis());
        ReflectionHelpers.<OptionsPickerView>getField(add, "pvOptionsLocation").setSelectOptions(1, 0, 0);
        System.out.println("T19 " + System.currentTimeMillis());
        finishPicker();
        System.out.println("T20 " + System.currentTimeMillis());
        assertEquals("江苏省南京市玄武区", text(add, R.id.tv_city));
        System.out.println("T21 " + System.currentTimeMillis());
        type(add, R.id.et_addr, "中山路1号");
        System.out.println("T22 " + System.currentTimeMillis());
        click(add.findViewById(R.id.ll_birthday));
        System.out.println("T23 " + System.currentTimeMillis());
        Calendar birthday = Calendar.getInstance();
        System.out.println("T24 " + System.currentTimeMillis());
        birthday.set(1995, Calendar.JUNE, 15);
        System.out.println("T25 " + System.currentTimeMillis());
        ReflectionHelpers.<TimePickerView>getField(add, "pvCustomLunar").setDate(birthday);
        System.out.println("T26 " + System.currentTimeMillis());
        finishPicker();
        System.out.println("T27 " + System.currentTimeMillis());
        assertEquals("1995-06-15 ", text(add, R.id.tv_birthday));
        System.out.println("T28 " + System.currentTimeMillis());
        click(add.findViewById(R.id.ll_status));
        System.out.println("T29 " + System.currentTimeMillis());
        click(row(ShadowDialog.getLatestDialog().findViewById(R.id.recly_view), 1));
        System.out.println("T30 " + System.currentTimeMillis());
        assertEquals("储备", text(add, R.id.tv_status));
        System.out.println("T31 " + System.currentTimeMillis());
        type(add, R.id.et_job, "酒店保洁两年");
        System.out.println("T32 " + System.currentTimeMillis());
        type(add, R.id.et_project, "金陵饭店");
        System.out.println("T33 " + System.currentTimeMillis());
        RecyclerView photos = add.findViewById(R.id.recly_view);
        System.out.println("T34 " + System.currentTimeMillis());
        click(row(photos, 0).findViewById(R.id.iv_image_add));
        System.out.println("T35 " + System.currentTimeMillis());
        idleUntil(() -> count(photos) == 2);
        System.out.println("T36 " + System.currentTimeMillis());

        click(add.findViewById(R.id.tv_publish));
        System.out.println("T37 " + System.currentTimeMillis());
        idleUntil(add::isFinishing);
        System.out.println("T38 " + System.currentTimeMillis());
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
        System.out.println("T39 " + System.currentTimeMillis());
        JSONArray standby = server.store().getJSONArray("standby");
        System.out.println("T40 " + System.currentTimeMillis());
        JSONObject saved = standby.getJSONObject(standby.size() - 1);
        System.out.println("T41 " + System.currentTimeMillis());
        assertEquals("吴阿姨", saved.getString("realName"));
        System.out.println("T42 " + System.currentTimeMillis());
        assertEquals("320100", saved.getString("cityId"));
        System.out.println("T43 " + System.currentTimeMillis());
        assertEquals("1995-06-15 00:00:00", saved.getString("birthday"));
        System.out.println("T44 " + System.currentTimeMillis());
        assertTrue(saved.getString("images").startsWith(server.url() + "/files/"));
        System.out.println("T45 " + System.currentTimeMillis());

        choose(pool, R.id.rl_age, 2, 5);
        System.out.println("T46 " + System.currentTimeMillis());
        idleUntil(() -> count(rows) == 1 && "吴阿姨".equals(text(row(rows, 0), R.id.tv_name)));
        System.out.println("T47 " + System.currentTimeMillis());
        Object before = first(rows);
        System.out.println("T48 " + System.currentTimeMillis());
        choose(pool, R.id.rl_status, 2, 4);
        System.out.println("T49 " + System.currentTimeMillis());
        idleUntil(() -> first(rows) != before);
        System.out.println("T50 " + System.currentTimeMillis());
        assertEquals(1, count(rows));
        System.out.println("T51 " + System.currentTimeMillis());
        assertEquals("吴阿姨", text(row(rows, 0), R.id.tv_name));
        System.out.println("T52 " + System.currentTimeMillis());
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
        type(add, R.id.et_phone, "1370000");
        click(add.findViewById(R.id.tv_publish));
        assertEquals("请输入正确的电话", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_phone, "13700000009");
        type(add, R.id.et_idcard, "320102199506150028");
        click(add.findViewById(R.id.tv_publish));
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_idcard, "320102199506150027");
        type(add, R.id.et_descr, "勤快");
        click(add.findViewById(R.id.tv_publish));
        assertEquals("请选择城市", ShadowToast.getTextOfLatestToast());
        assertEquals(2, server.store().getJSONArray("standby").size());
    }
}
