/*
 * Lets a signed-in user prove control of the currently bound phone before changing it. Tapping the
 * send view requests an SMS code for the stored number and starts a countdown on that view, and
 * the confirm button submits the typed code. Both requests go through UserApi.postMethod with this
 * activity's handler. Replies return to handleMsg, which uses msg.what for the outcome and
 * msg.arg1 for the request: 3145 for the SMS send, 3148 for the check. The countdown object is
 * built in onInitView and shared by getSms, handleMsg and onDestroy, and a passed check opens
 * VerificationPwdActivity with the entered code.
 */
package com.briretia.cleaning.ui.account.phone;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chuizi.base.control.ToastUtil;
import com.chuizi.base.event.RefreshUserEvent;
import com.chuizi.base.manager.UiManager;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VerificationCodeActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.tv_phone_hint)
    TextView tvPhoneHint;
    @BindView(R.id.tv_send_sms)
    TextView tvSendSms;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    /**
     * Read once in onInitView and sent as the phone parameter by getSms; the hint text is built
     * from UserUtil directly instead.
     */
    private String userPhone;
    private TimeCountTextViewUtil timeCountUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        tvPhoneHint.setText("验证当前绑定手机号" + StringUtil.hidePhone(UserUtil.getPhone()));
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.phone_activity_verfication_code;
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            // request failed
            case 4001:
                hideProgress();
                if (msg.obj != null)
                    showMessage(msg.obj.toString());
                // Only a failed SMS send resets the send view: the confirm button disabled in
                // getSms is re-enabled, and the countdown is cancelled and finished so the user
                // can ask again. A failed code check only hides progress and shows the message.
                if (msg.arg1 == 3145) {
                    btnConfirm.setClickable(true);
                    timeCountUtil.cancel();
                    timeCountUtil.onFinish();
                }
                break;
            // request succeeded
            case 4002:
                NewsResponse result = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case 3145:
                        // Confirm stays disabled from getSms until this send either succeeds or
                        // fails, so no code can be submitted while the send is pending.
                        btnConfirm.setClickable(true);
                        ToastUtil.show("验证码已发送", mContext);
                        break;
                    case 3148:
                        hideProgress();
                        HashMap<String, Object> data = new HashMap<>();
                        data.put("jumpType", 1);
                        // The code is read from the field when the reply arrives, not when it was
                        // sent, so an edit made while the check was pending is what gets forwarded
                        // as oldCode.
                        data.put("oldCode", etCode.getText().toString());
                        UiManager.switcher(mContext, data, VerificationPwdActivity.class);
                        break;
                }
                break;
        }
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // Built here, before any click can reach getSms, which starts it; handleMsg and onDestroy
        // stop it through this same reference.
        timeCountUtil = new TimeCountTextViewUtil(tvSendSms, 60 * 1000, 1000, mContext, 0, 0);
        topTitle.setTitle("修改手机号");
        topTitle.setBgColor(3, this);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                hintKbTwo();
                finish();
            }
        });
        userPhone = UserUtil.getPhone();
        if (!StringUtil.isNullOrEmpty(userPhone)) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < userPhone.length(); i++) {
                if (i == 3 || i == 8) {
                    builder.append(userPhone.charAt(i));
                } else if (userPhone.charAt(i) != ' ') {
                    builder.append(userPhone.charAt(i));
                }

                if (builder.length() == 4 || builder.length() == 9) {
                    if (builder.charAt(builder.length() - 1) != ' ') {
                        builder.insert(builder.length() - 1, ' ');
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a screen destroyed before onInitView built the countdown;
        // finishing and cancelling ends it together with the screen.
        if (timeCountUtil != null) {
            timeCountUtil.onFinish();
            timeCountUtil.cancel();
        }
    }

    /**
     * 验证验证码
     */
    private void vertify() {
        showProgress("");
        HashMap<String, Object> param = new HashMap<>();
        param.put("code", etCode.getText().toString());
        // The same 3148 is passed twice, and handleMsg matches this reply by that value in
        // msg.arg1.
        UserApi.postMethod(handler, mContext, 3148, 3148, param, Urls.VERITIFY_SMS_CODE, this);
    }

    /**
     * 获取验证码
     */
    private void getSms() {
        // Confirm is disabled before the send, and handleMsg re-enables it on either outcome of
        // this request.
        btnConfirm.setClickable(false);
        timeCountUtil.start();
        HashMap<String, Object> param = new HashMap<>();
        param.put("type", 2);
        param.put("phone", userPhone);
        UserApi.postMethod(handler, mContext, 3145, 3145, param, Urls.SENDSMS, this);
    }

    @OnClick({R.id.tv_send_sms, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send_sms:
//                发送验证码
                getSms();
                break;
            case R.id.btn_confirm:
                vertify();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshUserEvent event) {
        finish();
    }
}
