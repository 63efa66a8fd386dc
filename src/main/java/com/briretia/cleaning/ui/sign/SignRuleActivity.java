/*
 * Shows the attendance rules for the user's current project: the user's avatar and name, the
 * project name, the work hours and the check-in location with its allowed radius. onCreate reads
 * the project from UserUtil and starts two requests through UserApi.postMethod, one for user info
 * tagged 3144 and one for the rule tagged 3199. Both answers come back later through handleMsg,
 * which parses the JSON with GsonUtil and fills the views through setUserView, showTimeShow and
 * showLoactionShow. The two header icons fold and unfold the location and time sections.
 */
package com.briretia.cleaning.ui.sign;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chuizi.base.control.Glides;
import com.chuizi.base.util.GsonUtil;
import com.chuizi.base.util.StringUtil;
import com.chuizi.base.widget.CustomRoundAngleImageView;
import com.chuizi.base.widget.MyTitleView;
import com.briretia.cleaning.R;
import com.briretia.cleaning.api.UserApi;
import com.briretia.cleaning.base.BaseActivity;
import com.briretia.cleaning.model.NewsResponse;
import com.briretia.cleaning.model.UserBean;
import com.briretia.cleaning.util.Urls;
import com.briretia.cleaning.util.UserUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 考勤规则
 */
public class SignRuleActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.iv_icon)
    CustomRoundAngleImageView ivIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.iv_one)
    ImageView ivOne;
    @BindView(R.id.view_one_two)
    View viewOneTwo;
    @BindView(R.id.iv_two)
    ImageView ivTwo;
    @BindView(R.id.tv_time_one_hint)
    TextView tvTimeOneHint;
    @BindView(R.id.tv_time_one)
    TextView tvTimeOne;
    @BindView(R.id.tv_time_two_hint)
    TextView tvTimeTwoHint;
    @BindView(R.id.tv_time_two)
    TextView tvTimeTwo;
    @BindView(R.id.iv_three)
    ImageView ivThree;
    @BindView(R.id.view_three_four)
    View viewThreeFour;
    @BindView(R.id.iv_four)
    ImageView ivFour;
    @BindView(R.id.tv_time_three_hint)
    TextView tvTimeThreeHint;
    @BindView(R.id.tv_time_three)
    TextView tvTimeThree;
    @BindView(R.id.tv_time_four_hint)
    TextView tvTimeFourHint;
    @BindView(R.id.tv_time_four)
    TextView tvTimeFour;
    @BindView(R.id.sign_detail)
    LinearLayout signDetail;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.ll_two)
    LinearLayout llTwo;
    @BindView(R.id.tv_loaction)
    TextView tvLoaction;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_area_field)
    TextView tvAreaField;

    /**
     * Filled from UserUtil in onCreate; a null or empty projectId sends the rule request without a
     * project filter.
     */
    String projectId;
    String projectName;
    /**
     * Set only by the 3144 response and then read by setUserView; it stays null until that reply
     * arrives.
     */
    private UserBean userBean;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.iv_time)
    ImageView ivTime;
    @BindView(R.id.ll_time_content)
    LinearLayout llTimeContent;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.tv_work_time)
    TextView tvWorkTime;

    @Override
    protected void onInitView() {
        super.onInitView();
        topTitle.setTitle("考勤规则");
        topTitle.setBgColor(3, mContext);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                finish();
            }
        });
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case 4002:
                NewsResponse newsResponse = (NewsResponse) msg.obj;
                hideProgress();
                // arg1 tells the two successful replies apart and matches the codes passed with
                // the user-info and rule requests.
                switch (msg.arg1) {
                    case 3144:
                        userBean = (UserBean) GsonUtil.getObject(newsResponse.getData(), UserBean.class);
                        setUserView();
                        break;

                    case 3199:
                        SignRuleOutBean signRuleOutBean = (SignRuleOutBean) GsonUtil.getObject(newsResponse.getData(), SignRuleOutBean.class);
                        // Only the first attendance rule is shown; a missing or empty list leaves
                        // the time views with their layout defaults.
                        if (signRuleOutBean.getAttendance() != null && signRuleOutBean.getAttendance().size() > 0) {
                            showTimeShow(signRuleOutBean.getAttendance().get(0));
                        }
                        if (signRuleOutBean.getAttendanceLocation() != null && signRuleOutBean.getAttendanceLocation().size() > 0) {
                            showLoactionShow(signRuleOutBean.getAttendanceLocation());

                        }
                        break;
                }
                break;

            // 4001 messages carry a ready-made text, which is shown to the user as it is.
            case 4001:
                hideProgress();
                showMessage((String) msg.obj);
                break;

        }
    }

    /**
     * The caller checks that data has at least one entry; only the first location is used. A scope
     * of 500 reads as "考勤范围：500米以内", and tvAreaField is always cleared.
     */
    private void showLoactionShow(List<SignLocationBean> data) {
        SignLocationBean locationBean = data.get(0);
        tvLoaction.setText(locationBean.getAddress() != null ? locationBean.getAddress() : "");
        tvArea.setText("考勤范围：" + locationBean.getAttendanceScope() + "米以内");
        tvAreaField.setText("");
    }

    private void setUserView() {
        // Returns quietly if the user-info reply could not be parsed into a UserBean.
        if (userBean == null) return;
        Glides.getInstance().load(mContext,
                userBean.getHeaderImage(), ivIcon, R.drawable.default_header_fang);
        tvName.setText(userBean.getRealName() != null ? userBean.getRealName() : "");
    }


    /**
     * Writes the summary line first and then the four per-slot hints. An empty morning end
     * switches the summary to one span: 08:00 to 17:00 shows as "上班时间： 08:00-17:00". A full rule
     * of 08:00, 12:00, 13:00 and 17:00 shows as "08:00-12:00    13:00-17:00".
     */
    private void showTimeShow(SignRuleBean data) {
        if (!StringUtil.isNullOrEmpty(data.getMorningWorkEndTime())) {
            tvWorkTime.setText("上班时间： " + data.getMorningWorkStartTime() + "-" + data.getMorningWorkEndTime() + "    "
                    + data.getAfternoonWorkStartTime() + "-" + data.getAfternoonWorkEndTime());
        } else {
            tvWorkTime.setText("上班时间： " + data.getMorningWorkStartTime() + "-" + data.getAfternoonWorkEndTime());
        }
        tvTimeOneHint.setText("上班时间   " + data.getMorningWorkStartTime());
        tvTimeTwoHint.setText("下班时间   " + data.getMorningWorkEndTime());
        tvTimeThreeHint.setText("上班时间   " + data.getAfternoonWorkStartTime());
        tvTimeFourHint.setText("下班时间   " + data.getAfternoonWorkEndTime());

        // With no midday break, the day is one shift. The second row is hidden and the afternoon
        // end time moves into tvTimeTwoHint.
        if (StringUtil.isNullOrEmpty(data.getMorningWorkEndTime())
                && StringUtil.isNullOrEmpty(data.getAfternoonWorkStartTime())) {
            llTwo.setVisibility(View.GONE);
            tvTimeTwoHint.setText("下班时间   " + data.getAfternoonWorkEndTime());
            tvWorkTime.setText("上班时间： " + data.getMorningWorkStartTime() + "-"
                    + data.getAfternoonWorkEndTime());
        }
    }


    private void getStatus() {
        // The map is sent even when it is empty, so the request still goes out without a project.
        Map<String, String> params = new HashMap<>();
        if (!StringUtil.isNullOrEmpty(projectId)) {
            params.put("projectId", projectId);
        }

        UserApi.postMethod(handler, mContext, 3199, 3199, params, Urls.SIGN_RULE,
                (BaseActivity) mContext);
    }

    /**
     * tvJob is written right after super.onCreate, so the bound views must exist by then. The two
     * requests run asynchronously, and their results reach the views only later through handleMsg.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        projectId = UserUtil.getProjectId();
        projectName = UserUtil.getProjectName();
        tvJob.setText(projectName == null ? "" : projectName);

        getStatus();

        UserApi.postMethod(handler, mContext, 3144, 3144, null, Urls.USER_INFO,
                (BaseActivity) mContext);
        // The detail section is hidden from the start, whatever the replies contain.
        signDetail.setVisibility(View.GONE);
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.sign_activity_rule;
    }


    @OnClick({R.id.iv_location, R.id.iv_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_location:
                ivLocation.setSelected(!ivLocation.isSelected());
                if (ivLocation.isSelected()) {
                    llLocation.setVisibility(View.GONE);
                } else {
                    llLocation.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_time:
                ivTime.setSelected(!ivTime.isSelected());
                if (ivTime.isSelected()) {
                    llTimeContent.setVisibility(View.GONE);
                } else {
                    llTimeContent.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
