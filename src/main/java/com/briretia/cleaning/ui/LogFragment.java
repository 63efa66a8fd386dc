/*
 * Shows a work-log tab: a calendar that runs from the same day last month up to today, the chosen
 * date with its weekday and late-submission time, and the user's avatar and name. Choosing a day
 * stores it in time as yyyy-MM-dd and asks the server whether a log exists for it, and that reply
 * decides whether the add action does anything. Tapping the add areas or receiving a ToLogAdd
 * event runs addLog, which checks the project, the date, the start time and, for today, sign-in
 * status before opening the role's log screen. Server replies return through handleMsg, keyed by
 * request code, and getCurrent reissues the requests on resume and whenever the tab is shown
 * again.
 */
package com.briretia.cleaning.ui;

import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chuizi.base.control.Glides;
import com.chuizi.base.control.StatusBarUtil;
import com.chuizi.base.manager.UiManager;
import com.chuizi.base.util.DateUtil;
import com.chuizi.base.util.GsonUtil;
import com.chuizi.base.util.StringUtil;
import com.chuizi.base.widget.MyTitleView;
import com.haibin.calendarview.CalendarView;
import com.lxj.xpopup.XPopup;
import com.briretia.cleaning.R;
import com.briretia.cleaning.api.UserApi;
import com.briretia.cleaning.base.BaseFragment;
import com.briretia.cleaning.model.NewsResponse;
import com.briretia.cleaning.model.UserBean;
import com.briretia.cleaning.ui.log.LogDirectorsActivity;
import com.briretia.cleaning.ui.log.LogMonitorActivity;
import com.briretia.cleaning.ui.log.LogTotalActivity;
import com.briretia.cleaning.ui.log.ToLogAdd;
import com.briretia.cleaning.ui.project.ProjectBean;
import com.briretia.cleaning.ui.project.ProjectListPop;
import com.briretia.cleaning.ui.sign.SignRecordBean;
import com.briretia.cleaning.util.Urls;
import com.briretia.cleaning.util.UserUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LogFragment extends BaseFragment {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_time_hint)
    TextView tvTimeHint;
    @BindView(R.id.tv_status)
    ImageView tvStatus;
    @BindView(R.id.rl_log)
    RelativeLayout rlLog;

    private UserBean userBean;//用户信息
    /**
     * Indexed from 0 for Sunday, so a Java DAY_OF_WEEK needs minus one, while the widget's getWeek
     * is used as the index directly.
     */
    String[] weekDays = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    String[] weekDaysTop = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
    /**
     * Weekday of the selected day, first as Java DAY_OF_WEEK (1 to 7), then as the widget's
     * getWeek value after a selection.
     */
    int weekCurrent;
    @BindView(R.id.tv_time_week)
    TextView tvTimeWeek;
    /**
     * Selected date as zero-padded yyyy-MM-dd; every date comparison uses it, and it is sent as
     * "time" and passed on as "timeShow".
     */
    String time;
    String weekday;
    String weekdayTop;
    @BindView(R.id.tv_time_end)
    TextView tvTimeEnd;
    @BindView(R.id.ll_tongji)
    LinearLayout llTongji;

    /**
     * Selected date as MM/dd, shown before the late-submission time.
     */
    String showTime;
    /**
     * Both come from server replies and stay null until those replies arrive.
     */
    private String startTime;
    private String endTime;

    @BindView(R.id.view_top_right)
    View viewTop;

    @Override
    protected int getLayoutResource() {
        return R.layout.tab_log;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        if (StatusBarUtil.isSupportStatusBarFontChange()) {
            viewTop.setVisibility(View.VISIBLE);
            // The spacer takes the status bar's height so the title sits below it, and setting the
            // params again makes the new height apply.
            viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mContext);
            viewTop.setLayoutParams(viewTop.getLayoutParams());
        } else viewTop.setVisibility(View.GONE);

        topTitle.setTitle("工作日志");
        topTitle.setBgColor(3, mContext);

        final java.util.Calendar cal = java.util.Calendar.getInstance();
        int year = cal.get(java.util.Calendar.YEAR);
        int month = cal.get(java.util.Calendar.MONTH);
        int day = cal.get(java.util.Calendar.DAY_OF_MONTH);
        // Java counts Sunday as 1, so today's label index is weekCurrent - 1, e.g. Sunday gives 0
        // and "周日".
        weekCurrent = cal.get(java.util.Calendar.DAY_OF_WEEK);
        // Java months start at 0, so one is added for display.
        tvTime.setText(year + "年" + (month + 1) + "月" + day + "日");

        weekday = weekDays[weekCurrent - 1];
        weekdayTop = weekDaysTop[weekCurrent - 1];
        tvTimeWeek.setText("(" + weekday + ")");

        // The selectable range starts on the same day one month back. January (0) wraps to
        // December (12, as the widget counts months from 1) of the previous year.
        int startY = year;
        int startM = month;//当月
        if (month == 0) {
            startM = 12;
            startY = year - 1;
        }

        // Adding one turns the 0-based Java month into the widget's 1-based month, so the range
        // ends on today's date; e.g. Java month 4 becomes widget month 5.
        int endY = year;
        int endM = month + 1;
        if (year == 11) {
            endM = 0;
            endY = year + 1;
        }

        calendarView.setRange(startY, startM, day, endY, endM, day);
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean b) {

                String cm;
                String cd;
                // Month and day are padded to two digits, e.g. 3 becomes "03" and 12 stays "12",
                // so time always has the fixed yyyy-MM-dd layout.
                if (calendar.getMonth() > 9)
                    cm = "" + calendar.getMonth();
                else
                    cm = "0" + calendar.getMonth();

                if (calendar.getDay() > 9)
                    cd = "" + calendar.getDay();
                else
                    cd = "0" + calendar.getDay();

                time = calendar.getYear() + "-" + cm + "-" + cd;
                // The widget month is already 1-based, so unlike the initial text no one is added
                // here.
                tvTime.setText(calendar.getYear() + "年" + calendar.getMonth() + "月" + calendar.getDay() + "日");
                weekday = weekDays[calendar.getWeek()];
                weekdayTop = weekDaysTop[calendar.getWeek()];
                tvTimeWeek.setText("(" + weekday + ")");

                // Characters 5 to 9 of yyyy-MM-dd are MM-dd, which becomes MM/dd.
                showTime = time.substring(5,10).replace("-", "/");

                // If the end-time reply has not come yet, only the date is shown; the reply
                // handler rewrites this text later.
                tvTimeEnd.setText("迟交时间为 " + showTime + " " + (endTime != null ? endTime : ""));

                weekCurrent = calendar.getWeek();

                // The add area shows for today and past days and is hidden again for a future
                // date.
                rlLog.setVisibility(View.VISIBLE);
                if (DateUtil.compareOneDaTwoStr(time, DateUtil.getCurrentDate(),DateUtil.YYYY_MM_DD) > 0) {
                    //告诉必选择之前的日期
                    rlLog.setVisibility(View.GONE);
                }

                // Asks whether the newly chosen day already has a log; the reply sets tvStatus,
                // which addLog checks.
                getTimeIsOrNot();
            }
        });
        calendarView.scrollToCurrent();

        llTongji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtil.isNullOrEmpty(UserUtil.getProjectId())) {
                    showMessage("暂无绑定项目！");
                    return;
                }

                // Role 1 first loads a project list and picks a project in a popup; other roles
                // open the statistics screen with no project passed.
                if (UserUtil.getUserRole() == 1) {
                    UserApi.postMethod(handler, mContext, 3192, 3261, null, Urls.PROJECT_LIST, mContext);

                } else UiManager.switcher(mContext, LogTotalActivity.class);
            }
        });

        llEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addLog();
            }
        });

        rlLog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addLog();
            }
        });

    }

    /**
     * 新增日志
     */
    private void addLog() {
        // tvStatus is visible only when the log-check reply returned "0", so without that reply
        // nothing happens.
        if (tvStatus.getVisibility() == View.GONE) return;

        if (StringUtil.isNullOrEmpty(UserUtil.getProjectId())) {
            showMessage("暂无绑定项目！");
            return;
        }

        if (DateUtil.compareOneDaTwoStr(time, DateUtil.getCurrentDate(),DateUtil.YYYY_MM_DD) > 0) {
            showMessage("只能提交之前的日志哦");
            return;
        }

        // Today needs the configured start time to have passed and then a sign-in record; past
        // days open the log screen directly.
        if (DateUtil.compareOneDaTwoStr(time, DateUtil.getCurrentDate(),DateUtil.YYYY_MM_DD) == 0) {
            // The start time is given seconds and today's date so it can be compared with the
            // current time in full date-time form.
            if (DateUtil.compareOneDaTwoStr(DateUtil.getCurrentTime(),DateUtil.getCurrentDate() + " " + startTime + ":00",DateUtil.YYYY_MM_DD_HH_MM_SS) < 0) {
                showMessage(startTime + "后才能提交哦");
            } else {
                getSignCurrent();
            }
        } else {
            // Only roles 1 and 2 open a log screen; other roles get no response.
            if (UserUtil.getUserRole() == 2) {
                Map<String, Object> params = new HashMap<>();
                params.put("time", tvTime.getText().toString());
                params.put("weekday", weekday);
                params.put("weekdayTop", weekdayTop);
                params.put("timeShow", time);
                params.put("endTime", endTime);
                UiManager.switcher(mContext, params, LogMonitorActivity.class);
            } else if (UserUtil.getUserRole() == 1) {
                Map<String, Object> params = new HashMap<>();
                params.put("time", tvTime.getText().toString());
                params.put("weekday", weekday);
                params.put("weekdayTop", weekdayTop);
                params.put("timeShow", time);
                params.put("endTime", endTime);
                UiManager.switcher(mContext, params, LogDirectorsActivity.class);
            }
        }
    }

    /**
     * 获取当前是否签到
     */
    private void getSignCurrent() {
        Map<String, Object> params = new HashMap<>();
        // The reply arrives in handleMsg under code 3250, which finishes the add flow for today.
        UserApi.postMethod(handler, mContext, 3250, 3250, params, Urls.SIGN_CURRENT, mContext);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Refreshes times, log status and user info each time the tab becomes visible again.
            getCurrent();
        }
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            // Failure reply: the progress indicator is hidden and the message carried in obj is
            // shown.
            case 4001:
                hideProgress();
                showMessage((String) msg.obj);
                break;
            case 4002:
                NewsResponse response = (NewsResponse) msg.obj;
                hideProgress();
                // arg1 carries the same code that the request passed to postMethod, which picks
                // the matching branch.
                switch (msg.arg1) {
                    case 3243:
                        startTime = response.getData().toString();
                        break;
                    case 10021:
                        endTime = response.getData().toString();
                        tvTimeEnd.setText("迟交时间为 " + showTime + " " + response.getData().toString());
                        break;
                    case 3234:
                        String status = response.getData().toString();

                        // A status of "0" shows the marker and enables addLog, and any other value
                        // hides it.
                        tvStatus.setVisibility(status.equals("0") ? View.VISIBLE : View.GONE);

                        break;
                    case 3250:
                        List<SignRecordBean> userBeans = (List<SignRecordBean>) GsonUtil.GsonToList(response.getData(), SignRecordBean.class);

                        // With no sign-in record for today, no log screen is opened.
                        if (userBeans == null || userBeans.size() <= 0) {
                            showMessage("暂未上班,不能提交日志哦");
                            return;
                        }

                        if (UserUtil.getUserRole() == 2) {
                            Map<String, Object> params = new HashMap<>();
                            params.put("time", tvTime.getText().toString());
                            params.put("weekday", weekday);
                            params.put("weekdayTop", weekdayTop);
                            params.put("timeShow", time);
                            params.put("endTime", endTime);
                            UiManager.switcher(mContext, params, LogMonitorActivity.class);
                        } else if (UserUtil.getUserRole() == 1) {
                            Map<String, Object> params = new HashMap<>();
                            params.put("time", tvTime.getText().toString());
                            params.put("weekday", weekday);
                            params.put("weekdayTop", weekdayTop);
                            params.put("timeShow", time);
                            params.put("endTime", endTime);
                            UiManager.switcher(mContext, params, LogDirectorsActivity.class);
                        }
                        break;
                    case 3144:
                        userBean = (UserBean) GsonUtil.getObject(response.getData(), UserBean.class);
                        setUserView();
                        break;
                    case 3192:
                        List<ProjectBean> projectBeans = (List<ProjectBean>) GsonUtil.GsonToList(response.getData(), ProjectBean.class);
                        // An empty or missing project list shows no popup.
                        if (projectBeans != null && projectBeans.size() > 0) {
                            ProjectListPop projectListPop = new ProjectListPop(mContext, projectBeans);
                            projectListPop.setListener(new ProjectListPop.OnChooseClickListener() {
                                @Override
                                public void chooseProject(ProjectBean item) {
                                    Map<String, Object> params = new HashMap<>();
                                    params.put("projectId", item.getId());
                                    UiManager.switcher(mContext, params, LogTotalActivity.class);
                                }

                            });
                            new XPopup.Builder(mContext)
                                    .asCustom(projectListPop)
                                    .show();
                        }
                        break;

                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume as well as on a tab switch, so the requests may be sent twice.
        getCurrent();
    }

    private void setUserView() {
        // Skips drawing until the user-info reply has been parsed.
        if (userBean == null) return;

        Glides.getInstance().load(mContext, userBean.getHeaderImage(), ivHeader, R.drawable.default_header_fang);
        tvName.setText(userBean.getRealName() != null ? userBean.getRealName() : "");
    }

    private void getCurrent() {
        // Only roles 1 and 2 fetch data; other roles keep the static header and calendar.
        if (UserUtil.getUserRole() == 1 || UserUtil.getUserRole() == 2) {
            //是否填写日志
            getTimeIsOrNot();

            Map<String, Object> params = new HashMap<>();
            Map<String, Object> params2 = new HashMap<>();

            if (UserUtil.getUserRole() == 2) {
                params.put("key", "logEndTimeMonitor");
                params2.put("key", "logStartTimeMonitor");
            } else if (UserUtil.getUserRole() == 1) {
                params.put("key", "logEndTimeDirector");
                params2.put("key", "logStartTimeDirector");
            }
            // All four requests are sent without waiting for each other, and each reply updates
            // its own field when it arrives.
            UserApi.postMethod(handler, mContext, 10021, 10021, params, Urls.APPPARAM, mContext);
            UserApi.postMethod(handler, mContext, 3243, 3243, params2, Urls.APPPARAM, mContext);
            UserApi.postMethod(handler, mContext, 3144, 3144, null, Urls.USER_INFO, mContext);
        }
    }

    /**
     * 当前时间是否有日志
     */
    private void getTimeIsOrNot() {
        // Future dates are not checked, which leaves tvStatus as the previous reply set it.
        if (DateUtil.compareOneDaTwoStr(time, DateUtil.getCurrentDate(),DateUtil.YYYY_MM_DD) > 0) return;

        Map<String, Object> params = new HashMap<>();
        params.put("time", time);
        if (UserUtil.getUserRole() == 2) {
            UserApi.postMethod(handler, mContext, 3234, 3234, params, Urls.LOG_IS_OR_NOT, mContext);
        } else if (UserUtil.getUserRole() == 1) {
            UserApi.postMethod(handler, mContext, 3234, 3234, params, Urls.LOG_IS_OR_NOT_DIRECTOR, mContext);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ToLogAdd toLogAdd) {
        addLog();
    }

}
