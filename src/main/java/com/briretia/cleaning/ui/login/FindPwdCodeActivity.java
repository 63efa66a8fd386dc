/*
 * Shows the phone number handed over by the previous screen and requests an SMS code for it as
 * soon as it is created. getSms makes the resend controls unclickable and starts a 60-second
 * countdown on the resend text. A failed send request makes them clickable again and stops the
 * countdown. When the code view calls onSucess, the number and the entered code go to
 * FindPwdPwdActivity. This screen stays open until a FinishPwdCodeEvent arrives on the main
 * thread.
 */
package com.briretia.cleaning.ui.login;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chuizi.base.control.ToastUtil;
import com.chuizi.base.manager.UiManager;
import com.chuizi.base.widget.MyTitleView;
import com.chuizi.base.widget.TimeCountTextViewUtil;
import com.chuizi.base.widget.VerificationCodeView;
import com.briretia.cleaning.R;
import com.briretia.cleaning.api.UserApi;
import com.briretia.cleaning.base.BaseActivity;
import com.briretia.cleaning.model.NewsResponse;
import com.briretia.cleaning.util.Urls;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FindPwdCodeActivity extends BaseActivity {


    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.verificationCodeView)
    VerificationCodeView verificationCodeView;
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.tv_no_get)
    TextView tvNoGet;
    @BindView(R.id.ll_reset)
    LinearLayout llReset;

    /**
     * Created in onCreate before the first getSms call, because getSms, the failure path and
     * onDestroy all use it.
     */
    TimeCountTextViewUtil timeCountUtil;

    /**
     * Read from the "mobile" extra. It is sent as "phone" in the SMS request and passed on as
     * "mobile" to the next screen.
     */
    private String mobile;

    @Override
    protected int getLayoutResource() {
        return R.layout.find_pwd_activity_code;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null if the extra is absent; the null is then displayed and put into the request map as
        // it is.
        mobile = getIntent().getStringExtra("mobile");
        tvPhone.setText(mobile);
        // Counts down 60 000 ms in 1 000 ms ticks, which is 60 ticks, on tvNoGet. It must exist
        // before getSms below starts it.
        timeCountUtil = new TimeCountTextViewUtil(tvNoGet, 60 * 1000L,
                1000L, mContext, R.color.white, R.color.white);
        // Sends the first code request without waiting for a tap.
        getSms();
    }


    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            // request succeeded
            case 4002:
                hideProgress();
                NewsResponse response = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case 3145:
                        ToastUtil.show("验证码已发送",mContext);
                        break;
                }
                break;
            // request failed
            case 4001:
                // Re-enables both resend controls so onClick will call getSms again. Only a failed
                // SMS request also stops the countdown.
                tvNoGet.setClickable(true);
                llReset.setSelected(true);
                hideProgress();
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                btnConfirm.setClickable(true);
                if (msg.arg1 == 3145) {
                    // cancel stops further ticks. Calling onFinish directly then runs the
                    // countdown's end step at once, instead of waiting out the remaining seconds.
                    timeCountUtil.cancel();
                    timeCountUtil.onFinish();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so it does not keep ticking on tvNoGet after the screen is
        // destroyed.
        timeCountUtil.cancel();
        super.onDestroy();
    }



    /**
     * The order matters: the controls are locked and the timer started before the request goes
     * out. Taps made while the request is pending then fail the isClickable check in onClick and
     * are ignored.
     */
    private void getSms(){
        tvNoGet.setClickable(false);
        llReset.setSelected(false);
        timeCountUtil.start();
        showProgress("");
        HashMap<String, Object> parPublish = new HashMap<>();
        parPublish.put("phone", mobile);
        parPublish.put("type", 1);
        UserApi.postMethod(handler, mContext, 3145, 3145,
                parPublish, Urls.SENDSMS, (BaseActivity) mContext);
    }


    @Override
    protected void onInitView() {
        super.onInitView();
        topTitle.setBgColor(5, this);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                finish();
            }
        });

        // No request is made here. The code is not verified on this screen; FindPwdPwdActivity
        // sends it later together with the new password.
        verificationCodeView.setOnInputListener(new VerificationCodeView.OnInputListener() {
            @Override
            public void onSucess(String code) {
                HashMap<String, Object> parData = new HashMap<>();
                parData.put("mobile", mobile);
                parData.put("code", code);
                UiManager.switcher(mContext, parData, FindPwdPwdActivity.class);
            }

            @Override
            public void onInput() {

            }
        });

    }

    @OnClick({R.id.ll_reset, R.id.btn_confirm, R.id.tv_no_get})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:

                break;
            // The text and its row both start a resend, but only while tvNoGet is clickable.
            // getSms clears that flag and the failure path sets it again.
            case R.id.tv_no_get:
            case R.id.ll_reset:
                if (tvNoGet.isClickable()) {
                    getSms();
                }
                break;
            default:
                break;
        }
    }


    /**
     * FindPwdPwdActivity posts this event after the reset succeeds, so this screen closes along
     * with it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FinishPwdCodeEvent event) {
        finish();
    }
}
