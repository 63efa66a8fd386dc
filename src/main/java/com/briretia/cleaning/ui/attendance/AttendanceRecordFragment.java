/*
 * Shows attendance totals for one project over a chosen day, week or month, and in the current
 * mode a list of sign records for a chosen day. onInitView reads the arguments, fixes today and a
 * start year, builds the day calendar and the week and month pagers, then opens the day tab. Each
 * tab click, calendar pick, pager swipe or child-page click writes the shared check fields and
 * calls showDayInfo, showWeekInfo or showMonthInfo. Those methods set the header text and send a
 * request through UserApi. Replies come back through handleMsg, keyed by request code, and fill
 * the sign list or the counters of the tab that showPosition names.
 */
package com.briretia.cleaning.ui.attendance;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chuizi.base.util.DateUtil;
import com.chuizi.base.util.GsonUtil;
import com.chuizi.base.util.StringUtil;
import com.chuizi.base.widget.viewpager.WrapContentHeightViewPager;
import com.haibin.calendarview.CalendarView;
import com.briretia.cleaning.R;
import com.briretia.cleaning.api.UserApi;
import com.briretia.cleaning.base.BaseFragment;
import com.briretia.cleaning.model.NewsResponse;
import com.briretia.cleaning.ui.sign.SignRecordBean;
import com.briretia.cleaning.util.Urls;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The view fields are bound by ButterKnife from the layout given by getLayoutResource. The code
 * below first touches them in onInitView, so nothing here may use them earlier.
 */
public class AttendanceRecordFragment extends BaseFragment {

    //======年月日周月选择=========
    @BindView(R.id.view_top_one_two)
    View viewTopOneTwo;
    /**
     * Separators between the tab labels. initShow hides viewTopOneTwo for tabs 1 and 2 and
     * viewTopTwoThree for tabs 2 and 3. Only the separator away from the selected tab stays
     * visible, and none does on the week tab.
     */
    @BindView(R.id.view_top_two_three)
    View viewTopTwoThree;
    /**
     * Holds the year of whichever selection is shown. initDate first sets it to the current year,
     * and every show*Info method rewrites it.
     */
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.tv_month)
    TextView tvMonth;

    /**
     * The three tab bodies. initShow hides all three, then shows the one for the chosen position.
     */
    @BindView(R.id.ll_day)
    LinearLayout llDay;
    @BindView(R.id.ll_week)
    LinearLayout llWeek;
    @BindView(R.id.ll_month)
    LinearLayout llMonth;

    /**
     * 日
     **/
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    /**
     * Shown instead of the totals or the sign list when the selected start date is later than
     * currentDate; no request is sent in that case.
     */
    @BindView(R.id.rl_no_touji)
    RelativeLayout rlNoTouji;
    /**
     * Shared by all three tabs: "MM.dd" for a day, "MM.dd-MM.dd" for a week and "MM月" for a month,
     * each part zero-padded below 10.
     */
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.ll_day_total)
    LinearLayout llDayTotal;
    /**
     * Filled as clock count over due count, so 3 and 5 give "3/5". getAllTotal resets it to "0/0"
     * before each day request.
     */
    @BindView(R.id.tv_day_bili)
    TextView tvDayBili;
    @BindView(R.id.tv_day_none)
    TextView tvDayNone;
    @BindView(R.id.tv_day_yes)
    TextView tvDayYes;
    @BindView(R.id.tv_day_leave)
    TextView tvDayLeave;
    /**
     * Set once in onInitView from DateUtil.getCurrentTime and not updated afterwards.
     */
    @BindView(R.id.tv_day_end)
    TextView tvDayEnd;

    /**
     * 周
     **/
    @BindView(R.id.ll_week_total)
    LinearLayout llWeekTotal;
    @BindView(R.id.tv_week_none)
    TextView tvWeekNone;
    @BindView(R.id.tv_week_yes)
    TextView tvWeekYes;
    @BindView(R.id.tv_week_leave)
    TextView tvWeekLeave;
    @BindView(R.id.list_no_data_imv)
    ImageView listNoDataImv;
    @BindView(R.id.list_no_data_tv)
    TextView listNoDataTv;
    @BindView(R.id.list_no_data_btn)
    TextView listNoDataBtn;
    @BindView(R.id.list_no_data_scorll)
    RelativeLayout listNoDataScorll;
    /**
     * Holds one page per calendar month of every year from yearStart to yearCurrent; each page
     * lists the weeks of that month.
     */
    @BindView(R.id.view_pager_week)
    WrapContentHeightViewPager viewPagerWeek;

    /**
     * 月
     **/
    @BindView(R.id.ll_month_total)
    LinearLayout llMonthTotal;
    @BindView(R.id.tv_month_none)
    TextView tvMonthNone;
    @BindView(R.id.tv_month_yes)
    TextView tvMonthYes;
    @BindView(R.id.tv_month_leave)
    TextView tvMonthLeave;
    /**
     * Holds three pages per year from yearStart to yearCurrent, each page covering four months.
     */
    @BindView(R.id.view_pager_month)
    WrapContentHeightViewPager viewPagerMonth;

    //========签到信息=========
    @BindView(R.id.recly_view_sign)
    RecyclerView reclyViewSign;
    @BindView(R.id.ll_publish_no)
    LinearLayout llPublishNo;

    /**
     * The day picked on the calendar. onInitView sets it to today, and the month is formatted
     * directly as the 1-based month in yyyy-MM-dd.
     */
    int yearDayCheck;
    int monthDayCheck;
    int dayDayCheck;

    /**
     * Today split into fields. monthCurrent is 1-based because it is Calendar.MONTH plus one.
     */
    int yearCurrent;
    int monthCurrent;
    int dayCurrent;

    //结束统计时间
    String currentDate;
    /**
     * First year offered by the week and month pagers. initDate sets it, so the pagers grow by one
     * year's pages for each year that yearCurrent is past it.
     */
    int yearStart;
    int monthStart;
    int dayStart;
    /**
     * Switches the day tab between the sign list and the day totals, and makes getAllTotal send
     * type 2 instead of 1.
     */
    boolean isCurrent = false;
    Calendar startCalendar;



    /**
     * projectId is kept in a field and in the fragment arguments, and is sent as-is with every
     * totals request.
     */
    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    String projectId;


    /**
     * Stores projectId both in the field and in the arguments bundle. The system restores the
     * bundle when it recreates the fragment but does not restore fields, and onInitView reads the
     * bundle back.
     */
    public static AttendanceRecordFragment newInstance(String projectId) {
        AttendanceRecordFragment fragment = new AttendanceRecordFragment();
        fragment.setProjectId(projectId);
        Bundle args = new Bundle();
        args.putString("projectId", projectId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only sets the field. onInitView keeps this value when the arguments have no "isCurrent" key,
     * as with the one-argument factory.
     */
    public void setCurrent(boolean current) {
        isCurrent = current;
    }

    /**
     * Same as the one-argument factory, but it also puts isCurrent into the arguments so the mode
     * survives recreation.
     */
    public static AttendanceRecordFragment newInstance(boolean isCurrent, String projectId) {
        AttendanceRecordFragment fragment = new AttendanceRecordFragment();
        fragment.setProjectId(projectId);
        fragment.setCurrent(isCurrent);
        Bundle args = new Bundle();
        args.putString("projectId", projectId);
        args.putBoolean("isCurrent", isCurrent);
        fragment.setArguments(args);
        return fragment;
    }

    SignRecordAdapter signRecordAdapter;
    /**
     * This list is shared with signRecordAdapter. handleMsg clears and refills it in place, so the
     * adapter keeps the same list reference.
     */
    List<SignRecordBean> listSign = new ArrayList<>();

    /**
     * The order matters. initDate must come first because initWeek and initMonth read yearCurrent
     * and yearStart. The day check fields must be set before initShow(1) calls showDayInfo.
     * initDaySign must run before any 3198 reply arrives.
     */
    @Override
    protected void onInitView() {
        super.onInitView();
        if (getArguments() != null) {
            // The defaults are the current field values, so a missing key leaves whatever the
            // factory setters stored.
            projectId = getArguments().getString("projectId", projectId);
            isCurrent = getArguments().getBoolean("isCurrent", isCurrent);
        }
        listNoDataTv.setText("暂无统计结果");
        initDate();
        yearDayCheck = yearCurrent;
        monthDayCheck = monthCurrent;
        dayDayCheck = dayCurrent;
        initWeek();
        initMonth();
        // The adapter exists only in the current mode; the 3198 branch of handleMsg calls
        // notifyDataSetChanged on it.
        if (isCurrent) {
            initDaySign();
        }

        initShow(1);
        tvDayEnd.setText("统计截止到" + DateUtil.getCurrentTime());
    }

    /**
     * Gives the sign list its adapter and a vertical layout manager. It also turns off nested
     * scrolling for the list.
     */
    private void initDaySign() {
        reclyViewSign.setNestedScrollingEnabled(false);
        signRecordAdapter = new SignRecordAdapter(mContext, listSign);
        reclyViewSign.setAdapter(signRecordAdapter);
        reclyViewSign.setLayoutManager(new LinearLayoutManager(mContext));
    }

    /**
     * arg1 is the request code passed to UserApi.postMethod. A 4001 message carries a String that
     * is shown to the user. A 4002 message carries a NewsResponse whose data is parsed as JSON
     * according to the request code.
     */
    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case 4001:
                hideProgress();
                String desc = (String) msg.obj;
                showMessage(desc);
                break;
            case 4002:
                NewsResponse response = (NewsResponse) msg.obj;
                hideProgress();
                switch (msg.arg1) {
                    case 3198:
                        List<SignRecordBean> list = GsonUtil.GsonToList(response.getData(), SignRecordBean.class);
                        listSign.clear();
                        // A null or empty parsed list leaves listSign empty, so the adapter still
                        // gets notified and shows no rows.
                        if (list != null && list.size() > 0) {
                            listSign.addAll(list);
                        }
                        signRecordAdapter.notifyDataSetChanged();
                        break;
                    case 3247:
                    case 3248:
                    case 3249:
                        // The request code carries the position the request was sent for. Replies
                        // for a position that is no longer shown are dropped.
                        if (msg.arg1 - 3246 != showPosition) {
                            break;
                        }
                        AttendanceTotalBean attendanceTotalBean = GsonUtil.getObject(response.getData(), AttendanceTotalBean.class);
                        // For example, the week tab sends code 3248; its reply gives 3248 - 3246 =
                        // 2, which equals showPosition, so only the week counters are written.
                        switch (showPosition) {
                            case 1:
                                // Counts are turned into text by concatenation, so an integer 0
                                // shows as "0".
                                tvDayBili.setText(attendanceTotalBean.getClockNum() + "/" + attendanceTotalBean.getDueNum());
                                tvDayNone.setText(attendanceTotalBean.getNoDutyNum() + "");
                                tvDayYes.setText(attendanceTotalBean.getDutyNum() + "");
                                tvDayLeave.setText(attendanceTotalBean.getRestNum() + "");
                                break;
                            case 2:
                                tvWeekNone.setText(attendanceTotalBean.getNoDutyNum() + "");
                                tvWeekYes.setText(attendanceTotalBean.getDutyNum() + "");
                                tvWeekLeave.setText(attendanceTotalBean.getRestNum() + "");
                                break;
                            case 3:
                                tvMonthNone.setText(attendanceTotalBean.getNoDutyNum() + "");
                                tvMonthYes.setText(attendanceTotalBean.getDutyNum() + "");
                                tvMonthLeave.setText(attendanceTotalBean.getRestNum() + "");
                                break;
                        }
                        break;
                }
        }
    }

    //月显示信息
    List<AttendanceRecordMonthFragment> mFragmentsMonth = new ArrayList<>();//fragment集合
    /**
     * mFragmentsMonth and listMonthTitle are filled in step in initMonth, so index n of each
     * refers to the same page.
     */
    PagerMonthAdapter pageAdapterMonth;//adapter
    List<String> listMonthTitle = new ArrayList<>();
    /**
     * Index of the selected month page. It stays -1 until getMonthPosition finds the page holding
     * the current month, and onPageSelected updates it on each swipe.
     */
    int chooseMonthPosition = -1;
    /**
     * The selected month, 1-based; getAllTotal builds the month's first and last day from it.
     */
    int checkMonthYear, checkMonthMonth;

    //周显示信息
    List<AttendanceRecordWeekFragment> mFragmentsWeek = new ArrayList<>();//年下面周
    PagerWeekAdapter pageAdapterWeek;//adapter
    List<String> listWeekTitle = new ArrayList<>();
    /**
     * Index of the selected week page; it follows the same rules as chooseMonthPosition.
     */
    int chooseWeekPosition = -1;
    int checkWeekYear, checkWeekMonth;
    /**
     * Start and end of the selected week. showWeekInfo, getWeekPosition and getAllTotal all read
     * them.
     */
    Calendar checkWeekDayStart, checkWeekDayEnd;


    /**
     * Builds three pages for each year: months 1–4, 5–8 and 9–12. If yearStart equals yearCurrent
     * there are 3 pages; a year later there are 6.
     */
    private void initMonth() {
        checkMonthYear = yearCurrent;
        checkMonthMonth = monthCurrent;
        showMonthInfo();

        // Year index i runs from 0 to yearCurrent - yearStart, so each year is visited once.
        for (int i = 0; i < (yearCurrent - yearStart) + 1; i++) {
            int year = yearStart + i;
            List<MonthShowBean> listMonth1 = new ArrayList<>();
            listMonth1.add(new MonthShowBean(year, 1));
            listMonth1.add(new MonthShowBean(year, 2));
            listMonth1.add(new MonthShowBean(year, 3));
            listMonth1.add(new MonthShowBean(year, 4));
            // It is called before the page is appended, so mFragmentsMonth.size() inside it equals
            // the index this page will get.
            getMonthPosition(year, listMonth1);//当前日期
            AttendanceRecordMonthFragment withDrawRecordMonthFragment1 = AttendanceRecordMonthFragment.newInstance(listMonth1, checkMonthYear, checkMonthMonth);
            withDrawRecordMonthFragment1.setOnClickCheck(new AttendanceRecordMonthFragment.OnClickCheck() {
                @Override
                public void onclick(int checkMonthYear, int checkMonthMonth) {
                    AttendanceRecordFragment.this.checkMonthYear = checkMonthYear;
                    AttendanceRecordFragment.this.checkMonthMonth = checkMonthMonth;
                    showMonthInfo();
                }
            });
            // Titles join the page slot with the year index; slot 1 of year index 0 gives "10".
            listMonthTitle.add("1" + i);
            mFragmentsMonth.add(withDrawRecordMonthFragment1);
            //
            List<MonthShowBean> listMonth2 = new ArrayList<>();
            listMonth2.add(new MonthShowBean(year, 5));
            listMonth2.add(new MonthShowBean(year, 6));
            listMonth2.add(new MonthShowBean(year, 7));
            listMonth2.add(new MonthShowBean(year, 8));
            getMonthPosition(year, listMonth2);//当前日期
            AttendanceRecordMonthFragment withDrawRecordMonthFragment2 = AttendanceRecordMonthFragment.newInstance(listMonth2, checkMonthYear, checkMonthMonth);
            withDrawRecordMonthFragment2.setOnClickCheck(new AttendanceRecordMonthFragment.OnClickCheck() {
                @Override
                public void onclick(int checkMonthYear, int checkMonthMonth) {
                    AttendanceRecordFragment.this.checkMonthYear = checkMonthYear;
                    AttendanceRecordFragment.this.checkMonthMonth = checkMonthMonth;
                    showMonthInfo();
                }
            });
            mFragmentsMonth.add(withDrawRecordMonthFragment2);
            listMonthTitle.add("2" + i);
            //
            List<MonthShowBean> listMonth3 = new ArrayList<>();
            listMonth3.add(new MonthShowBean(year, 9));
            listMonth3.add(new MonthShowBean(year, 10));
            listMonth3.add(new MonthShowBean(year, 11));
            listMonth3.add(new MonthShowBean(year, 12));
            getMonthPosition(year, listMonth3);//当前日期
            AttendanceRecordMonthFragment withDrawRecordMonthFragment3 = AttendanceRecordMonthFragment.newInstance(listMonth3, checkMonthYear, checkMonthMonth);
            withDrawRecordMonthFragment3.setOnClickCheck(new AttendanceRecordMonthFragment.OnClickCheck() {
                @Override
                public void onclick(int checkMonthYear, int checkMonthMonth) {
                    AttendanceRecordFragment.this.checkMonthYear = checkMonthYear;
                    AttendanceRecordFragment.this.checkMonthMonth = checkMonthMonth;
                    showMonthInfo();
                }
            });
            mFragmentsMonth.add(withDrawRecordMonthFragment3);
            listMonthTitle.add("3" + i);
        }
        //创建适配器
        pageAdapterMonth = new PagerMonthAdapter(getChildFragmentManager(), mFragmentsMonth, listMonthTitle);
        //加载适配器
        viewPagerMonth.setAdapter(pageAdapterMonth);
        //默认
        viewPagerMonth.setCurrentItem(chooseMonthPosition);
        // levelPosition keeps the page being left. Both the new page and the old page receive the
        // new selection and are refreshed, so the new page marks the chosen month. Totals are then
        // requested for that month.
        viewPagerMonth.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                int levelPosition = chooseMonthPosition;
                chooseMonthPosition = position;
                mFragmentsMonth.get(levelPosition).setCheckMonthYear(monthDayCheck);
                AttendanceRecordMonthFragment withDrawRecordMonthFragment = mFragmentsMonth.get(chooseMonthPosition);
                int index = 0;
                // Swiping forward selects the first month of the new page. Swiping back selects
                // its last month, so moving from months 5–8 back to 1–4 selects month 4.
                if (levelPosition > chooseMonthPosition) {
                    index = withDrawRecordMonthFragment.getListMonth().size() - 1;
                }
                checkMonthYear = withDrawRecordMonthFragment.getListMonth().get(index).getYear();
                checkMonthMonth = withDrawRecordMonthFragment.getListMonth().get(index).getMonth();
                withDrawRecordMonthFragment.setCheckMonthYear(checkMonthYear);
                withDrawRecordMonthFragment.setCheckMonthMonth(checkMonthMonth);
                withDrawRecordMonthFragment.refreshInfo();
                //上一个
                AttendanceRecordMonthFragment withDrawExchangeRecordMonthFragment = mFragmentsMonth.get(levelPosition);
                // The page being left receives the new year and month and is refreshed.
                withDrawExchangeRecordMonthFragment.setCheckMonthYear(checkMonthYear);
                withDrawExchangeRecordMonthFragment.setCheckMonthMonth(checkMonthMonth);
                withDrawExchangeRecordMonthFragment.refreshInfo();
                //
                viewPagerMonth.setCurrentItem(chooseMonthPosition);
                showMonthInfo();
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * When the year matches checkMonthYear and the list contains monthCurrent, it records the
     * index the page is about to take. If no page matches, the field keeps its earlier value.
     */
    private void getMonthPosition(int startYear, List<MonthShowBean> listMonth1) {
        //年
        if (checkMonthYear == startYear) {
            //本月判断
            for (MonthShowBean item : listMonth1) {
                if (item.getMonth() == monthCurrent) {
                    chooseMonthPosition = mFragmentsMonth.size();
                }
            }
        }

    }

    /**
     * The first selected week is the Monday-to-Sunday week holding today. Each month page then
     * gets one entry for each week that its calendar counts.
     */
    private void initWeek() {
        checkWeekYear = yearCurrent;
        checkWeekMonth = monthCurrent;
        Calendar checkStartCe = Calendar.getInstance();
        checkStartCe.setFirstDayOfWeek(Calendar.MONDAY);//设置一星期的第一天为星期一
        // With Monday set as the first day of the week, setting DAY_OF_WEEK moves today back to
        // this week's Monday. For example, Thursday the 14th gives Monday the 11th.
        checkStartCe.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);//每周从周一开始
        checkWeekDayStart = checkStartCe;
        //
        Calendar checkEndCe = Calendar.getInstance();
        checkEndCe.setFirstDayOfWeek(Calendar.MONDAY);//设置一星期的第一天为星期一
        checkEndCe.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);//每周从周一开始
        // Six days after that Monday is the Sunday that ends the week, the 17th in the same
        // example.
        checkEndCe.add(Calendar.DATE, 6);
        checkWeekDayEnd = checkEndCe;
        showWeekInfo();

        //年
        for (int i = 0; i < (yearCurrent - yearStart) + 1; i++) {
            int year = yearStart + i;
            //月
            for (int j = 0; j < 12; j++) {
                // One page per month. The page index is (year - yearStart) * 12 + j, with j a
                // 0-based month.
                List<WeekShowBean> listWeek = new ArrayList<>();
                //周
                Calendar cal3 = Calendar.getInstance();
                cal3.set(year, j, 1);
                cal3.setFirstDayOfWeek(Calendar.MONDAY);//设置一星期的第一天为星期一
                // The number of weeks the calendar counts in the month under a Monday-first week.
                // Each of these weeks becomes one entry.
                int weeks = cal3.getActualMaximum(Calendar.WEEK_OF_MONTH);
                for (int k = 0; k < weeks; k++) {
                    //开始时间
                    Calendar cal1 = Calendar.getInstance();
                    // It starts from the first of month j, asks Calendar for a Monday and steps k
                    // whole weeks. cal2 gets the same plus six days, so each entry spans seven
                    // days.
                    cal1.set(year, j, 1);
                    cal1.setFirstDayOfWeek(Calendar.MONDAY);//设置一星期的第一天为星期一
                    cal1.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);//每周从周一开始
                    cal1.add(Calendar.DATE, k * 7);

                    //结束时间
                    Calendar cal2 = Calendar.getInstance();
                    cal2.set(year, j, 1);
                    cal2.setFirstDayOfWeek(Calendar.MONDAY);//设置一星期的第一天为星期一
                    cal2.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);//每周从周一开始
                    cal2.add(Calendar.DATE, k * 7 + 6);
                    //几周
                    String numWeek = "";
                    // Labels cover k from 0 to 5; any other k leaves numWeek empty.
                    switch (k) {
                        case 0:
                            numWeek = "一";
                            break;
                        case 1:
                            numWeek = "二";
                            break;
                        case 2:
                            numWeek = "三";
                            break;
                        case 3:
                            numWeek = "四";
                            break;
                        case 4:
                            numWeek = "五";
                            break;
                        case 5:
                            numWeek = "六";
                            break;
                    }
                    listWeek.add(new WeekShowBean("第" + numWeek + "周", year, j, cal1, cal2));
                }
                // It is called before the page is appended, so mFragmentsWeek.size() is this
                // page's future index.
                getWeekPosition(year, listWeek);//当前日期
                Log.e("listWeek", i + "-" + j + listWeek.toString());
                // Each page gets the initial selection so it can mark the current week. Its click
                // callback writes that selection back here and requests totals.
                AttendanceRecordWeekFragment WeiChatRecordWeekFragment = AttendanceRecordWeekFragment.newInstance(listWeek, checkWeekYear, checkWeekMonth, checkWeekDayStart, checkWeekDayEnd);
                WeiChatRecordWeekFragment.setOnClickCheck(new AttendanceRecordWeekFragment.OnClickCheck() {
                    @Override
                    public void onclick(int checkMonthYear, int checkMonthMonth, Calendar checkWeekDayStart1, Calendar checkWeekDayEnd1) {
                        checkWeekYear = checkMonthYear;
                        checkWeekMonth = checkMonthMonth;
                        checkWeekDayStart = checkWeekDayStart1;
                        checkWeekDayEnd = checkWeekDayEnd1;
                        showWeekInfo();
                    }
                });
                mFragmentsWeek.add(WeiChatRecordWeekFragment);
            }
        }

        //创建适配器
        pageAdapterWeek = new PagerWeekAdapter(getChildFragmentManager(), mFragmentsWeek, listWeekTitle);
        //加载适配器
        viewPagerWeek.setAdapter(pageAdapterWeek);
        //默认
        viewPagerWeek.setCurrentItem(chooseWeekPosition);
        // It works like the month listener: both pages are updated and refreshed, and then totals
        // are requested for the new week.
        viewPagerWeek.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                int levelPosition = chooseWeekPosition;
                chooseWeekPosition = position;
                mFragmentsWeek.get(levelPosition).setCheckWeekYear(monthDayCheck);
                AttendanceRecordWeekFragment withDrawRecordWeekFragment = mFragmentsWeek.get(chooseWeekPosition);
                int index = 0;
                // Swiping back selects the last week of the new month's page, and swiping forward
                // selects its first week.
                if (levelPosition > chooseWeekPosition) {
                    index = withDrawRecordWeekFragment.getListWeek().size() - 1;
                }
                checkWeekYear = withDrawRecordWeekFragment.getListWeek().get(index).getYear();
                checkWeekMonth = withDrawRecordWeekFragment.getListWeek().get(index).getMonth();
                checkWeekDayStart = withDrawRecordWeekFragment.getListWeek().get(index).getStartDate();
                checkWeekDayEnd = withDrawRecordWeekFragment.getListWeek().get(index).getEndDate();

                withDrawRecordWeekFragment.setCheckWeekYear(checkWeekYear);
                withDrawRecordWeekFragment.setCheckWeekMonth(checkWeekMonth);
                withDrawRecordWeekFragment.setCheckWeekDayStart(checkWeekDayStart);
                withDrawRecordWeekFragment.setCheckWeekDayEnd(checkWeekDayEnd);
                withDrawRecordWeekFragment.refreshInfo();
                //上一个
                AttendanceRecordWeekFragment weekFragment = mFragmentsWeek.get(levelPosition);
                weekFragment.setCheckWeekYear(checkWeekYear);
                weekFragment.setCheckWeekMonth(checkWeekMonth);
                weekFragment.setCheckWeekDayStart(checkWeekDayStart);
                weekFragment.setCheckWeekDayEnd(checkWeekDayEnd);
                weekFragment.refreshInfo();
                //
                viewPagerWeek.setCurrentItem(chooseWeekPosition);
                showWeekInfo();
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * Matches the start month and day and the end month and day of each entry against the selected
     * week. The year comes only from the checkWeekYear == startYear test.
     */
    private void getWeekPosition(int startYear, List<WeekShowBean> listWeek) {
        //年
        if (checkWeekYear == startYear) {
            //本周判断
            for (WeekShowBean item : listWeek) {
                if (item.getStartDate().get(Calendar.MONTH) == checkWeekDayStart.get(Calendar.MONTH)) {
                    if (item.getStartDate().get(Calendar.DATE) == checkWeekDayStart.get(Calendar.DATE)
                            && item.getEndDate().get(Calendar.MONTH) == checkWeekDayEnd.get(Calendar.MONTH)
                            && item.getEndDate().get(Calendar.DATE) == checkWeekDayEnd.get(Calendar.DATE)) {
                        // If the same week appears on two pages, the later call overwrites this
                        // field, so the later page wins.
                        chooseWeekPosition = mFragmentsWeek.size();
                    }
                }
            }
        }

    }

    Calendar currentCalendar = null;

    /**
     * Fills today's fields and the start fields, stores today's date string and limits the day
     * calendar's selectable range. The fields set here are read by every other part of the
     * fragment.
     */
    private void initDate() {
        //当前时间
        currentCalendar = Calendar.getInstance();
        yearCurrent = currentCalendar.get(Calendar.YEAR);
        monthCurrent = currentCalendar.get(Calendar.MONTH) + 1;
        dayCurrent = currentCalendar.get(Calendar.DAY_OF_MONTH);
        tvYear.setText(yearCurrent + "年");
        //开始时间
        startCalendar = Calendar.getInstance();
        startCalendar.set(2022, 0, 1);
        // The start fields come from a fixed date set just above, so the pagers always begin with
        // that year.
        yearStart = startCalendar.get(Calendar.YEAR);
        monthStart = startCalendar.get(Calendar.MONTH) + 1;
        dayStart = startCalendar.get(Calendar.DAY_OF_MONTH);
        //结束日期
        currentDate = DateUtil.getCurrentDate();
        int yearEnd = yearCurrent;
        int monthEnd;
        int dayEnd = dayCurrent;
        if (yearCurrent == 11) {
            yearEnd = yearCurrent + 1;
            monthEnd = 0;
        } else {
            monthEnd = monthCurrent;
        }
        // With monthEnd equal to monthCurrent, the range runs from the same month and day a year
        // earlier up to today.
        calendarView.setRange(yearCurrent - 1, monthCurrent, dayCurrent, yearEnd, monthEnd, dayEnd);//设置时间范围
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {
            }

            @Override
            public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
                // Each pick updates the day selection and reloads the day view.
                yearDayCheck = calendar.getYear();
                monthDayCheck = calendar.getMonth();
                dayDayCheck = calendar.getDay();
                showDayInfo();
            }
        });
        //定位到当天
        calendarView.scrollToCurrent();

    }

    /**
     * Only the day, week and month labels act here; they map to initShow positions 1, 2 and 3.
     */
    @OnClick({R.id.tv_year, R.id.tv_select_after_month1, R.id.tv_select_before_month1,
            R.id.tv_day, R.id.tv_month, R.id.tv_week,
            R.id.tv_select_before_month, R.id.tv_select_after_month,
            R.id.tv_select_before_week1, R.id.tv_select_after_week1,
            R.id.tv_select_before_week, R.id.tv_select_after_week})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_day:
                initShow(1);
                break;
            case R.id.tv_week:
                initShow(2);
                break;
            case R.id.tv_month:
                initShow(3);
                break;
        }
    }

    /**
     * 1 means day, 2 week and 3 month. getAllTotal sends 3246 + showPosition as the request code,
     * and handleMsg uses it to drop stale replies.
     */
    int showPosition = 1;

    /**
     * showPosition is assigned first because the show*Info methods reach getAllTotal, which reads
     * it. Every body and label is then reset before one is shown.
     */
    private void initShow(int choose) {
        showPosition = choose;
        //1date，2week，3month
        llDayTotal.setVisibility(View.GONE);
        reclyViewSign.setVisibility(View.GONE);
        llDay.setVisibility(View.GONE);
        llWeek.setVisibility(View.GONE);
        llMonth.setVisibility(View.GONE);
        tvDay.setSelected(false);
        tvWeek.setSelected(false);
        tvMonth.setSelected(false);
        viewTopOneTwo.setVisibility(View.VISIBLE);
        viewTopTwoThree.setVisibility(View.VISIBLE);
        switch (choose) {
            case 1:
                //日
                tvDay.setSelected(true);
                llDay.setVisibility(View.VISIBLE);
                // In the current mode the day tab shows the sign list and never the day totals.
                if (isCurrent) {
                    reclyViewSign.setVisibility(View.VISIBLE);
                } else {
                    llDayTotal.setVisibility(View.VISIBLE);
                }
                showDayInfo();
                viewTopOneTwo.setVisibility(View.GONE);
                break;
            case 2:
                //周
                tvWeek.setSelected(true);
                llWeek.setVisibility(View.VISIBLE);
                showWeekInfo();
                viewTopOneTwo.setVisibility(View.GONE);
                viewTopTwoThree.setVisibility(View.GONE);
                break;
            case 3:
                //月
                tvMonth.setSelected(true);
                llMonth.setVisibility(View.VISIBLE);
                showMonthInfo();
                viewTopTwoThree.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Requests the sign records for the picked day, unless that day is later than today.
     */
    private void getSignCurrent() {
        // The date is zero-padded, so month 3 and day 7 give "-03-07" after the year.
        String yyyymmdd = yearDayCheck + "-" + (monthDayCheck > 9 ? monthDayCheck : "0" + monthDayCheck) + "-" + (dayDayCheck > 9 ? dayDayCheck : "0" + dayDayCheck);
        // A positive result means the picked day is later than currentDate.
        if (DateUtil.compareOneDaTwoStr(yyyymmdd, currentDate, DateUtil.YYYY_MM_DD) > 0) {
            //晚于今天，不请求
            rlNoTouji.setVisibility(View.VISIBLE);
            reclyViewSign.setVisibility(View.GONE);
            return;
        }
        rlNoTouji.setVisibility(View.GONE);
        reclyViewSign.setVisibility(View.VISIBLE);
        Map<String, Object> map = new HashMap<>();
        map.put("time", yyyymmdd);
        // The reply is handled by the 3198 branch of handleMsg.
        UserApi.postMethod(handler, mContext, 3198, 3198, map, Urls.SIGN_CURRENT, mContext);
    }

    /*********************************************************************
     * ============================日界面变化START=======================================
     ****************************************************************/

    /**
     * 日界面变化
     */
    private void showDayInfo() {
        // The header is set first; the data source then depends on isCurrent.
        tvYear.setText(yearDayCheck + "年");
        tvDate.setText("" + (monthDayCheck > 9 ? monthDayCheck : "0" + monthDayCheck) + "." + (dayDayCheck > 9 ? dayDayCheck : "0" + dayDayCheck));
        if (isCurrent) {
            getSignCurrent();
        } else {
            getAllTotal();
        }
    }

    /**
     * Builds the date range for the tab in showPosition. It sends nothing when the start is later
     * than today, and caps an end date that is later than today at currentDate.
     */
    private void getAllTotal() {
        String startTimeS = "", endTimeS = "";
        switch (showPosition) {
            case 1:
                // A day gives only a start date, so the map gets no endTime key.
                startTimeS = yearDayCheck + "-" + (monthDayCheck > 9 ? monthDayCheck : "0" + monthDayCheck) + "-" + (dayDayCheck > 9 ? dayDayCheck : "0" + dayDayCheck);

                break;
            case 2:
                startTimeS = DateUtil.calendarToString(checkWeekDayStart, DateUtil.YYYY_MM_DD);
                endTimeS = DateUtil.calendarToString(checkWeekDayEnd, DateUtil.YYYY_MM_DD);

                break;
            case 3:
                // Month 4 gives "-04-01" through "-04-" plus DateUtil.getDayEnd(4). If today falls
                // inside that month, endTime becomes currentDate.
                startTimeS = checkMonthYear + "-" + (checkMonthMonth > 9 ? checkMonthMonth : "0" + checkMonthMonth) + "-01";
                endTimeS = checkMonthYear + "-" + (checkMonthMonth > 9 ? checkMonthMonth : "0" + checkMonthMonth) + "-" + DateUtil.getDayEnd( checkMonthMonth);

                break;
        }
        // A start later than today hides every total block, not only the one for the current tab.
        if (DateUtil.compareOneDaTwoStr(startTimeS, currentDate, DateUtil.YYYY_MM_DD) > 0) {
            //晚于这天
            rlNoTouji.setVisibility(View.VISIBLE);
            llDayTotal.setVisibility(View.GONE);
            llWeekTotal.setVisibility(View.GONE);
            llMonthTotal.setVisibility(View.GONE);
            return;
        }
        rlNoTouji.setVisibility(View.GONE);
        // This tab's counters are zeroed before sending, so earlier numbers do not stay on screen
        // while the request is pending.
        switch (showPosition) {
            case 1:
                llDayTotal.setVisibility(View.VISIBLE);
                tvDayBili.setText("0/0");
                tvDayNone.setText("0");
                tvDayYes.setText("0");
                tvDayLeave.setText("0");
                break;
            case 2:
                llWeekTotal.setVisibility(View.VISIBLE);
                tvWeekNone.setText("0");
                tvWeekYes.setText("0");
                tvWeekLeave.setText("0");
                break;
            case 3:
                llMonthTotal.setVisibility(View.VISIBLE);
                tvMonthNone.setText("0");
                tvMonthYes.setText("0");
                tvMonthLeave.setText("0");
                break;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("startTime", startTimeS);
        // An empty endTimeS leaves endTime out of the map, which is the day case.
        if (!StringUtil.isNullOrEmpty(endTimeS)) {
            map.put("endTime", endTimeS);
            if (DateUtil.compareOneDaTwoStr(endTimeS, currentDate, DateUtil.YYYY_MM_DD) > 0) {
                map.put("endTime", currentDate);
            }
        }
        map.put("projectId", projectId);
        // type is 2 in the current mode and 1 otherwise.
        map.put("type", isCurrent ? 2 : 1);
        Log.e("startTime", startTimeS + "endTime" + endTimeS);
        // The codes 3247, 3248 and 3249 match the branches in handleMsg.
        UserApi.postMethod(handler, mContext, 3246 + showPosition, 3246 + showPosition, map, Urls.ATTENDANCE_TOTAL, mContext);
    }

    /**
     * 周界面变化
     */
    private void showWeekInfo() {
        // Both month values are 1-based. Start 9.30 and end 10.6 give "09.30-10.06".
        tvYear.setText(checkWeekYear + "年");
        int startM = checkWeekDayStart.get(Calendar.MONTH) + 1;
        int startD = checkWeekDayStart.get(Calendar.DATE);
        int endM = checkWeekDayEnd.get(Calendar.MONTH) + 1;
        int endD = checkWeekDayEnd.get(Calendar.DATE);
        tvDate.setText("" + (startM > 9 ? startM : "0" + startM) + "." + (startD > 9 ? startD : "0" + startD) + "-"
                + (endM > 9 ? endM : "0" + endM) + "." + (endD > 9 ? endD : "0" + endD));

        // getAllTotal builds its dates from showPosition, so the week dates are sent only while
        // the week tab is shown.
        getAllTotal();
    }

    private void showMonthInfo() {
        // Month 4 gives "04月".
        tvYear.setText(checkMonthYear + "年");
        tvDate.setText("" + (checkMonthMonth > 9 ? checkMonthMonth : "0" + checkMonthMonth) + "月");
        //请求
        getAllTotal();
    }

    @Override
    protected int getLayoutResource() {
        // This layout supplies every view bound in the fields above.
        return R.layout.attendance_record_fragment;
    }
}
