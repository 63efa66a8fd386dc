/*
 * Drives the message screens end to end under Robolectric, against a stub server whose in-memory
 * store each test seeds or reads back. The first test adds twenty read messages and two unread
 * ones, then checks the title-bar badge. It pages the list by scrolling, opens an unread message
 * until the store flips its read flag, and checks which screen each message type starts. The
 * second test reads the store's own messages in the message centre and checks that opening a
 * detail marks that message read.
 */
package com.briretia.cleaning.ui.message;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.briretia.cleaning.R;
import com.briretia.cleaning.TestServer;
import com.briretia.cleaning.server.StubServer;
import com.briretia.cleaning.ui.MainActivity;
import com.briretia.cleaning.ui.ManaFragment;
import com.briretia.cleaning.ui.common.message.MessageActivity;
import com.briretia.cleaning.ui.common.message.MessageDetailActivity;
import com.briretia.cleaning.ui.course.CourseJobsTest;
import com.briretia.cleaning.ui.project.Steps;
import com.briretia.cleaning.ui.project.trainingPlan.TrainingPlanDetailActivity;
import com.briretia.cleaning.ui.question.activity.QuestionFeedBackActivity;
import com.chuizi.base.widget.MyTitleView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.briretia.cleaning.TestServer.click;
import static com.briretia.cleaning.TestServer.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The messages from the management title bar: paged list, unread marks, read on open, the screen a type names; the message centre. */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {

    /**
     * A fresh stub server per test, started in setUp; its store() holds the JSON the fake backend
     * answers from and the fields it changes, such as isRead.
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

    /**
     * Appends to the store's messages array and returns that same object, so a test can later
     * watch fields the server changes on it. Title and content derive from the id, so id "q" gives
     * the title "消息q" that the first row must show.
     */
    private JSONObject message(String id, int type, String itemId, int isRead, String time) {
        JSONObject m = new JSONObject(true);
        m.put("id", id);
        m.put("userId", "2");
        m.put("type", type);
        m.put("title", "消息" + id);
        m.put("content", "内容" + id);
        m.put("itemId", itemId);
        m.put("isRead", isRead);
        m.put("createTime", time);
        server.store().getJSONArray("messages").add(m);
        return m;
    }

    @Test
    public void messagesPageMarkReadAndOpenTheirScreens() throws Exception {
        // Twenty read messages of type 0 with no item, their seconds running 10 to 29; all are
        // older than q and p, so those two sort ahead of them.
        for (int i = 0; i < 20; i++) {
            message("m" + i, 0, "", 1, "2024-05-01 08:00:" + (10 + i));
        }
        // Type 9 with item 1 must open the question feedback screen, and type 21 with item 7 the
        // training plan detail for id 7.
        JSONObject question = message("q", 9, "1", 0, "2024-06-30 08:00:00");
        message("p", 21, "7", 0, "2024-06-29 08:00:00");

        MainActivity main = Steps.login("13800000002");
        MyTitleView bar = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ManaFragment) bar = f.getView().findViewById(R.id.top_title);
        }
        TextView badge = bar.tv_jiao;
        // The badge fills in after the first answers arrive, so the test polls until it becomes
        // visible before reading its count.
        idleUntil(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("3", badge.getText().toString());
        click(bar.iv_right);
        MessageListActivity messages = Steps.next(main, MessageListActivity.class);
        RecyclerView list = Steps.list(messages);
        // The first page stops at 20 rows; frames() lays the list out so scrollBy has a height to
        // scroll, and reaching the end must fetch and append a second page, giving 24.
        idleUntil(() -> Steps.count(list) == 20);
        Steps.frames();
        list.scrollBy(0, 100000);
        idleUntil(() -> Steps.count(list) == 24);

        // Row 0 is q, so the list is newest first; the last row, 23, is an old read message whose
        // unread mark stays invisible.
        View row = Steps.row(list, 0);
        assertEquals("消息q", Steps.text(row, R.id.tv_title));
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_unread).getVisibility());
        assertEquals(View.INVISIBLE, Steps.row(list, 23).findViewById(R.id.tv_unread).getVisibility());
        // The tap must mark the message read on the server, which shows as isRead 1 on the very
        // object message() returned; the row's mark then hides without a reload.
        click(row);
        idleUntil(() -> question.getIntValue("isRead") == 1);
        assertEquals(View.INVISIBLE, Steps.row(list, 0).findViewById(R.id.tv_unread).getVisibility());
        Steps.next(messages, QuestionFeedBackActivity.class);

        // Row 1 is p; getNextStartedActivity pops that intent, whose id extra must carry the
        // message's itemId.
        click(Steps.row(list, 1));
        Intent plan = shadowOf(messages).getNextStartedActivity();
        assertEquals(TrainingPlanDetailActivity.class.getName(), plan.getComponent().getClassName());
        assertEquals("7", plan.getStringExtra("id"));
    }

    @Test
    public void messageCentreListsAndShowsAMessage() throws Exception {
        Steps.login("13800000002");
        // The centre is built directly after logging in rather than reached by a tap; its first
        // pager page holds the list.
        MessageActivity centre = Robolectric.buildActivity(MessageActivity.class).setup().get();
        RecyclerView list = Steps.list(Steps.page(centre, 0));
        idleUntil(() -> Steps.count(list) == 2);
        assertEquals("月度评价已出", Steps.text(Steps.row(list, 0), R.id.msg_order_item_title));

        // The detail opens from an explicit intent with id "2"; once its title loads, the message
        // at index 1 of the store must read 1 for isRead.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MessageDetailActivity.class).putExtra("id", "2");
        MessageDetailActivity detail = Steps.open(MessageDetailActivity.class, open);
        idleUntil(() -> "欢迎使用洁管云".equals(CourseJobsTest.title(detail)));
        assertEquals(1, server.store().getJSONArray("messages").getJSONObject(1).getIntValue("isRead"));
    }
}
