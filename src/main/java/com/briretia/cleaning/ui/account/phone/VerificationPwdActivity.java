/*
 * Second step of changing the phone number. The user enters the current password, which is posted
 * for checking, and a successful reply opens BindPhoneActivity. The SMS code that
 * VerificationCodeActivity puts under the oldCode key is passed on unchanged with jumpType 1. The
 * reply to this request reaches handleMsg with msg.arg1 set to 3190.
 */
package com.briretia.cleaning.ui.account.phone;

import android.os.Bundle;
import android.os.Message;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.chuizi.base.event.RefreshUserEvent;
import com.chuizi.base.manager.UiManager;
import com.chuizi.base.util.StringUtil;
import com.chuizi.base.widget.MyTitleView;
import com.briretia.cleaning.R;
import com.briretia.cleaning.api.UserApi;
import com.briretia.cleaning.base.BaseActivity;
import com.briretia.cleaning.model.NewsResponse;
import com.briretia.cleaning.util.Urls;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VerificationPwdActivity extends BaseActivity {
    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            // request failed
            case 4001:
                hideProgress();
                if (msg.obj != null)
                    showMessage(msg.obj.toString());
                break;
            // request succeeded
            case 4002:
                // Progress is hidden for every successful reply before the arg1 dispatch, so a
                // reply with any other arg1 still clears it.
                hideProgress();
                NewsResponse result = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case 3190:
                        HashMap<String, Object> data = new HashMap<>();
                        data.put("jumpType", 1);
                        // Forwards the code checked on the previous screen; if the extra is
                        // absent, getStringExtra returns null and null is put.
                        data.put("oldCode", getIntent().getStringExtra("oldCode"));
                        UiManager.switcher(mContext, data, BindPhoneActivity.class);
                        break;
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.phone_activity_verfication_pwd;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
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
    }

    /**
     * 验证原密码
     */
    private void vertify() {
        showProgress("");
        HashMap<String, Object> param = new HashMap<>();
        param.put("password", etPwd.getText().toString());
        UserApi.postMethod(handler, mContext, 3190, 3190, param, Urls.VERITIFY_OLD_PWD, this);
    }

    @OnClick(R.id.btn_confirm)
    public void onClick() {
        // An empty password is never sent. The field's hint text is shown as the message instead,
        // so this relies on the layout giving the field a hint.
        if (StringUtil.isNullOrEmpty(etPwd.getText().toString())) {
            showMessage(etPwd.getHint().toString());
            return;
        }
        vertify();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshUserEvent event) {
        finish();
    }
}
