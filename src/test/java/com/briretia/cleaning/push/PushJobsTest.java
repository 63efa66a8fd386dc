/*
 * Checks push handling. A broadcast of an opened notification, sent to the app's package, makes
 * the registered receiver start a screen with FLAG_ACTIVITY_NEW_TASK, chosen from the type and id
 * in the notification's JSON extras. The second test reads JPushInterface's private static alias
 * and tags by reflection after a login and again after a logout through the account tab. Each test
 * starts a fresh server and settles pending work afterwards.
 */
package com.briretia.cleaning.push;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.briretia.cleaning.R;
import com.briretia.cleaning.TestServer;
import com.briretia.cleaning.ui.MainActivity;
import com.briretia.cleaning.ui.commend.show.CommendShowListActivity;
import com.briretia.cleaning.ui.login.LoginActivity;
import com.briretia.cleaning.ui.message.MessageListActivity;
import com.briretia.cleaning.ui.project.Steps;
import com.briretia.cleaning.ui.project.trainingPlan.TrainingPlanDetailActivity;
import com.briretia.cleaning.ui.project.trainingPlan.TraningingPlanListActivity;
import com.briretia.cleaning.ui.question.activity.QuestionFeedBackActivity;
import com.briretia.cleaning.ui.question.activity.QuestionFeedbackDetailActivity;
import com.briretia.cleaning.ui.tools.activity.ToolApplyActivity;
import com.briretia.cleaning.ui.tools.activity.ToolApplyDetailActivity;
import com.briretia.cleaning.ui.tools.activity.ToolCheckActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Set;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.service.JPushMessageReceiver;

import static com.briretia.cleaning.TestServer.click;
import static com.briretia.cleaning.TestServer.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push: an opened notification of each kind opens the screen its type names; login sets the alias, logout clears it. */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() throws Exception {
        TestServer.settle();
    }

    /** The push service stand-in hands an opened notification to the receiver the manifest registers. */
    private Intent opened(String extras) {
        // Idling the main looper runs the receiver before the started intent is read.
        // getNextStartedActivity removes the intent it returns, so each call sees only the start
        // its own broadcast caused.
        app.sendBroadcast(new Intent(JPushMessageReceiver.ACTION_NOTIFICATION_OPENED)
                .setPackage(app.getPackageName()).putExtra("notificationExtras", extras));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        // The flag is needed because the start is made from the application context, not from an
        // activity.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        return started;
    }

    private void opens(String extras, Class<?> screen, String key, Object value) {
        Intent started = opened(extras);
        assertEquals(extras, screen.getName(), started.getComponent().getClassName());
        // Extras are compared with equals, so their types matter: orderId and id stay the Strings
        // from the JSON, while ToolApplyActivity's type is an Integer.
        if (key != null) assertEquals(extras, value, started.getExtras().get(key));
    }

    private static Object jpush(String field) throws Exception {
        Field f = JPushInterface.class.getDeclaredField(field);
        f.setAccessible(true);
        return f.get(null);
    }

    @Test
    public void notificationsOpenTheScreenTheirTypeNames() throws Exception {
        Steps.login("13800000001");
        // an activity that no screen resolves fails as on a device, so the receiver falls back to the main screen
        shadowOf(app).checkActivities(true);
        opens("{\"type\":\"3\"}", MainActivity.class, null, null);
        opens("{\"type\":\"8\"}", CommendShowListActivity.class, null, null);
        opens("{\"type\":\"12\"}", QuestionFeedBackActivity.class, null, null);
        opens("{\"type\":\"15\",\"id\":\"5\"}", ToolApplyDetailActivity.class, "orderId", "5");
        opens("{\"type\":\"16\"}", ToolCheckActivity.class, null, null);
        // Types 17 and 20 open the same screen and differ only in the type extra, 1 and 2.
        opens("{\"type\":\"17\"}", ToolApplyActivity.class, "type", 1);
        opens("{\"type\":\"20\"}", ToolApplyActivity.class, "type", 2);
        opens("{\"type\":\"21\",\"id\":\"3\"}", TrainingPlanDetailActivity.class, "id", "3");
        // Type 21 without an id opens the list instead of the detail. Extras with no type open the
        // message list, and text that is not JSON falls back to MainActivity.
        opens("{\"type\":\"21\"}", TraningingPlanListActivity.class, null, null);
        opens("{}", MessageListActivity.class, null, null);
        opens("no json", MainActivity.class, null, null);

        // The type 9 intent is then used to build the detail screen itself, which loads record 1
        // from the server and shows its title.
        Intent question = opened("{\"type\":\"9\",\"id\":\"1\"}");
        QuestionFeedbackDetailActivity detail = Robolectric.buildActivity(QuestionFeedbackDetailActivity.class, question).setup().get();
        idleUntil(() -> "3号楼电梯地面有污渍".equals(Steps.text(detail, R.id.tv_title_name)));
    }

    @Test
    public void loginSetsThePushAliasAndLogoutClearsIt() throws Exception {
        MainActivity main = Steps.login("13800000002");
        // jpush reads the SDK's private statics, so these are the values the app passed in at
        // login, with userId2 used as both the alias and a tag.
        assertEquals("userId2", jpush("alias"));
        assertTrue(((Set<?>) jpush("tags")).contains("userId2"));

        // Logout goes through the account tab, then the exit item, then the confirm button of the
        // dialog it shows. Steps.next waits for LoginActivity before the alias is checked as
        // cleared.
        click(main.findViewById(R.id.ll_five));
        click(main.findViewById(R.id.ll_exit));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        Steps.next(main, LoginActivity.class);
        assertNull(jpush("alias"));
    }
}
