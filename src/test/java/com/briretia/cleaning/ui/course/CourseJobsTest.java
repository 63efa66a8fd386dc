package com.briretia.cleaning.ui.course;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.briretia.cleaning.R;
import com.briretia.cleaning.TestServer;
import com.briretia.cleaning.server.StubServer;
import com.briretia.cleaning.ui.CourseFragment;
import com.briretia.cleaning.ui.MainActivity;
import com.briretia.cleaning.ui.course.activity.CourseDetailActivity;
import com.briretia.cleaning.base.BaseReclyListActivity;
import com.briretia.cleaning.ui.common.WebviewContentActivity;
import com.briretia.cleaning.ui.common.WebviewUrlsActivity;
import com.briretia.cleaning.ui.course.activity.CourseLookActivity;
import com.briretia.cleaning.ui.course.commend.CommendFragment;
import com.briretia.cleaning.ui.course.fragment.CourseListLookFragment;
import com.briretia.cleaning.ui.notice.NoticeDetailActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chuizi.base.widget.MyTitleView;
import com.chuizi.base.widget.refresh.ReclyViewRefresh;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static com.briretia.cleaning.TestServer.click;
import static com.briretia.cleaning.TestServer.idleUntil;
import static com.briretia.cleaning.ui.login.LoginJobsTest.launch;
import static com.briretia.cleaning.ui.login.LoginJobsTest.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 13, jobs 1-6: the academy tab, course lists, the course detail, likes and comments. */
@RunWith(RobolectricTestRunner.class)
public class CourseJobsTest {

    private StubServer server;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    /** Logs in from the launcher and opens the academy tab. */
    private CourseFragment academy(String phone) throws Exception {
        main = logIn(launch(), phone, "123456");
        click(main.findViewById(R.id.ll_one));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CourseFragment) return (CourseFragment) f;
        }
        throw new AssertionError("no academy tab");
    }

    private static void frames() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Row view of a list, laid out so any row can be tapped. */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> titles(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (Object o : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            out.add(o == null ? null : String.valueOf(o instanceof com.briretia.cleaning.ui.course.bean.CourseBean
                    ? ((com.briretia.cleaning.ui.course.bean.CourseBean) o).getTitle()
                    : ((com.briretia.cleaning.ui.course.bean.CourseCateBean) o).getName()));
        }
        return out;
    }

    private static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(cls, next).setup();
        frames();
        return c;
    }

    /** The current page of a carousel, laid out so it can be tapped. */
    private static View page(ViewPager pager, int position) {
        pager.setCurrentItem(position, false);
        pager.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 720, 300);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) return pager.getChildAt(i);
        }
        throw new AssertionError("no page " + position);
    }

    private static RecyclerView list(View parent) {
        return ((ReclyViewRefresh) parent.findViewById(R.id.recly_view_refresh)).getReclyView();
    }

    private static <T extends Fragment> T part(FragmentActivity a, Class<T> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    private static String title(Activity a) {
        return ((MyTitleView) a.findViewById(R.id.top_title)).tv_title.getText().toString();
    }

    /** Course 1 (a video) opened from the academy's hot list. */
    private ActivityController<CourseDetailActivity> detail(String phone) throws Exception {
        CourseFragment home = academy(phone);
        RecyclerView hot = home.getView().findViewById(R.id.recycler_view);
        idleUntil(() -> hot.getAdapter().getItemCount() == 2);
        click(row(hot, 0));
        ActivityController<CourseDetailActivity> c = follow(home.getActivity(), CourseDetailActivity.class);
        idleUntil(() -> "大堂地面清洁标准".equals(text(c.get(), R.id.tv_title_name)));
        return c;
    }

    private static RecyclerView comments(CourseDetailActivity d) throws Exception {
        idleUntil(() -> d.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":1") != null);
        RecyclerView l = list(part(d, CommendFragment.class).getView());
        idleUntil(() -> l.getAdapter().getItemCount() > 0);
        return l;
    }

    private JSONObject course(String id) {
        for (Object o : server.store().getJSONArray("courses")) {
            if (id.equals(((JSONObject) o).getString("id"))) return (JSONObject) o;
        }
        throw new AssertionError("no course " + id);
    }

    @Test
    public void courseHomeShowsCarouselCategoriesAndHotList() throws Exception {
        CourseFragment home = academy("13800000001");
        View v = home.getView();
        RecyclerView cates = v.findViewById(R.id.recly_view_cate);
        RecyclerView hot = v.findViewById(R.id.recycler_view);
        ViewPager carousel = (ViewPager) ((ViewGroup) v.findViewById(R.id.banner)).getChildAt(0);
        idleUntil(() -> carousel.getAdapter() != null && cates.getAdapter() != null && hot.getAdapter().getItemCount() == 2);
        assertEquals("职能课堂", ((com.chuizi.base.widget.MyTitleView) v.findViewById(R.id.top_title)).tv_title.getText().toString());
        assertEquals(2, carousel.getAdapter().getCount());
        assertEquals(4, ((GridLayoutManager) cates.getLayoutManager()).getSpanCount());
        assertEquals(java.util.Arrays.asList("保洁基础", "安全规范", "设备使用", "服务礼仪"), titles(cates));
        assertEquals(java.util.Arrays.asList("大堂地面清洁标准", "清洁药剂安全使用"), titles(hot));
    }

    @Test
    public void carouselItemOpensWhatItsTypeNames() throws Exception {
        for (Object o : server.store().getJSONArray("carousels")) ((JSONObject) o).put("position", "1");
        CourseFragment home = academy("13800000001");
        Activity main = home.getActivity();
        ViewPager carousel = (ViewPager) ((ViewGroup) home.getView().findViewById(R.id.banner)).getChildAt(0);
        idleUntil(() -> carousel.getAdapter() != null && carousel.getAdapter().getCount() == 4);
        Class<?>[] screens = {CourseDetailActivity.class, WebviewContentActivity.class, NoticeDetailActivity.class, WebviewUrlsActivity.class};
        String[] keys = {"id", "content", "id", "url"};
        String[] values = {"1", "<p>洁管云职能课堂上线啦</p>", "1", server.url() + "/files/about.png"};
        Intent course = null;
        for (int i = 0; i < 4; i++) {
            click(page(carousel, i));
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            assertEquals(values[i], next.getStringExtra(keys[i]));
            if (i == 0) course = next;
        }
        CourseDetailActivity d = Robolectric.buildActivity(CourseDetailActivity.class, course).setup().get();
        idleUntil(() -> "大堂地面清洁标准".equals(text(d, R.id.tv_title_name)));
    }

    @Test
    public void categoryAndRequiredCoursesPageFromTheServer() throws Exception {
        for (int i = 0; i < 24; i++) {
            JSONObject c = new JSONObject();
            c.put("id", "10" + i);
            c.put("typeId", "1");
            c.put("ishot", "0");
            c.put("title", "补充课程" + i);
            c.put("classification", 2);
            c.put("likeUserIds", new com.alibaba.fastjson.JSONArray());
            server.store().getJSONArray("courses").add(c);
        }
        CourseFragment home = academy("13800000001");
        RecyclerView cates = home.getView().findViewById(R.id.recly_view_cate);
        idleUntil(() -> cates.getAdapter() != null && cates.getAdapter().getItemCount() == 4);
        click(row(cates, 0));
        BaseReclyListActivity byType = follow(home.getActivity(), BaseReclyListActivity.class).get();
        RecyclerView rows = list(byType.getWindow().getDecorView());
        idleUntil(() -> rows.getAdapter().getItemCount() == 20);
        assertEquals("保洁基础", title(byType));
        assertEquals("大堂地面清洁标准", titles(rows).get(0));
        rows.scrollBy(0, 100000);
        idleUntil(() -> rows.getAdapter().getItemCount() == 25);
        assertEquals("补充课程23", titles(rows).get(24));

        click(home.getView().findViewById(R.id.ll_coure_recommend));
        BaseReclyListActivity required = follow(home.getActivity(), BaseReclyListActivity.class).get();
        RecyclerView hot = list(required.getWindow().getDecorView());
        idleUntil(() -> hot.getAdapter().getItemCount() == 2);
        assertEquals("必读课程", title(required));
        click(row(hot, 1));
        CourseDetailActivity d = follow(required, CourseDetailActivity.class).get();
        idleUntil(() -> "清洁药剂安全使用".equals(text(d, R.id.tv_title_name)));
        assertEquals("图文详情", title(d));
    }

    @Test
    public void courseDetailShowsContentAndLeavingClosesTheStudyRecord() throws Exception {
        ActivityController<CourseDetailActivity> c = detail("13800000001");
        CourseDetailActivity d = c.get();
        assertEquals("视频详情", title(d));
        assertEquals("培训师：陈老师", text(d, R.id.tv_teacher));
        assertEquals("13次", text(d, R.id.tv_look_num));
        assertEquals("1", text(d.findViewById(R.id.ll_zan), R.id.tv_zan));
        assertEquals("大堂清洁标准.pdf", text(d, R.id.down_tv));
        assertEquals("立即下载", text(d, R.id.down_btn));
        assertTrue(shadowOf((WebView) d.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data
                .endsWith("<p>地面清洁分为尘推、湿拖、抛光三个步骤。</p>"));
        ViewPager tabs = d.findViewById(R.id.view_pager);
        assertEquals(2, tabs.getAdapter().getCount());
        assertEquals("评价", tabs.getAdapter().getPageTitle(1));
        assertEquals(2, comments(d).getAdapter().getItemCount());

        JSONObject record = server.store().getJSONArray("courseRecords").getJSONObject(0);
        record.put("startMillis", System.currentTimeMillis() - 125000);
        c.pause().stop().destroy();
        idleUntil(() -> record.getString("endDate") != null);
        int seconds = record.getIntValue("tokinaga");
        assertTrue(seconds >= 125 && seconds < 180);
        String studied = "2分" + (seconds - 120) + "秒";


        click(main.findViewById(R.id.ll_five));
        click(main.findViewById(R.id.ll_course));
        CourseLookActivity records = follow(main, CourseLookActivity.class).get();
        RecyclerView recent = list(part(records, CourseListLookFragment.class).getView());
        idleUntil(() -> recent.getAdapter().getItemCount() == 1 && studied.equals(text(records, R.id.tv_all)));
        assertEquals("大堂地面清洁标准", ((TextView) row(recent, 0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals(studied, text(records, R.id.tv_today));
        assertEquals(studied, text(records, R.id.tv_all_video));
        assertEquals("0秒", text(records, R.id.tv_all_image));
    }

    @Test
    public void likeAndUnlikeACourse() throws Exception {
        CourseDetailActivity d = detail("13800000001").get();
        View mark = d.findViewById(R.id.ll_zan).findViewById(R.id.iv_zan);
        assertFalse(mark.isSelected());
        click(d.findViewById(R.id.ll_zan));
        idleUntil(() -> mark.isSelected() && "2".equals(text(d.findViewById(R.id.ll_zan), R.id.tv_zan)));
        assertTrue(course("1").getJSONArray("likeUserIds").contains("1"));

        click(d.findViewById(R.id.ll_zan));
        idleUntil(() -> !mark.isSelected() && "1".equals(text(d.findViewById(R.id.ll_zan), R.id.tv_zan)));
        assertFalse(course("1").getJSONArray("likeUserIds").contains("1"));
    }

    @Test
    public void commentShowsInTheCommentTabAndAnEmptyOneGivesTheHint() throws Exception {
        CourseDetailActivity d = detail("13800000002").get();
        RecyclerView list = comments(d);
        EditText field = d.findViewById(R.id.et_content);
        field.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("说点什么吧", ShadowToast.getTextOfLatestToast());
        assertEquals(2, server.store().getJSONArray("courseComments").size());

        field.setText("地面要先尘推再湿拖");
        field.onEditorAction(EditorInfo.IME_ACTION_SEND);
        idleUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        View first = row(list, 0);
        assertEquals("地面要先尘推再湿拖", text(first, R.id.tv_content));
        assertEquals("李班长", text(first, R.id.tv_nickname));
        JSONObject saved = server.store().getJSONArray("courseComments").getJSONObject(2);
        assertEquals("2", saved.getString("userId"));
        assertEquals("1", saved.getString("classroomId"));
    }

    @Test
    public void likeAComment() throws Exception {
        CourseDetailActivity d = detail("13800000001").get();
        RecyclerView list = comments(d);
        // newest first: 李班长's, which this user liked before, then 王主管's
        assertTrue(row(list, 0).findViewById(R.id.iv_zan).isSelected());
        assertFalse(row(list, 1).findViewById(R.id.iv_zan).isSelected());
        assertEquals("0", text(row(list, 1), R.id.tv_zan));

        click(row(list, 1).findViewById(R.id.iv_zan));
        idleUntil(() -> row(list, 1).findViewById(R.id.iv_zan).isSelected());
        assertEquals("1", text(row(list, 1), R.id.tv_zan));
        assertTrue(server.store().getJSONArray("courseComments").getJSONObject(0).getJSONArray("likeUserIds").contains("1"));
    }

    @Test
    public void detailWithoutCommentsAndAFailedLike() throws Exception {
        server.store().getJSONObject("texts").put("checkVersion", "1");
        CourseDetailActivity d = detail("13800000001").get();
        assertEquals(1, ((ViewPager) d.findViewById(R.id.view_pager)).getAdapter().getCount());
        assertEquals(View.GONE, d.findViewById(R.id.ll_bottom).getVisibility());

        server.store().getJSONArray("courses").remove(course("1"));
        click(d.findViewById(R.id.ll_zan));
        idleUntil(() -> "课程不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(d.findViewById(R.id.ll_zan).findViewById(R.id.iv_zan).isSelected());
        assertEquals("1", text(d.findViewById(R.id.ll_zan), R.id.tv_zan));
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
