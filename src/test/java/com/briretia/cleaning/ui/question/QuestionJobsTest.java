/*
 * Runs the question-feedback screens under Robolectric against a stub server whose "feedbacks"
 * array the tests edit before opening a screen and read back after each submit. Lists come from
 * openList(), and tab() picks one list fragment by its state value. Checks read the beans held by
 * each list's adapter rather than the row views, apart from the button visibility checks. Screens
 * started for a result, and screens reopened after the previous one finished, are built straight
 * from an intent with open(). The tests cover tab placement, publishing with validation, the
 * confirm dialog for responding, and solving from the detail, which ends in a read-only view.
 */
package com.briretia.cleaning.ui.question;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.briretia.cleaning.R;
import com.briretia.cleaning.TestServer;
import com.briretia.cleaning.server.StubServer;
import com.briretia.cleaning.ui.MainActivity;
import com.briretia.cleaning.ui.project.Steps;
import com.briretia.cleaning.ui.project.choose.ChooseProjectActivity;
import com.briretia.cleaning.ui.question.activity.QuestionFeedBackActivity;
import com.briretia.cleaning.ui.question.activity.QuestionFeedbackDetailActivity;
import com.briretia.cleaning.ui.question.activity.QuestionFeedbackPublishActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chuizi.base.widget.MyTitleView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.briretia.cleaning.TestServer.click;
import static com.briretia.cleaning.TestServer.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Question feedback: the list tabs, publishing, responding, the detail and solving. */
@RunWith(RobolectricTestRunner.class)
public class QuestionJobsTest {

    /**
     * Stub server for the current test; question(i) reads and edits its stored feedback entries.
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

    /** The question list from the role's 问题反馈 tile on the management home. */
    private static QuestionFeedBackActivity openList(String phone) throws Exception {
        MainActivity main = Steps.login(phone);
        Steps.tile(main, "问题反馈");
        // Returns the list activity started from the main screen by the tile tap.
        return Steps.next(main, QuestionFeedBackActivity.class);
    }

    private static RecyclerView tab(QuestionFeedBackActivity list, int state) {
        // Fragments are matched by their getState value, not by their position. Every fragment in
        // the manager must therefore be a QuestionFeedBackListFragment for the cast to hold.
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            if (((QuestionFeedBackListFragment) f).getState() == state) {
                return Steps.list(f.getView());
            }
        }
        // An unknown state fails the test outright rather than returning null.
        throw new AssertionError("no tab " + state);
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // The activity is built, created and resumed from the given intent, and Steps.frames()
        // runs before it is returned.
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        Steps.frames();
        return activity;
    }

    @SuppressWarnings("unchecked")
    private static List<QuestionFeedBackBean> rows(RecyclerView list) {
        // Returns the adapter's data list, so checks compare bean fields such as the title and
        // state.
        return ((BaseQuickAdapter<QuestionFeedBackBean, ?>) list.getAdapter()).getData();
    }

    private JSONObject question(int i) {
        // Returns the live stored object, so a put on it changes what the server returns
        // afterwards.
        return server.store().getJSONArray("feedbacks").getJSONObject(i);
    }

    /** Taps the grid's add tile; the picker stand-in hands back the PNG in the Pictures folder. */
    private static void addPicture(RecyclerView grid) throws Exception {
        Steps.picture();
        // The add tile is the last row. For example, with one row the test taps row 0 and waits
        // for 2 rows (last + 2).
        int last = Steps.count(grid) - 1;
        click(Steps.row(grid, last).findViewById(R.id.iv_image_add));
        idleUntil(() -> Steps.count(grid) == last + 2);
    }

    @Test
    public void listShowsOpenAndHandledTabs() throws Exception {
        // Marks the seeded question as state 2 with feedbackState 1. It then adds a second
        // question in state 1 with feedbackState 0, and the list places the new one under tab 2
        // and the seeded one under tab 1.
        question(0).put("state", 2);
        question(0).put("feedbackState", 1);
        JSONObject open = new JSONObject();
        open.put("id", "9");
        open.put("feedbackTitle", "大堂玻璃有水渍");
        open.put("projectId", "1");
        open.put("state", 1);
        open.put("feedbackState", 0);
        open.put("createDate", "2024-06-22 10:00:00");
        server.store().getJSONArray("feedbacks").add(open);

        QuestionFeedBackActivity list = openList("13800000002");
        idleUntil(() -> rows(tab(list, 2)).size() == 1 && rows(tab(list, 1)).size() == 1);
        assertEquals("大堂玻璃有水渍", rows(tab(list, 2)).get(0).getFeedbackTitle());
        assertEquals("3号楼电梯地面有污渍", rows(tab(list, 1)).get(0).getFeedbackTitle());
        View row = Steps.row(tab(list, 1), 0);
        // Rows show the creation date in slash form, without the time.
        assertEquals("2024/06/21", Steps.text(row, R.id.tv_time));
        assertEquals(View.VISIBLE, row.findViewById(R.id.btn_to_solve_done).getVisibility());
        // This login gets no publish icon on the title bar, while the login in the next test taps
        // that icon.
        assertEquals(View.GONE, ((MyTitleView) list.findViewById(R.id.top_title)).iv_right.getVisibility());
    }

    @Test
    public void cleanerPublishesQuestionWithPickedProjectAndImage() throws Exception {
        QuestionFeedBackActivity list = openList("13800000004");
        click(((MyTitleView) list.findViewById(R.id.top_title)).iv_right);
        QuestionFeedbackPublishActivity publish = Steps.next(list, QuestionFeedbackPublishActivity.class);
        // The form starts with a project already filled in.
        assertEquals("阳光花园", Steps.text(publish, R.id.tv_project_name));

        click(publish.findViewById(R.id.tv_publish));
        // Validation runs in order: the title first, then the description.
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        Steps.type(publish, R.id.et_title, "楼道灯坏了");
        click(publish.findViewById(R.id.tv_publish));
        assertEquals("请输入详情描述", ShadowToast.getTextOfLatestToast());
        Steps.type(publish, R.id.et_descr, "2号楼三层楼道灯不亮");

        click(publish.findViewById(R.id.ll_project));
        // The chooser is started for a result, so the test builds it from the recorded intent so
        // that Steps.back can carry the result back to the form.
        ChooseProjectActivity choose = open(ChooseProjectActivity.class, shadowOf(publish).getNextStartedActivityForResult().intent);
        RecyclerView projects = Steps.list(choose);
        idleUntil(() -> Steps.count(projects) > 0);
        click(Steps.row(projects, 0));
        Steps.back(publish, choose);
        assertEquals("阳光花园", Steps.text(publish, R.id.tv_project_name));

        addPicture(publish.findViewById(R.id.recly_view));
        click(publish.findViewById(R.id.tv_publish));
        idleUntil(publish::isFinishing);
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
        // The published question is appended after the seeded one, at index 1.
        JSONObject q = question(1);
        assertEquals("楼道灯坏了", q.getString("feedbackTitle"));
        assertEquals("1", q.getString("projectId"));
        assertTrue(q.getString("icon").startsWith(server.url() + "/files/"));

        // A fresh list shows both questions under tab 2, with the newest on top.
        QuestionFeedBackActivity again = open(QuestionFeedBackActivity.class, new Intent());
        idleUntil(() -> rows(tab(again, 2)).size() == 2);
        assertEquals("楼道灯坏了", rows(tab(again, 2)).get(0).getFeedbackTitle());
    }

    @Test
    public void monitorRespondsToQuestion() throws Exception {
        QuestionFeedBackActivity list = openList("13800000002");
        RecyclerView open = tab(list, 2);
        // The seeded question starts in tab 2 with the respond button showing.
        idleUntil(() -> rows(open).size() == 1);
        View row = Steps.row(open, 0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.btn_can).getVisibility());
        click(row.findViewById(R.id.btn_can));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("是否响应甲方的问题反馈", Steps.text(dialog.getWindow().getDecorView(), R.id.tv_content));
        click(dialog.findViewById(R.id.tv_confirm));
        // Waits until the adapter's bean shows state 2, and then checks that the store changed as
        // well.
        idleUntil(() -> rows(open).get(0).getState() == 2);
        assertEquals(2, question(0).getIntValue("state"));
        // The row is fetched again because the update redraws it, which hides respond and shows
        // the solve button.
        View redrawn = Steps.row(open, 0);
        assertEquals(View.GONE, redrawn.findViewById(R.id.btn_can).getVisibility());
        assertEquals(View.VISIBLE, redrawn.findViewById(R.id.btn_to_solve).getVisibility());
    }

    @Test
    public void monitorSolvesQuestionFromDetail() throws Exception {
        // State 2 means the question has been responded to, so the detail offers solving.
        question(0).put("state", 2);
        QuestionFeedBackActivity list = openList("13800000002");
        RecyclerView open = tab(list, 2);
        idleUntil(() -> rows(open).size() == 1);
        click(Steps.row(open, 0));
        QuestionFeedbackDetailActivity detail = Steps.next(list, QuestionFeedbackDetailActivity.class);
        // The view counter reading 1 marks the loaded detail.
        idleUntil(() -> "浏览量:1".equals(Steps.text(detail, R.id.tv_look_num)));
        assertEquals("3号楼电梯地面有污渍", Steps.text(detail, R.id.tv_title_name));
        assertEquals("项目：阳光花园", Steps.text(detail, R.id.tv_project_name));
        assertEquals(1, Steps.count(detail.findViewById(R.id.recly_view)));

        click(detail.findViewById(R.id.tv_operate));
        // Submitting without choosing yes or no asks whether the question was handled.
        assertEquals("问题是否完成处理", ShadowToast.getTextOfLatestToast());
        // Tapping no and then yes leaves yes selected, as the reopened detail confirms.
        click(detail.findViewById(R.id.ll_no));
        click(detail.findViewById(R.id.ll_yes));
        Steps.type(detail, R.id.et_reason, "已清理干净");
        click(detail.findViewById(R.id.tv_operate));
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());
        // The refused submit left the stored question unchanged.
        assertEquals(0, question(0).getIntValue("feedbackState"));
        addPicture(detail.findViewById(R.id.recly_view_picture));
        click(detail.findViewById(R.id.tv_operate));
        idleUntil(detail::isFinishing);
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
        JSONObject q = question(0);
        assertEquals(1, q.getIntValue("feedbackState"));
        assertEquals("已清理干净", q.getString("feedbackResults"));
        // The handler's name is the name of the logged-in user.
        assertEquals("李班长", q.getString("resultName"));
        assertTrue(q.getString("feedbackImage").startsWith(server.url() + "/files/"));
        // Once solved, the question moves from tab 2 to tab 1.
        idleUntil(() -> rows(tab(list, 1)).size() == 1 && rows(open).isEmpty());

        // The detail is reopened by the stored question's id.
        Intent reopen = new Intent().putExtra("id", "1");
        QuestionFeedbackDetailActivity result = open(QuestionFeedbackDetailActivity.class, reopen);
        // A solved question shows the end marker, a disabled reason field and the handler, and no
        // operate button.
        idleUntil(() -> result.findViewById(R.id.tv_operate_end).getVisibility() == View.VISIBLE);
        assertTrue(result.findViewById(R.id.iv_yes).isSelected());
        assertFalse(result.findViewById(R.id.iv_no).isSelected());
        assertEquals("已清理干净", Steps.text(result, R.id.et_reason));
        assertFalse(result.findViewById(R.id.et_reason).isEnabled());
        assertEquals("处理人：李班长", Steps.text(result, R.id.tv_tv_operate_person));
        assertEquals(1, Steps.count(result.findViewById(R.id.recly_view_picture)));
        assertEquals(View.GONE, result.findViewById(R.id.tv_operate).getVisibility());
    }
}
