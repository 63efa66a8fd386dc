/*
 * Shows one project's detail screen: a header with the project name, address, work period, status
 * and head person, above a row of swipeable tabs. onInitView takes the project id from the
 * launching intent and posts request 3203. handleMsg receives the reply, parses it into bean and
 * calls setData, which builds the tabs once and fills the header. For user roles 4 and 2 the 3203
 * reply also triggers request 3256. A non-empty 3256 result opens a dialog whose confirm button
 * moves the pager to the ProjectTrainingPlanFragment tab.
 */
package com.briretia.cleaning.ui.project;

import android.os.Bundle;
import android.os.Message;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.chuizi.base.adapter.PagerAdapter;
import com.chuizi.base.util.DateUtil;
import com.chuizi.base.util.GsonUtil;
import com.chuizi.base.util.StringUtil;
import com.chuizi.base.widget.MyTitleView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.briretia.cleaning.R;
import com.briretia.cleaning.api.UserApi;
import com.briretia.cleaning.base.BaseActivity;
import com.briretia.cleaning.model.NewsResponse;
import com.briretia.cleaning.ui.project.frgment.ProjectBaseInfoFragment;
import com.briretia.cleaning.ui.project.frgment.ProjectEmployeesToolsFragment;
import com.briretia.cleaning.ui.project.frgment.ProjectWebviewFragment;
import com.briretia.cleaning.ui.project.staff.ProjectStaffInFragment;
import com.briretia.cleaning.ui.project.tools.ProjectSceneToolsFragment;
import com.briretia.cleaning.ui.project.trainingPlan.ProjectTrainingPlanFragment;
import com.briretia.cleaning.ui.project.trainingPlan.TrainingPlanBean;
import com.briretia.cleaning.util.DialogUtil;
import com.briretia.cleaning.util.Urls;
import com.briretia.cleaning.util.UserUtil;
import com.briretia.cleaning.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProjectDetailActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.tv_time_status)
    TextView tvTimeStatus;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_days)
    TextView tvDays;
    @BindView(R.id.tv_person_name)
    TextView tvPersonName;
    @BindView(R.id.sliding_tab_layout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private PagerAdapter pageAdapter;
    /**
     * Tab pages and their labels are appended in lockstep, so mTitle.get(i) labels
     * mFragments.get(i); an empty mFragments is the condition that lets setData build the tabs.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitle = new ArrayList<>();
    /**
     * Comes from the "id" extra unless a ProjectBean extra is present, in which case the bean's id
     * wins; it is sent with both the 3203 and 3256 requests.
     */
    private String projectId;//项目id

    /**
     * Starts as the intent's copy and is replaced by the parsed 3203 reply before setData reads
     * it.
     */
    private ProjectBean bean;

    @Override
    protected int getLayoutResource() {
        return R.layout.project_activity_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // Shown only until setData overwrites it with the project name, or an empty string, once
        // the 3203 reply arrives.
        topTitle.setTitle("示例项目");
        topTitle.setBgColor(3, this);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                finish();
            }
        });
        bean = (ProjectBean) getIntent().getSerializableExtra("bean");
        projectId = getIntent().getStringExtra("id");
        if (bean != null) {
            projectId = bean.getId();
        }
        Map<String, Object> param = new HashMap<>();
        param.put("projectId", projectId);
        // Request code 3203 lets handleMsg route the reply through its msg.arg1 switch; if neither
        // extra was supplied, projectId is null and is still put into the parameters.
        UserApi.postMethod(handler, mContext, 3203, 3203, param, Urls.PROJECT_LOOK, (BaseActivity) mContext);
    }

    /**
     * References to the pages setData creates; the pager reads them through mFragments, and a
     * field stays null for any role that does not get that page.
     */
    ProjectBaseInfoFragment baseFragment;
    ProjectWebviewFragment frameworkFragment;
    ProjectWebviewFragment staffingFragment;
    ProjectWebviewFragment workFlowFragment;
    ProjectWebviewFragment planFragment;
    ProjectTrainingPlanFragment trainingPlanFragment;
    ProjectEmployeesToolsFragment employeesToolsFragment;
    ProjectStaffInFragment staffInFragment;
    ProjectSceneToolsFragment sceneToolsFragment;

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            // Hides the progress indicator and shows msg.obj as text, whichever request it came
            // from.
            case 4001:
                hideProgress();
                showMessage((String) msg.obj);
                break;
            // Every reply in this branch carries a NewsResponse, and msg.arg1 holds the request
            // code that was passed to UserApi.postMethod.
            case 4002:
                NewsResponse res = (NewsResponse) msg.obj;
                hideProgress();
                switch (msg.arg1) {
                    case 3203:
                        // The bean parsed from the server replaces the intent's copy, so the
                        // header and the new tabs use server data.
                        bean = (ProjectBean) GsonUtil.getObject(res.getData(), ProjectBean.class);
                        // setData runs before the 3256 request is sent for roles 4 and 2, so the
                        // tabs already exist if its reply later moves the pager.
                        setData();
                        //培训计划检查
                        if (UserUtil.getUserRole() == 4 || UserUtil.getUserRole() == 2) {
                            Map<String, Object> param = new HashMap<>();
                            param.put("projectId", projectId);
                            UserApi.postMethod(handler, mContext, 3256, 3256, param, Urls.TRAINING_LIST_UN_LOOK, (BaseActivity) mContext);
                        }
                        break;
                    case 3256:
                        // The dialog appears only when the 3256 list is non-empty; a null or empty
                        // list leaves the screen as it is.
                        List<TrainingPlanBean> list = GsonUtil.GsonToList(res.getData(), TrainingPlanBean.class);
                        if (list != null && list.size() > 0) {
                            DialogUtil.showDialog(mContext,
                                    "培训计划尚未阅读，请前往查看",
                                    getString(R.string.cancel_1),
                                    getString(R.string.ok_title),
                                    new OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            // Index 5 is the sixth tab: for roles 4 and 2, the
                                            // only roles that send 3256, setData adds five common
                                            // tabs at indices 0 to 4 and then the
                                            // ProjectTrainingPlanFragment at index 5.
                                            viewPager.setCurrentItem(5);
                                        }
                                    }, null);
                        }
                        break;

                }

                break;
        }
    }

    /**
     * Builds the tab pager on the first call and refreshes the header views on every call; it does
     * nothing while bean is null.
     */
    private void setData() {
        if (bean == null) return;

        //选项卡
        if (mFragments == null || mFragments.size() == 0) {
            // Tabs are built only while mFragments is empty, so a second 3203 reply refreshes the
            // header without duplicating pages; null web fields become empty strings before
            // reaching ProjectWebviewFragment.
            baseFragment = ProjectBaseInfoFragment.newInstance(bean);
            mTitle.add("基本情况");
            mFragments.add(baseFragment);

            mTitle.add("项目架构");
            frameworkFragment = ProjectWebviewFragment.newInstance(bean.getArchitecture() != null ? bean.getArchitecture() : "");
            mFragments.add(frameworkFragment);
            mTitle.add("人员部署");
            staffingFragment = ProjectWebviewFragment.newInstance(bean.getUserDeploy() != null ? bean.getUserDeploy() : "");
            mFragments.add(staffingFragment);
            mTitle.add("工作流程");
            workFlowFragment = ProjectWebviewFragment.newInstance(bean.getWorkProcess() != null ? bean.getWorkProcess() : "");
            mFragments.add(workFlowFragment);
            mTitle.add("专项计划");
            planFragment = ProjectWebviewFragment.newInstance(bean.getSpecialPlan() != null ? bean.getSpecialPlan() : "");
            mFragments.add(planFragment);

            // The role decides which tabs follow the five shared ones: role 4 adds 1 (6 tabs),
            // role 2 adds 4 (9 tabs), role 1 adds 3 (8 tabs), and any other role stays at 5.
            switch (UserUtil.getUserRole()) {
                case 4: {
                    mTitle.add("培训计划");
                    trainingPlanFragment = ProjectTrainingPlanFragment.newInstance(bean);
                    mFragments.add(trainingPlanFragment);
                }
                break;
                case 2: {
                    mTitle.add("培训计划");
                    trainingPlanFragment = ProjectTrainingPlanFragment.newInstance(bean);
                    mFragments.add(trainingPlanFragment);
                    mTitle.add("员工工具");
                    employeesToolsFragment = ProjectEmployeesToolsFragment.newInstance(bean);
                    mFragments.add(employeesToolsFragment);
                    mTitle.add("在职人员");
                    staffInFragment = ProjectStaffInFragment.newInstance(bean);
                    mFragments.add(staffInFragment);
                    mTitle.add("现场物料");
                    sceneToolsFragment = ProjectSceneToolsFragment.newInstance(bean);
                    mFragments.add(sceneToolsFragment);
                }
                break;
                case 1: {
                    mTitle.add("员工工具");
                    employeesToolsFragment = ProjectEmployeesToolsFragment.newInstance(bean);
                    mFragments.add(employeesToolsFragment);
                    mTitle.add("在职人员");
                    staffInFragment = ProjectStaffInFragment.newInstance(bean);
                    mFragments.add(staffInFragment);
                    mTitle.add("现场物料");
                    sceneToolsFragment = ProjectSceneToolsFragment.newInstance(bean);
                    mFragments.add(sceneToolsFragment);
                }
                break;

            }
            // The adapter is created only after both lists are complete, and the tab strip is
            // bound only after the pager has that adapter.
            pageAdapter = new PagerAdapter(getSupportFragmentManager(), mFragments, mTitle);
            viewPager.setAdapter(pageAdapter);
            slidingTabLayout.setViewPager(viewPager);
        }


        topTitle.setTitle(bean.getProjectName() != null ? bean.getProjectName() : "");
        // Shows the nested address text only when the address object exists and its text is
        // non-empty; otherwise the view is cleared.
        tvTitleName.setText(bean.getAddress() != null && !StringUtil.isNullOrEmpty(bean.getAddress().getAddress()) ? bean.getAddress().getAddress() : "");
        // Both views are cleared first, so a bean without a full work period shows no stale time
        // range or day count.
        tvTime.setText("");
        tvDays.setText("");
        if (!StringUtil.isNullOrEmpty(bean.getWorkTimeStart()) && !StringUtil.isNullOrEmpty(bean.getWorkTimeEnd())) {
            // Both timestamps must be at least 11 characters long, or substring throws
            // StringIndexOutOfBoundsException; each keeps its first 11 characters with '-' turned
            // into '/', and the two parts are joined by '-'.
            tvTime.setText(bean.getWorkTimeStart().substring(0, 11).replace("-", "/") + "-" + bean.getWorkTimeEnd().substring(0, 11).replace("-", "/"));
            // The status comes from the server's sysTime. A positive comparison against the end
            // time takes the first branch, which shows no day count. Otherwise, a positive
            // comparison against the start time counts days from sysTime to the end. Any other
            // case counts days from the start to the end.
            if (DateUtil.compareOneDaTwoStr(bean.getSysTime(), bean.getWorkTimeEnd(), DateUtil.YYYY_MM_DD_HH_MM_SS) > 0) {
                tvTimeStatus.setText("已结束");
                tvDays.setText("");
            } else {
                if (DateUtil.compareOneDaTwoStr(bean.getSysTime(), bean.getWorkTimeStart(), DateUtil.YYYY_MM_DD_HH_MM_SS) > 0) {
                    tvTimeStatus.setText("进行中");
                    int days = DateUtil.daysBetween(bean.getSysTime(), bean.getWorkTimeEnd(), DateUtil.YYYY_MM_DD_HH_MM_SS);
                    tvDays.setText("剩余：" + days + "天");
                } else {
                    tvTimeStatus.setText("未开始");
                    int days = DateUtil.daysBetween(bean.getWorkTimeStart(), bean.getWorkTimeEnd(), DateUtil.YYYY_MM_DD_HH_MM_SS);
                    tvDays.setText("剩余：" + days + "天");
                }
            }
        }
        // A null head name is shown as an empty string.
        tvPersonName.setText("" + (bean.getHeadUserName() != null ? bean.getHeadUserName() : ""));

    }
}
