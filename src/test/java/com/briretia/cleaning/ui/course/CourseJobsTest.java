/*
 * Robolectric tests of the academy tab, the course lists, the course detail, likes and comments,
 * run against a stub server whose store a test can change before logging in. academy logs in and
 * selects the academy tab, saving the main activity in a field. detail continues from there into
 * course 1, and follow opens whatever screen the last tap started. follow, title and page are
 * public static helpers that other test classes also use. Assertions read both the screens and the
 * server store records the app changed.
 */
package com.briretia.cleaning.ui.course;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.briretia.cleaning.R;
import com.briretia.cleaning.TestServer;
import com.briretia.cleaning.base.BaseReclyListActivity;
import com.briretia.cleaning.server.StubServer;
import com.briretia.cleaning.ui.CourseFragment;
import com.briretia.cleaning.ui.MainActivity;
import com.briretia.cleaning.ui.common.WebviewContentActivity;
import com.briretia.cleaning.ui.common.WebviewUrlsActivity;
import com.briretia.cleaning.ui.course.activity.CourseDetailActivity;
import com.briretia.cleaning.ui.course.activity.CourseLookActivity;
import com.briretia.cleaning.ui.course.bean.CourseBean;
import com.briretia.cleaning.ui.course.bean.CourseCateBean;
import com.briretia.cleaning.ui.course.commend.CommendFragment;
import com.briretia.cleaning.ui.course.fragment.CourseListLookFragment;
import com.briretia.cleaning.ui.notice.NoticeDetailActivity;
import com.briretia.cleaning.util.FilesNewUtls;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chuizi.base.widget.MyTitleView;

import cn.jzvd.Jzvd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.briretia.cleaning.TestServer.click;
import static com.briretia.cleaning.TestServer.idleUntil;
import static com.briretia.cleaning.ui.login.LoginJobsTest.launch;
import static com.briretia.cleaning.ui.login.LoginJobsTest.logIn;
import static com.briretia.cleaning.ui.project.Steps.frames;
import static com.briretia.cleaning.ui.project.Steps.list;
import static com.briretia.cleaning.ui.project.Steps.row;
import static com.briretia.cleaning.ui.project.Steps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The academy tab, course lists, the course detail, likes and comments. */
@RunWith(RobolectricTestRunner.class)
public class CourseJobsTest {

    /**
     * Started fresh in setUp; tests change its store before logging in to shape what the screens
     * load.
     */
    private StubServer server;
    /**
     * Set by academy so that follow can open screens that the main activity started.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @After
    public void tearDown() throws Exception {
        TestServer.settle();
    }

    /** Opens the activity the given one started last (checking its class) and lets it lay out. */
    public static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> cls) {
        // getNextStartedActivity removes the intent from Robolectric's queue, so each call sees
        // the next started screen, and the class check fails early on a wrong screen.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(cls, next).setup();
        // Lets the main looper run 100 ms of posted work so the new screen has laid out before the
        // caller reads it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return c;
    }

    public static String title(Object in) {
        // Takes either an activity, whose decor view is searched, or a view, such as a fragment's
        // root.
        View v = in instanceof Activity ? ((Activity) in).getWindow().getDecorView() : (View) in;
        return ((MyTitleView) v.findViewById(R.id.top_title)).tv_title.getText().toString();
    }

    private static List<String> names(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (Object o : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            // Adapter data is either courses or categories. Any other item type throws
            // ClassCastException here.
            out.add(o instanceof CourseBean ? ((CourseBean) o).getTitle() : ((CourseCateBean) o).getName());
        }
        return out;
    }

    private static <T extends Fragment> T part(FragmentActivity a, Class<T> cls) {
        // Returns the first fragment of that class held directly by the activity's fragment
        // manager, or fails the test.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** Logs in from the launcher and opens the academy tab. */
    private CourseFragment academy(String phone) throws Exception {
        main = logIn(launch(), phone, "123456");
        // ll_one is the bottom tab that brings up CourseFragment.
        click(main.findViewById(R.id.ll_one));
        return part(main, CourseFragment.class);
    }

    /** Course 1 (a video) opened from the academy's hot list. */
    private ActivityController<CourseDetailActivity> detail(String phone) throws Exception {
        CourseFragment home = academy(phone);
        RecyclerView hot = home.getView().findViewById(R.id.recycler_view);
        // The hot list starts with two courses, and row 0 is course 1.
        idleUntil(() -> hot.getAdapter().getItemCount() == 2);
        click(row(hot, 0));
        ActivityController<CourseDetailActivity> c = follow(main, CourseDetailActivity.class);
        idleUntil(() -> "大堂地面清洁标准".equals(text(c.get(), R.id.tv_title_name)));
        return c;
    }

    /** The comment tab's list, once its rows are in. */
    private static RecyclerView comments(CourseDetailActivity d) throws Exception {
        // Page 1 of the detail's pager holds the comment fragment. It exists only after the pager
        // has added it, so the wait comes before the fragment lookup.
        idleUntil(() -> d.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":1") != null);
        RecyclerView l = list(part(d, CommendFragment.class).getView());
        idleUntil(() -> l.getAdapter().getItemCount() > 0);
        return l;
    }

    /** The current page of a carousel, laid out so it can be tapped. */
    public static View page(ViewPager pager, int position) {
        // Jumps to the page without animation, then measures and lays out the pager at 720 by 300
        // by hand so its children have positions to compare.
        pager.setCurrentItem(position, false);
        pager.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 720, 300);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The shown page is the child whose left edge equals the scroll offset. With 720-wide
            // pages and no margin, position 2 would be the child at left 1440.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) return pager.getChildAt(i);
        }
        throw new AssertionError("no page " + position);
    }

    private JSONObject course(String id) {
        // Linear search of the store by string id; it fails the test rather than return null.
        for (Object o : server.store().getJSONArray("courses")) {
            if (id.equals(((JSONObject) o).getString("id"))) return (JSONObject) o;
        }
        throw new AssertionError("no course " + id);
    }

    @Test
    public void courseHomeAndWhatEachCarouselItemOpens() throws Exception {
        // Changed before academy logs in, so the home screen loads the edited carousel entries.
        for (Object o : server.store().getJSONArray("carousels")) ((JSONObject) o).put("position", "1");
        View home = academy("13800000001").getView();
        RecyclerView cates = home.findViewById(R.id.recly_view_cate);
        RecyclerView hot = home.findViewById(R.id.recycler_view);
        ViewPager carousel = (ViewPager) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0);
        idleUntil(() -> carousel.getAdapter() != null && cates.getAdapter() != null && hot.getAdapter().getItemCount() == 2);
        assertEquals("职能课堂", title(home));
        assertEquals(4, ((GridLayoutManager) cates.getLayoutManager()).getSpanCount());
        assertEquals(Arrays.asList("保洁基础", "安全规范", "设备使用", "服务礼仪"), names(cates));
        assertEquals(Arrays.asList("大堂地面清洁标准", "清洁药剂安全使用"), names(hot));

        assertEquals(4, carousel.getAdapter().getCount());
        // Parallel arrays: tapping page i must start screens[i] with extra keys[i] equal to
        // values[i].
        Class<?>[] screens = {CourseDetailActivity.class, WebviewContentActivity.class, NoticeDetailActivity.class, WebviewUrlsActivity.class};
        String[] keys = {"id", "content", "id", "url"};
        String[] values = {"1", "<p>洁管云职能课堂上线啦</p>", "1", server.url() + "/files/about.png"};
        // Runs from page 3 down to page 0. peek leaves each intent queued, and for every page but
        // 0 it is then removed, so page 0's intent is the one follow opens after the loop.
        for (int i = 3; i >= 0; i--) {
            click(page(carousel, i));
            Intent next = shadowOf(main).peekNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            assertEquals(values[i], next.getStringExtra(keys[i]));
            if (i > 0) shadowOf(main).getNextStartedActivity();
        }
        CourseDetailActivity d = follow(main, CourseDetailActivity.class).get();
        idleUntil(() -> "大堂地面清洁标准".equals(text(d, R.id.tv_title_name)));
    }

    @Test
    public void categoryRequiredAndHotCoursesPageFromTheServer() throws Exception {
        // Adds 24 hot courses of type 1 with ids "100" to "1023". The hot list then holds 26
        // courses and type 1 holds 25.
        for (int i = 0; i < 24; i++) {
            JSONObject c = new JSONObject();
            c.put("id", "10" + i);
            c.put("typeId", "1");
            c.put("ishot", "1");
            c.put("title", "补充课程" + i);
            c.put("likeUserIds", new JSONArray());
            server.store().getJSONArray("courses").add(c);
        }
        View home = academy("13800000001").getView();
        RecyclerView hotHome = home.findViewById(R.id.recycler_view);
        // The first page brings 20 rows. Scrolling far past the end then loads the remaining 6,
        // for 26.
        idleUntil(() -> hotHome.getAdapter().getItemCount() == 20);
        TestServer.settle();
        frames();
        hotHome.scrollBy(0, 100000);
        idleUntil(() -> hotHome.getAdapter().getItemCount() == 26);
        RecyclerView cates = home.findViewById(R.id.recly_view_cate);
        idleUntil(() -> cates.getAdapter() != null && cates.getAdapter().getItemCount() == 4);
        click(row(cates, 0));
        BaseReclyListActivity byType = follow(main, BaseReclyListActivity.class).get();
        RecyclerView rows = list(byType);
        idleUntil(() -> rows.getAdapter().getItemCount() == 20);
        assertEquals("保洁基础", title(byType));
        assertEquals("大堂地面清洁标准", names(rows).get(0));
        rows.scrollBy(0, 100000);
        // Type 1 pages the same way, 20 then 5, and the last course added comes last.
        idleUntil(() -> rows.getAdapter().getItemCount() == 25);
        assertEquals("补充课程23", names(rows).get(24));

        click(home.findViewById(R.id.ll_coure_recommend));
        BaseReclyListActivity required = follow(main, BaseReclyListActivity.class).get();
        RecyclerView hot = list(required);
        idleUntil(() -> hot.getAdapter().getItemCount() == 20);
        assertEquals("必读课程", title(required));
        // Row 1 of the required list is course 2, the one with picture content.
        click(row(hot, 1));
        CourseDetailActivity d = follow(required, CourseDetailActivity.class).get();
        idleUntil(() -> "清洁药剂安全使用".equals(text(d, R.id.tv_title_name)));
        assertEquals("图文详情", title(d));
        ViewPager pictures = (ViewPager) ((ViewGroup) d.findViewById(R.id.banner)).getChildAt(0);
        idleUntil(() -> pictures.getAdapter() != null);
        click(page(pictures, 0));
        // Tapping a picture opens a preview dialog. The last child of its root view is the control
        // that saves the image.
        ViewGroup preview = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        click(preview.getChildAt(preview.getChildCount() - 1));
        // The picture is expected under the cleaning/Download folder of external storage, named
        // course2a.png.
        File saved = new File(Environment.getExternalStorageDirectory(), "cleaning/Download/course2a.png");
        idleUntil(() -> ("图片已保存至" + saved.getAbsolutePath()).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(saved.length() > 0);
    }

    @Test
    public void courseDetailShowsContentAndLeavingClosesTheStudyRecord() throws Exception {
        ActivityController<CourseDetailActivity> c = detail("13800000001");
        CourseDetailActivity d = c.get();
        assertEquals("视频详情", title(d));
        assertEquals("培训师：陈老师", text(d, R.id.tv_teacher));
        assertEquals("13次", text(d, R.id.tv_look_num));
        assertEquals("大堂清洁标准.pdf", text(d, R.id.down_tv));
        // Storage permissions are granted up front so the download runs without a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        click(d.findViewById(R.id.down_btn));
        idleUntil(() -> "文件已存入".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(new File(FilesNewUtls.getFileDownFile(), "大堂清洁标准.pdf").length() > 0);
        // The web view is loaded with a base URL, and the loaded data ends with the course's HTML
        // body.
        assertTrue(shadowOf((WebView) d.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data
                .endsWith("<p>地面清洁分为尘推、湿拖、抛光三个步骤。</p>"));
        assertEquals("评价", ((ViewPager) d.findViewById(R.id.view_pager)).getAdapter().getPageTitle(1));
        assertEquals(2, comments(d).getAdapter().getItemCount());
        // a like reloads the course, but the playing video goes on
        Jzvd player = d.findViewById(R.id.videoplayer);
        // Holds on to the player's data source before the like. The same object afterwards shows
        // the reload did not restart the video.
        Object playing = player.jzDataSource;
        click(d.findViewById(R.id.ll_zan));
        idleUntil(() -> d.findViewById(R.id.iv_zan).isSelected());
        TestServer.settle();
        assertSame(playing, player.jzDataSource);

        // Moves the study record's start back 125 s so that closing the screen records at least
        // 125 s. The 180 s bound leaves room for a slow run.
        JSONObject record = server.store().getJSONArray("courseRecords").getJSONObject(0);
        record.put("startMillis", System.currentTimeMillis() - 125000);
        // Leaving the detail through pause, stop and destroy is what sets endDate and the duration
        // on the record.
        c.pause().stop().destroy();
        idleUntil(() -> record.getString("endDate") != null);
        int seconds = record.getIntValue("tokinaga");
        assertTrue(seconds >= 125 && seconds < 180);
        // Seconds range from 125 to 179, so minutes are always 2: 125 s becomes "2分5秒".
        String studied = "2分" + (seconds - 120) + "秒";

        click(main.findViewById(R.id.ll_five));
        // ll_five switches to the last tab, and ll_course there opens the study records screen.
        click(main.findViewById(R.id.ll_course));
        CourseLookActivity records = follow(main, CourseLookActivity.class).get();
        RecyclerView recent = list(part(records, CourseListLookFragment.class).getView());
        idleUntil(() -> recent.getAdapter().getItemCount() == 1 && studied.equals(text(records, R.id.tv_all)));
        assertEquals("大堂地面清洁标准", text(row(recent, 0), R.id.tv_title));
        assertEquals(studied, text(records, R.id.tv_today));
        assertEquals(studied, text(records, R.id.tv_all_video));
        // Course 1 is a video, so all study time counts as video and the picture total stays at 0
        // s.
        assertEquals("0秒", text(records, R.id.tv_all_image));
    }

    @Test
    public void likeAndUnlikeACourse() throws Exception {
        View zan = detail("13800000001").get().findViewById(R.id.ll_zan);
        assertFalse(zan.findViewById(R.id.iv_zan).isSelected());
        click(zan);
        // Liking moves the count from 1 to 2 and adds user "1" to the course's likeUserIds;
        // unliking reverses both.
        idleUntil(() -> zan.findViewById(R.id.iv_zan).isSelected() && "2".equals(text(zan, R.id.tv_zan)));
        assertTrue(course("1").getJSONArray("likeUserIds").contains("1"));

        click(zan);
        idleUntil(() -> !zan.findViewById(R.id.iv_zan).isSelected() && "1".equals(text(zan, R.id.tv_zan)));
        assertFalse(course("1").getJSONArray("likeUserIds").contains("1"));
    }

    @Test
    public void aFailedLikeLeavesTheMarkAndTheSwitchHidesComments() throws Exception {
        // With this store text set to "1", the detail shows only one pager page and hides the
        // bottom comment bar.
        server.store().getJSONObject("texts").put("checkVersion", "1");
        CourseDetailActivity d = detail("13800000001").get();
        assertEquals(1, ((ViewPager) d.findViewById(R.id.view_pager)).getAdapter().getCount());
        assertEquals(View.GONE, d.findViewById(R.id.ll_bottom).getVisibility());

        // The course is removed only after the detail has loaded, so the like request fails with
        // "课程不存在" while the screen keeps its old state.
        server.store().getJSONArray("courses").remove(course("1"));
        View zan = d.findViewById(R.id.ll_zan);
        click(zan);
        idleUntil(() -> "课程不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(zan.findViewById(R.id.iv_zan).isSelected());
        assertEquals("1", text(zan, R.id.tv_zan));
    }

    @Test
    public void commentShowsInTheCommentTabAndAnEmptyOneGivesTheHint() throws Exception {
        // This phone logs in 李班长, user "2", as the assertions below confirm.
        CourseDetailActivity d = detail("13800000002").get();
        RecyclerView list = comments(d);
        EditText field = d.findViewById(R.id.et_content);
        // Sending an empty field only shows a hint and adds nothing to the list.
        field.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("说点什么吧", ShadowToast.getTextOfLatestToast());

        field.setText("地面要先尘推再湿拖");
        field.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // The list grows from 2 to 3 with the new comment on top, while the store appends it at
        // index 2.
        idleUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        assertEquals("地面要先尘推再湿拖", text(row(list, 0), R.id.tv_content));
        assertEquals("李班长", text(row(list, 0), R.id.tv_nickname));
        JSONObject saved = server.store().getJSONArray("courseComments").getJSONObject(2);
        assertEquals("2", saved.getString("userId"));
    }

    @Test
    public void likeAComment() throws Exception {
        RecyclerView list = comments(detail("13800000001").get());
        // newest first: 李班长's, which this user liked before, then 王主管's
        assertTrue(row(list, 0).findViewById(R.id.iv_zan).isSelected());
        assertFalse(row(list, 1).findViewById(R.id.iv_zan).isSelected());
        assertEquals("0", text(row(list, 1), R.id.tv_zan));

        // Row 1 is the oldest comment, index 0 in the store, so the like from user "1" shows up
        // there.
        click(row(list, 1).findViewById(R.id.iv_zan));
        idleUntil(() -> row(list, 1).findViewById(R.id.iv_zan).isSelected());
        assertEquals("1", text(row(list, 1), R.id.tv_zan));
        assertTrue(server.store().getJSONArray("courseComments").getJSONObject(0).getJSONArray("likeUserIds").contains("1"));
    }
}
