/*
 * Runs the training-plan screens under Robolectric against a stub server that setUp starts before
 * each test and tearDown settles afterwards. Both tests reach the plan list through plans(), which
 * logs in, opens the 培训计划 tile and waits until page 0 shows its one open plan. The add test steps
 * through the form's validation toasts, the project and person choosers and the time picker. It
 * then reads the new entry from the server's stored trainings and checks that the plan heads the
 * open list. The solve test fills in the outcome of the existing plan, adds a photo, and follows
 * the plan from the open page to the finished page.
 */
package com.briretia.cleaning.ui.project.trainingPlan;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.view.TimePickerView;
import com.briretia.cleaning.R;
import com.briretia.cleaning.TestServer;
import com.briretia.cleaning.server.StubServer;
import com.briretia.cleaning.ui.MainActivity;
import com.briretia.cleaning.ui.project.trainingPlan.person.PersonListChooseActivity;
import com.briretia.cleaning.ui.project.trainingPlan.project.ProjectListChooseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import static com.briretia.cleaning.TestServer.click;
import static com.briretia.cleaning.TestServer.idleUntil;
import static com.briretia.cleaning.ui.project.Steps.*;
import static org.junit.Assert.*;

/** Training plans (role 1): the lists by state, adding a plan with its choosers, looking at one and solving it. */
@RunWith(RobolectricTestRunner.class)
public class TrainingJobsTest {

    /**
     * Stub server for the current test; its store() JSON is read after each submit to check
     * exactly what the app sent.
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
     * Shared entry point for both tests, using the login whose home screen carries the 培训计划 tile.
     */
    private static TraningingPlanListActivity plans() throws Exception {
        MainActivity main = login("13800000001");
        tile(main, "培训计划");
        TraningingPlanListActivity plans = next(main, TraningingPlanListActivity.class);
        // Waiting for exactly one row means the list has loaded from the server before a test taps
        // or counts it; the add test later waits for this count to reach 2.
        idleUntil(() -> count(list(page(plans, 0))) == 1);
        return plans;
    }

    @Test
    public void addPlanWithProjectPersonnelAndTime() throws Exception {
        TraningingPlanListActivity plans = plans();
        click(plans.findViewById(R.id.tv_publish));
        TrainingPlanDetailActivity add = next(plans, TrainingPlanDetailActivity.class);
        // Publishing the empty form must stop at the first check, which is the project ("please
        // choose a project").
        click(add.findViewById(R.id.tv_publish));
        assertEquals("请选择项目", ShadowToast.getTextOfLatestToast());

        click(add.findViewById(R.id.ll_choose_project));
        ProjectListChooseActivity projects = next(add, ProjectListChooseActivity.class);
        // Confirming the chooser with nothing picked must leave the project label empty rather
        // than filling in a default.
        click(projects.findViewById(R.id.btn_ensure));
        back(add, projects);
        assertEquals("", text(add, R.id.tv_choose_project));
        click(add.findViewById(R.id.ll_choose_project));
        projects = next(add, ProjectListChooseActivity.class);
        RecyclerView projectRows = list(projects);
        // Waits for both projects to load. Row 1 is the second one, which the form then names and
        // which the server stores as projectId "2".
        idleUntil(() -> count(projectRows) == 2);
        click(row(projectRows, 1));
        click(projects.findViewById(R.id.btn_ensure));
        back(add, projects);
        assertEquals("滨江写字楼", text(add, R.id.tv_choose_project));

        click(add.findViewById(R.id.ll_person));
        PersonListChooseActivity persons = next(add, PersonListChooseActivity.class);
        // Picking persons 0 and 1 turns on both role toggles on the form, and the server later
        // stores personnel 3 for this pick.
        click(row(list(persons), 0));
        click(row(list(persons), 1));
        click(persons.findViewById(R.id.btn_ensure));
        back(add, persons);
        assertTrue(add.findViewById(R.id.tv_clean_all).isSelected() && add.findViewById(R.id.tv_monitor).isSelected());

        click(add.findViewById(R.id.ll_time));
        Calendar time = Calendar.getInstance();
        time.add(Calendar.DAY_OF_MONTH, 1);
        time.set(Calendar.HOUR_OF_DAY, 9);
        time.set(Calendar.MINUTE, 30);
        // The date is set directly on the picker held in the activity's pvCustomLunar field, and
        // the dialog's finish button then commits it.
        ReflectionHelpers.<TimePickerView>getField(add, "pvCustomLunar").setDate(time);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish));
        // The form shows minutes only, while the stored trainingTime adds seconds: tomorrow at
        // 09:30 shows as "yyyy-MM-dd 09:30" and is stored with ":00" appended.
        String when = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(time.getTime());
        assertEquals(when, text(add, R.id.tv_time));
        type(add, R.id.et_title, "冬季防滑培训");
        type(add, R.id.et_addr, "滨江写字楼一楼");
        // With title and address filled, the next missing field reported is the trainer.
        click(add.findViewById(R.id.tv_publish));
        assertEquals("请输入培训师", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_person, "张经理");
        type(add, R.id.et_descr, "雪天地面防滑处理");
        click(add.findViewById(R.id.tv_publish));

        // A successful publish finishes the activity, so the toast is checked only after that.
        idleUntil(add::isFinishing);
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
        JSONArray trainings = server.store().getJSONArray("trainings");
        // The new plan is appended, so it is the last entry of trainings.
        JSONObject plan = trainings.getJSONObject(trainings.size() - 1);
        assertEquals("2", plan.getString("projectId"));
        assertEquals(3, plan.getIntValue("personnel"));
        assertEquals(when + ":00", plan.getString("trainingTime"));
        RecyclerView open = list(page(plans, 0));
        // Back on the list, page 0 reloads to two rows with the new plan on top.
        idleUntil(() -> count(open) == 2);
        assertEquals("冬季防滑培训", text(row(open, 0), R.id.tv_title));
    }

    @Test
    public void lookAtAPlanAndSolveIt() throws Exception {
        // Prepares the image that the photo picker will hand back, before any screen is opened.
        picture();
        TraningingPlanListActivity plans = plans();
        click(row(list(page(plans, 0)), 0));
        TrainingPlanDetailActivity plan = next(plans, TrainingPlanDetailActivity.class);
        // The detail loads asynchronously, so the test waits for the loaded title before it reads
        // the other fields.
        idleUntil(() -> "夏季防暑培训".equals(text(plan, R.id.et_title)));
        assertEquals("阳光花园", text(plan, R.id.tv_choose_project));
        assertTrue(plan.findViewById(R.id.tv_clean_all).isSelected() && plan.findViewById(R.id.tv_monitor).isSelected());
        // A visible finish button marks the plan as still open for solving.
        assertEquals(View.VISIBLE, plan.findViewById(R.id.tv_finish).getVisibility());

        click(plan.findViewById(R.id.tv_finish));
        // The first solve check is the expected head count.
        assertEquals("请输入应到人数", ShadowToast.getTextOfLatestToast());
        // Choosing this rating is what the server later stores as effect 1.
        click(plan.findViewById(R.id.tv_comment_good_very));
        type(plan, R.id.et_person_yingdao, "10");
        type(plan, R.id.et_person_shidao, "8");
        type(plan, R.id.et_feedback, "效果良好");
        click(plan.findViewById(R.id.tv_finish));
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());
        RecyclerView photos = plan.findViewById(R.id.recly_view);
        click(row(photos, 0).findViewById(R.id.iv_image_add));
        // Adding the picture grows the photo grid from one row to two.
        idleUntil(() -> count(photos) == 2);
        click(plan.findViewById(R.id.tv_finish));

        idleUntil(plan::isFinishing);
        assertEquals("处理成功！", ShadowToast.getTextOfLatestToast());
        JSONObject solved = server.store().getJSONArray("trainings").getJSONObject(0);
        // Solving sets state 2, and actualNum takes the 8 typed into the attended field.
        assertEquals(2, solved.getIntValue("state"));
        assertEquals(1, solved.getIntValue("effect"));
        assertEquals(8, solved.getIntValue("actualNum"));
        assertTrue(solved.getString("resultsImage").startsWith(server.url() + "/files/"));
        // The solved plan leaves page 0 and appears on page 1, whose row shows the finished
        // status.
        idleUntil(() -> count(list(page(plans, 0))) == 0 && count(list(page(plans, 1))) == 1);
        assertEquals("已完成", text(row(list(page(plans, 1)), 0), R.id.tv_status));
        click(row(list(page(plans, 1)), 0));
        TrainingPlanDetailActivity done = next(plans, TrainingPlanDetailActivity.class);
        idleUntil(() -> "夏季防暑培训".equals(text(done, R.id.et_title)));
        // Reopened as finished, the image grid holds only the one uploaded picture.
        assertEquals(1, count(done.findViewById(R.id.recly_view)));
    }
}
