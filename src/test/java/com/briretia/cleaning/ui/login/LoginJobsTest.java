/*
 * Exercises the app's entry flows from the manifest's launcher activity: logging in, remembering
 * the last login, refusing bad input, resetting a password with an SMS code, and reading the
 * agreements. The real activities run under Robolectric against a stub server. Screens are chained
 * by building each started intent with open, and the stub's users array and SMS record confirm
 * what reached the server. setUp wipes the stored user first because preferences persist between
 * tests. Several helpers are public static so other test classes can reuse them.
 */
package com.briretia.cleaning.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.briretia.cleaning.R;
import com.briretia.cleaning.TestServer;
import com.briretia.cleaning.server.StubServer;
import com.briretia.cleaning.ui.MainActivity;
import com.briretia.cleaning.ui.common.PrivacyActivity;
import com.briretia.cleaning.ui.common.RegisterProtoclActivity;
import com.briretia.cleaning.util.UserDaoUtil;
import com.briretia.cleaning.util.UserUtil;
import com.chuizi.base.widget.MyTitleView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.briretia.cleaning.ui.project.Steps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start, login, password recovery and the agreements, from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // A new stub for each test; user and lastSmsCode read this instance.
        server = TestServer.start();
        // Must follow start so each test opens on empty login fields.
        freshInstall();
    }

    @After
    public void tearDown() throws Exception {
        TestServer.settle();
    }

    /** No stored user and nothing to prefill: the app's preferences outlive a test. */
    public static void freshInstall() {
        // Removes the stored user rows and blanks the remembered phone and password that the login
        // screen would otherwise prefill.
        new UserDaoUtil().deleteAll(true);
        UserUtil.setLoginPhone("");
        UserUtil.setPwd("");
    }

    /** The program's start: the manifest's launcher activity, as the system opens it. */
    public static LoginActivity launch() {
        Context app = RuntimeEnvironment.getApplication();
        // Asserting the launcher class here makes a manifest change fail with a clear message.
        Intent start = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LoginActivity.class.getName(), start.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, start).setup().get();
    }

    /** Types phone and password, ticks the agreement, taps 登录 and follows to the main screen. */
    public static MainActivity logIn(LoginActivity login, String phone, String pwd) throws Exception {
        fill(login, phone, pwd);
        TestServer.click(login.findViewById(R.id.iv_protocol_choose));
        TestServer.click(login.findViewById(R.id.btn_confirm));
        // The login screen finishes once the server accepts the user; open then requires that the
        // next intent is MainActivity.
        TestServer.idleUntil(login::isFinishing);
        return open(login, MainActivity.class);
    }

    public static <T extends Activity> T open(Activity from, Class<T> cls) {
        // The most recent intent the activity started. A null intent means nothing was started and
        // fails with a NullPointerException.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    public static String title(Activity a) {
        // Reads the public tv_title field of the title bar.
        return ((MyTitleView) a.findViewById(R.id.top_title)).tv_title.getText().toString();
    }

    /** The colour a view's background shows in its current state. */
    public static int backgroundColor(View v) {
        // getCurrent picks the drawable for the view's current state, such as a selector's active
        // item. The cast requires that drawable to be a GradientDrawable with a colour set.
        return ((GradientDrawable) v.getBackground().getCurrent()).getColor().getDefaultColor();
    }

    private static void fill(Activity login, String phone, String pwd) {
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(pwd);
    }

    /**
     * Returns the latest toast without waiting, which suits validation toasts that show at once.
     * If this click shows none, an earlier toast is returned.
     */
    private String toastAfterClick(Activity a, int id) {
        TestServer.click(a.findViewById(id));
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Linear scan of the stub's users; null when no user has that phone.
     */
    private JSONObject user(String phone) {
        for (Object o : server.store().getJSONArray("users")) {
            if (phone.equals(((JSONObject) o).getString("phone"))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    @Test
    public void startShowsTheLastLogin() throws Exception {
        LoginActivity first = launch();
        // A fresh install shows empty phone and password fields.
        assertEquals("", text(first, R.id.et_phone));
        assertEquals("", text(first, R.id.et_pwd));
        logIn(first, "13800000002", "123456");

        // After one successful login, the next launch prefills both fields.
        LoginActivity again = launch();
        assertEquals("13800000002", text(again, R.id.et_phone));
        assertEquals("123456", text(again, R.id.et_pwd));
    }

    @Test
    public void logInStoresTheUserAndOpensTheManagementTab() throws Exception {
        MainActivity main = logIn(launch(), "13800000003", "123456");

        assertTrue(UserUtil.isLogin());
        // The supervisor account has role 3 and starts on the third tab.
        assertEquals(3, UserUtil.getUserRole());
        assertEquals("王主管", UserUtil.getUsername());
        assertEquals("3", UserUtil.getUserId());
        // Only the token's length of 32 is checked, not its content.
        assertEquals(32, UserUtil.getUserToken().length());
        View bar = main.findViewById(R.id.main_bottom);
        assertTrue(bar.findViewById(R.id.tv_three).isSelected());
        // 主管: no sign-in and no log tab
        assertEquals(View.VISIBLE, bar.findViewById(R.id.ll_one).getVisibility());
        assertEquals(View.GONE, bar.findViewById(R.id.ll_two).getVisibility());
        assertEquals(View.VISIBLE, bar.findViewById(R.id.ll_three).getVisibility());
        assertEquals(View.GONE, bar.findViewById(R.id.ll_four).getVisibility());
        assertEquals(View.VISIBLE, bar.findViewById(R.id.ll_five).getVisibility());
        // the stored token is accepted: the management home loads the user's project
        RecyclerView projects = main.findViewById(R.id.recly_view_project);
        // The stored token is accepted; the management home loads exactly one project.
        TestServer.idleUntil(() -> projects.getAdapter().getItemCount() == 1);
    }

    @Test
    public void logInRefusesBadInput() throws Exception {
        LoginActivity login = launch();
        // Checks run in this order: empty phone, a length other than 11, empty password, then the
        // unticked agreement.
        fill(login, "", "123456");
        assertEquals("请输入手机号", toastAfterClick(login, R.id.btn_confirm));
        fill(login, "1380000000", "123456");
        assertEquals("请输入11位手机号", toastAfterClick(login, R.id.btn_confirm));
        fill(login, "13800000001", "");
        assertEquals("请输入密码", toastAfterClick(login, R.id.btn_confirm));
        fill(login, "13800000001", "123456");
        assertEquals("请详细阅读并同意服务协议，隐私权政策", toastAfterClick(login, R.id.btn_confirm));
        assertNull(shadowOf(login).getNextStartedActivity());

        TestServer.click(login.findViewById(R.id.iv_protocol_choose));
        // A wrong password leaves the login screen open, the user logged out and no activity
        // started.
        fill(login, "13800000001", "654321");
        TestServer.click(login.findViewById(R.id.btn_confirm));
        TestServer.idleUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserUtil.isLogin());
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void recoverPasswordWithTheSmsCode() throws Exception {
        LoginActivity login = launch();
        fill(login, "13800000002", "");
        TestServer.click(login.findViewById(R.id.tv_pwd_forget));
        FindPwdCodeActivity code = open(login, FindPwdCodeActivity.class);
        assertEquals("13800000002", text(code, R.id.tv_phone));
        // Opening the code screen sends a code at once.
        TestServer.idleUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // while the countdown runs, tapping the resend row sends no new code
        String sent = server.lastSmsCode("13800000002");
        TestServer.click(code.findViewById(R.id.ll_reset));
        TestServer.settle();
        assertEquals(sent, server.lastSmsCode("13800000002"));

        // The real code is read from the stub's SMS record.
        typeCode(code, server.lastSmsCode("13800000002"));
        FindPwdPwdActivity pwd = open(code, FindPwdPwdActivity.class);
        ((EditText) pwd.findViewById(R.id.et_pwd)).setText("654321");
        TestServer.click(pwd.findViewById(R.id.btn_confirm));
        TestServer.idleUntil(pwd::isFinishing);
        // Saving the new password closes both recovery screens but keeps the login screen.
        assertTrue(code.isFinishing());
        assertFalse(login.isFinishing());
        assertEquals("654321", user("13800000002").getString("password"));

        logIn(login, "13800000002", "654321");
        assertEquals("李班长", UserUtil.getUsername());
    }

    @Test
    public void recoverPasswordRefusesBadInput() throws Exception {
        LoginActivity login = launch();
        fill(login, "", "");
        // The forgot-password link runs the same phone checks as login.
        assertEquals("请输入手机号", toastAfterClick(login, R.id.tv_pwd_forget));
        fill(login, "138000", "");
        assertEquals("请输入11位手机号", toastAfterClick(login, R.id.tv_pwd_forget));
        assertNull(shadowOf(login).getNextStartedActivity());

        // An unregistered number still opens the code screen, but the stub records no code for it.
        fill(login, "13900000009", "");
        TestServer.click(login.findViewById(R.id.tv_pwd_forget));
        open(login, FindPwdCodeActivity.class);
        TestServer.idleUntil(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(server.lastSmsCode("13900000009"));

        fill(login, "13800000004", "");
        TestServer.click(login.findViewById(R.id.tv_pwd_forget));
        FindPwdCodeActivity code = open(login, FindPwdCodeActivity.class);
        TestServer.idleUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // During the countdown, the resend row's background colour differs from the label's text
        // colour.
        assertNotEquals(backgroundColor(code.findViewById(R.id.ll_reset)), ((TextView) code.findViewById(R.id.tv_no_get)).getCurrentTextColor());
        // Adding one modulo 1,000,000 and padding to six digits always gives a different six-digit
        // code; for example 999999 becomes 000000.
        String wrong = String.format("%06d", (Integer.parseInt(server.lastSmsCode("13800000004")) + 1) % 1000000);
        typeCode(code, wrong);
        FindPwdPwdActivity pwd = open(code, FindPwdPwdActivity.class);
        // An empty new password is refused before any request is made.
        assertEquals("请输入新密码（6-16位）", toastAfterClick(pwd, R.id.btn_confirm));
        ((EditText) pwd.findViewById(R.id.et_pwd)).setText("654321");
        TestServer.click(pwd.findViewById(R.id.btn_confirm));
        TestServer.idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pwd.isFinishing());
        // A rejected code leaves the stored password unchanged.
        assertEquals("123456", user("13800000004").getString("password"));
    }

    @Test
    public void readAgreementAndPrivacyPolicy() throws Exception {
        LoginActivity login = launch();
        TestServer.click(login.findViewById(R.id.tv_protocol_register));
        RegisterProtoclActivity agreement = open(login, RegisterProtoclActivity.class);
        assertEquals("用户协议", title(agreement));
        assertEquals("用户注册服务协议", text(agreement, R.id.tv_title_two));
        assertTrue(text(agreement, R.id.tv_content).startsWith("【提示条款】"));

        TestServer.click(login.findViewById(R.id.tv_protocol_pri));
        PrivacyActivity privacy = open(login, PrivacyActivity.class);
        assertEquals("隐私政策", title(privacy));
        // HTML tags are stripped from the stored policy so it compares equal to the rendered text.
        String policy = server.store().getJSONObject("texts").getString("privacyPolicy").replaceAll("<[^>]+>", "");
        TestServer.idleUntil(() -> text(privacy, R.id.tv_content).trim().equals(policy));
    }

    /** Types the code into the six-box view (one EditText under the boxes). */
    private static void typeCode(Activity a, String code) {
        // Puts the whole code into each EditText child of the boxes view.
        ViewGroup boxes = a.findViewById(R.id.verificationCodeView);
        for (int i = 0; i < boxes.getChildCount(); i++) {
            if (boxes.getChildAt(i) instanceof EditText) {
                ((EditText) boxes.getChildAt(i)).setText(code);
            }
        }
    }
}
