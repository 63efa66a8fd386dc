/*
 * Edits one day's class-lead log: it loads the saved log for the day, sorts its entries into
 * sections, lets the user change each section in a picker screen, and sends everything back as a
 * draft or as a submission. Each section keeps a full list of entries, as loaded or as returned by
 * a picker, plus filtered lists that feed the grids and are refilled in place. Server replies
 * arrive in handleMsg keyed by request code, and picker results arrive in onActivityResult keyed
 * by the request code used to open them. Choosing the attendance list resets every section that
 * depends on who arrived. Leaving with edits and the auto-save box ticked first stores a draft,
 * then closes once the save reply comes back.
 */
package com.briretia.cleaning.ui.log;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chuizi.base.control.StatusBarUtil;
import com.chuizi.base.manager.UiManager;
import com.chuizi.base.util.GsonUtil;
import com.chuizi.base.util.StringUtil;
import com.chuizi.base.widget.MyTitleView;
import com.google.gson.Gson;
import com.briretia.cleaning.R;
import com.briretia.cleaning.api.UserApi;
import com.briretia.cleaning.base.BaseActivity;
import com.briretia.cleaning.model.NewsResponse;
import com.briretia.cleaning.model.UserBean;
import com.briretia.cleaning.ui.log.appearance.AppearanceChooseActivity;
import com.briretia.cleaning.ui.log.clean.CleanChooseActivity;
import com.briretia.cleaning.ui.log.performerGood.PerformerGoodChooseActivity;
import com.briretia.cleaning.ui.log.performerPoor.PerformerPoorChooseActivity;
import com.briretia.cleaning.ui.log.responsible.ResponsibleChooseActivity;
import com.briretia.cleaning.ui.log.saturdayWork.SaturdayWorkChooseActivity;
import com.briretia.cleaning.ui.log.send.SendActivity;
import com.briretia.cleaning.ui.log.sundayWork.SundayWorkChooseActivity;
import com.briretia.cleaning.ui.log.tomorrowRest.TomorrowRestChooseActivity;
import com.briretia.cleaning.ui.log.work.WorkChooseActivity;
import com.briretia.cleaning.ui.log.workCheck.WorkCheckChooseActivity;
import com.briretia.cleaning.ui.staff.adapter.StaffInSignalAdapter;
import com.briretia.cleaning.ui.staff.adapter.StaffInSignalStatusAdapter;
import com.briretia.cleaning.util.SoftKeyboardFixerForFullscreen;
import com.briretia.cleaning.util.Urls;
import com.briretia.cleaning.util.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 日报     草稿  1  提交   2
 */
public class LogMonitorActivity extends BaseActivity {

    /**
     * Auto-save toggle: it starts selected, is flipped by tapping it or tv_checked, and is read
     * only in finish to decide whether unsaved edits become a draft.
     */
    @BindView(R.id.iv_checked)
    ImageView ivChecked;
    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.tv_title_two)
    TextView tvTitleTwo;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    @BindView(R.id.tv_time)
    TextView tvTime;//时间
    @BindView(R.id.tv_time_end)
    TextView tvTimeEnd;
    @BindView(R.id.ll_responsible)//巡查区域
            LinearLayout llResponsible;
    @BindView(R.id.tv_responsible)
    TextView tvResponsible;
    @BindView(R.id.tv_responsible_good)
    TextView tvResponsibleGood;
    @BindView(R.id.recly_view_responsible_good)
    RecyclerView reclyViewResponsibleGood;
    @BindView(R.id.tv_responsible_bad)
    TextView tvResponsibleBad;
    @BindView(R.id.recly_view_responsible_bad)
    RecyclerView reclyViewResponsibleBad;

    @BindView(R.id.ll_work_choose)//到岗情况
            LinearLayout llWorkChoose;
    @BindView(R.id.tv_work_choose)
    TextView tvWorkChoose;
    /**
     * Shown only when weekday is "周一"; while it is visible, submit requires the morning-meeting
     * text.
     */
    @BindView(R.id.ll_monday)
    LinearLayout llMonday;
    @BindView(R.id.et_morning_meeting)
    EditText etMorningMeeting;//早会 总结
    /**
     * Hidden at the start of each project check (3257) and shown only for permitted users; while
     * it is visible, submit requires the attendance, appearance, patrol-area and cleaning
     * sections.
     */
    @BindView(R.id.ll_work_plan)
    LinearLayout llWorkPlan;
    @BindView(R.id.recly_view_work)
    RecyclerView reclyViewWork;
    @BindView(R.id.ll_friday_show)//周五显示
            LinearLayout llFridayShow;
    @BindView(R.id.recly_view_work_normal)//到岗人员
    RecyclerView reclyViewWorkNormal;
    @BindView(R.id.recly_view_work_rest)//休息人员
    RecyclerView reclyViewWorkRest;

    @BindView(R.id.ll_appearance)//仪容仪表
            LinearLayout llAppearance;
    @BindView(R.id.tv_appearance)
    TextView tvAppearance;
    @BindView(R.id.recly_view_appearance)
    RecyclerView reclyViewAppearance;
    @BindView(R.id.ll_clean)//专项清洁情况
            LinearLayout llClean;
    @BindView(R.id.tv_clean)
    TextView tvClean;
    /**
     * Holds one inflated row per incomplete-cleaning entry, in the same order as listCleanNone;
     * submit reads row i as the description for entry i.
     */
    @BindView(R.id.ll_clean_show_none)
    LinearLayout llCleanShowNone;//专项清洁未完成
    @BindView(R.id.et_job)
    EditText etJob;//今日工作计划
    /**
     * Follows the same visibility rule as llWorkPlan; when it is visible, the staff list is
     * fetched and submit requires the rest-rotation, performer and attendance-check sections.
     */
    @BindView(R.id.ll_other_data)
    LinearLayout llOtherData;

    @BindView(R.id.ll_tomorrow_to_rest)//明日轮休情况
            LinearLayout llTomorrowToRest;
    @BindView(R.id.recly_view_tomorrow_to_rest)
    RecyclerView reclyViewTomorrowToRest;
    @BindView(R.id.ll_saturday_work)
    LinearLayout llSaturdayWork;//周六排班
    @BindView(R.id.recly_view_saturday_work)
    RecyclerView reclyViewSaturdayWork;
    @BindView(R.id.ll_sunday_work)//周日排班
            LinearLayout llSundayWork;
    @BindView(R.id.recly_view_sunday_work)
    RecyclerView reclyViewSundayWork;
    @BindView(R.id.ll_performer_good)//今日表现优秀
            LinearLayout llPerformerGood;
    @BindView(R.id.recly_view_performer_good)
    RecyclerView reclyViewPerformerGood;
    @BindView(R.id.ll_performer_poor)//表现较差人员
            LinearLayout llPerformerPoor;
    @BindView(R.id.recly_view_performer_poor)
    RecyclerView reclyViewPerformerPoor;
    @BindView(R.id.ll_work_check)//核对考勤
            LinearLayout llWorkCheck;
    @BindView(R.id.recly_view_work_check)
    RecyclerView reclyViewWorkCheck;
    @BindView(R.id.ll_send)//日报抄送
            LinearLayout llSend;
    @BindView(R.id.recly_view_send)
    RecyclerView reclyViewSend;

    @BindView(R.id.tv_checked)
    TextView tvChecked;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_send_info)
    LinearLayout llSendInfo;
    @BindView(R.id.ll_notice)
    LinearLayout llNotice;

    /**
     * time and weekdayTop build the page heading; timeShow is sent as "time" on every request and
     * is cut for the deadline text; weekday sets the title and picks the Monday and Friday blocks.
     */
    private String time;
    private String timeShow;
    private String weekday;
    private String weekdayTop;

    /**
     * Each *All list holds every entry of a section as loaded or as returned by a picker, and may
     * be replaced by a new list object. The other lists are filtered from it. Those handed to an
     * adapter are only cleared and refilled, never reassigned, and the filters then call
     * notifyDataSetChanged.
     */
    List<MonitorListBean> listWorkAll = new ArrayList<>();
    List<MonitorListBean> listWorkNormal = new ArrayList<>();
    List<MonitorListBean> listWorkChoose = new ArrayList<>();
    List<MonitorListBean> listWorkChooseRest = new ArrayList<>();
    StaffInSignalAdapter adapterWorkNormal;
    StaffInSignalStatusAdapter adapterWorkChoose;
    StaffInSignalStatusAdapter adapterWorkChooseRest;

    List<MonitorListBean> listAppearanceAll = new ArrayList<>();
    List<MonitorListBean> listAppearance = new ArrayList<>();
    StaffInSignalStatusAdapter adapterAppearance;
    List<MonitorListBean> listResponsibleAll = new ArrayList<>();
    List<MonitorListBean> listResponsibleGood = new ArrayList<>();
    List<MonitorListBean> listResponsibleBad = new ArrayList<>();
    StaffInSignalAdapter adapterResponsibleGood;
    StaffInSignalAdapter adapterResponsibleBad;

    List<MonitorListBean> listCleanAll = new ArrayList<>();
    List<MonitorListBean> listCleanNone = new ArrayList<>();
    List<MonitorListBean> listCleanNormal = new ArrayList<>();

    List<MonitorListBean> listTomorrowAll = new ArrayList<>();
    List<MonitorListBean> listTomorrowRest = new ArrayList<>();
    List<MonitorListBean> listSaturdayWorkAll = new ArrayList<>();
    List<MonitorListBean> listSaturdayWork = new ArrayList<>();
    List<MonitorListBean> listSundayWorkAll = new ArrayList<>();
    List<MonitorListBean> listSundayWork = new ArrayList<>();
    List<MonitorListBean> listPerformerGoodAll = new ArrayList<>();
    List<MonitorListBean> listPerformerGood = new ArrayList<>();
    /**
     * Good-performer entries with empty content. These are the only candidates offered to the
     * poor-performer picker, and while this list is non-empty a poor-performer choice is mandatory
     * at submit.
     */
    List<MonitorListBean> listPerformerGoodNone = new ArrayList<>();

    List<MonitorListBean> listPerformerPoor = new ArrayList<>();
    List<MonitorListBean> listPerformerPoorAll = new ArrayList<>();

    List<MonitorListBean> listWorkCheckAll = new ArrayList<>();
    List<MonitorListBean> listWorkCheck = new ArrayList<>();
    StaffInSignalAdapter adapterTomorrowRest;
    StaffInSignalAdapter adapterSaturdayWork;
    StaffInSignalAdapter adapterSundayWork;
    StaffInSignalAdapter adapterPerformerGood;
    StaffInSignalAdapter adapterPerformerPoor;
    StaffInSignalAdapter adapterWorkCheck;

    /**
     * Carbon-copy recipients come only from the SendActivity picker; setData never fills them from
     * the loaded log.
     */
    List<MonitorListBean> listSend = new ArrayList<>();
    List<MonitorListBean> listSendAll = new ArrayList<>();
    StaffInSignalStatusAdapter adapterSend;

    /**
     * The log parsed from the detail reply (3236). It stays null until that reply arrives, and
     * setData does nothing while it is null.
     */
    private LogMonitorBean bean;
    /**
     * Value sent as "state" by save: 1 for a draft saved on leaving, 2 for a submit. It starts at
     * 0 and drops back to 0 when a submit fails.
     */
    int state;
    /**
     * Set once an automatic draft save has started, so the next finish call (from the save reply
     * or a later back press) closes the screen instead of saving again.
     */
    boolean saveStatus = false;
    /**
     * Becomes true after any text change or picker result; finish saves a draft only while it is
     * set.
     */
    boolean isEdit = false;

    /**
     * Wires the title bar, grids and text watchers before it reads the intent extras, then
     * requests the saved log (3236). The grids must exist first because setData only refills the
     * lists the adapters were built over.
     */
    @Override
    protected void onInitView() {
        super.onInitView();
        topTitle.setTitle("周一日报");
        topTitle.setLeftBackGround(R.drawable.back_black);
        // The back arrow goes through the overridden finish, so it can trigger the draft save too.
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                finish();
            }
        });
        topTitle.setBgColor(3, this);

        initWorkNormal();
        initWorkChoose();
        initWorkChooseRest();

        initAppearance();
        initResponsibleGood();
        initResponsibleBad();
        // Typing in either box marks the log as edited. setText in setData also fires these
        // watchers, which is why handleMsg clears isEdit right after setData.
        etJob.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isEdit = true;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etMorningMeeting.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isEdit = true;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Starts with no incomplete-cleaning rows; setClean adds them.
        llCleanShowNone.removeAllViews();

        initTomorrowRest();
        initSaturdayWork();
        initSundayWork();
        initPerformerGood();
        initPerformerPoor();
        initWorkCheck();
        initSend();

        // The auto-save toggle defaults to on, so leaving after edits saves a draft unless the
        // user unticks it.
        ivChecked.setSelected(true);

        // The extras are read without defaults; timeShow and weekday must be present, because both
        // are dereferenced below.
        time = getIntent().getStringExtra("time");
        weekday = getIntent().getStringExtra("weekday");
        weekdayTop = getIntent().getStringExtra("weekdayTop");
        timeShow = getIntent().getStringExtra("timeShow");
        String endTime = getIntent().getStringExtra("endTime");
        // Deadline text takes characters 5 to 9 of timeShow and turns the dashes into slashes, so
        // a value shaped yyyy-MM-dd gives MM/dd. It then appends endTime, or nothing when endTime
        // is null. A timeShow shorter than 10 characters throws StringIndexOutOfBoundsException.
        tvTimeEnd.setText(timeShow.substring(5, 10).replace("-", "/") + " " + (endTime == null ? "" : endTime) + "前提交");

        topTitle.setTitle(weekday + "日报");
        tvTime.setText(time + "(" + weekdayTop + ")" + "日报");
        // The Monday block shows only for "周一" and the Friday block only for "周五"; every other day
        // hides both.
        llMonday.setVisibility(weekday.equals("周一") ? View.VISIBLE : View.GONE);
        llFridayShow.setVisibility(weekday.equals("周五") ? View.VISIBLE : View.GONE);

        Map<String, Object> map = new HashMap<>();
        map.put("time", timeShow);
        // Request 3236 loads the log for timeShow, and its reply is handled in handleMsg under
        // case 3236.
        UserApi.postMethod(handler, mContext, 3236, 3236, map, Urls.LOG_DETAIL, (BaseActivity) mContext);

    }

    /**
     * Re-runs the project check (3257) on every resume, including returns from the picker screens.
     * Section visibility is therefore recalculated each time, and the staff list may be fetched
     * again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Map<String, Object> map = new HashMap<>();
        map.put("time", timeShow);
        UserApi.postMethod(handler, mContext, 3257, 3257, map, Urls.LOG_DETAIL_PROJECT, (BaseActivity) mContext);
    }

    /**
     * what 4002 is a successful reply carrying a NewsResponse, and 4001 is a failure carrying an
     * error string. In both, arg1 is the request code given to UserApi, and the progress indicator
     * is hidden.
     */
    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case 4002:
                final NewsResponse response = (NewsResponse) msg.obj;
                hideProgress();
                switch (msg.arg1) {
                    case 3236://详情
                        bean = (LogMonitorBean) GsonUtil.getObject(response.getData(), LogMonitorBean.class);
                        setData();
                        // setData fills the text boxes with setText, which fires the text
                        // watchers; resetting here keeps a freshly loaded log from counting as
                        // edited.
                        isEdit = false;
                        break;
                    case 3257:
                        // Both sections start hidden and are revealed only by one of the checks
                        // below, so a reply with null data leaves them hidden.
                        llWorkPlan.setVisibility(View.GONE);
                        llOtherData.setVisibility(View.GONE);
                        if (response.getData() != null) {
                            LogMonitorBean detailBean = (LogMonitorBean) GsonUtil.getObject(response.getData(), LogMonitorBean.class);
                            // With no creator yet, a user in the monitor ids sees the sections,
                            // and any other user sees them when classLeadIds is empty or contains
                            // their id. With a creator set, only the creator can see them, and
                            // again only when classLeadIds is empty or contains their id.
                            if(detailBean.getCreator()==null){
                                if (UserUtil.getMonitorIds().contains(UserUtil.getUserId())) {
                                    llWorkPlan.setVisibility(View.VISIBLE);
                                    llOtherData.setVisibility(View.VISIBLE);
                                } else {
                                    if (StringUtil.isNullOrEmpty(detailBean.getClassLeadIds()) || detailBean.getClassLeadIds().contains(UserUtil.getUserId())) {
                                        llWorkPlan.setVisibility(View.VISIBLE);
                                        llOtherData.setVisibility(View.VISIBLE);
                                    }
                                }
                            }else {
                                if (detailBean.getCreator().equals(UserUtil.getUserId())){
                                    if (StringUtil.isNullOrEmpty(detailBean.getClassLeadIds()) || detailBean.getClassLeadIds().contains(UserUtil.getUserId())) {
                                        llWorkPlan.setVisibility(View.VISIBLE);
                                        llOtherData.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                        // The staff list is requested only when the sections ended up visible, and
                        // its reply (3205) can hide them again.
                        if (llOtherData.getVisibility() == View.VISIBLE) {
                            getStaffList();
                        }
                        break;
                    case 3205://人员列表
                        List<UserBean> list = GsonUtil.GsonToList(response.getData(), UserBean.class);
                        // An empty or missing project staff list hides both sections, since nobody
                        // is available to pick.
                        if (list == null || list.size() == 0) {
                            llWorkPlan.setVisibility(View.GONE);
                            llOtherData.setVisibility(View.GONE);
                        }
                        break;
                    case 3237://提交
                        // state 2 was set by the submit button and 1 by the draft save in finish.
                        // Either way finish runs next, and with state 2, or with saveStatus now
                        // set, it closes the screen.
                        if (state == 2) {
                            showMessage("提交成功");
                        } else {
                            showMessage("草稿保存成功");
                        }
                        finish();
                        break;
                }
                break;
            case 4001:
                hideProgress();
                final String msgError = (String) msg.obj;
                showMessage(msgError);
                // A failed submit resets state to 0, so the next finish takes the draft path
                // instead of closing directly. A failed draft save leaves state at 1 and
                // saveStatus set, so the next back press just closes.
                if (msg.arg1 == 3237 && state == 2) {
                    state = 0;
                }
                break;
        }
    }

    /**
     * Requests the staff of the current project (3205); it is called only after the project check
     * left the sections visible.
     */
    private void getStaffList() {
        Map<String, Object> map = new HashMap<>();
        map.put("projectId", UserUtil.getProjectId());
        UserApi.postMethod(handler, mContext, 3205, 3205, map, Urls.COMMEND_STAFF_LIST, (BaseActivity) mContext);
    }

    /**
     * Clears the ten *All lists in place and refills them by entry type: type 1 goes to
     * listWorkAll, 2 to listAppearanceAll, and so on in field order up to 10 for listWorkCheckAll.
     * Entries of any other type are dropped, and the carbon-copy lists are untouched. Every
     * section filter then runs, so the grids and incomplete-cleaning rows match the loaded log.
     */
    private void setData() {
        if (bean == null) return;
        // Null texts become empty strings, so the boxes are cleared rather than keeping earlier
        // text.
        etMorningMeeting.setText(bean.getMorningAssembly() != null ? bean.getMorningAssembly() : "");
        etJob.setText(bean.getTodayAssembly() != null ? bean.getTodayAssembly() : "");

        listWorkAll.clear();
        listAppearanceAll.clear();
        listResponsibleAll.clear();
        listCleanAll.clear();
        listTomorrowAll.clear();
        listSaturdayWorkAll.clear();
        listSundayWorkAll.clear();
        listPerformerGoodAll.clear();
        listPerformerPoorAll.clear();
        listWorkCheckAll.clear();

        List<MonitorListBean> listAll = bean.getClassLeadLogDetailsEntityList();
        if (listAll != null && listAll.size() > 0) {
            for (MonitorListBean entity : listAll) {
                switch (entity.getType()) {
                    case 1:
                        listWorkAll.add(entity);
                        break;
                    case 2:
                        listAppearanceAll.add(entity);
                        break;
                    case 3:
                        listResponsibleAll.add(entity);
                        break;
                    case 4:
                        listCleanAll.add(entity);
                        break;
                    case 5:
                        listTomorrowAll.add(entity);
                        break;
                    case 6:
                        listSaturdayWorkAll.add(entity);
                        break;
                    case 7:
                        listSundayWorkAll.add(entity);
                        break;
                    case 8:
                        listPerformerGoodAll.add(entity);
                        break;
                    case 9:
                        listPerformerPoorAll.add(entity);
                        break;
                    case 10:
                        listWorkCheckAll.add(entity);
                        break;
                }
            }

        }

        // Every filter runs even for empty sections, so lists and grids left over from an earlier
        // load are emptied.
        setWork();
        setAppearance();
        setResponsible();
        setClean();
        setTomorrow();
        setSaturdayWork();
        setSundayWork();
        setPerformerGood();
        setPerformerPoor();
        setWorkCheck();
    }

    /**
     * Every section grid is built the same way: six columns, nested scrolling turned off so the
     * grid scrolls with the page rather than on its own, and an adapter over the section's
     * filtered list. This one shows attendance entries marked "到岗".
     */
    private void initWorkNormal() {
        reclyViewWorkNormal.setNestedScrollingEnabled(false);
        reclyViewWorkNormal.setLayoutManager(new GridLayoutManager(mContext, 6));
        adapterWorkNormal = new StaffInSignalAdapter(mContext, listWorkNormal);
        reclyViewWorkNormal.setAdapter(adapterWorkNormal);
    }

    /**
     * Attendance entries marked "未到岗".
     */
    private void initWorkChoose() {
        reclyViewWork.setNestedScrollingEnabled(false);
        reclyViewWork.setLayoutManager(new GridLayoutManager(mContext, 6));
        adapterWorkChoose = new StaffInSignalStatusAdapter(mContext, listWorkChoose);
        reclyViewWork.setAdapter(adapterWorkChoose);
    }

    /**
     * Attendance entries marked "休息".
     */
    private void initWorkChooseRest() {
        reclyViewWorkRest.setNestedScrollingEnabled(false);
        reclyViewWorkRest.setLayoutManager(new GridLayoutManager(mContext, 6));
        adapterWorkChooseRest = new StaffInSignalStatusAdapter(mContext, listWorkChooseRest);
        reclyViewWorkRest.setAdapter(adapterWorkChooseRest);
    }

    /**
     * Appearance entries marked "不得体".
     */
    private void initAppearance() {
        reclyViewAppearance.setNestedScrollingEnabled(false);
        reclyViewAppearance.setLayoutManager(new GridLayoutManager(mContext, 6));
        adapterAppearance = new StaffInSignalStatusAdapter(mContext, listAppearance);
        reclyViewAppearance.setAdapter(adapterAppearance);
    }

    /**
     * Patrol-area entries marked "优秀".
     */
    private void initResponsibleGood() {
        reclyViewResponsibleGood.setNestedScrollingEnabled(false);
        reclyViewResponsibleGood.setLayoutManager(new GridLayoutManager(mContext, 6));
        adapterResponsibleGood = new StaffInSignalAdapter(mContext, listResponsibleGood);
        reclyViewResponsibleGood.setAdapter(adapterResponsibleGood);
    }

    /**
     * Patrol-area entries marked "较差".
     */
    private void initResponsibleBad() {
        reclyViewResponsibleBad.setNestedScrollingEnabled(false);
        reclyViewResponsibleBad.setLayoutManager(new GridLayoutManager(mContext, 6));
        adapterResponsibleBad = new StaffInSignalAdapter(mContext, listResponsibleBad);
        reclyViewResponsibleBad.setAdapter(adapterResponsibleBad);
    }

    /**
     * Tomorrow-rest entries marked "轮休".
     */
    private void initTomorrowRest() {
        reclyViewTomorrowToRest.setNestedScrollingEnabled(false);
        reclyViewTomorrowToRest.setLayoutManager(new GridLayoutManager(mContext, 6));
        adapterTomorrowRest = new StaffInSignalAdapter(mContext, listTomorrowRest);
        reclyViewTomorrowToRest.setAdapter(adapterTomorrowRest);
    }

    /**
     * Saturday entries marked "上班".
     */
    private void initSaturdayWork() {
        reclyViewSaturdayWork.setNestedScrollingEnabled(false);
        reclyViewSaturdayWork.setLayoutManager(new GridLayoutManager(mContext, 6));
        adapterSaturdayWork = new StaffInSignalAdapter(mContext, listSaturdayWork);
        reclyViewSaturdayWork.setAdapter(adapterSaturdayWork);
    }

    /**
     * Sunday entries marked "上班".
     */
    private void initSundayWork() {
        reclyViewSundayWork.setNestedScrollingEnabled(false);
        reclyViewSundayWork.setLayoutManager(new GridLayoutManager(mContext, 6));
        adapterSundayWork = new StaffInSignalAdapter(mContext, listSundayWork);
        reclyViewSundayWork.setAdapter(adapterSundayWork);
    }

    /**
     * Good-performer entries marked "态度好卫生好".
     */
    private void initPerformerGood() {
        reclyViewPerformerGood.setNestedScrollingEnabled(false);
        reclyViewPerformerGood.setLayoutManager(new GridLayoutManager(mContext, 6));
        adapterPerformerGood = new StaffInSignalAdapter(mContext, listPerformerGood);
        reclyViewPerformerGood.setAdapter(adapterPerformerGood);
    }

    /**
     * Poor-performer entries marked "态度差卫生差".
     */
    private void initPerformerPoor() {
        reclyViewPerformerPoor.setNestedScrollingEnabled(false);
        reclyViewPerformerPoor.setLayoutManager(new GridLayoutManager(mContext, 6));
        adapterPerformerPoor = new StaffInSignalAdapter(mContext, listPerformerPoor);
        reclyViewPerformerPoor.setAdapter(adapterPerformerPoor);
    }

    /**
     * Attendance-check entries marked "早退".
     */
    private void initWorkCheck() {
        reclyViewWorkCheck.setNestedScrollingEnabled(false);
        reclyViewWorkCheck.setLayoutManager(new GridLayoutManager(mContext, 6));
        adapterWorkCheck = new StaffInSignalAdapter(mContext, listWorkCheck);
        reclyViewWorkCheck.setAdapter(adapterWorkCheck);
    }

    /**
     * Every carbon-copy recipient, unfiltered.
     */
    private void initSend() {
        reclyViewSend.setNestedScrollingEnabled(false);
        reclyViewSend.setLayoutManager(new GridLayoutManager(mContext, 6));
        adapterSend = new StaffInSignalStatusAdapter(mContext, listSend);
        reclyViewSend.setAdapter(adapterSend);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (StatusBarUtil.isSupportStatusBarFontChange()) {
            SoftKeyboardFixerForFullscreen.assistActivity(mContext);
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.log_activity_monitor;
    }

    /**
     * Opens a section's picker and passes the section's current list under "list" as the
     * preselection. Sections tied to attendance also pass candidates under "listWorkNormal". The
     * request code given to UiManager.switcher is the one onActivityResult matches.
     */
    @OnClick({R.id.ll_responsible, R.id.ll_clean, R.id.tv_submit, R.id.ll_work_choose, R.id.tv_checked, R.id.iv_checked
            , R.id.ll_performer_good, R.id.ll_performer_poor, R.id.ll_work_check, R.id.ll_send
            , R.id.ll_tomorrow_to_rest, R.id.ll_saturday_work, R.id.ll_sunday_work, R.id.ll_appearance})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_appearance:
                // Sections that rate arrived staff will not open until attendance has been chosen
                // and at least one person is marked "到岗". Appearance, patrol area, cleaning, good
                // and poor performers and attendance check all use this guard.
                if (listWorkAll == null || listWorkAll.size() == 0) {
                    showMessage("请选择今日到岗情况");
                    return;
                }
                if (listWorkNormal == null || listWorkNormal.size() == 0) {
                    showMessage("暂无到岗人员");
                    return;
                }
                Map<String, Object> mapAppearance = new HashMap<>();
                mapAppearance.put("listWorkNormal", listWorkNormal);
                mapAppearance.put("list", listAppearanceAll);
                UiManager.switcher(mContext, mapAppearance, AppearanceChooseActivity.class, 3154);
                break;
            case R.id.ll_responsible:
                if (listWorkAll == null || listWorkAll.size() == 0) {
                    showMessage("请选择今日到岗情况");
                    return;
                }
                if (listWorkNormal == null || listWorkNormal.size() == 0) {
                    showMessage("暂无到岗人员");
                    return;
                }
                Map<String, Object> mapResponsible = new HashMap<>();
                mapResponsible.put("listWorkNormal", listWorkNormal);
                mapResponsible.put("list", listResponsibleAll);
                UiManager.switcher(mContext, mapResponsible, ResponsibleChooseActivity.class, 3155);
                break;
            // Attendance has no prerequisite, and its result clears the dependent sections through
            // cleanDaoGangInfo.
            case R.id.ll_work_choose:
                Map<String, Object> mapWork = new HashMap<>();
                mapWork.put("list", listWorkAll);
                UiManager.switcher(mContext, mapWork, WorkChooseActivity.class, 3153);
                break;
            case R.id.ll_clean:
                if (listWorkAll == null || listWorkAll.size() == 0) {
                    showMessage("请选择今日到岗情况");
                    return;
                }
                if (listWorkNormal == null || listWorkNormal.size() == 0) {
                    showMessage("暂无到岗人员");
                    return;
                }
                Map<String, Object> mapClean = new HashMap<>();
                mapClean.put("listWorkNormal", listWorkNormal);
                mapClean.put("list", listCleanAll);
                UiManager.switcher(mContext, mapClean, CleanChooseActivity.class, 3156);
                break;
            // Tapping the box or its label flips the auto-save toggle.
            case R.id.iv_checked:
            case R.id.tv_checked:
                ivChecked.setSelected(!ivChecked.isSelected());
                break;
            // The tomorrow-rest, Saturday, Sunday and carbon-copy pickers need no attendance and
            // receive only their own current list.
            case R.id.ll_tomorrow_to_rest:
                Map<String, Object> mapTwo = new HashMap<>();
                mapTwo.put("list", listTomorrowAll);
                UiManager.switcher(mContext, mapTwo, TomorrowRestChooseActivity.class, 3157);
                break;
            case R.id.ll_saturday_work:
                Map<String, Object> mapThree = new HashMap<>();
                mapThree.put("list", listSaturdayWorkAll);
                UiManager.switcher(mContext, mapThree, SaturdayWorkChooseActivity.class, 3158);
                break;
            case R.id.ll_sunday_work:
                Map<String, Object> mapfour = new HashMap<>();
                mapfour.put("list", listSundayWorkAll);
                UiManager.switcher(mContext, mapfour, SundayWorkChooseActivity.class, 3159);
                break;
            case R.id.ll_performer_good:
                if (listWorkAll == null || listWorkAll.size() == 0) {
                    showMessage("请选择今日到岗情况");
                    return;
                }
                if (listWorkNormal == null || listWorkNormal.size() == 0) {
                    showMessage("暂无到岗人员");
                    return;
                }
                Map<String, Object> mapgood = new HashMap<>();
                mapgood.put("listWorkNormal", listWorkNormal);
                mapgood.put("list", listPerformerGoodAll);
                UiManager.switcher(mContext, mapgood, PerformerGoodChooseActivity.class, 3163);
                break;
            case R.id.ll_performer_poor:
                if (listWorkAll == null || listWorkAll.size() == 0) {
                    showMessage("请选择今日到岗情况");
                    return;
                }
                if (listWorkNormal == null || listWorkNormal.size() == 0) {
                    showMessage("暂无到岗人员");
                    return;
                }
                // The poor-performer picker also needs a good-performer selection with at least
                // one entry left empty. Those empty entries are passed as its candidates under the
                // "listWorkNormal" key. For example, good entries [A "态度好卫生好", B empty, C empty]
                // offer only B and C.
                if (listPerformerGoodAll == null || listPerformerGoodAll.size() == 0) {
                    showMessage("请选择今日表现优秀员工");
                    return;
                }
                if (listPerformerGoodNone == null || listPerformerGoodNone.size() <= 0) {
                    showMessage("今日员工都比较优秀");
                    return;
                }
                Map<String, Object> mappoor = new HashMap<>();
                mappoor.put("listWorkNormal", listPerformerGoodNone);
                mappoor.put("list", listPerformerPoorAll);
                UiManager.switcher(mContext, mappoor, PerformerPoorChooseActivity.class, 3162);
                break;
            case R.id.ll_work_check:
                if (listWorkAll == null || listWorkAll.size() == 0) {
                    showMessage("请选择今日到岗情况");
                    return;
                }
                if (listWorkNormal == null || listWorkNormal.size() == 0) {
                    showMessage("暂无到岗人员");
                    return;
                }
                Map<String, Object> mapworkCheck = new HashMap<>();
                mapworkCheck.put("listWorkNormal", listWorkNormal);
                mapworkCheck.put("list", listWorkCheckAll);
                UiManager.switcher(mContext, mapworkCheck, WorkCheckChooseActivity.class, 3161);
                break;
            case R.id.ll_send:
                Map<String, Object> mapthree = new HashMap<>();
                mapthree.put("list", listSendAll);
                UiManager.switcher(mContext, mapthree, SendActivity.class, 3160);
                break;
            // Submit checks stop at the first missing item, in this order: morning summary (Monday
            // only), the four attendance-based sections when llWorkPlan is visible, a description
            // for each incomplete cleaning entry, today's plan (always), then the rotation,
            // performer and attendance-check sections when llOtherData is visible. Saturday,
            // Sunday and carbon copy are never required.
            case R.id.tv_submit:
                if (llMonday.getVisibility() == View.VISIBLE) {
                    if (StringUtil.isNullOrEmpty(etMorningMeeting.getText().toString())) {
                        showMessage("请输入晨会总结");
                        return;
                    }
                }
                if (llWorkPlan.getVisibility() == View.VISIBLE) {
                    if (listWorkAll == null || listWorkAll.size() == 0) {
                        showMessage("请选择今日到岗情况");
                        return;
                    }
                    if (listAppearanceAll == null || listAppearanceAll.size() == 0) {
                        showMessage("请选择仪容仪表情况");
                        return;
                    }
                    if (listResponsibleAll == null || listResponsibleAll.size() == 0) {
                        showMessage("请选择巡查主要区域");
                        return;
                    }
                    if (listCleanAll == null || listCleanAll.size() == 0) {
                        showMessage("请选择专项清洁情况");
                        return;
                    }
                    // setClean inflated row i of llCleanShowNone for entry i of listCleanNone, so
                    // both are walked with the same index, and a fresh ViewHolder rebinds that
                    // row's views. The first empty description stops submit and names that person.
                    if (listCleanNone != null && listCleanNone.size() > 0) {
                        List<MonitorListBean> listDesc = new ArrayList<>();
                        for (int i = 0; i < listCleanNone.size(); i++) {
                            MonitorListBean entity = listCleanNone.get(i);
                            View view1 = llCleanShowNone.getChildAt(i);
                            ViewHolder viewHolders = new ViewHolder(view1);
                            if (StringUtil.isNullOrEmpty(viewHolders.etDecr.getText().toString())) {
                                showMessage("请填写" + entity.getUserName() + "未完成的描述");
                                return;
                            }
                            listDesc.add(entity);
                            // The typed text is stored on the entry as supContent and travels with
                            // it into save.
                            listDesc.get(i).setSupContent(viewHolders.etDecr.getText().toString());
                        }
                        // listCleanAll is rebuilt with the incomplete entries first and the rest
                        // after; entries with empty content, which setClean put in neither list,
                        // drop out. Example: [A "未完成", B other, C "未完成"] becomes [A, C, B].
                        listCleanNone.clear();
                        listCleanNone.addAll(listDesc);
                        listCleanAll.clear();
                        listCleanAll.addAll(listCleanNone);
                        listCleanAll.addAll(listCleanNormal);
                    }
                }
                if (StringUtil.isNullOrEmpty(etJob.getText().toString())) {
                    showMessage("请填写今日工作计划");
                    return;
                }
                if (llOtherData.getVisibility() == View.VISIBLE) {
                    if (listTomorrowAll == null || listTomorrowAll.size() == 0) {
                        showMessage("请选择明日轮休人员");
                        return;
                    }

                    if (listPerformerGoodAll == null || listPerformerGoodAll.size() == 0) {
                        showMessage("请选择今日表现优秀员工");
                        return;
                    }
                    // A poor-performer choice is required only when some good-performer entries
                    // were left with empty content.
                    if (listPerformerGoodNone != null && listPerformerGoodNone.size() > 0) {
                        if (listPerformerPoorAll == null || listPerformerPoorAll.size() == 0) {
                            showMessage("请选择今日表现较差员工");
                            return;
                        }
                    }
                    if (listWorkCheckAll == null || listWorkCheckAll.size() == 0) {
                        showMessage("请核对今日考勤");
                        return;
                    }
                }
                // state is set before save because save sends it; the 3237 reply then reports
                // success and finishes.
                state = 2;
                save();
                break;
        }
    }

    /**
     * Every close, including the back arrow, passes through here, and a submit (state 2) closes at
     * once. Otherwise the first close with edits and the toggle on starts a draft save and keeps
     * the screen open. The 3237 reply then calls finish again, and with saveStatus set this second
     * call closes.
     */
    @Override
    public void finish() {
        if (state == 2) {
            super.finish();
        } else {
            if (!saveStatus && ivChecked.isSelected() && isEdit) {
                state = 1;
                save();
                saveStatus = true;
            } else {
                super.finish();
            }
        }
    }

    /**
     * Sends the whole log in one request (3237): the state, the two texts when they are non-empty,
     * timeShow as "time", and every section flattened into one JSON array under "list".
     */
    private void save() {
        showProgress("");
        Map<String, Object> map = new HashMap<>();
        map.put("state", state);
        if (!StringUtil.isNullOrEmpty(etMorningMeeting.getText().toString()))
            map.put("morningAssembly", etMorningMeeting.getText().toString());
        if (!StringUtil.isNullOrEmpty(etMorningMeeting.getText().toString()))
            map.put("morningAssembly", etMorningMeeting.getText().toString());
        if (!StringUtil.isNullOrEmpty(etJob.getText().toString()))
            map.put("todayAssembly", etJob.getText().toString());
        // Most sections contribute their full *All list. Tomorrow rest and good performers
        // contribute only their filtered lists, so entries with other content are not sent.
        // Saturday, Sunday and poor performers send their full lists only when their filtered list
        // is non-empty.
        List<MonitorListBean> list = new ArrayList<>();
        if (listWorkAll != null && listWorkAll.size() > 0) {
            list.addAll(listWorkAll);
        }
        if (listAppearanceAll != null && listAppearanceAll.size() > 0) {
            list.addAll(listAppearanceAll);
        }
        if (listResponsibleAll != null && listResponsibleAll.size() > 0) {
            list.addAll(listResponsibleAll);
        }
        if (listCleanNone != null && listCleanNone.size() > 0) {
        }
        // After a submit this list already carries the descriptions copied in by the checks; a
        // draft save sends it as it stands.
        if (listCleanAll != null && listCleanAll.size() > 0) {
            list.addAll(listCleanAll);
        }
        if (listTomorrowRest != null && listTomorrowRest.size() > 0) {
            list.addAll(listTomorrowRest);
        }
        if (listSaturdayWork != null && listSaturdayWork.size() > 0) {
            list.addAll(listSaturdayWorkAll);
        }
        if (listSundayWork != null && listSundayWork.size() > 0) {
            list.addAll(listSundayWorkAll);
        }
        if (listPerformerGood != null && listPerformerGood.size() > 0) {
            list.addAll(listPerformerGood);
        }
        if (listPerformerPoor != null && listPerformerPoor.size() > 0) {
            list.addAll(listPerformerPoorAll);
        }
        if (listWorkCheckAll != null && listWorkCheckAll.size() > 0) {
            list.addAll(listWorkCheckAll);
        }
        if (listSendAll != null && listSendAll.size() > 0) {
            list.addAll(listSendAll);
        }
        map.put("list", new Gson().toJson(list));
        map.put("time", timeShow);
        Log.e("mapInfo", map.toString());
        UserApi.postMethodPost(handler, mContext, 3237, 3237, map, Urls.LOG_ADD, (BaseActivity) mContext);
    }

    /**
     * Each picker returns the section's new full list as the Serializable extra "list". The *All
     * field is replaced by that object, its filter rebuilds the shown lists, and the log is marked
     * edited. Results with no data or no "list" extra change nothing, and resultCode is not
     * checked.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 3153://到岗情况
                if (data != null && data.hasExtra("list")) {
                    listWorkAll = (List<MonitorListBean>) data.getSerializableExtra("list");
                    List<MonitorListBean> listNormalAll = new ArrayList<>();
                    if (listWorkNormal != null && listWorkNormal.size() > 0) listNormalAll.addAll(listWorkNormal);
                    setWork();
                    // A new attendance list invalidates every section filled from the old arrived
                    // staff, so those sections are cleared.
                    cleanDaoGangInfo();
                    isEdit = true;
                }
                break;
            case 3154://仪容仪表
                if (data != null && data.hasExtra("list")) {
                    listAppearanceAll = (List<MonitorListBean>) data.getSerializableExtra("list");
                    setAppearance();
                    isEdit = true;
                }
                break;
            case 3155://巡查主要区域
                if (data != null && data.hasExtra("list")) {
                    listResponsibleAll = (List<MonitorListBean>) data.getSerializableExtra("list");
                    setResponsible();
                    isEdit = true;
                }
                break;
            case 3156://专项清洁
                if (data != null && data.hasExtra("list")) {
                    listCleanAll = (List<MonitorListBean>) data.getSerializableExtra("list");
                    setClean();
                    isEdit = true;
                }
                break;
            case 3157://明日轮休
                if (data != null && data.hasExtra("list")) {
                    listTomorrowAll = (List<MonitorListBean>) data.getSerializableExtra("list");
                    setTomorrow();
                    isEdit = true;
                }
                break;
            case 3158://周六排班
                if (data != null && data.hasExtra("list")) {
                    listSaturdayWorkAll = (List<MonitorListBean>) data.getSerializableExtra("list");
                    setSaturdayWork();
                    isEdit = true;
                }
                break;
            case 3159://周日排班
                if (data != null && data.hasExtra("list")) {
                    listSundayWorkAll = (List<MonitorListBean>) data.getSerializableExtra("list");
                    setSundayWork();
                    isEdit = true;
                }
                break;
            case 3161://核对考勤
                if (data != null && data.hasExtra("list")) {
                    listWorkCheckAll = (List<MonitorListBean>) data.getSerializableExtra("list");
                    setWorkCheck();
                    isEdit = true;
                }
                break;
            case 3160://日报抄送
                if (data != null && data.hasExtra("list")) {
                    listSendAll = (List<MonitorListBean>) data.getSerializableExtra("list");
                    // The carbon-copy grid has no filter, so the list shown there is simply
                    // refilled from the returned list.
                    listSend.clear();
                    listSend.addAll(listSendAll);
                    adapterSend.notifyDataSetChanged();
                    isEdit = true;
                }
                break;
            case 3162://选择表现差的员工
                if (data != null && data.hasExtra("list")) {
                    listPerformerPoorAll = (List<MonitorListBean>) data.getSerializableExtra("list");
                    setPerformerPoor();
                    isEdit = true;
                }
                break;
            case 3163://今日表现优秀员工
                if (data != null && data.hasExtra("list")) {
                    listPerformerGoodAll = (List<MonitorListBean>) data.getSerializableExtra("list");
                    setPerformerGood();
                    isEdit = true;
                }
                break;
        }
    }

    /**
     * Joins the entries' user ids with a comma after each, so ids 3 and 7 give "3,7,". A null or
     * empty list gives an empty string.
     */
    private String getStringSplit(List<MonitorListBean> list) {
        StringBuffer idBuffer = new StringBuffer();
        if (list != null && list.size() > 0) {
            for (MonitorListBean entity : list) {
                idBuffer.append(entity.getUserId());
                idBuffer.append(",");
            }
        }
        return idBuffer.toString();
    }

    /**
     * Clears, in place, the full and filtered lists of the appearance, patrol-area, cleaning,
     * good-performer, poor-performer and attendance-check sections, refreshes their grids and
     * removes the incomplete-cleaning rows. The tomorrow-rest, Saturday, Sunday and carbon-copy
     * lists are kept, since their pickers take no arrived staff.
     */
    private void cleanDaoGangInfo() {
        listAppearanceAll.clear();
        listAppearance.clear();
        adapterAppearance.notifyDataSetChanged();

        listResponsibleAll.clear();
        listResponsibleGood.clear();
        listResponsibleBad.clear();
        adapterResponsibleGood.notifyDataSetChanged();
        adapterResponsibleGood.notifyDataSetChanged();
        adapterResponsibleBad.notifyDataSetChanged();
        adapterResponsibleBad.notifyDataSetChanged();

        listCleanAll.clear();
        listCleanNone.clear();
        listCleanNormal.clear();
        llCleanShowNone.removeAllViews();

        listPerformerPoorAll.clear();
        listPerformerPoor.clear();
        listPerformerGoodAll.clear();
        listPerformerGood.clear();
        adapterPerformerPoor.notifyDataSetChanged();
        adapterPerformerGood.notifyDataSetChanged();
        adapterPerformerPoor.notifyDataSetChanged();
        adapterPerformerPoor.notifyDataSetChanged();

        listWorkCheckAll.clear();
        listWorkCheck.clear();
        adapterWorkCheck.notifyDataSetChanged();
    }

    /**
     * Shows only entries whose content is "早退". This filter has no empty check, so each entry's
     * content must be non-null, because a switch on a null String throws NullPointerException.
     */
    private void setWorkCheck() {
        listWorkCheck.clear();
        for (MonitorListBean entity : listWorkCheckAll) {
            switch (entity.getContent()) {
                case "早退":
                    listWorkCheck.add(entity);
                    break;
            }
        }
        adapterWorkCheck.notifyDataSetChanged();
    }

    /**
     * Keeps entries marked "态度差卫生差"; entries with empty or other content are not shown.
     */
    private void setPerformerPoor() {
        listPerformerPoor.clear();
        for (MonitorListBean entity : listPerformerPoorAll) {
            if (!StringUtil.isNullOrEmpty(entity.getContent())) {
                switch (entity.getContent()) {
                    case "态度差卫生差":
                        listPerformerPoor.add(entity);
                        break;
                }
            }
        }
        adapterPerformerPoor.notifyDataSetChanged();
    }

    /**
     * Sorts good-performer entries three ways: "态度好卫生好" goes to the grid, empty content goes to
     * listPerformerGoodNone, and other non-empty content goes to neither. onClick and submit both
     * read listPerformerGoodNone.
     */
    private void setPerformerGood() {
        listPerformerGood.clear();
        listPerformerGoodNone.clear();
        for (MonitorListBean entity : listPerformerGoodAll) {
            if (!StringUtil.isNullOrEmpty(entity.getContent())) {
                switch (entity.getContent()) {
                    case "态度好卫生好":
                        listPerformerGood.add(entity);
                        break;
                }
            } else {
                listPerformerGoodNone.add(entity);
            }
        }
        adapterPerformerGood.notifyDataSetChanged();
    }

    /**
     * Only Sunday entries marked "上班" are shown; empty or other content is skipped.
     */
    private void setSundayWork() {
        listSundayWork.clear();
        for (MonitorListBean entity : listSundayWorkAll) {
            if (!StringUtil.isNullOrEmpty(entity.getContent())) {
                switch (entity.getContent()) {
                    case "上班":
                        listSundayWork.add(entity);//上班
                        break;
                }
            }
        }
        adapterSundayWork.notifyDataSetChanged();
    }

    /**
     * Only Saturday entries marked "上班" are shown; empty or other content is skipped.
     */
    private void setSaturdayWork() {
        listSaturdayWork.clear();
        for (MonitorListBean entity : listSaturdayWorkAll) {
            if (!StringUtil.isNullOrEmpty(entity.getContent())) {
                switch (entity.getContent()) {
                    case "上班":
                        listSaturdayWork.add(entity);//上班
                        break;
                }
            }
        }
        adapterSaturdayWork.notifyDataSetChanged();
    }

    /**
     * Only "轮休" entries are kept, and save sends exactly this filtered list.
     */
    private void setTomorrow() {
        listTomorrowRest.clear();
        for (MonitorListBean entity : listTomorrowAll) {
            if (!StringUtil.isNullOrEmpty(entity.getContent())) {
                switch (entity.getContent()) {
                    case "轮休":
                        listTomorrowRest.add(entity);//轮休
                        break;
                }
            }
        }
        adapterTomorrowRest.notifyDataSetChanged();
    }

    /**
     * Rebuilds the incomplete-cleaning rows from scratch. Each "未完成" entry gets a new
     * log_item_clean row showing its name, appended to llCleanShowNone in the same order as
     * listCleanNone. Other non-empty content goes to listCleanNormal and empty content to neither.
     * Rows come back with empty description boxes each time this runs.
     */
    private void setClean() {
        listCleanNone.clear();
        listCleanNormal.clear();
        llCleanShowNone.removeAllViews();
        for (MonitorListBean entity : listCleanAll) {
            if (!StringUtil.isNullOrEmpty(entity.getContent())) {
                switch (entity.getContent()) {
                    case "未完成":
                        View view = LayoutInflater.from(mContext).inflate(R.layout.log_item_clean, null);
                        ViewHolder viewHolders = new ViewHolder(view);
                        viewHolders.tvName.setText(entity.getUserName() != null ? entity.getUserName() : "");
                        llCleanShowNone.addView(view);
                        listCleanNone.add(entity);//未完成
                        break;
                    default:
                        listCleanNormal.add(entity);
                        break;
                }
            }
        }

    }

    /**
     * Splits patrol-area entries into the "优秀" and "较差" grids and ignores other content. Each
     * heading is shown only while its grid has at least one entry.
     */
    private void setResponsible() {
        listResponsibleGood.clear();
        listResponsibleBad.clear();
        for (MonitorListBean entity : listResponsibleAll) {
            if (!StringUtil.isNullOrEmpty(entity.getContent())) {
                switch (entity.getContent()) {
                    case "优秀":
                        listResponsibleGood.add(entity);
                        break;
                    case "较差":
                        listResponsibleBad.add(entity);
                        break;
                }
            }
        }
        adapterResponsibleGood.notifyDataSetChanged();
        adapterResponsibleBad.notifyDataSetChanged();
        tvResponsibleGood.setVisibility(listResponsibleGood != null && listResponsibleGood.size() > 0 ? View.VISIBLE : View.GONE);
        tvResponsibleBad.setVisibility(listResponsibleBad != null && listResponsibleBad.size() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Only appearance entries marked "不得体" are shown; other entries stay in listAppearanceAll and
     * are still saved.
     */
    private void setAppearance() {
        listAppearance.clear();
        for (MonitorListBean entity : listAppearanceAll) {
            if (!StringUtil.isNullOrEmpty(entity.getContent())) {
                switch (entity.getContent()) {
                    case "不得体":
                        listAppearance.add(entity);
                        break;
                }
            }
        }
        adapterAppearance.notifyDataSetChanged();
    }

    /**
     * Splits attendance into "到岗", "未到岗" and "休息", and entries with empty or other content land in
     * none of the three. listWorkNormal, the arrived staff, is the gate in onClick and the
     * candidate list handed to most other pickers.
     */
    private void setWork() {
        listWorkNormal.clear();
        listWorkChoose.clear();
        listWorkChooseRest.clear();
        for (MonitorListBean entity : listWorkAll) {
            if (!StringUtil.isNullOrEmpty(entity.getContent())) {
                switch (entity.getContent()) {
                    case "到岗":
                        listWorkNormal.add(entity);//到岗
                        break;
                    case "未到岗":
                        listWorkChoose.add(entity);//未到岗
                        break;
                    case "休息":
                        listWorkChooseRest.add(entity);//休息
                        break;
                }
            }
        }
        adapterWorkNormal.notifyDataSetChanged();
        adapterWorkChoose.notifyDataSetChanged();
        adapterWorkChooseRest.notifyDataSetChanged();
    }

    /**
     * Holder for one incomplete-cleaning row, bound by ButterKnife on construction. A second
     * holder over the same row, as submit creates, reaches the same name and description views.
     */
    class ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.et_decr)
        EditText etDecr;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
