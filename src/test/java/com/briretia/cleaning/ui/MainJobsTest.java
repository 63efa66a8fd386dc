/*
 * Tests the main screen after a real login from the launcher against a fresh test server. It
 * covers the home tab's projects, carousel, notices and function tiles, switching among the five
 * tabs, recreation of the screen, the optional and forced upgrade dialogs, and logout. Data comes
 * from the server's store, which some tests edit before the request that reads it. Helpers turn
 * adapter items into names and find the upgrade dialog by its fragment tag. Each test settles
 * pending requests and image loads afterwards.
 */
package com.briretia.cleaning.ui;

import android.Manifest;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.briretia.cleaning.R;
import com.briretia.cleaning.TestServer;
import com.briretia.cleaning.server.StubServer;
import com.briretia.cleaning.ui.common.pop.UpgradeDialogFragment;
import com.briretia.cleaning.ui.course.CourseJobsTest;
import com.briretia.cleaning.ui.fuction.FunctionBean;
import com.briretia.cleaning.ui.login.LoginActivity;
import com.briretia.cleaning.ui.notice.NoticeDetailActivity;
import com.briretia.cleaning.ui.project.ProjectBean;
import com.briretia.cleaning.ui.staff.StaffListActivity;
import com.briretia.cleaning.util.UserUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import static com.briretia.cleaning.ui.login.LoginJobsTest.freshInstall;
import static com.briretia.cleaning.ui.login.LoginJobsTest.launch;
import static com.briretia.cleaning.ui.login.LoginJobsTest.logIn;
import static com.briretia.cleaning.ui.login.LoginJobsTest.open;
import static com.briretia.cleaning.ui.project.Steps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen, the version check and logout, after a login from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        freshInstall();
    }

    @After
    public void tearDown() throws Exception {
        TestServer.settle();
    }

    /**
     * Items must be ProjectBean or FunctionBean: any other item type fails the cast. Only these
     * two adapters are passed in.
     */
    private static List<String> names(BaseQuickAdapter<?, ?> adapter) {
        List<String> out = new ArrayList<>();
        for (Object o : adapter.getData()) {
            out.add(o instanceof ProjectBean ? ((ProjectBean) o).getProjectName() : ((FunctionBean) o).getName());
        }
        return out;
    }

    private static UpgradeDialogFragment upgrade(MainActivity main) {
        // Returns null while no fragment with this tag is added, which the tests use both to wait
        // for the dialog and to confirm it has gone.
        return (UpgradeDialogFragment) main.getSupportFragmentManager().findFragmentByTag("升级");
    }

    @Test
    public void managementHomeAndTabs() throws Exception {
        MainActivity main = logIn(launch(), "13800000001", "123456");
        View home = main.mFragment.getView();
        RecyclerView projects = home.findViewById(R.id.recly_view_project);
        RecyclerView tiles = home.findViewById(R.id.recly_view_fuction);
        // The carousel's ViewPager is taken as the banner's first child, and the wait below needs
        // its adapter to be non-null before it counts pages.
        ViewPager carousel = (ViewPager) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0);
        ViewGroup notices = home.findViewById(R.id.notice_view);
        // The projects, carousel and notices each load by their own request, so the test waits
        // until two projects, a carousel adapter and two notices have all arrived.
        TestServer.idleUntil(() -> projects.getAdapter().getItemCount() == 2
                && carousel.getAdapter() != null && notices.getChildCount() == 2);

        assertEquals(Arrays.asList("阳光花园", "滨江写字楼"), names((BaseQuickAdapter<?, ?>) projects.getAdapter()));
        assertEquals(2, carousel.getAdapter().getCount());
        assertEquals("关于加强夏季防暑工作的通知", ((TextView) notices.getChildAt(0).findViewById(R.id.tv1)).getText().toString());
        assertEquals(View.VISIBLE, home.findViewById(R.id.notice_list_lay).getVisibility());
        assertEquals(Arrays.asList("员工考勤", "月度评价", "物料审核", "人才库", "问题反馈", "培训计划"),
                names((BaseQuickAdapter<?, ?>) tiles.getAdapter()));

        // showing the tab again asks for the pictures anew; an empty answer keeps the ones shown
        server.store().getJSONArray("carousels").clear();
        View[] buttons = {main.llOne, main.llTwo, main.llThree, main.llFour, main.llFive};
        View[] labels = {main.tvOne, main.tvTwo, main.tvThree, main.tvFour, main.tvFive};
        Fragment[] tabs = {main.cFragment, main.sFragment, main.mFragment, main.lFragment, main.aFragment};
        // After each click exactly one fragment is shown and one label selected. For example,
        // clicking index 3 hides fragments 0, 1, 2 and 4. Ending on index 2, the home tab
        // mFragment, shows it again, which sends the new picture request against the emptied list.
        for (int i : new int[]{0, 1, 3, 4, 2}) {
            TestServer.click(buttons[i]);
            for (int j = 0; j < tabs.length; j++) {
                assertEquals("tab " + i + ", fragment " + j, i != j, tabs[j].isHidden());
                assertEquals(i == j, labels[j].isSelected());
            }
        }

        // Settling first lets the empty carousel answer arrive, so clicking page 0 shows that the
        // earlier pictures were kept and still open NoticeDetailActivity.
        TestServer.settle();
        TestServer.click(CourseJobsTest.page(carousel, 0));
        assertEquals(NoticeDetailActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Position 3 is the fourth tile name listed above. Waiting for its view holder covers a
        // list that has not yet laid that item out, and clicking it must open StaffListActivity.
        TestServer.idleUntil(() -> tiles.findViewHolderForAdapterPosition(3) != null);
        TestServer.click(tiles.findViewHolderForAdapterPosition(3).itemView);
        open(main, StaffListActivity.class);
    }

    @Test
    public void recreatedMainScreenKeepsOneSetOfTabs() throws Exception {
        logIn(launch(), "13800000001", "123456");
        // A second MainActivity is built after login. recreate destroys and rebuilds it, and the
        // fragment manager restores the tabs, so counting the fragments in fragment_container
        // catches a second set added on top of the restored one.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        TestServer.settle();
        c.recreate();
        List<Fragment> tabs = new ArrayList<>();
        for (Fragment f : c.get().getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.fragment_container) tabs.add(f);
        }
        // Five tab fragments are expected, with exactly one visible, and that one must be the home
        // fragment.
        assertEquals(5, tabs.size());
        assertEquals(1, tabs.stream().filter(f -> !f.isHidden()).count());
        assertFalse(c.get().mFragment.isHidden());
    }

    @Test
    public void optionalUpgradeShowsAndCanBeDeclined() throws Exception {
        // This login gets an upgrade dialog once the version answer arrives. When the upgrade is
        // optional, the dialog shows its close icon and can be cancelled.
        MainActivity main = logIn(launch(), "13800000002", "123456");
        TestServer.idleUntil(() -> upgrade(main) != null);
        UpgradeDialogFragment dialog = upgrade(main);
        View view = dialog.getView();
        assertTrue(((TextView) view.findViewById(R.id.upgrade_content)).getText().toString().startsWith("1.1.0 更新内容"));
        assertEquals(View.VISIBLE, view.findViewById(R.id.upgrade_dialog_close_icon).getVisibility());
        assertTrue(dialog.isCancelable());

        // Closing removes the fragment, so the tag lookup returns null again.
        TestServer.click(view.findViewById(R.id.upgrade_dialog_close_icon));
        assertFalse(dialog.isAdded());
        assertNull(upgrade(main));
    }

    @Test
    public void forcedUpgradeCannotBeClosed() throws Exception {
        // Editing the first stored version before login makes the server's answer a forced upgrade
        // to 1.1.0. The dialog then hides its close icon and cannot be cancelled.
        JSONObject version = server.store().getJSONArray("versions").getJSONObject(0);
        version.put("coerceVersion", "1.1.0");
        version.put("coerceUpgrade", 1);
        MainActivity main = logIn(launch(), "13800000002", "123456");
        TestServer.idleUntil(() -> upgrade(main) != null);
        UpgradeDialogFragment dialog = upgrade(main);
        assertEquals(View.GONE, dialog.getView().findViewById(R.id.upgrade_dialog_close_icon).getVisibility());
        assertFalse(dialog.isCancelable());

        // the downloaded package can be installed again: the button stays usable, no spinner stays up
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        TextView install = dialog.getView().findViewById(R.id.upgrade_btn);
        TestServer.click(install);
        TestServer.idleUntil(() -> "立即安装".equals(install.getText().toString()));
        TestServer.click(install);
        assertTrue(install.isClickable());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void logOutFromTheAccountTab() throws Exception {
        MainActivity main = logIn(launch(), "13800000002", "123456");
        // The token is read before logout so the server's rejection of it can be checked at the
        // end.
        String token = UserUtil.getUserToken();
        TestServer.click(main.llFive);
        // Waits for the account tab to show this user's name and for the upgrade dialog, so
        // neither arrives in the middle of the logout steps below.
        TestServer.idleUntil(() -> "李班长".equals(text(main, R.id.tv_user_name)) && upgrade(main) != null);

        TestServer.click(main.findViewById(R.id.ll_exit));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("退出登录", ((TextView) confirm.findViewById(R.id.tv_content)).getText().toString());
        TestServer.click(confirm.findViewById(R.id.tv_confirm));

        // open waits for LoginActivity to be started from the main screen, which must be
        // finishing. The stored user is gone, the role is reset to 0, and the phone number is kept
        // to prefill the login field.
        LoginActivity login = open(main, LoginActivity.class);
        assertTrue(main.isFinishing());
        assertFalse(UserUtil.isLogin());
        assertEquals("", UserUtil.getUserToken());
        assertEquals(0, UserUtil.getUserRole());
        assertEquals("13800000002", text(login, R.id.et_phone));
        // the server has dropped the old token: a request with it needs a new login
        TestServer.idleUntil(() -> post(server.url() + "/qj-api/api/get/user", token).contains("\"code\":401"));
    }

    /**
     * Posts with no body and only the token header straight to the server, outside the app's
     * request code. The \A delimiter makes the Scanner return the whole response as one token.
     * getInputStream throws on an HTTP error status, so the 401 must arrive inside the JSON body.
     */
    private static String post(String url, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("token", token);
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            return s.useDelimiter("\\A").next();
        }
    }
}
