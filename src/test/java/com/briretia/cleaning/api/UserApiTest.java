/*
 * Sends real requests through UserApi's post helpers to the test server and checks the Message
 * each one delivers to a main-looper Handler. The what field carries the outcome code, arg1 and
 * arg2 carry the request codes passed in, and obj carries the NewsResponse or an error text.
 * Before each test a fresh server and install state are set up, and a LoginActivity is built to
 * pass to each call. answer blocks until a message has arrived and takes the oldest one.
 */
package com.briretia.cleaning.api;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.briretia.cleaning.TestServer;
import com.briretia.cleaning.model.NewsResponse;
import com.briretia.cleaning.model.UserBean;
import com.briretia.cleaning.server.StubServer;
import com.briretia.cleaning.ui.login.LoginActivity;
import com.briretia.cleaning.ui.login.LoginJobsTest;
import com.briretia.cleaning.util.Urls;
import com.briretia.cleaning.util.UserDaoUtil;
import com.briretia.cleaning.util.UserUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** UserApi's answers to a Handler, from real requests to the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UserApiTest {

    private StubServer server;
    private LoginActivity act;
    /**
     * Filled on the main looper by handler and drained by answer. It is never cleared, so an extra
     * message would be read by the next answer call.
     */
    private final List<Message> answers = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Message.obtain(msg) copies the message, because the looper recycles the original
            // after handleMessage returns.
            answers.add(Message.obtain(msg));
        }
    };

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        LoginJobsTest.freshInstall();
        act = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        TestServer.settle();
    }

    private Message answer() throws Exception {
        // Waits up to idleUntil's ten seconds. Messages are taken in arrival order, so each test
        // reads one answer per request.
        TestServer.idleUntil(() -> !answers.isEmpty());
        return answers.remove(0);
    }

    private static Map<String, Object> login(String password) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", "13800000001");
        params.put("password", password);
        return params;
    }

    @Test
    public void successGivesDataTextAndBothCodes() throws Exception {
        // The codes 3178 and 3179 come back unchanged as arg1 and arg2, both here and in the
        // failure test, which lets a screen tell its requests apart.
        UserApi.postMethod(handler, act, 3178, 3179, login("123456"), Urls.LOGIN, act);
        Message m = answer();
        assertEquals(4002, m.what);
        assertEquals(3178, m.arg1);
        assertEquals(3179, m.arg2);
        JSONObject data = JSON.parseObject(((NewsResponse) m.obj).getData());
        assertEquals("张经理", data.getJSONObject("userInfo").getString("realName"));

        // the stored token goes with the next request
        UserBean user = JSON.parseObject(data.getJSONObject("userInfo").toJSONString(), UserBean.class);
        // Storing the user with its token in the local database is what makes the next request
        // carry the token. The user-info answer matching this login's phone shows that the token
        // was sent.
        user.setToken(data.getString("token"));
        new UserDaoUtil().insertInTx(user);
        UserApi.postMethod(handler, act, 3144, 3144, null, Urls.USER_INFO, act);
        m = answer();
        assertEquals(4002, m.what);
        assertEquals("13800000001", JSON.parseObject(((NewsResponse) m.obj).getData()).getString("phone"));

        // a plain-text data is handed over as it is; a JSON body is read like form fields
        Map<String, Object> key = new HashMap<>();
        key.put("key", "logEndTimeMonitor");
        UserApi.postMethodPost(handler, act, 1, 2, key, Urls.APPPARAM, act);
        m = answer();
        assertEquals(4002, m.what);
        assertEquals("23:59", ((NewsResponse) m.obj).getData());
        // arg2 checks that the second code is also kept on the postMethodPost path.
        assertEquals(2, m.arg2);
    }

    @Test
    public void failureGivesTheMessage() throws Exception {
        UserApi.postMethod(handler, act, 3178, 3179, login("654321"), Urls.LOGIN, act);
        Message m = answer();
        assertEquals(4001, m.what);
        assertEquals(3178, m.arg1);
        assertEquals(3179, m.arg2);
        assertEquals("账号或密码错误", m.obj);

        // With the server stopped the request fails at the network level, so obj becomes the fixed
        // network-error text instead of the server's message.
        server.stop();
        UserApi.postMethod(handler, act, 3178, 3179, login("123456"), Urls.LOGIN, act);
        m = answer();
        assertEquals(4001, m.what);
        assertEquals("网络错误", m.obj);
    }

    @Test
    public void notLoggedInGives4005AndLogsOut() throws Exception {
        UserBean user = new UserBean();
        user.setType(1);
        user.setToken("expired");
        // A stored user with a token counts as logged in locally, even though the server does not
        // know this token.
        new UserDaoUtil().insertInTx(user);
        assertTrue(UserUtil.isLogin());

        UserApi.postMethod(handler, act, 3144, 3144, null, Urls.USER_INFO, act);
        Message m = answer();
        // On this answer arg1 is 4005 as well, not the first request code, while arg2 still echoes
        // 3144.
        assertEquals(4005, m.what);
        assertEquals(4005, m.arg1);
        assertEquals(3144, m.arg2);
        // The logout finishes after the message arrives, so the test waits for it. Afterwards the
        // token is an empty string and LoginActivity has been started from the activity that was
        // passed in.
        TestServer.idleUntil(() -> !UserUtil.isLogin());
        assertEquals("", UserUtil.getUserToken());
        assertEquals(LoginActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
    }
}
