/*
 * Collects a phone number and password, prefilled from the values UserUtil returns, checks them
 * locally and posts them as a login request. On a successful reply it parses the token and user
 * info from the response data into a UserBean and passes it to loginTrue. It then returns
 * RESULT_OK and closes. The screen also clears the number field, toggles password visibility, and
 * keeps an agreement checkbox that login requires. It opens the two agreement pages and starts the
 * reset flow in FindPwdCodeActivity for the typed number.
 */
package com.briretia.cleaning.ui.login;

import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chuizi.base.manager.UiManager;
import com.chuizi.base.util.StringUtil;
import com.chuizi.base.widget.MyTitleView;
import com.briretia.cleaning.R;
import com.briretia.cleaning.api.UserApi;
import com.briretia.cleaning.base.BaseActivity;
import com.briretia.cleaning.model.NewsResponse;
import com.briretia.cleaning.model.UserBean;
import com.briretia.cleaning.ui.common.PrivacyActivity;
import com.briretia.cleaning.ui.common.RegisterProtoclActivity;
import com.briretia.cleaning.util.Urls;
import com.briretia.cleaning.util.UserUtil;

import java.util.HashMap;

public class LoginActivity extends BaseActivity {


    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.iv_phone_finish)
    ImageView ivPhoneFinish;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.iv_open)
    ImageView ivOpen;
    @BindView(R.id.tv_pwd_forget)
    TextView tvPwdForget;
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;
    @BindView(R.id.ll_main)
    LinearLayout llMain;

    /**
     * The selected state of ivProtocolChoose acts as the agreement checkbox. Within this class
     * only the tap toggle in onClick changes it.
     */
    @BindView(R.id.iv_protocol_choose)
    ImageView ivProtocolChoose;
    @BindView(R.id.ll_protocol)
    LinearLayout llProtocol;
    @BindView(R.id.tv_protocol_register)
    TextView tvProtocolRegister;
    @BindView(R.id.tv_protocol_pri)
    TextView tvProtocolPri;

    @Override
    protected int getLayoutResource() {
        return R.layout.common_activity_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            // request succeeded
            case 4002:
                // The response is cast before arg1 is checked. Only 3178 is handled, the code the
                // login click hands to postMethod.
                NewsResponse response = (NewsResponse) msg.obj;
                hideProgress();
                switch (msg.arg1) {
                    case 3178:
                        // getData is parsed as a JSON object that holds a "userInfo" object and a
                        // "token" string. For example, {"token":"t","userInfo":{...}} yields a
                        // UserBean built from the inner object with token "t". The token is copied
                        // over because it sits outside userInfo.
                        JSONObject jsonObject = JSON.parseObject(response.getData());
                        UserBean userBean = JSON.parseObject(jsonObject.getJSONObject("userInfo").toJSONString(), UserBean.class);
                        userBean.setToken(jsonObject.getString("token"));
                        if (userBean != null) {
                            loginTrue(userBean);
                            // RESULT_OK tells a caller that started this screen for a result that
                            // the login succeeded.
                            setResult(RESULT_OK);
                            hideProgress();
                            finish();
                        }
                        break;
                }
                break;
            // request failed
            case 4001:
                // Shows the failure message carried in msg.obj.
                hideProgress();
                showMessage((String) msg.obj);
                break;
        }
    }


    @Override
    protected void onInitView() {
        super.onInitView();
        topTitle.setBgColor(5, this);

        // The clear icon stays hidden until the field has text; the watcher below keeps it in
        // step.
        ivPhoneFinish.setVisibility(View.GONE);
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both callbacks apply the same rule: the icon is visible only for a non-empty
                // field. So "" hides it and "1" shows it.
                ivPhoneFinish.setVisibility(View.GONE);
                if (s != null) {
                    if (s.length() > 0) {
                        ivPhoneFinish.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                ivPhoneFinish.setVisibility(View.GONE);
                if (s != null) {
                    if (s.length() > 0) {
                        ivPhoneFinish.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        // The watcher is added before this setText, so a prefilled number shows the clear icon
        // straight away.
        etPhone.setText(UserUtil.getLoginPhone());
        etPwd.setText(UserUtil.getPwd());
    }


    @OnClick({R.id.iv_phone_finish, R.id.iv_open, R.id.tv_pwd_forget, R.id.btn_confirm,
            R.id.iv_protocol_choose, R.id.tv_protocol_register, R.id.tv_protocol_pri})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_phone_finish:
                // Clearing the text fires the watcher, which hides the icon.
                etPhone.setText("");
                break;
            case R.id.iv_open:
                ivOpen.setSelected(!ivOpen.isSelected());
                if (ivOpen.isSelected()) {
                    etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            // The reset flow needs only a non-empty number that StringUtil.isPhoneNum accepts; the
            // password and the agreement are not checked. An empty field shows its hint.
            case R.id.tv_pwd_forget:
                if (StringUtil.isNullOrEmpty(etPhone.getText().toString())) {
                    showMessage(etPhone.getHint().toString());
                    return;
                }
                if(!StringUtil.isPhoneNum(etPhone.getText().toString())) {
                    showMessage("请输入11位手机号");
                    return;
                }
                HashMap<String, Object> parData = new HashMap<>();
                parData.put("mobile", etPhone.getText().toString());
                UiManager.switcher(mContext, parData, FindPwdCodeActivity.class);
                break;
            // The checks run in order and stop at the first failure: empty number, phone format,
            // empty password, unticked agreement. Only after all of them pass is progress shown
            // and the request sent.
            case R.id.btn_confirm:
                if (StringUtil.isNullOrEmpty(etPhone.getText().toString())) {
                    showMessage(etPhone.getHint().toString());
                    return;
                }
                if(!StringUtil.isPhoneNum(etPhone.getText().toString())) {
                    showMessage("请输入11位手机号");
                    return;
                }
                if (StringUtil.isNullOrEmpty(etPwd.getText().toString())) {
                    showMessage(etPwd.getHint().toString());
                    return;
                }
                if(!ivProtocolChoose.isSelected()) {
                    showMessage("请详细阅读并同意服务协议，隐私权政策");
                    return;
                }
                showProgress("");
                HashMap<String, Object> par = new HashMap<>();
                par.put("mobile", etPhone.getText().toString());
                par.put("password", etPwd.getText().toString());
                // The number and password are stored before the reply arrives, so they are kept
                // and prefilled next time even if this login fails.
                UserUtil.setLoginPhone(etPhone.getText().toString());
                UserUtil.setPwd(etPwd.getText().toString());
                UserApi.postMethod(handler, mContext, 3178, 3178, par, Urls.LOGIN, (BaseActivity) mContext);
                break;
            case R.id.iv_protocol_choose:
                ivProtocolChoose.setSelected(!ivProtocolChoose.isSelected());
                break;
            case R.id.tv_protocol_register:
                // Both agreement links open their page with a "title" extra built from a fixed
                // text.
                HashMap<String, Object> par1 = new HashMap<>();
                par1.put("title", "用户协议");
                UiManager.switcher(mContext, par1, RegisterProtoclActivity.class);
                break;
            case R.id.tv_protocol_pri:
                HashMap<String, Object> par2 = new HashMap<>();
                par2.put("title", "隐私政策");
                UiManager.switcher(mContext, par2, PrivacyActivity.class);
                break;
            default:
                break;
        }
    }
}
