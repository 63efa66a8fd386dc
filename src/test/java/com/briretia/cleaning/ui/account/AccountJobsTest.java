/*
 * Tests the account tab and the screens opened from it, under Robolectric, against a stub server
 * whose store is both seeded and inspected. openAccountTab must run first: it logs in, keeps the
 * MainActivity controller in main and waits for the profile card. tab() then finds views inside
 * the AccountFragment. Screens are started from intents taken off the application's queue and
 * passed through a parcel the way the system would. Results are checked both on screen and in the
 * server's stored user records.
 */
package com.briretia.cleaning.ui.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.briretia.cleaning.R;
import com.briretia.cleaning.TestServer;
import com.briretia.cleaning.server.StubServer;
import com.briretia.cleaning.ui.AccountFragment;
import com.briretia.cleaning.ui.MainActivity;
import com.briretia.cleaning.ui.account.ability.AbilityAdapter;
import com.briretia.cleaning.ui.account.ability.AbilityBean;
import com.briretia.cleaning.ui.account.ability.AbilityChooseActivity;
import com.briretia.cleaning.ui.account.phone.BindPhoneActivity;
import com.briretia.cleaning.ui.account.phone.VerificationCodeActivity;
import com.briretia.cleaning.ui.account.phone.VerificationPwdActivity;
import com.briretia.cleaning.ui.course.activity.CourseLookActivity;
import com.briretia.cleaning.ui.course.adapter.CourseLookAdapter;
import com.briretia.cleaning.ui.course.bean.CourseLookBean;
import com.briretia.cleaning.ui.course.fragment.CourseListLookFragment;
import com.briretia.cleaning.ui.course.fragment.CourseLookTimeFragment;
import com.briretia.cleaning.ui.login.LoginActivity;
import com.briretia.cleaning.ui.login.LoginJobsTest;
import com.briretia.cleaning.util.UserUtil;
import com.chuizi.base.widget.refresh.ReclyViewRefresh;
import com.contrarywind.view.WheelView;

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
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Scanner;

import static com.briretia.cleaning.TestServer.click;
import static com.briretia.cleaning.TestServer.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account tab and the screens behind it: profile card, profile edit, abilities, phone change, close account, course records. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Image bytes written as me.png into the public Pictures directory for the album pick in the
     * profile edit test.
     */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    private StubServer server;
    /**
     * Set by openAccountTab. tab() and the pause/resume reload steps read it, so each test logs in
     * before using them.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        // A server is started per test, and tearDown calls TestServer.settle after each.
        server = TestServer.start();
    }

    @After
    public void tearDown() throws Exception {
        TestServer.settle();
    }

    @Test
    public void accountTabShowsTheProfileFromTheServer() throws Exception {
        openAccountTab("13800000001");
        assertEquals("洁管云保洁服务有限公司", text(tab(R.id.tv_company_name)));
        assertEquals("项目经理", text(tab(R.id.tv_role_name)));
        assertEquals(View.VISIBLE, tab(R.id.iv_identify).getVisibility());
        assertEquals(View.VISIBLE, tab(R.id.ll_course).getVisibility());
        // The adapter's ability names in list order, printed in List.toString form.
        assertEquals("[保洁, 消杀]", names(((RecyclerView) tab(R.id.recly_view)).getAdapter()).toString());
    }

    @Test
    public void cleanerWithoutCertificateSeesNoBadgeAndNoCourseRow() throws Exception {
        // The flag is changed in the store before login, so the tab loads the uncertified user
        // from the start.
        user("4").put("isCertification", "0");
        openAccountTab("13800000004");
        assertEquals("清洁员", text(tab(R.id.tv_role_name)));
        assertEquals(View.GONE, tab(R.id.iv_identify).getVisibility());
        assertEquals(View.GONE, tab(R.id.ll_course).getVisibility());
    }

    @Test
    public void editProfileSavesEveryFieldAndTheNewAvatar() throws Exception {
        openAccountTab("13800000001");
        MyInfoActivity info = openProfile();
        EditText name = info.findViewById(R.id.et_name);

        // mkdirs is needed because the Pictures directory may not exist yet in the test file
        // system.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        Files.write(new File(pictures, "me.png").toPath(), PNG);
        // The upload's answer redraws the whole form from the user, so the marker in the name
        // field turns back into the stored name once the new avatar is in.
        name.setText("x");
        click(info.findViewById(R.id.ll_header));
        // Picks the album option in the avatar dialog, which takes the me.png written above.
        clickItem(dialogList(), "相册");
        idleUntil(() -> "张经理".equals(text(name)));

        name.setText("张三丰");
        ((EditText) info.findViewById(R.id.et_idcard)).setText("320101199006150011");
        ((EditText) info.findViewById(R.id.et_addr)).setText("新街口1号");
        ((EditText) info.findViewById(R.id.et_bank_name)).setText("招商银行");
        ((EditText) info.findViewById(R.id.et_bank_number)).setText("6225000000000009");
        ((EditText) info.findViewById(R.id.et_emergency_person)).setText("张夫人");
        ((EditText) info.findViewById(R.id.et_emergency_phone)).setText("13900000009");
        click(info.findViewById(R.id.ll_sex));
        // Choosing this option is expected to store sex 1 on save.
        clickItem(dialogList(), "女");
        assertEquals("女", text(info.findViewById(R.id.tv_sex)));

        click(info.findViewById(R.id.ll_birthday));
        // The date picker's wheels are year, month and day in child order. Turning them to 1990, 6
        // and 15 gives the zero-padded "1990-06-15".
        ViewGroup wheels = ShadowDialog.getLatestDialog().findViewById(R.id.timepicker);
        turn(wheels.getChildAt(0), 1990);
        turn(wheels.getChildAt(1), 6);
        turn(wheels.getChildAt(2), 15);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish));
        assertEquals("1990-06-15", text(info.findViewById(R.id.tv_birthday)));

        click(info.findViewById(R.id.ll_city));
        // The region dialog is waited for until its first wheel exists before it is used.
        idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.options1) != null);
        Dialog region = ShadowDialog.getLatestDialog();
        // Moving the first two wheels to index 1 picks the region; the save stores its province,
        // city and district ids and names.
        turn(region.findViewById(R.id.options1), 1);
        turn(region.findViewById(R.id.options2), 1);
        click(region.findViewById(R.id.tv_finish));
        assertEquals("江苏省苏州市虎丘区", text(info.findViewById(R.id.tv_city)));

        click(info.findViewById(R.id.tv_save));
        idleUntil(info::isFinishing);
        assertEquals("修改成功！", ShadowToast.getTextOfLatestToast());
        JSONObject u = user("1");
        assertEquals("张三丰", u.getString("realName"));
        assertEquals(1, u.getIntValue("sex"));
        assertEquals("1990-06-15", u.getString("birthdate"));
        // Ids are joined with '/' to check all three levels in one assertion.
        assertEquals("320000/320500/320505", u.getString("provinceId") + "/" + u.getString("cityId") + "/" + u.getString("areaId"));
        assertEquals("江苏省苏州市虎丘区", u.getString("provinceName") + u.getString("cityName") + u.getString("areaName"));
        assertEquals("新街口1号", u.getString("address"));
        assertEquals("320101199006150011", u.getString("idCardNumber"));
        assertEquals("招商银行", u.getString("bankOfDeposit"));
        assertEquals("6225000000000009", u.getString("bankCardNo"));
        assertEquals("张夫人", u.getString("contactsName"));
        assertEquals("13900000009", u.getString("contactsPhone"));
        String avatar = u.getString("headerImage");
        // The avatar URL must lie under the server's /files/ path, and the named file must be
        // non-empty in its files directory.
        assertTrue(avatar, avatar.startsWith(server.url() + "/files/"));
        assertTrue(new File(server.filesDir(), avatar.substring(avatar.lastIndexOf('/') + 1)).length() > 0);

        // Pausing and resuming the main screen makes the tab reload, and the wait checks it shows
        // the saved name.
        main.pause().resume();
        idleUntil(() -> "张三丰".equals(text(tab(R.id.tv_user_name))));
    }

    @Test
    public void chosenAbilitiesShowInTheProfileAndAreSaved() throws Exception {
        openAccountTab("13800000001");
        MyInfoActivity info = openProfile();
        click(info.findViewById(R.id.ll_ability));
        // The ability screen is opened for a result. Its request intent is kept so the same
        // request can be answered below.
        Intent request = shadowOf(info).getNextStartedActivityForResult().intent;
        AbilityChooseActivity choose = Robolectric.buildActivity(AbilityChooseActivity.class, parcelled(request)).setup().get();
        RecyclerView grid = ((ReclyViewRefresh) choose.findViewById(R.id.recly_view_refresh)).getReclyView();
        // The grid is used only once all six abilities have arrived.
        idleUntil(() -> grid.getAdapter().getItemCount() == 6);
        // The profile starts with two abilities. Tapping the already chosen second one drops it
        // and tapping a third adds it, so [A, B] becomes [A, C].
        clickItem(grid, "消杀");
        clickItem(grid, "绿化");
        click(choose.findViewById(R.id.btn_ensure));
        assertTrue(choose.isFinishing());
        // The result is handed back by hand through receiveResult, with the result intent
        // parcelled like a real return.
        shadowOf(info).receiveResult(request, shadowOf(choose).getResultCode(), parcelled(shadowOf(choose).getResultIntent()));
        assertEquals("[保洁, 绿化]", names(((RecyclerView) info.findViewById(R.id.recly_view)).getAdapter()).toString());

        click(info.findViewById(R.id.tv_save));
        idleUntil(info::isFinishing);
        // The chosen names are stored joined by ';'.
        assertEquals("保洁;绿化", user("1").getString("ability"));
        main.pause().resume();
        idleUntil(() -> "[保洁, 绿化]".equals(names(((RecyclerView) tab(R.id.recly_view)).getAdapter()).toString()));
    }

    @Test
    public void changeBoundPhoneThroughCodePasswordAndNewCode() throws Exception {
        openAccountTab("13800000001");
        click(tab(R.id.ll_phone));
        VerificationCodeActivity codeScreen = open(VerificationCodeActivity.class);
        // The hint shows the bound number with its middle four digits masked.
        assertEquals("验证当前绑定手机号138****0001", text(codeScreen.findViewById(R.id.tv_phone_hint)));
        // sendCode returns the code the server recorded for that number, so the test types the
        // real code.
        String oldCode = sendCode(codeScreen, "13800000001");
        ((EditText) codeScreen.findViewById(R.id.et_code)).setText(oldCode);
        click(codeScreen.findViewById(R.id.btn_confirm));

        VerificationPwdActivity pwdScreen = open(VerificationPwdActivity.class);
        // No dialog may still be showing once the next step opens.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        ((EditText) pwdScreen.findViewById(R.id.et_pwd)).setText("123456");
        click(pwdScreen.findViewById(R.id.btn_confirm));
        Intent bind = started(BindPhoneActivity.class);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The first step's code must travel through the password screen into BindPhoneActivity's
        // extras.
        assertEquals(oldCode, bind.getStringExtra("oldCode"));

        BindPhoneActivity bindScreen = Robolectric.buildActivity(BindPhoneActivity.class, bind).setup().get();
        ((EditText) bindScreen.findViewById(R.id.et_phone)).setText("13900000009");
        String newCode = sendCode(bindScreen, "13900000009");
        TextView send = bindScreen.findViewById(R.id.tv_send_sms);
        // The send button's text colour must differ from the value LoginJobsTest.backgroundColor
        // gives for it.
        assertNotEquals(LoginJobsTest.backgroundColor(send), send.getCurrentTextColor());
        ((EditText) bindScreen.findViewById(R.id.et_code)).setText(newCode);
        click(bindScreen.findViewById(R.id.btn_confirm));
        idleUntil(bindScreen::isFinishing);
        assertEquals("13900000009", user("1").getString("phone"));
        // The new number must be in both the server's user record and UserUtil. Both earlier
        // screens must be finishing.
        assertEquals("13900000009", UserUtil.getPhone());
        assertTrue(codeScreen.isFinishing() && pwdScreen.isFinishing());
    }

    @Test
    public void wrongCodeWrongPasswordOrTakenPhoneGoNoFurther() throws Exception {
        openAccountTab("13800000001");
        VerificationCodeActivity codeScreen = Robolectric.buildActivity(VerificationCodeActivity.class).setup().get();
        String code = sendCode(codeScreen, "13800000001");
        ((EditText) codeScreen.findViewById(R.id.et_code)).setText("000000".equals(code) ? "111111" : "000000");
        click(codeScreen.findViewById(R.id.btn_confirm));
        idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A rejected step must start no next screen.
        assertNull(shadowOf(codeScreen).getNextStartedActivity());

        VerificationPwdActivity pwdScreen = Robolectric.buildActivity(VerificationPwdActivity.class).setup().get();
        click(pwdScreen.findViewById(R.id.btn_confirm));
        // An empty password is refused with a toast before any request.
        assertEquals("请输入登录密码", ShadowToast.getTextOfLatestToast());
        ((EditText) pwdScreen.findViewById(R.id.et_pwd)).setText("654321");
        click(pwdScreen.findViewById(R.id.btn_confirm));
        idleUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(pwdScreen).getNextStartedActivity());

        BindPhoneActivity bindScreen = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        EditText phone = bindScreen.findViewById(R.id.et_phone);
        phone.setText("1390000");
        // A seven-digit number is refused locally, before any request.
        click(bindScreen.findViewById(R.id.tv_send_sms));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        phone.setText("13800000002");
        click(bindScreen.findViewById(R.id.tv_send_sms));
        // A number already bound to another user is refused by the server. No code is recorded for
        // it and the current phone stays.
        idleUntil(() -> "该手机号已被绑定".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(server.lastSmsCode("13800000002"));
        assertEquals("13800000001", user("1").getString("phone"));
    }

    @Test
    public void closeAccountFromTheTabLogsOut() throws Exception {
        openAccountTab("13800000001");
        // The token is kept before closing so the server can be asked afterwards whether it still
        // takes it.
        String token = UserUtil.getUserToken();
        assertEquals(View.VISIBLE, tab(R.id.tv_exit_del).getVisibility());
        click(tab(R.id.tv_exit_del));
        assertEquals("您确认要注销该账号？", text(ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        // Closing must open the login screen, finish the main screen and clear the stored token to
        // "".
        started(LoginActivity.class);
        assertTrue(main.get().isFinishing());
        assertEquals("", UserUtil.getUserToken());
        // The old token is polled against the server until it is refused.
        idleUntil(() -> !accepted(token));
    }

    @Test
    public void closeAccountFromTheProfileLogsOut() throws Exception {
        openAccountTab("13800000002");
        String token = UserUtil.getUserToken();
        MyInfoActivity info = openProfile();
        click(info.findViewById(R.id.ll_close_account));
        assertEquals("注销账号", text(ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        started(LoginActivity.class);
        assertTrue(info.isFinishing() && main.get().isFinishing());
        assertEquals("", UserUtil.getUserToken());
        idleUntil(() -> !accepted(token));
    }

    @Test
    public void courseRecordsShowRecentCoursesAndTotals() throws Exception {
        String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        // 3661 s is 1 h 1 min 1 s, recorded now. Course 2 gets 600 s, 10 min, on an older fixed
        // date. The total is 4261 s, shown as 1时11分1秒, while today only counts the first.
        record("1", now, 3661);
        record("2", "2024-01-02 10:00:00", 600);
        openAccountTab("13800000001");
        click(tab(R.id.ll_course));
        CourseLookActivity look = open(CourseLookActivity.class);
        CourseListLookFragment recent = fragment(look, CourseListLookFragment.class);
        RecyclerView list = ((ReclyViewRefresh) recent.getView().findViewById(R.id.recly_view_refresh)).getReclyView();
        // Both records must be listed, course 1's row before course 2's.
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        List<CourseLookBean> rows = ((CourseLookAdapter) list.getAdapter()).getData();
        assertEquals("大堂地面清洁标准", rows.get(0).getClassroomEntity().getTitle());
        assertEquals("清洁药剂安全使用", rows.get(1).getClassroomEntity().getTitle());

        View time = fragment(look, CourseLookTimeFragment.class).getView();
        idleUntil(() -> !text(time.findViewById(R.id.tv_all)).isEmpty());
        assertEquals("1时1分1秒", text(time.findViewById(R.id.tv_today)));
        assertEquals("1时11分1秒", text(time.findViewById(R.id.tv_all)));
        // Per the assertions, course 2's time is counted under tv_all_image and course 1's under
        // tv_all_video.
        assertEquals("10分", text(time.findViewById(R.id.tv_all_image)));
        assertEquals("1时1分1秒", text(time.findViewById(R.id.tv_all_video)));
    }

    /** Logs in through the login screen, then opens the account tab and waits for the card. */
    private void openAccountTab(String phone) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_pwd)).setText("123456");
        click(login.findViewById(R.id.iv_protocol_choose));
        click(login.findViewById(R.id.btn_confirm));
        // The login screen itself is not kept; MainActivity is built from the intent started()
        // waits for.
        main = Robolectric.buildActivity(MainActivity.class, started(MainActivity.class)).setup();
        // ll_five is the bottom bar's account tab button.
        click(main.get().findViewById(R.id.ll_five));
        // The user is looked up by phone, and the card counts as loaded once it shows that user's
        // stored realName.
        String name = user(phone, "phone").getString("realName");
        idleUntil(() -> name.equals(text(tab(R.id.tv_user_name))));
    }

    private MyInfoActivity openProfile() throws Exception {
        click(tab(R.id.ll_info));
        MyInfoActivity info = open(MyInfoActivity.class);
        // Both the name and the project field must be filled, since either may arrive later than
        // the other.
        idleUntil(() -> !text(info.findViewById(R.id.et_name)).isEmpty() && !text(info.findViewById(R.id.tv_project_name)).isEmpty());
        return info;
    }

    private View tab(int id) {
        // main must already be set by openAccountTab, or this throws a NullPointerException.
        return fragment(main.get(), AccountFragment.class).getView().findViewById(id);
    }

    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        // Unlike a missing view, a missing fragment fails with a named AssertionError.
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** Waits for the next started activity of that class (others started meanwhile are passed over). */
    private static Intent started(Class<? extends Activity> cls) throws Exception {
        // An array cell holds the match because the lambda can only capture effectively final
        // locals.
        Intent[] found = new Intent[1];
        idleUntil(() -> {
            // Each poll takes one intent off the application's queue. Intents for other classes
            // are dropped, so they cannot be followed later.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent().getClassName().equals(cls.getName())) {
                found[0] = next;
            }
            return found[0] != null;
        });
        return parcelled(found[0]);
    }

    private static <T extends Activity> T open(Class<T> cls) throws Exception {
        return Robolectric.buildActivity(cls, started(cls)).setup().get();
    }

    /** The intent as the system hands it over: through a parcel, so its extras are copies. */
    private static Intent parcelled(Intent intent) {
        Parcel p = Parcel.obtain();
        intent.writeToParcel(p, 0);
        // The data position is rewound to 0 before reading, or createFromParcel would start past
        // the written intent.
        p.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(p);
        p.recycle();
        return copy;
    }

    private String sendCode(Activity screen, String phone) throws Exception {
        // Resetting toasts keeps a toast left from an earlier send from meeting the wait below.
        ShadowToast.reset();
        click(screen.findViewById(R.id.tv_send_sms));
        // Waits for both the server's recorded code and the sent toast, so the code returned is
        // the one from this send.
        idleUntil(() -> server.lastSmsCode(phone) != null && "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        return server.lastSmsCode(phone);
    }

    private static RecyclerView dialogList() {
        return ShadowDialog.getLatestDialog().findViewById(R.id.recly_view);
    }

    /** Lays the list out and taps the row that shows the text. */
    private static void clickItem(RecyclerView list, String label) {
        // Measuring and laying the list out at 1080×1920 makes it create its row views. Only rows
        // inside that area are searched, and a label not found throws AssertionError.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), label)) {
                click(list.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no row " + label);
    }

    private static boolean shows(View view, String label) {
        if (view instanceof TextView) {
            // A TextView is judged by its own text only, including an EditText.
            return label.equals(text(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), label)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Turns a picker wheel the way a finger would: the value, then the wheel's change listener. */
    private static void turn(View view, int value) {
        WheelView wheel = (WheelView) view;
        // The old value is read before setValue so the listener gets the previous and new values,
        // as in a real turn.
        int old = wheel.getValue();
        wheel.setValue(value);
        // Wheels without a change listener only get the new value.
        if (shadowOf(wheel).getOnValueChangeListener() != null) {
            shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, value);
        }
    }

    private static String text(View view) {
        // Throws ClassCastException if the view is not a TextView.
        return ((TextView) view).getText().toString();
    }

    private static List<String> names(RecyclerView.Adapter<?> adapter) {
        List<String> names = new ArrayList<>();
        // The cast means the adapter must be an AbilityAdapter; other adapters throw
        // ClassCastException.
        for (AbilityBean b : ((AbilityAdapter) adapter).getData()) {
            names.add(b.getTypeName());
        }
        return names;
    }

    private JSONObject user(String id) {
        return user(id, "id");
    }

    private JSONObject user(String value, String key) {
        for (Object o : server.store().getJSONArray("users")) {
            // Compares against the key's value as a string and returns the first user that
            // matches.
            if (value.equals(((JSONObject) o).getString(key))) {
                return (JSONObject) o;
            }
        }
        throw new AssertionError("no user " + value);
    }

    private void record(String courseId, String date, long seconds) {
        JSONObject r = new JSONObject();
        // The id is "r" plus the course id, so each course gets one record. createDate and endDate
        // are the same instant.
        r.put("id", "r" + courseId);
        r.put("classroomId", courseId);
        r.put("userId", "1");
        r.put("createDate", date);
        r.put("endDate", date);
        // The duration goes in seconds under tokinaga, which the course screens total.
        r.put("tokinaga", seconds);
        server.store().getJSONArray("courseRecords").add(r);
    }

    /** Whether the server still takes the token. */
    private boolean accepted(String token) throws Exception {
        // Posts to the user endpoint with the token in a "token" header and reads the reply body.
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/qj-api/api/get/user").openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("token", token);
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            // The "\\A" delimiter makes next() return the whole body. The token counts as accepted
            // unless the body contains "code":401.
            return !s.useDelimiter("\\A").next().contains("\"code\":401");
        }
    }
}
