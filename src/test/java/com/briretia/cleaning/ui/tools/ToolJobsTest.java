/*
 * Runs the tool application and loss-report flows under Robolectric against a stub server whose
 * "orders" array receives each submission. applyScreen() logs in as the applicant and opens the
 * apply form chosen in the tile's popup. addToCart() taps a goods row's plus button, and
 * chooseDirector() fills the form's approver from the one-row chooser. The cart built in
 * ToolsActivity carries its count and total back to the form and into a reopened cart. The
 * approval test seeds a pending order, approves it as the auditor and then checks the result from
 * the applicant's record list.
 */
package com.briretia.cleaning.ui.tools;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.briretia.cleaning.R;
import com.briretia.cleaning.TestServer;
import com.briretia.cleaning.server.StubServer;
import com.briretia.cleaning.ui.MainActivity;
import com.briretia.cleaning.ui.fuction.FunctionBean;
import com.briretia.cleaning.ui.project.choose.ChooseProjectActivity;
import com.briretia.cleaning.ui.tools.activity.ToolApplyActivity;
import com.briretia.cleaning.ui.tools.activity.ToolApplyDetailActivity;
import com.briretia.cleaning.ui.tools.activity.ToolCheckActivity;
import com.briretia.cleaning.ui.tools.activity.ToolsActivity;
import com.briretia.cleaning.ui.tools.choose.ChooseDirectorActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import static com.briretia.cleaning.TestServer.click;
import static com.briretia.cleaning.TestServer.idleUntil;
import static com.briretia.cleaning.ui.project.Steps.*;
import static org.junit.Assert.*;

/** Tool applications and loss reports (role 2) and their approval (role 1). */
@RunWith(RobolectricTestRunner.class)
public class ToolJobsTest {

    /**
     * Stub server for the current test; its orders array is polled until a submit lands.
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

    /** Role 2: the 物料申领 tile, then 申领 or 报损 in its popup. */
    private static ToolApplyActivity applyScreen(String choice) throws Exception {
        MainActivity main = login("13800000002");
        tile(main, "物料申领");
        // The popup offers two buttons, and any choice other than 申领 opens the loss-report form.
        click(ShadowDialog.getLatestDialog().findViewById(choice.equals("申领") ? R.id.tv_apply_direct : R.id.tv_apply_loos));
        return next(main, ToolApplyActivity.class);
    }

    private static void addToCart(ToolsActivity tools, int position, int times) {
        RecyclerView goods = tools.findViewById(R.id.right_recycler_view);
        for (int i = 0; i < times; i++) {
            // Each call is one tap, so a count above the stock shows how the cart caps the
            // quantity.
            click(row(goods, position).findViewById(R.id.cart_item_add_btn));
        }
    }

    private static void chooseDirector(ToolApplyActivity apply, View form) throws Exception {
        click(form.findViewById(R.id.ll_director));
        ChooseDirectorActivity directors = next(apply, ChooseDirectorActivity.class);
        // The chooser lists exactly one director, and the test waits for that row before tapping
        // it.
        idleUntil(() -> count(list(directors)) == 1);
        click(row(list(directors), 0));
        back(apply, directors);
        assertEquals("张经理", text(form, R.id.tv_director_header));
    }

    @Test
    public void applyForToolsShowsInTheRecordList() throws Exception {
        // Gives the second goods entry a stock of 1 so that the add and remove limits can be
        // exercised.
        server.store().getJSONArray("goods").getJSONObject(1).put("store", 1);
        ToolApplyActivity apply = applyScreen("申领");
        View form = page(apply, 0);
        click(form.findViewById(R.id.rl_tools_choose));
        ToolsActivity tools = next(apply, ToolsActivity.class);
        RecyclerView goods = tools.findViewById(R.id.right_recycler_view);
        idleUntil(() -> count(goods) == 2);
        // the last one in stock can be taken out and put back
        addToCart(tools, 1, 1);
        click(row(goods, 1).findViewById(R.id.cart_item_cut_btn));
        addToCart(tools, 1, 1);
        // After adding, removing and adding again, the cart holds just one item.
        assertEquals("1", text(tools, R.id.tv_cart_num));
        click(row(goods, 1).findViewById(R.id.cart_item_cut_btn));
        // Two of the first goods row in the first category are added after the single item has
        // been removed.
        addToCart(tools, 0, 2);
        Object mop = first(goods);
        // Switching the left category reloads the right list, and the test waits for a different
        // first item.
        click(row(tools.findViewById(R.id.left_recycler_view), 1));
        idleUntil(() -> count(goods) == 2 && first(goods) != mop);
        addToCart(tools, 1, 1);
        assertEquals("3", text(tools, R.id.tv_cart_num));
        // The cart now holds three items, and this total is what carries over to the form.
        assertEquals("￥70.90", text(tools, R.id.tv_total));
        click(tools.findViewById(R.id.tv_submit));
        back(apply, tools);
        assertEquals("￥70.90", text(form, R.id.tv_total_money));
        click(form.findViewById(R.id.rl_tools_choose));
        ToolsActivity again = next(apply, ToolsActivity.class);
        // Reopening the cart keeps the earlier count and total.
        assertEquals("3", text(again, R.id.tv_cart_num));
        assertEquals("￥70.90", text(again, R.id.tv_total));

        click(form.findViewById(R.id.rl_time_choose));
        // Finishing the picker without changing it selects today, which is stored with a midnight
        // time.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish));
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(today, text(form, R.id.tv_time));
        chooseDirector(apply, form);
        // The same chooser fills the copy list, whose first child then shows the picked name.
        click(form.findViewById(R.id.iv_chosong_header));
        ChooseDirectorActivity copy = next(apply, ChooseDirectorActivity.class);
        idleUntil(() -> count(list(copy)) == 1);
        click(row(list(copy), 0));
        back(apply, copy);
        assertEquals("张经理", ((TextView) ((ViewGroup) form.findViewById(R.id.flowLayout)).getChildAt(0)).getText().toString());
        click(form.findViewById(R.id.tv_submit));

        JSONArray orders = server.store().getJSONArray("orders");
        idleUntil(() -> orders.size() == 1);
        assertEquals(today + " 00:00:00", orders.getJSONObject(0).getString("deliveryTime"));
        // The picked copy recipient is stored by id.
        assertEquals("1", orders.getJSONObject(0).getString("carbonCopyIds"));
        RecyclerView records = list(page(apply, 1));
        idleUntil(() -> count(records) == 1);
        // After submitting, the pager switches to the records page, where the new order shows with
        // its first status.
        assertEquals(1, ((ViewPager) apply.findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals("李班长提交领取物料", text(row(records, 0), R.id.tv_title));
        assertEquals(View.VISIBLE, row(records, 0).findViewById(R.id.tv_status_one).getVisibility());
    }

    @Test
    public void lossReportChecksStockTimeAuditorAndSendsPhotos() throws Exception {
        picture();
        ToolApplyActivity apply = applyScreen("报损");
        View form = page(apply, 0);
        click(form.findViewById(R.id.rl_project_choose));
        ChooseProjectActivity projects = next(apply, ChooseProjectActivity.class);
        idleUntil(() -> count(list(projects)) == 1);
        click(row(list(projects), 0));
        back(apply, projects);
        assertEquals("阳光花园", text(form, R.id.tv_project_name));

        // Submit checks run in this order: the goods, then the loss time, then the auditor.
        click(form.findViewById(R.id.tv_submit));
        assertEquals("请选择物料", ShadowToast.getTextOfLatestToast());
        click(form.findViewById(R.id.rl_tools_choose));
        ToolsActivity tools = next(apply, ToolsActivity.class);
        idleUntil(() -> count(tools.findViewById(R.id.right_recycler_view)) == 1);
        // Seven taps on goods with a stock of 6 leave 6 in the cart and show the stock toast.
        addToCart(tools, 0, 7);
        assertEquals("库存为6", ShadowToast.getTextOfLatestToast());
        assertEquals("6", text(tools, R.id.tv_cart_num));
        click(tools.findViewById(R.id.tv_submit));
        back(apply, tools);

        click(form.findViewById(R.id.tv_submit));
        assertEquals("请选择报损时间", ShadowToast.getTextOfLatestToast());
        click(form.findViewById(R.id.rl_time_choose));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish));
        click(form.findViewById(R.id.tv_submit));
        assertEquals("请选择审核人", ShadowToast.getTextOfLatestToast());
        chooseDirector(apply, form);
        RecyclerView photos = form.findViewById(R.id.recly_view_picture);
        click(row(photos, 0).findViewById(R.id.iv_image_add));
        idleUntil(() -> count(photos) == 2);
        click(form.findViewById(R.id.tv_submit));

        JSONArray orders = server.store().getJSONArray("orders");
        idleUntil(() -> orders.size() == 1);
        // Loss reports are stored with type 2, while the seeded application in the next test uses
        // type 1.
        assertEquals(2, orders.getJSONObject(0).getIntValue("type"));
        assertEquals(6, orders.getJSONObject(0).getJSONArray("orderGoodsEntityList").getJSONObject(0).getIntValue("goodsNum"));
        assertTrue(orders.getJSONObject(0).getString("damageImage").startsWith(server.url() + "/files/"));
    }

    @Test
    public void approvalChangesTheTimelineAndTheApplicantSeesIt() throws Exception {
        // A pending application (state 1) from user 2, waiting on auditor 1, is added straight to
        // the store.
        JSONObject order = JSON.parseObject("{\"id\":\"900\",\"orderNo\":\"QJ900\",\"type\":1,\"state\":1,\"userId\":\"2\","
                + "\"projectId\":\"1\",\"projectName\":\"阳光花园\",\"deliveryTime\":\"2026-12-30 00:00:00\",\"auditorIds\":\"1\","
                + "\"orderGoodsEntityList\":[{\"goodId\":\"1\",\"goodsName\":\"拖把\",\"goodsPrice\":25.5,\"goodsNum\":2}],"
                + "\"createDate\":\"2026-12-17 09:00:00\"}");
        // The test keeps this object, and the server updates the same instance, so its fields can
        // be read after approval.
        server.store().getJSONArray("orders").add(order);
        MainActivity main = login("13800000001");
        RecyclerView tiles = main.findViewById(R.id.recly_view_fuction);
        // Waits for the third home tile's badge to count the one pending order.
        idleUntil(() -> ((FunctionBean) ((BaseQuickAdapter<?, ?>) tiles.getAdapter()).getData().get(2)).getCount() == 1);
        tile(main, "物料审核");
        ToolCheckActivity check = next(main, ToolCheckActivity.class);
        RecyclerView pending = list(page(check, 0));
        idleUntil(() -> count(pending) == 1);
        click(row(pending, 0));
        ToolApplyDetailActivity detail = next(check, ToolApplyDetailActivity.class);
        idleUntil(() -> detail.findViewById(R.id.ll_directors_check).getVisibility() == View.VISIBLE);
        RecyclerView timeline = detail.findViewById(R.id.recly_view_approval);
        assertEquals(2, count(timeline));
        // Before approval, the second timeline row has no time.
        assertEquals("", text(row(timeline, 1), R.id.tv_time));
        click(detail.findViewById(R.id.tv_directors_check));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        idleUntil(() -> detail.findViewById(R.id.tv_status_two).getVisibility() == View.VISIBLE);
        // Approval sets state 2 on the stored order, and the detail hides the approve controls.
        assertEquals(2, order.getIntValue("state"));
        assertEquals(View.GONE, detail.findViewById(R.id.ll_directors_check).getVisibility());
        assertEquals("张经理", text(row(timeline, 1), R.id.tv_user_name));
        // The server records throughTime, and the timeline shows that exact value.
        assertEquals(order.getString("throughTime"), text(row(timeline, 1), R.id.tv_time));

        // Switching to the applicant login shows the approved status on the record.
        ToolApplyActivity apply = applyScreen("申领");
        RecyclerView records = list(page(apply, 1));
        idleUntil(() -> count(records) == 1);
        assertEquals(View.VISIBLE, row(records, 0).findViewById(R.id.tv_status_two).getVisibility());
        click(row(records, 0));
        ToolApplyDetailActivity mine = next(apply, ToolApplyDetailActivity.class);
        // The applicant's view of the approved order shows the next check step.
        idleUntil(() -> mine.findViewById(R.id.ll_monitor_check).getVisibility() == View.VISIBLE);
    }
}
