/*
 * Follows a notice from the ticker on the management home to the notice list and on to its detail,
 * all answered by the stub server. The ticker is polled until it holds two children, and the
 * second child's tap area opens the list. The list rows must show title, a slash-separated date
 * and description. The detail shows a view count that must match the clickNum the store holds
 * afterwards.
 */
package com.briretia.cleaning.ui.notice;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.briretia.cleaning.R;
import com.briretia.cleaning.TestServer;
import com.briretia.cleaning.server.StubServer;
import com.briretia.cleaning.ui.MainActivity;
import com.briretia.cleaning.ui.project.Steps;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.briretia.cleaning.TestServer.click;
import static com.briretia.cleaning.TestServer.idleUntil;
import static org.junit.Assert.assertEquals;

/** Notices: the ticker on the management home, the list, and a notice's detail with its view count. */
@RunWith(RobolectricTestRunner.class)
public class NoticeJobsTest {

    /**
     * Started fresh in setUp; the test reads its notices array at the end.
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

    @Test
    public void tickerListAndDetailCountTheView() throws Exception {
        MainActivity main = Steps.login("13800000002");
        ViewGroup ticker = main.findViewById(R.id.notice_view);
        // The ticker's children arrive only after the notices load, so polling waits for both.
        idleUntil(() -> ticker.getChildCount() == 2);
        assertEquals("月度优秀员工评选结果", Steps.text(ticker.getChildAt(1), R.id.tv1));
        // The tap target is the rl view inside the child; Steps.next then requires that a
        // NoticeListActivity was started.
        click(ticker.getChildAt(1).findViewById(R.id.rl));

        NoticeListActivity notices = Steps.next(main, NoticeListActivity.class);
        RecyclerView list = Steps.list(notices);
        idleUntil(() -> Steps.count(list) == 2);
        View row = Steps.row(list, 0);
        assertEquals("关于加强夏季防暑工作的通知", Steps.text(row, R.id.tv_title));
        // trim() drops whitespace the row puts around the date.
        assertEquals("2024/06/20", Steps.text(row, R.id.tv_time).trim());
        assertEquals("高温期间请合理安排户外作业", Steps.text(row, R.id.tv_descr));
        click(row);

        NoticeDetailActivity detail = Steps.next(notices, NoticeDetailActivity.class);
        // The detail loads its count asynchronously, so the label is polled rather than read at
        // once.
        idleUntil(() -> "浏览量：21".equals(Steps.text(detail, R.id.tv_look_num)));
        assertEquals("关于加强夏季防暑工作的通知", Steps.text(detail, R.id.tv_title_name));
        // The first stored notice's clickNum must equal the 21 on screen, so the count the detail
        // shows and the store agree.
        assertEquals(21, server.store().getJSONArray("notices").getJSONObject(0).getIntValue("clickNum"));
    }
}
