/*
 * Runs the attendance clock-in screen, which builds a chain of server requests and then decides
 * which of up to four daily punch slots the next tap will fill. Each time the fragment becomes
 * visible, startLocation asks for the user profile and starts location. A location event in
 * onEvent requests the sign status. That response rebases a one-second clock thread and requests
 * the rule, the rule response requests today's records, and the records drive showSignStatus and
 * judgeSignStatus. Tapping the sign area either posts the punch directly or opens SignActivity.
 * The clock thread and the main thread share timeLong under timeLock, and the clock thread writes
 * currentTime, which the main thread reads.
 */
package com.briretia.cleaning.ui;

import android.Manifest;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chuizi.base.control.Glides;
import com.chuizi.base.control.ToastUtil;
import com.chuizi.base.event.OperatorEvent;
import com.chuizi.base.manager.UiManager;
import com.chuizi.base.util.DateUtil;
import com.chuizi.base.util.GsonUtil;
import com.chuizi.base.util.StringUtil;
import com.chuizi.base.widget.CustomRoundAngleImageView;
import com.chuizi.base.widget.MyTitleView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.yanzhenjie.permission.AndPermission;
import com.briretia.cleaning.R;
import com.briretia.cleaning.api.UserApi;
import com.briretia.cleaning.base.BaseFragment;
import com.briretia.cleaning.model.LocationInfoBean;
import com.briretia.cleaning.model.NewsResponse;
import com.briretia.cleaning.model.UserBean;
import com.briretia.cleaning.ui.sign.SignActivity;
import com.briretia.cleaning.ui.sign.SignRecordBean;
import com.briretia.cleaning.ui.sign.SignRuleActivity;
import com.briretia.cleaning.ui.sign.SignRuleBean;
import com.briretia.cleaning.ui.sign.SignRuleOutBean;
import com.briretia.cleaning.ui.sign.SignStatusBean;
import com.briretia.cleaning.util.AmapLocationUtil;
import com.briretia.cleaning.util.DialogUtil;
import com.briretia.cleaning.util.Urls;
import com.briretia.cleaning.util.UserUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description 签到
 */
public class SignFragment extends BaseFragment {
    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.tv_rule)
    TextView tvRule;

    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.iv_icon)
    CustomRoundAngleImageView ivIcon;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.tv_addr)
    TextView tvAddr;

    @BindView(R.id.ll_two)
    LinearLayout llTwo;
    @BindView(R.id.ll_sign)
    LinearLayout llSign;

    @BindView(R.id.iv_one)
    ImageView ivOne;
    @BindView(R.id.view_one_two)
    View viewOneTwo;
    @BindView(R.id.iv_two)
    ImageView ivTwo;
    @BindView(R.id.view_three_four)
    View viewThreeFour;
    @BindView(R.id.iv_three)
    ImageView ivThree;
    @BindView(R.id.iv_four)
    ImageView ivFour;


    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_time_one)
    TextView tvTimeOne;
    @BindView(R.id.tv_time_two)
    TextView tvTimeTwo;
    @BindView(R.id.tv_time_three)
    TextView tvTimeThree;
    @BindView(R.id.tv_time_four)
    TextView tvTimeFour;

    @BindView(R.id.tv_time_one_hint)
    TextView tvTimeOneHint;
    @BindView(R.id.tv_time_two_hint)
    TextView tvTimeTwoHint;
    @BindView(R.id.tv_time_three_hint)
    TextView tvTimeThreeHint;
    @BindView(R.id.tv_time_four_hint)
    TextView tvTimeFourHint;
    @BindView(R.id.tv_time_current)
    TextView tvTimeCurrent;

    @BindView(R.id.ll_addr)
    LinearLayout llAddr;
    @BindView(R.id.tv_name)
    TextView tvName;


    /**
     * First attendance rule from the 3199 response. judgeSignStatus returns at once while this is
     * null, so no punch slot is chosen until a rule has arrived.
     */
    private SignRuleBean signRuleBean;
    private UserBean userBean;
    /**
     * Today's punches from the 3198 response. showSignStatus walks every element, but
     * judgeSignStatus reads only the last one as the latest punch.
     */
    private List<SignRecordBean> listRecord;

    /**
     * Starts false and is recomputed by each judgeSignStatus call: it is set true, then cleared in
     * every branch where no punch is allowed. When it is false, onClick shows hintSign instead of
     * signing.
     */
    boolean isSign;//能否签

    /**
     * Reset to an empty string at the start of each judgeSignStatus call. It holds the reason
     * shown to the user when isSign is false.
     */
    String hintSign;

    /**
     * Longitude and latitude are stored as strings by the location event. While latitude is null
     * or empty, onClick treats it as no fix yet and asks for the location permission instead of
     * signing.
     */
    String longitude;//经度
    String latitude;//纬度
    String address;
    /**
     * Set from the status response. It is sent with the rule and record requests only when
     * non-empty, but toSign always puts it, even when null.
     */
    private String projectId;

    /**
     * Set to true by newInstance. It must be set before onInitView runs, because that is when the
     * back button is shown or hidden.
     */
    private boolean isFromLog;
    /**
     * Created lazily on the first startLocation call for roles other than 3 and 4. The clock
     * thread posts a time string to it once a second.
     */
    private Handler handlerNew;


    public void setFromLog(boolean flag) {
        isFromLog = flag;
    }

    /**
     * A fragment built here is visible and shows a back button. One built with the plain
     * constructor keeps hidden true, so onResume skips location until onHiddenChanged(false)
     * arrives.
     */
    public static SignFragment newInstance() {
        SignFragment signFragment = new SignFragment();
        signFragment.setHidden(false);
        signFragment.setFromLog(true);
        return signFragment;
    }

    /**
     * True means the fragment is hidden. While it is true, onResume does not start location or the
     * request chain.
     */
    boolean hidden = true;

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    /**
     * Tracks visibility from show and hide transactions. Each reveal restarts location, so the
     * status, rule and records are fetched again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        if (!hidden) {
            startLocation();

        }
    }

    /**
     * Only a visible fragment refreshes on resume, so a hidden tab does not request location in
     * the background.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!hidden) {
            startLocation();
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.tab_sign;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        topTitle.setTitle("签到打卡");
        topTitle.setBgColor(3, mContext);
        // With the back button shown, a tap finishes the host activity rather than popping a
        // fragment.
        if (isFromLog) {
            topTitle.setLeftBackGround(R.drawable.back_black);
            topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
                @Override
                public void onLeftBtnClick() {
                    getActivity().finish();
                }
            });
            topTitle.setLeftButtonVisibility(View.VISIBLE);
        } else {
            topTitle.setLeftButtonVisibility(View.GONE);
        }

    }

    private void startLocation() {
        // Without a bound project nothing is requested, and the content area stays as laid out.
        if (StringUtil.isNullOrEmpty(UserUtil.getProjectId())) return;

        // Users whose role is 3 or 4 get no location, no profile request and no clock handler from
        // this method.
        if (UserUtil.getUserRole() != 4 && UserUtil.getUserRole() != 3) {
            // When both location permissions are already granted, the service starts straight
            // away. Otherwise a dialog explains the request first. onEvent consumes the location
            // event types 3195 and 3196.
            if (AndPermission.hasPermissions(this, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
                AmapLocationUtil.getInstance().startLocalService();
            } else {
                setPermissionCheck();
            }

            // The profile request goes out on every reveal, whatever the permission state. Its
            // response is matched on code 3144 in handleMsg.
            UserApi.postMethod(handler, mContext, 3144, 3144, null, Urls.USER_INFO, mContext);
            //实时刷新系统时间
            if (handlerNew == null) {
                // Built on the calling thread, which is the main thread when reached from onResume
                // or onHiddenChanged. Tick messages therefore update views on that thread.
                handlerNew = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        // Each tick writes the time of day and re-runs judgeSignStatus, so the
                        // offered slot changes live as a boundary time passes.
                        if (tvTimeCurrent != null) {
                            tvTimeCurrent.setText((String) msg.obj);
                            judgeSignStatus();
                        }
                    }
                };
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending ticks are dropped, and the interrupt makes the clock thread's sleep throw
        // InterruptedException, which ends its loop.
        if (handlerNew != null) {
            handlerNew.removeCallbacksAndMessages(null);
        }
        if (clockThread != null) {
            clockThread.interrupt();
        }
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            // Hides the progress indicator and shows the text carried in msg.obj.
            case 4001:
                hideProgress();
                showMessage((String) msg.obj);


                break;

            // Carries a NewsResponse. The inner switch picks the handler by the same request code
            // that was passed to UserApi.postMethod.
            case 4002:
                NewsResponse response = (NewsResponse) msg.obj;
                hideProgress();

                switch (msg.arg1) {

                    case 3198:
                        // Records are parsed before both calls: showSignStatus marks the completed
                        // slots, then judgeSignStatus picks the next one from the same list.
                        listRecord = GsonUtil.GsonToList(response.getData(), SignRecordBean.class);
                        showSignStatus();
                        judgeSignStatus();
                        break;
                    case 3199:

                        SignRuleOutBean ruleOutBean = (SignRuleOutBean) GsonUtil.getObject(response.getData(), SignRuleOutBean.class);
                        // Only the first rule in the list is used. With none, signRuleBean keeps
                        // its earlier value, but the records are still fetched.
                        if (ruleOutBean.getAttendance() != null && ruleOutBean.getAttendance().size() > 0) {
                            signRuleBean = ruleOutBean.getAttendance().get(0);
                            showTimeShow(signRuleBean);
                        }
                        getSignCurrent();
                        break;

                    case 3144:
                        userBean = (UserBean) GsonUtil.getObject(response.getData(), UserBean.class);
                        setUserView();

                        break;

                    case 3197:
                        // The content area becomes visible only once a status response has
                        // arrived.
                        llContent.setVisibility(View.VISIBLE);
                        SignStatusBean statusBean = (SignStatusBean) GsonUtil.getObject(response.getData(), SignStatusBean.class);
                        // If the body does not parse, isattendance keeps its previous value, which
                        // is 0 on first load.
                        if (statusBean != null) isattendance = statusBean.getIsattendance();

                        //年月日 星期  打卡时间
                        String date;
                        // The server time is preferred over the device time. Both are expected as
                        // "yyyy-MM-dd HH:mm:ss": characters 0–9 give the date, shown with slashes
                        // plus the weekday, and characters from 11 on give the clock, e.g.
                        // "08:30:00".
                        if (statusBean != null && statusBean.getTime() != null) {
                            date = statusBean.getTime();
                        } else {
                            date = DateUtil.getCurrentTime();
                        }
                        tvTime.setText(date.substring(0, 10).replace("-", "/") + " " + DateUtil.dateToWeek(date.substring(0, 10)));
                        tvTimeCurrent.setText(date.substring(11, date.length()));

                        if (statusBean != null) projectId = statusBean.getProjectId();

                        // The stored project is replaced only by a non-empty id. An empty project
                        // name is stored as "s".
                        if (statusBean != null && !StringUtil.isNullOrEmpty(projectId)) {
                            UserUtil.setProjectId(StringUtil.isNullOrEmpty(projectId) ? "" : projectId);
                            UserUtil.setProjectName(StringUtil.isNullOrEmpty(statusBean.getProjectName()) ? "s" : statusBean.getProjectName());
                        }

                        tvJob.setText(statusBean != null && statusBean.getProjectName() != null ? statusBean.getProjectName() : "");
                        // Only the base time is replaced, under the lock, so an already running
                        // clock thread continues counting from the new server time.
                        synchronized (timeLock) {
                            timeLong = DateUtil.getTimeLong(date);
                        }
                        // isTime makes the clock thread start once per fragment instance. Later
                        // status responses only rebase timeLong.
                        if (!isTime) {
                            clockThread = new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        while (true) {
                                            long tickTime;
                                            synchronized (timeLock) {
                                                // The increment comes before formatting, so the
                                                // first tick after a rebase shows the base plus one
                                                // second, e.g. base 08:59:59 shows 09:00:00.
                                                timeLong = timeLong + 1000;
                                                tickTime = timeLong;
                                            }
                                            // A new formatter each tick keeps SimpleDateFormat,
                                            // which is not thread-safe, confined to this thread.
                                            SimpleDateFormat formatter = new SimpleDateFormat(DateUtil.YYYY_MM_DD_HH_MM_SS);
                                            Date timeCurrent = new Date();
                                            timeCurrent.setTime(tickTime);
                                            // Written on this worker thread and read by
                                            // judgeSignStatus on the main thread. It stays null
                                            // until the first tick.
                                            currentTime = formatter.format(timeCurrent);

                                            if (handlerNew != null) {
                                                // Sends only the "HH:mm:ss" part. The handler
                                                // ignores the what value of 100.
                                                handlerNew.sendMessage(handlerNew.obtainMessage(100, currentTime.substring(11, currentTime.length())));
                                            }
                                            Thread.sleep(1000);   // 休眠1秒
                                        }
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                            clockThread.start();
                            isTime = true;

                        }
                        // The rule request is chained after the status, so the order is status,
                        // rule, records, judgement.
                        getStatus();

                        break;


                    case 3200:
                        showMessage("打卡成功");
                        // After a successful punch the records are fetched again, which marks the
                        // new slot and re-evaluates the next one.
                        getSignCurrent();
                        break;

                }
                break;
        }
    }


    /**
     * Clock time in milliseconds. The main thread rebases it and the clock thread advances it,
     * always while holding timeLock.
     */
    long timeLong = 0;
    private final Object timeLock = new Object();
    private Thread clockThread;
    boolean isTime = false;

    /**
     * Taken from the status response. A value of 1 makes toSign post directly with isField 0, and
     * any other value opens SignActivity. A value of 0 also lets isFieldShow relabel the status.
     */
    private int isattendance;

    /**
     * 是否显示外勤打卡文字
     */
    private void isFieldShow() {
        // The label is overridden only when isattendance is 0 and signing is allowed. Blocked
        // states keep the text that judgeSignStatus set.
        if (isattendance == 0) {
            if (isSign) {
                tvStatus.setText("外勤打卡");
            }
        }
    }

    //判断当前时间是否是上下班
    String middleTime = "13:00";
    //判断还能不能打卡

    private void judgeSignStatus() {
        // Each comparison pairs currentTime with a timestamp built as the date prefix "yyyy-MM-dd
        // " plus a rule time and ":00". A rule time of "08:30" becomes "yyyy-MM-dd 08:30:00". The
        // first branch that matches sets amPm, downUp, the label and, where blocked, hintSign.
        if (signRuleBean == null) {
            return;
        }
        hintSign = "";
        isSign = true;
        // llTwo is hidden by showTimeShow when the rule has no midday times, which selects
        // two-slot mode. Visible means four slots.
        if (llTwo.getVisibility() == View.VISIBLE) {
            if (listRecord == null || listRecord.size() == 0) {
                // With no records, the thresholds are checked against morning start, morning end,
                // 13:00, afternoon start and afternoon end in turn. The band between the morning
                // end and 13:00 is blocked as a missed morning.
                if (DateUtil.compareOneDaTwoStr(currentTime, currentTime.substring(0, 11) + signRuleBean.getMorningWorkStartTime() + ":00", DateUtil.YYYY_MM_DD_HH_MM_SS) <= 0) {
                    amPm = 1;
                    downUp = 1;
                    tvStatus.setText("上班打卡");
                } else if (DateUtil.compareOneDaTwoStr(currentTime, currentTime.substring(0, 11) + signRuleBean.getMorningWorkEndTime() + ":00", DateUtil.YYYY_MM_DD_HH_MM_SS) < 0) {
                    amPm = 1;
                    downUp = 1;
                    tvStatus.setText("迟到打卡");
                } else if (DateUtil.compareOneDaTwoStr(currentTime, currentTime.substring(0, 11) + middleTime + ":00", DateUtil.YYYY_MM_DD_HH_MM_SS) < 0) {
                    tvStatus.setText("上午缺卡");
                    isSign = false;
                    hintSign = "上午已经下班了，1点后打下午上班卡";
                } else if (DateUtil.compareOneDaTwoStr(currentTime, currentTime.substring(0, 11) + signRuleBean.getAfternoonWorkStartTime() + ":00", DateUtil.YYYY_MM_DD_HH_MM_SS) <= 0) {
                    tvStatus.setText("上班打卡");
                    amPm = 2;
                    downUp = 1;
                } else if (DateUtil.compareOneDaTwoStr(currentTime, currentTime.substring(0, 11) + signRuleBean.getAfternoonWorkEndTime() + ":00", DateUtil.YYYY_MM_DD_HH_MM_SS) <= 0) {
                    tvStatus.setText("迟到打卡");
                    amPm = 2;
                    downUp = 1;
                } else {
                    tvStatus.setText("缺卡");
                    isSign = false;
                    hintSign = "今天已经下班了 暂时不用打卡";
                }
            } else {
                // Only the last record counts. Its amPm and downUp decide which slot may follow.
                SignRecordBean signRecordBean = listRecord.get(listRecord.size() - 1);
                switch (signRecordBean.getAmPm()) {
                    case 1:
                        // After a morning punch-in, the morning punch-out is offered only between
                        // the morning end time and 13:00. Later times fall through to the
                        // afternoon punch-in bands.
                        if (signRecordBean.getDownUp() == 1) {
                            if (DateUtil.compareOneDaTwoStr(currentTime, currentTime.substring(0, 11) + signRuleBean.getMorningWorkStartTime() + ":00", DateUtil.YYYY_MM_DD_HH_MM_SS) <= 0) {
                                tvStatus.setText("上班中");
                                isSign = false;
                                hintSign = "已经开始上班了";
                            } else if (DateUtil.compareOneDaTwoStr(currentTime, currentTime.substring(0, 11) + signRuleBean.getMorningWorkEndTime() + ":00", DateUtil.YYYY_MM_DD_HH_MM_SS) < 0) {
                                tvStatus.setText("上班中");
                                isSign = false;
                                hintSign = "还未到上午下班时间，暂时不能打卡";
                            } else if (DateUtil.compareOneDaTwoStr(currentTime, currentTime.substring(0, 11) + middleTime + ":00", DateUtil.YYYY_MM_DD_HH_MM_SS) < 0) {
                                tvStatus.setText("下班打卡");
                                amPm = 1;
                                downUp = 2;
                            } else if (DateUtil.compareOneDaTwoStr(currentTime, currentTime.substring(0, 11) + signRuleBean.getAfternoonWorkStartTime() + ":00", DateUtil.YYYY_MM_DD_HH_MM_SS) <= 0) {
                                tvStatus.setText("上班打卡");
                                amPm = 2;
                                downUp = 1;
                            } else if (DateUtil.compareOneDaTwoStr(currentTime, currentTime.substring(0, 11) + signRuleBean.getAfternoonWorkEndTime() + ":00", DateUtil.YYYY_MM_DD_HH_MM_SS) <= 0) {
                                tvStatus.setText("迟到打卡");
                                amPm = 2;
                                downUp = 1;
                            } else {
                                tvStatus.setText("缺卡");
                                isSign = false;
                                hintSign = "今天已经下班了 暂时不用打卡";
                            }


                        } else if (signRecordBean.getDownUp() == 2) {
                            if (DateUtil.compareOneDaTwoStr(currentTime, currentTime.substring(0, 11) + middleTime + ":00", DateUtil.YYYY_MM_DD_HH_MM_SS) < 0) {
                                amPm = 1;
                                downUp = 2;
                                tvStatus.setText("下班打卡");
                            } else if (DateUtil.compareOneDaTwoStr(currentTime, currentTime.substring(0, 11) + signRuleBean.getAfternoonWorkStartTime() + ":00", DateUtil.YYYY_MM_DD_HH_MM_SS) <= 0) {
                                tvStatus.setText("上班打卡");
                                amPm = 2;
                                downUp = 1;
                            } else if (DateUtil.compareOneDaTwoStr(currentTime, currentTime.substring(0, 11) + signRuleBean.getAfternoonWorkEndTime() + ":00", DateUtil.YYYY_MM_DD_HH_MM_SS) <= 0) {
                                tvStatus.setText("迟到打卡");
                                amPm = 2;
                                downUp = 1;

                            } else {
                                tvStatus.setText("缺卡");
                                isSign = false;
                                hintSign = "今天已经下班了 暂时不用打卡";
                            }
                        }

                        break;
                    case 2:
                        // After an afternoon punch-in, signing is blocked until the afternoon end
                        // threshold, and after that an afternoon punch-out (2,2) is offered.
                        if (signRecordBean.getDownUp() == 1) {
                            if (DateUtil.compareOneDaTwoStr(currentTime, currentTime.substring(0, 11) + signRuleBean.getAfternoonWorkStartTime() + ":00", DateUtil.YYYY_MM_DD_HH_MM_SS) <= 0) {
                                tvStatus.setText("上班中");
                                isSign = false;
                                hintSign = "已经开始上班了";
                            } else if (DateUtil.compareOneDaTwoStr(currentTime, currentTime.substring(0, 11) + signRuleBean.getAfternoonWorkEndTime() + ":00", DateUtil.YYYY_MM_DD_HH_MM_SS) <= 0) {
                                tvStatus.setText("上班中");
                                isSign = false;
                                hintSign = "已经开始上班了";
                            } else {
                                amPm = 2;
                                downUp = 2;
                                tvStatus.setText("下班打卡");
                            }
                        } else if (signRecordBean.getDownUp() == 2) {
                            amPm = 2;
                            downUp = 2;
                            tvStatus.setText("下班打卡");
                        }

                        break;
                }
            }
        } else {
            // In two-slot mode only the morning start and afternoon end times matter. Any first
            // punch before the afternoon end uses slot (1,1), and only its label changes.
            if (listRecord == null || listRecord.size() == 0) {

                if (DateUtil.compareOneDaTwoStr(currentTime, currentTime.substring(0, 11) + signRuleBean.getMorningWorkStartTime() + ":00", DateUtil.YYYY_MM_DD_HH_MM_SS) <= 0) {
                    amPm = 1;
                    downUp = 1;
                    tvStatus.setText("上班打卡");
                } else if (DateUtil.compareOneDaTwoStr(currentTime, currentTime.substring(0, 11) + signRuleBean.getAfternoonWorkEndTime() + ":00", DateUtil.YYYY_MM_DD_HH_MM_SS) < 0) {
                    amPm = 1;
                    downUp = 1;
                    tvStatus.setText("迟到打卡");
                } else {
                    tvStatus.setText("缺卡");
                    isSign = false;
                    hintSign = "今天已经下班了,暂时不用打卡";
                }
            } else {
                SignRecordBean signRecordBean = listRecord.get(listRecord.size() - 1);

                // A last punch-in blocks until the afternoon end. Any other downUp value offers
                // the closing punch (2,2).
                switch (signRecordBean.getDownUp()) {
                    case 1:
                        if (DateUtil.compareOneDaTwoStr(currentTime, currentTime.substring(0, 11) + signRuleBean.getAfternoonWorkEndTime() + ":00", DateUtil.YYYY_MM_DD_HH_MM_SS) < 0) {
                            tvStatus.setText("上班中");
                            isSign = false;
                            hintSign = "还未到下班时间，暂时不能打卡";
                        } else {
                            amPm = 2;
                            downUp = 2;
                            tvStatus.setText("下班打卡");
                        }

                        break;

                    default:
                        amPm = 2;
                        downUp = 2;
                        tvStatus.setText("下班打卡");
                        break;
                }
            }
        }

        // Runs last, so for isattendance 0 it can replace the label chosen above.
        isFieldShow();
    }

    private String currentTime;

    /**
     * Requests today's records, adding the project only when it is known. The reply returns under
     * code 3198.
     */
    private void getSignCurrent() {
        Map<String, Object> paramsOne = new HashMap<>();
        if (!StringUtil.isNullOrEmpty(projectId)) {
            paramsOne.put("projectId", projectId);
        }
        UserApi.postMethod(handler, mContext, 3198, 3198, paramsOne, Urls.SIGN_CURRENT, mContext);
    }

    /**
     * Only the first location failure shows a toast and requests the status without coordinates.
     * Later failures do nothing.
     */
    private boolean isFirstFail = true;//第一次定位失败

    //1上午  2下午
    private int amPm = 1;
    //1上班  2下班
    private int downUp = 1;

    /**
     * Fills the four slot hints from the rule. When both midday times are empty, the second row is
     * hidden and slot two's hint shows the afternoon end instead. Slots one and two then stand for
     * the start and end of the day.
     */
    private void showTimeShow(SignRuleBean signRuleBean) {
        tvTimeOneHint.setText("上班时间   " + signRuleBean.getMorningWorkStartTime());
        tvTimeTwoHint.setText("下班时间   " + signRuleBean.getMorningWorkEndTime());
        tvTimeThreeHint.setText("上班时间   " + signRuleBean.getAfternoonWorkStartTime());
        tvTimeFourHint.setText("下班时间   " + signRuleBean.getAfternoonWorkEndTime());

        if (StringUtil.isNullOrEmpty(signRuleBean.getMorningWorkEndTime()) && StringUtil.isNullOrEmpty(signRuleBean.getAfternoonWorkStartTime())) {
            llTwo.setVisibility(View.GONE);
            tvTimeTwoHint.setText("下班时间   " + signRuleBean.getAfternoonWorkEndTime());
        }
    }

    //展示签到状态
    private void showSignStatus() {
        // Only sets text and selected states for slots that have a record, taken in list order. A
        // later record for the same slot overwrites the earlier one.
        if (listRecord != null && listRecord.size() > 0) {
            for (int i = 0; i < listRecord.size(); i++) {
                SignRecordBean signRecordBean = listRecord.get(i);

                switch (signRecordBean.getAmPm()) {
                    case 1:
                        switch (signRecordBean.getDownUp()) {

                            case 1:
                                // Characters 11–16 of the clock-in time "yyyy-MM-dd HH:mm:ss" give
                                // "HH:mm".
                                tvTimeOne.setText(signRecordBean.getClockInTime().substring(11, 16) + " 已打卡");
                                ivOne.setSelected(true);
                                break;
                            case 2:
                                tvTimeTwo.setText(signRecordBean.getClockInTime().substring(11, 16) + " 已打卡");
                                viewOneTwo.setSelected(true);
                                ivTwo.setSelected(true);

                                break;
                        }
                        break;
                    case 2:
                        switch (signRecordBean.getDownUp()) {

                            case 1:
                                tvTimeThree.setText(signRecordBean.getClockInTime().substring(11, 16) + " 已打卡");
                                ivThree.setSelected(true);
                                break;
                            case 2:
                                tvTimeFour.setText(signRecordBean.getClockInTime().substring(11, 16) + " 已打卡");
                                viewThreeFour.setSelected(true);
                                ivFour.setSelected(true);

                                break;
                        }
                        break;
                }

                // In two-slot mode the visible second slot stands for the afternoon punch-out, so
                // that record is mirrored onto it.
                if (llTwo.getVisibility() == View.GONE && signRecordBean.getAmPm() == 2 && signRecordBean.getDownUp() == 2) {
                    tvTimeTwo.setText(signRecordBean.getClockInTime().substring(11, 16) + " 已打卡");
                    viewOneTwo.setSelected(true);
                    ivTwo.setSelected(true);
                }
            }
        }
    }


    @OnClick({R.id.tv_rule, R.id.ll_sign, R.id.ll_addr})
    public void onClick(View view) {
        // All three click targets need a bound project.
        if (StringUtil.isNullOrEmpty(UserUtil.getProjectId())) {
            showMessage("暂无绑定项目！");
            return;
        }
        switch (view.getId()) {
            case R.id.ll_addr:
                // The progress indicator stays up until a handleMsg reply hides it. That reply
                // normally comes from the status request made after a new location event.
                showProgress("重新定位");
                AmapLocationUtil.getInstance().startLocalService();
                break;
            case R.id.ll_sign:
                // A missing latitude means no location fix has arrived yet.
                if (StringUtil.isNullOrEmpty(latitude)) {
                    showMessage("请开启定位");
                    setPermissionCheck();
                    return;
                }
                if (!isSign) {
                    showMessage(hintSign);
                    return;
                }
                // The confirmation dialog appears only when hintSign equals exactly this text.
                // Otherwise the punch goes straight to toSign.
                if (!StringUtil.isNullOrEmpty(hintSign) && "还没下班暂时不能打卡".equals(hintSign)) {
                    DialogUtil.showDialog(mContext, "还没下班,您确定要打卡么？", getString(R.string.cancel_1), getString(R.string.ok_title), new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            toSign();
                        }
                    }, null);

                } else {
                    toSign();
                }

                break;

            case R.id.tv_rule:
                //显示签到规则
                UiManager.switcher(mContext, SignRuleActivity.class);
                break;
        }
    }


    private void toSign() {
        // Builds the punch from the last location event, the project from the status response, and
        // the slot chosen by judgeSignStatus.
        Map<String, Object> params = new HashMap<>();
        params.put("longitude", longitude);

        params.put("projectId", projectId);
        params.put("latitude", latitude);
        params.put("address", address);

        //1上午  2下午
        params.put("amPm", amPm);
        //1上班  2下班
        params.put("downUp", downUp);


        // With isattendance 1 the punch is posted here as not a field punch, and the reply arrives
        // as code 3200. Otherwise a copy of the parameters is handed to SignActivity.
        if (isattendance == 1) {
            showProgress("");
            params.put("isField", 0);
            UserApi.postMethod(handler, mContext, 3200, 3200, params, Urls.SIGN_TO, mContext);

        } else {

            Map<String, Object> paramsTwo = new HashMap<>();
            paramsTwo.putAll(params);
            UiManager.switcher(mContext, paramsTwo, SignActivity.class);

        }
    }


    /**
     * Requests the attendance rule for the known project. The reply under code 3199 continues the
     * chain with getSignCurrent.
     */
    private void getStatus() {
        Map<String, Object> paramsOne = new HashMap<>();
        if (!StringUtil.isNullOrEmpty(projectId)) {
            paramsOne.put("projectId", projectId);
        }
        UserApi.postMethod(handler, mContext, 3199, 3199, paramsOne, Urls.SIGN_RULE, mContext);

    }


    private void setUserView() {
        // The profile is drawn only after a parsed 3144 response. A null real name shows an empty
        // string.
        if (userBean == null) return;

        Glides.getInstance().load(mContext, userBean.getHeaderImage(), ivIcon, R.drawable.default_header_fang);
        tvName.setText(userBean.getRealName() != null ? userBean.getRealName() : "");
    }


    /**
     * 请求权限开启定位
     */
    private void setPermissionCheck() {
        // Shows an explanation dialog first. Only confirming it starts the runtime request for
        // both location permissions. When they are granted the location service starts, and a
        // denial shows a toast.
        String message = "根据您的位置信息为您展示签到的地址";
        DialogUtil.showDialog(mContext, message, getString(R.string.cancel_1), getString(R.string.ok_title), new OnConfirmListener() {
            @Override
            public void onConfirm() {
                AndPermission.with(mContext)
                        .runtime()
                        .permission(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                        .onGranted(permissions -> {
                            AmapLocationUtil.getInstance().startLocalService();
                        })
                        .onDenied(permissions -> ToastUtil.show("请开启定位权限！", mContext))
                        .start();
            }
        }, null);


    }


    /**
     * Runs on the main thread, so views can be updated directly. Type 3195 stores the position as
     * strings for toSign and requests the sign status with the numeric coordinates.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OperatorEvent event) {
        switch (event.getType()) {
            case 3195:
                //定位信息
                LocationInfoBean loactionInfoBean = (LocationInfoBean) event.getData();
                if (loactionInfoBean != null) {
                    tvAddr.setText(loactionInfoBean.getAddress());
                    latitude = loactionInfoBean.getLatitude() + "";
                    longitude = loactionInfoBean.getLongitude() + "";
                    address = loactionInfoBean.getAddress();
                    Map<String, Object> params = new HashMap<>();
                    params.put("longitude", loactionInfoBean.getLongitude());
                    params.put("latitude", loactionInfoBean.getLatitude());

                    UserApi.postMethod(handler, mContext, 3197, 3197, params, Urls.SIGN_STATUS, mContext);

                }
                break;
            case 3196:
                // Without a fix the status is still requested, with no coordinates, so the screen
                // can load once even without location.
                if (isFirstFail) {
                    isFirstFail = false;
                    ToastUtil.show("未获取到当前位置，请检查定位权限！", mContext);
                    Map<String, Object> params = new HashMap<>();
                    UserApi.postMethod(handler, mContext, 3197, 3197, params, Urls.SIGN_STATUS, mContext);
                }
                break;
        }
    }
}
