/*
 * Changes the account's bound phone number: the user enters a new number, requests an SMS code and
 * submits number and code to the server. Both buttons validate the number first. Sending the code
 * starts a countdown on the send label, and the submit button is disabled while its request runs.
 * On success the new number is stored through UserUtil, a RefreshUserEvent is posted on EventBus,
 * and the screen closes.
 */
package com.briretia.cleaning.ui.account.phone;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chuizi.base.control.ToastUtil;
import com.chuizi.base.event.RefreshUserEvent;
import com.chuizi.base.util.StringUtil;
import com.chuizi.base.widget.MyTitleView;
import com.chuizi.base.widget.TimeCountTextViewUtil;
import com.briretia.cleaning.R;
import com.briretia.cleaning.api.UserApi;
import com.briretia.cleaning.base.BaseActivity;
import com.briretia.cleaning.model.NewsResponse;
import com.briretia.cleaning.util.Urls;
import com.briretia.cleaning.util.UserUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class BindPhoneActivity extends BaseActivity {
    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.edit_code_tp)
    EditText editCodeTp;
    @BindView(R.id.ivTp)
    ImageView ivTp;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.llTp)
    LinearLayout llTp;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_send_sms)
    TextView tvSendSms;
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;
    private TimeCountTextViewUtil timeCountUtil;
    private String oldCode;

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        // 4001: 请求失败, 4002: 请求成功; 3145: 发送验证码, 3146: 修改手机号
        switch (msg.what) {
            case 4001:
                hideProgress();
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                // Re-enables submit after any failure, since bindPhone disables it before sending.
                btnConfirm.setClickable(true);
                // A failed code request stops the countdown early and runs its onFinish, ending
                // the wait before the full 60 seconds.
                if (msg.arg1 == 3145) {
                    timeCountUtil.cancel();
                    timeCountUtil.onFinish();
                }
                break;
            case 4002:
                NewsResponse response2 = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case 3145:
                        ToastUtil.show("验证码已发送", mContext);
                        break;
                    case 3146:
                        // Local user data is updated only after the server accepts the change.
                        UserUtil.setPhone(etPhone.getText().toString());
                        EventBus.getDefault().post(new RefreshUserEvent());
                        finish();
                        break;
                }
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.phone_activity_bind_new_phone;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setTitle("修改绑定手机号");
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                finish();
            }
        });

        topTitle.setBgColor(3, this);
        // Counts down 60000 ms in 1000 ms ticks, that is 60 one-second steps on the send label.
        timeCountUtil = new TimeCountTextViewUtil(tvSendSms, 60000, 1000, mContext, R.color.white, R.color.white);
        oldCode = getIntent().getStringExtra("oldCode");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy that happens before onInitView created the countdown.
        if (timeCountUtil != null) {
            timeCountUtil.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.btn_confirm, R.id.tv_send_sms})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // Validation order: an empty number shows the field's hint, then the format is
                // checked, then an empty code shows the code field's hint; only then is the
                // request sent.
                if (StringUtil.isNullOrEmpty(etPhone.getText().toString())) {
                    showMessage(etPhone.getHint().toString());
                    return;
                }
                if (!StringUtil.isPhoneNum(etPhone.getText().toString())) {
                    showMessage("请输入正确的手机号");
                    return;
                }
                if (StringUtil.isNullOrEmpty(etCode.getText().toString())) {
                    showMessage(etCode.getHint().toString());
                    return;
                }
                bindPhone();
                break;
            case R.id.tv_send_sms:
                if (StringUtil.isNullOrEmpty(etPhone.getText().toString())) {
                    showMessage(etPhone.getHint().toString());
                    return;
                }
                if (!StringUtil.isPhoneNum(etPhone.getText().toString())) {
                    showMessage("请输入正确的手机号");
                    return;
                }
                getSms();
                break;
        }
    }

    private void getSms() {
        // The countdown starts before the request goes out; handleMsg cancels it if the request
        // fails.
        timeCountUtil.start();
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", 3);
        // Spaces are stripped from the number before sending, e.g. "12 34" becomes "1234".
        params.put("phone", etPhone.getText().toString().trim().replace(" ", ""));
        UserApi.postMethod(handler, mContext, 3145, 3145, params, Urls.SENDSMS, (BaseActivity) mContext);
    }

    /**
     * Shows progress and disables submit until handleMsg hears back, so a second tap cannot send a
     * duplicate request.
     */
    private void bindPhone() {
        showProgress("");
        btnConfirm.setClickable(false);
        HashMap<String, Object> params = new HashMap<>();
        params.put("phone", etPhone.getText().toString().trim().replace(" ", ""));
        // The code is sent as typed, without trimming.
        params.put("code", etCode.getText().toString());
        UserApi.postMethod(handler, mContext, 3146, 3146, params, Urls.ALTER_PHONE, (BaseActivity) mContext);
    }
}
