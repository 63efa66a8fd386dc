/*
 * Robolectric tests that log in as different roles, fill in and submit the evaluation form, and
 * read the monthly evaluation tables, all against the stub server started before each test. The
 * helpers chain in order: tile logs in and taps a management tile, follow opens the screen that
 * tile started, picker and pick choose a person through ChooseStaffActivity and hand the result
 * back, and score taps template scores. records and rating read and seed the commendRecords array
 * in the server store, which the assertions then check.
 */
package com.briretia.cleaning.ui.commend;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.briretia.cleaning.R;
import com.briretia.cleaning.TestServer;
import com.briretia.cleaning.server.StubServer;
import com.briretia.cleaning.ui.MainActivity;
import com.briretia.cleaning.ui.commend.choose.ChooseStaffActivity;
import com.briretia.cleaning.ui.commend.pogress.CircleProgress;
import com.briretia.cleaning.ui.commend.show.CommendShowDetailActivity;
import com.briretia.cleaning.ui.commend.show.CommendShowListActivity;
import com.briretia.cleaning.ui.fuction.FunctionBean;
import com.briretia.cleaning.util.UserUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.briretia.cleaning.TestServer.click;
import static com.briretia.cleaning.TestServer.idleUntil;
import static com.briretia.cleaning.ui.course.CourseJobsTest.follow;
import static com.briretia.cleaning.ui.course.CourseJobsTest.title;
import static com.briretia.cleaning.ui.login.LoginJobsTest.launch;
import static com.briretia.cleaning.ui.login.LoginJobsTest.logIn;
import static com.briretia.cleaning.ui.project.Steps.list;
import static com.briretia.cleaning.ui.project.Steps.row;
import static com.briretia.cleaning.ui.project.Steps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Giving an evaluation by role, and the monthly evaluations with their detail. */
@RunWith(RobolectricTestRunner.class)
public class CommendJobsTest {

    /**
     * Set anew in setUp before every test; records and rating reach the commendRecords array
     * through its store.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Started before each test so that every helper and assertion works against the server
        // this test just started.
        server = TestServer.start();
    }

    @After
    public void tearDown() throws Exception {
        // JUnit runs @After methods even when the test fails, so settle runs after every test.
        TestServer.settle();
    }

    /** Logs in from the launcher and taps the management tile of that name. */
    private static MainActivity tile(String phone, String name) throws Exception {
        // The phone number picks the user and with it the role; every user here shares the
        // password "123456".
        MainActivity main = logIn(launch(), phone, "123456");
        RecyclerView tiles = main.findViewById(R.id.recly_view_fuction);
        // Tiles are only tapped once the adapter has rows and UserUtil holds a non-empty project
        // id, so the tile search below does not run on an empty list.
        idleUntil(() -> tiles.getAdapter().getItemCount() > 0 && !UserUtil.getProjectId().isEmpty());
        List<?> data = ((BaseQuickAdapter<?, ?>) tiles.getAdapter()).getData();
        // Taps each tile whose name matches. If none matches, nothing is started and the caller's
        // follow fails instead of this method.
        for (int i = 0; i < data.size(); i++) {
            if (name.equals(((FunctionBean) data.get(i)).getName())) click(row(tiles, i));
        }
        return main;
    }

    /** Opens the person picker, waits for its rows and returns it. */
    private static ChooseStaffActivity picker(CommendToActivity form, int rows) throws Exception {
        // The staff field starts the picker; follow then builds that picker from the intent the
        // form started.
        click(form.findViewById(R.id.ll_staff_checked));
        ChooseStaffActivity p = follow(form, ChooseStaffActivity.class).get();
        // Waits for the expected row count, for example 2 for the staff form and 1 for the
        // supervisor form, so callers can read rows directly.
        idleUntil(() -> list(p).getAdapter().getItemCount() == rows);
        return p;
    }

    /** Picks a row, confirms and hands the result back to the form. */
    private static void pick(CommendToActivity form, ChooseStaffActivity p, int position) {
        // The picker must be finishing after confirm. Its result code and result intent are then
        // delivered to the form by hand with receiveResult, and the form learns the picked person
        // only through that step.
        click(row(list(p), position));
        click(p.findViewById(R.id.btn_ensure));
        assertTrue(p.isFinishing());
        shadowOf(form).receiveResult(p.getIntent(), shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
    }

    /** Taps the given score in each template row of the form. */
    private static void score(CommendToActivity form, int... scores) {
        RecyclerView items = form.findViewById(R.id.recly_view);
        for (int i = 0; i < scores.length; i++) {
            // Scores are 1-based while inner rows are 0-based: scores 8, 9, 10 tap position 7 in
            // template row 0, position 8 in row 1 and position 9 in row 2.
            click(row((RecyclerView) row(items, i).findViewById(R.id.recly_view_inner), scores[i] - 1));
        }
    }

    /**
     * Reads the chosen score straight from each template bean, so a form that was reset reads as a
     * list of zeros.
     */
    private static List<Integer> chosen(CommendToActivity form) {
        List<Integer> out = new ArrayList<>();
        for (Object o : ((BaseQuickAdapter<?, ?>) ((RecyclerView) form.findViewById(R.id.recly_view)).getAdapter()).getData()) {
            out.add(((CommendTypeBean) o).getChooseScore());
        }
        return out;
    }

    /**
     * Returns the array held in the store itself, so records that rating adds here are the ones
     * the screens list.
     */
    private JSONArray records() {
        return server.store().getJSONArray("commendRecords");
    }

    @Test
    public void monitorRatesAStaffMemberOnceAMonth() throws Exception {
        MainActivity main = tile("13800000002", "员工考评");
        CommendToActivity form = follow(main, CommendToActivity.class).get();
        RecyclerView items = form.findViewById(R.id.recly_view);
        idleUntil(() -> items.getAdapter().getItemCount() == 3);
        assertEquals("员工考评", title(form));
        assertEquals("1.工作态度( 1-10 分请打分）", text(row(items, 0), R.id.tv_title));

        // Submitting an empty form first complains about the missing rater.
        click(form.findViewById(R.id.tv_submit));
        assertEquals("请选择考评人", ShadowToast.getTextOfLatestToast());
        ChooseStaffActivity p = picker(form, 2);
        assertEquals("赵清洁", text(row(list(p), 0), R.id.tv_name));
        // Confirming with no row selected keeps the picker open and shows a hint instead of
        // returning a result.
        click(p.findViewById(R.id.btn_ensure));
        assertEquals("请选择要评价的员工", ShadowToast.getTextOfLatestToast());
        pick(form, p, 0);
        assertEquals("赵清洁", text(form, R.id.tv_staff));

        // With a person chosen but no scores, the hint names the first template that has no score.
        click(form.findViewById(R.id.tv_submit));
        assertEquals("请给工作态度评分", ShadowToast.getTextOfLatestToast());
        score(form, 8, 9, 10);
        click(form.findViewById(R.id.tv_submit));
        // Waits until exactly one record is stored, which shows the submit produced a single save.
        idleUntil(() -> records().size() == 1);
        JSONObject saved = records().getJSONObject(0);
        // Type 1 is what this form saves. userId "4" is the rated staff member and raterId "2" is
        // the logged-in user. The list pairs templates 11, 12 and 13 with scores 8, 9 and 10 in
        // row order.
        assertEquals(1, saved.getIntValue("type"));
        assertEquals("4", saved.getString("userId"));
        assertEquals("2", saved.getString("raterId"));
        assertEquals("[{\"templateId\":\"11\",\"score\":8},{\"templateId\":\"12\",\"score\":9},{\"templateId\":\"13\",\"score\":10}]",
                saved.getJSONArray("list").toJSONString());
        idleUntil(() -> "员工考评成功".equals(ShadowToast.getTextOfLatestToast()));
        // Unlike the supervisor form, this form stays open after success and clears the person and
        // every score for the next rating.
        assertFalse(form.isFinishing());
        assertEquals("", text(form, R.id.tv_staff));
        assertEquals(Arrays.asList(0, 0, 0), chosen(form));

        // Reopening the picker shows the member just rated marked as done. Tapping that row does
        // not count as a choice, so confirming still gives the hint, which is how a second rating
        // in the same month is refused.
        ChooseStaffActivity again = picker(form, 2);
        View rated = row(list(again), 0);
        assertEquals(View.VISIBLE, rated.findViewById(R.id.tv_done).getVisibility());
        assertEquals(View.GONE, rated.findViewById(R.id.iv_none).getVisibility());
        click(rated);
        click(again.findViewById(R.id.btn_ensure));
        assertEquals("请选择要评价的员工", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void supervisorRatesTheProjectHeadAndTheFormCloses() throws Exception {
        MainActivity main = tile("13800000003", "主管评价");
        CommendToActivity form = follow(main, CommendToActivity.class).get();
        RecyclerView items = form.findViewById(R.id.recly_view);
        idleUntil(() -> items.getAdapter().getItemCount() == 3);
        assertEquals("主管评价", title(form));
        // Here the scores are filled in first, so the only thing missing at submit is the person,
        // and the hint text differs from the staff form's.
        score(form, 6, 7, 8);
        click(form.findViewById(R.id.tv_submit));
        assertEquals("请选择待评价的主管", ShadowToast.getTextOfLatestToast());

        ChooseStaffActivity p = picker(form, 1);
        assertEquals("张经理", text(row(list(p), 0), R.id.tv_name));
        pick(form, p, 0);
        click(form.findViewById(R.id.tv_submit));
        // A successful supervisor rating closes the form, so the test waits for finishing rather
        // than for a stored record.
        idleUntil(form::isFinishing);
        assertEquals("主管评价成功", ShadowToast.getTextOfLatestToast());
        JSONObject saved = records().getJSONObject(0);
        // Type 2 with userId "1", the project head, and raterId "3", the logged-in supervisor.
        assertEquals(2, saved.getIntValue("type"));
        assertEquals("1", saved.getString("userId"));
        assertEquals("3", saved.getString("raterId"));

        // The old form is finishing, so a fresh one is built from the same intent to show that its
        // picker now marks the head as done.
        ChooseStaffActivity again = picker(Robolectric.buildActivity(CommendToActivity.class, form.getIntent()).setup().get(), 1);
        assertEquals(View.VISIBLE, row(list(again), 0).findViewById(R.id.tv_done).getVisibility());
    }

    /** A rating of project 1 (阳光花园) in the store: type 2 scores templates 21-23, type 3 templates 31-33. */
    private void rating(int type, String rater, String month, int... scores) {
        // With the true argument, fastjson keeps keys in insertion order, so the seeded records
        // keep the field order they are written in.
        JSONObject c = new JSONObject(true);
        c.put("type", type);
        c.put("projectId", "1");
        c.put("userId", "1");
        c.put("raterName", rater);
        c.put("daytime", month);
        JSONArray list = new JSONArray();
        for (int i = 0; i < scores.length; i++) {
            JSONObject sc = new JSONObject(true);
            // Template ids are type * 10 + 1 + i: type 2 gives "21", "22", "23" and type 3 gives
            // "31", "32", "33".
            sc.put("templateId", String.valueOf(type * 10 + 1 + i));
            sc.put("score", scores[i]);
            list.add(sc);
        }
        c.put("list", list);
        records().add(c);
    }

    private static View tab(FragmentActivity a, int position) throws Exception {
        // Builds the tag FragmentPagerAdapter gives the fragment at that position of view_pager,
        // then waits, because the page fragment is only added after the pager lays out.
        String tag = "android:switcher:" + R.id.view_pager + ":" + position;
        idleUntil(() -> a.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return a.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    private static List<String> cells(RecyclerView table, int position) {
        ViewGroup r = (ViewGroup) row(table, position);
        List<String> out = new ArrayList<>();
        // Each table row holds one TextView per column, so the children read off in column order.
        for (int i = 0; i < r.getChildCount(); i++) out.add(((TextView) r.getChildAt(i)).getText().toString());
        return out;
    }

    private static RecyclerView table(CommendShowDetailActivity d, int rows) throws Exception {
        ViewGroup panel = d.findViewById(R.id.scrollable_panel);
        // The table is the first child of the first child of the scrollable panel. The wait counts
        // the header row too, so 5 means a header and four raters.
        RecyclerView t = (RecyclerView) ((ViewGroup) panel.getChildAt(0)).getChildAt(0);
        idleUntil(() -> t.getAdapter() != null && t.getAdapter().getItemCount() == rows);
        return t;
    }

    private static float gauge(Activity a, int id) {
        return ((CircleProgress) a.findViewById(id)).getValue();
    }

    @Test
    public void monthlyEvaluationsShowScoresPerPersonAndTheBands() throws Exception {
        // Staff totals are 15, 21, 29 and 28 in May. The single client rating totals 27 in June.
        rating(2, "甲", "2024-05", 5, 5, 5);
        rating(2, "乙", "2024-05", 7, 7, 7);
        rating(2, "丙", "2024-05", 10, 10, 9);
        rating(2, "丁", "2024-05", 9, 9, 10);
        rating(3, "刘业主", "2024-06", 9, 8, 10);
        MainActivity main = tile("13800000001", "月度评价");
        CommendShowListActivity months = follow(main, CommendShowListActivity.class).get();
        RecyclerView staff = list(tab(months, 0));
        RecyclerView client = list(tab(months, 1));
        // Each tab shows one row, because all of a tab's ratings fall in one month of one project.
        idleUntil(() -> staff.getAdapter().getItemCount() == 1 && client.getAdapter().getItemCount() == 1);
        assertEquals("阳光花园", text(row(staff, 0), R.id.tv_project_name));
        assertEquals("2024-05", text(row(staff, 0), R.id.tv_time));
        assertEquals("2024-06", text(row(client, 0), R.id.tv_time));

        click(row(staff, 0));
        CommendShowDetailActivity detail = follow(months, CommendShowDetailActivity.class).get();
        RecyclerView table = table(detail, 5);
        assertEquals("员工评分", title(detail));
        assertEquals(Arrays.asList("姓名", "管理能力", "沟通协调", "服务态度", "总分"), cells(table, 0));
        // Staff rater names are masked as "***", while the client table below shows the rater's
        // name.
        assertEquals(Arrays.asList("***", "5", "5", "5", "15"), cells(table, 1));
        assertEquals(Arrays.asList("***", "10", "10", "9", "29"), cells(table, 3));
        // The name column of the header row and of a data row have the same width, so the header
        // lines up with the data.
        assertEquals(((ViewGroup) row(table, 1)).getChildAt(0).getWidth(), ((ViewGroup) row(table, 0)).getChildAt(0).getWidth());
        assertEquals("时间   2024-05", text(detail, R.id.tv_time));
        // templates sum to 30: the band is 18 up to 28; one of four below it, two at or above it
        assertEquals("18-28", text(detail, R.id.tv_one));
        assertEquals("18以下", text(detail, R.id.tv_two));
        assertEquals("28以上", text(detail, R.id.tv_three));
        // Of the totals 15, 21, 28 and 29, only 21 falls between 18 and 28, only 15 is below 18,
        // and 28 and 29 are at or above 28. That gives 25, 25 and 50 percent.
        assertEquals(25f, gauge(detail, R.id.cp_one), 0.01f);
        assertEquals(25f, gauge(detail, R.id.cp_two), 0.01f);
        assertEquals(50f, gauge(detail, R.id.cp_three), 0.01f);
        // The average is (15 + 21 + 29 + 28) / 4 = 23.25, and it is shown as 23.
        assertEquals("本月评分为:23", text(detail, R.id.tv_month_show));

        click(row(client, 0));
        CommendShowDetailActivity byClient = follow(months, CommendShowDetailActivity.class).get();
        RecyclerView clientTable = table(byClient, 2);
        assertEquals("甲方评价", title(byClient));
        assertEquals(Arrays.asList("姓名", "保洁质量", "响应速度", "服务态度", "总分"), cells(clientTable, 0));
        assertEquals(Arrays.asList("刘业主", "9", "8", "10", "27"), cells(clientTable, 1));
        // The one client total, 27, lands wholly in the first gauge, so that gauge reads 100 and
        // the third reads 0.
        assertEquals(100f, gauge(byClient, R.id.cp_one), 0.01f);
        assertEquals(0f, gauge(byClient, R.id.cp_three), 0.01f);
    }
}
