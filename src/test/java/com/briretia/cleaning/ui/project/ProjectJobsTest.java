/*
 * Checks project screens reached from the home, logging in with different phone numbers. NATIVE
 * graphics mode makes text widths and view bounds come from real measurement, so the layout checks
 * on tab widths, row order and the scrolled tab strip mean something. One test walks the project
 * grid into a detail with eight tabs. Another covers the staff tab, an unread-plan dialog, and
 * re-creating the detail with its kept fragments. The last two open tool tiles for other logins.
 * The helpers read WebView HTML through Robolectric's shadow and find fragment views after
 * re-creation.
 */
package com.briretia.cleaning.ui.project;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.briretia.cleaning.R;
import com.briretia.cleaning.TestServer;
import com.briretia.cleaning.server.StubServer;
import com.briretia.cleaning.ui.MainActivity;
import com.briretia.cleaning.ui.project.frgment.ProjectBaseInfoFragment;
import com.briretia.cleaning.ui.project.frgment.ProjectEmployeesToolsFragment;
import com.briretia.cleaning.ui.project.staff.ProjectStaffInFragment;
import com.briretia.cleaning.ui.project.tools.ProjectSceneToolsFragment;
import com.briretia.cleaning.ui.project.staff.StaffInDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static com.briretia.cleaning.TestServer.click;
import static com.briretia.cleaning.TestServer.idleUntil;
import static com.briretia.cleaning.ui.project.Steps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Projects on the home (text measured as drawn): the grid, a project's detail and tabs, its staff, the tool tiles of roles 3 and 4. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProjectJobsTest {

    /**
     * Started fresh in setUp; staffInProjectAndPersonDetail edits its users array before logging
     * in.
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

    private static String html(WebView view) {
        // Robolectric's shadow records what loadDataWithBaseURL was given, so callers check the
        // HTML the screen loaded, not rendered output.
        return shadowOf(view).getLastLoadDataWithBaseURL().data;
    }

    /** The strip's selected tab stands wholly inside the strip's scrolled window, underline included. */
    private static void assertTabInView(ProjectDetailActivity detail, int i) {
        HorizontalScrollView strip = detail.findViewById(R.id.sliding_tab_layout);
        // Child 0 of the scroll view is the row of tab views, so getChildAt(i) is tab i.
        View tab = ((ViewGroup) strip.getChildAt(0)).getChildAt(i);
        assertTrue(tab.isSelected());
        // Example: width 720 and scrollX 400 give a window of 400 to 1120, so a tab spanning 900
        // to 1100 passes and one ending at 1200 fails.
        assertTrue(tab.getLeft() >= strip.getScrollX() && tab.getRight() <= strip.getScrollX() + strip.getWidth());
    }

    /** The view of the tab of this class that the re-created screen's fragments hold. */
    private static View kept(ProjectDetailActivity detail, Class<?> cls) {
        // get() throws when no fragment of that class is held, which fails the test.
        return detail.getSupportFragmentManager().getFragments().stream().filter(cls::isInstance).findFirst().get().getView();
    }

    @Test
    public void projectGridDetailAndTabs() throws Exception {
        MainActivity main = login("13800000001");
        RecyclerView grid = main.findViewById(R.id.recly_view_project);
        idleUntil(() -> count(grid) == 2);
        assertEquals("阳光花园", text(row(grid, 0), R.id.tv_name));
        // The grid's day count is kept to compare with the detail's remaining days later.
        String days = text(row(grid, 0), R.id.tv_time);
        assertTrue(days, days.matches("\\d+天"));
        // The time must sit wholly below the name: its top may not rise above the name's bottom.
        assertTrue(row(grid, 0).findViewById(R.id.tv_time).getTop() >= row(grid, 0).findViewById(R.id.tv_name).getBottom());

        click(row(grid, 0));
        ProjectDetailActivity detail = next(main, ProjectDetailActivity.class);
        idleUntil(() -> "进行中".equals(text(detail, R.id.tv_time_status)));
        // The expected text keeps the space before the end date and a trailing space.
        assertEquals("2024/01/01 -2027/12/31 ", text(detail, R.id.tv_time));
        assertEquals("剩余：" + days, text(detail, R.id.tv_days));
        assertEquals("上海市浦东新区阳光路88号", text(detail, R.id.tv_title_name));
        assertEquals("张经理", text(detail, R.id.tv_person_name));

        ViewPager pager = detail.findViewById(R.id.view_pager);
        // The pager and the tab strip need a layout pass before the tabs have widths.
        frames();
        String[] titles = {"基本情况", "项目架构", "人员部署", "工作流程", "专项计划", "员工工具", "在职人员", "现场物料"};
        assertEquals(titles.length, pager.getAdapter().getCount());
        ViewGroup tabs = (ViewGroup) ((ViewGroup) detail.findViewById(R.id.sliding_tab_layout)).getChildAt(0);
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], pager.getAdapter().getPageTitle(i));
            TextView tab = (TextView) tabs.getChildAt(i);
            // Each tab must be at least its title's measured width plus 16 dp; at density 2 a
            // title measuring 80 px needs 112 px or more.
            assertTrue(tab.getWidth() >= tab.getPaint().measureText(titles[i]) + 16 * tab.getResources().getDisplayMetrics().density);
        }
        View base = page(pager, 0);
        assertEquals("阳光花园", text(base, R.id.tv_project_name));
        View structure = page(pager, 1);
        assertTrue(html(structure.findViewById(R.id.web_view)).contains("班长：李班长"));

        // After setCurrentItem, frames() lets the page's fragment create its view before it is
        // read.
        pager.setCurrentItem(5);
        frames();
        RecyclerView tools = list(page(pager, 5));
        idleUntil(() -> count(tools) == 5);
        assertEquals("0元", text(page(pager, 5), R.id.tv_month_current));

        pager.setCurrentItem(7);
        frames();
        // The last tab must have been scrolled into the strip's window.
        assertTabInView(detail, 7);
        View goods = page(pager, 7);
        idleUntil(() -> count(goods.findViewById(R.id.recly_view_all)) == 3);
        // The on-site total and the overall total are read from separate labels on the materials
        // page.
        assertEquals("合计金额：¥430.20", text(goods, R.id.tv_money_all_scene));
        assertEquals("合计金额：¥809.40", text(goods, R.id.tv_money_all));
    }

    @Test
    public void staffInProjectAndPersonDetail() throws Exception {
        // The fifth stored user is given state "3" before anything loads, so the staff rows later
        // show how that state is marked.
        server.store().getJSONArray("users").getJSONObject(4).put("state", "3");
        MainActivity main = login("13800000002");
        RecyclerView grid = main.findViewById(R.id.recly_view_project);
        idleUntil(() -> count(grid) == 1);
        click(row(grid, 0));
        ProjectDetailActivity detail = next(main, ProjectDetailActivity.class);
        ViewPager pager = detail.findViewById(R.id.view_pager);
        idleUntil(() -> pager.getAdapter() != null);
        assertEquals("在职人员", pager.getAdapter().getPageTitle(7));
        // A dialog opens without any tap; confirming it must switch the pager to tab 5 and scroll
        // that tab into view.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("培训计划尚未阅读，请前往查看", text(dialog, R.id.tv_content));
        click(dialog.findViewById(R.id.tv_confirm));
        frames();
        assertEquals(5, pager.getCurrentItem());
        assertTabInView(detail, 5);
        pager.setCurrentItem(7);
        frames();
        RecyclerView staff = list(page(pager, 7));
        idleUntil(() -> count(staff) == 5);
        assertEquals("赵清洁", text(row(staff, 3), R.id.tv_name));
        assertEquals(View.GONE, row(staff, 3).findViewById(R.id.tv_status_one).getVisibility());
        assertEquals("钱清洁", text(row(staff, 4), R.id.tv_name));
        assertEquals(View.GONE, row(staff, 4).findViewById(R.id.tv_status_two).getVisibility());
        assertEquals(View.VISIBLE, row(staff, 4).findViewById(R.id.tv_status_three).getVisibility());

        // Re-created by the system, the tab the pager keeps lists the same staff again.
        ActivityController<ProjectDetailActivity> again = Robolectric.buildActivity(ProjectDetailActivity.class, detail.getIntent()).setup();
        // The adapter must exist before tab 7 can be selected; settle() then lets that page load
        // before the re-creation.
        idleUntil(() -> ((ViewPager) again.get().findViewById(R.id.view_pager)).getAdapter() != null);
        ((ViewPager) again.get().findViewById(R.id.view_pager)).setCurrentItem(7);
        TestServer.settle();
        again.recreate();
        // After re-creation, each kept fragment has to fill its own list again: staff, employee
        // tools and site materials.
        idleUntil(() -> count(list(kept(again.get(), ProjectStaffInFragment.class))) == 5);
        idleUntil(() -> count(list(kept(again.get(), ProjectEmployeesToolsFragment.class))) == 5);
        idleUntil(() -> count(kept(again.get(), ProjectSceneToolsFragment.class).findViewById(R.id.recly_view_all)) == 3);
        ((ViewPager) again.get().findViewById(R.id.view_pager)).setCurrentItem(0);
        frames();
        // The base-info tab of the re-created screen must show a project name again.
        assertFalse(text(kept(again.get(), ProjectBaseInfoFragment.class), R.id.tv_project_name).isEmpty());

        // The staff list of the first detail screen is still used here, so the person screen is
        // the one that detail started.
        click(row(staff, 3));
        StaffInDetailActivity person = next(detail, StaffInDetailActivity.class);
        idleUntil(() -> "赵清洁".equals(text(person, R.id.tv_name)));
        assertEquals("工资：4500.00", text(person, R.id.tv_income));
        assertEquals("女", text(person, R.id.tv_sex));
        assertEquals("13800000004", text(person, R.id.tv_phone));
        assertEquals("保洁三年", text(person, R.id.tv_job));
        assertEquals(View.VISIBLE, person.findViewById(R.id.iv_identify).getVisibility());
        assertEquals(View.GONE, person.findViewById(R.id.tv_status_one).getVisibility());
        // The person's screen lists two entries of its own.
        assertEquals(2, count(person.findViewById(R.id.recly_view)));
    }

    @Test
    public void employeesToolsTileShowsUseTextAndOwnTools() throws Exception {
        // This login reaches the tile only after a project exists, which tile() waits for.
        MainActivity main = login("13800000003");
        tile(main, "工具药剂");
        ProjectEmployeesToolsActivity tools = next(main, ProjectEmployeesToolsActivity.class);
        RecyclerView list = list(tools);
        // The list and the web view load separately, so the poll waits for both.
        idleUntil(() -> count(list) == 1 && html(tools.findViewById(R.id.web_view)).contains("工具药剂须专人保管"));
        assertEquals("消毒液", text(row(list, 0), R.id.tv_name));
        assertEquals("王主管", text(row(list, 0), R.id.tv_user_name));
    }

    @Test
    public void workReportTileShowsComplaints() throws Exception {
        MainActivity main = login("13800000004");
        tile(main, "工作投诉");
        WorkReportActivity report = next(main, WorkReportActivity.class);
        // No polling here: the HTML must already be loaded once Steps.next has run its frames.
        assertTrue(html(report.findViewById(R.id.webView)).contains("工作投诉请拨打 400-000-0000"));
    }
}
