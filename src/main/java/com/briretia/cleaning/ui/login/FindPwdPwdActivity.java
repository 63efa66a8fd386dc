/*
 * Takes the phone number and SMS code passed from the code screen and collects a new password. All
 * three are then submitted in one request. On success it posts FinishPwdCodeEvent so
 * FindPwdCodeActivity closes, then closes itself. On failure it hides the progress and shows the
 * message. An eye icon toggles whether the password is visible.
 */
package com.briretia.cleaning.ui.login;

import android.os.Bundle;
import android.os.Message;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chuizi.base.util.StringUtil;
import com.chuizi.base.widget.MyTitleView;
import com.briretia.cleaning.R;
import com.briretia.cleaning.api.UserApi;
import com.briretia.cleaning.base.BaseActivity;
import com.briretia.cleaning.model.NewsResponse;
import com.briretia.cleaning.util.Urls;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class FindPwdPwdActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.iv_open)
    ImageView ivOpen;
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;
    @BindView(R.id.ll_main)
    LinearLayout llMain;

    /**
     * Both values are read from the "mobile" and "code" extras in onCreate and sent unchanged; the
     * number goes under the key "phone".
     */
    private String mobile;
    private String code;

    @Override
    protected int getLayoutResource() {
        return R.layout.find_pwd_activity_pwd;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields to the layout's views before onClick or onInitView can use
        // them.
        ButterKnife.bind(this);
        mobile = getIntent().getStringExtra("mobile");
        code = getIntent().getStringExtra("code");
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            // request succeeded
            case 4002:
                // Only arg1 3180 is handled, the code onClick uses for the reset request. The
                // event is posted before finish so FindPwdCodeActivity closes too and the user
                // does not land back on code entry.
                NewsResponse response = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case 3180:
                        EventBus.getDefault().post(new FinishPwdCodeEvent());
                        finish();
                        break;
                }
                break;
            // request failed
            case 4001:
                // Hides the progress that onClick showed before sending.
                hideProgress();
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                break;
        }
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
    }

    @OnClick({R.id.iv_open, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_open:
                // The icon's selected state records whether the password is visible. Selected
                // switches to plain text with HideReturnsTransformationMethod; unselected masks it
                // again.
                ivOpen.setSelected(!ivOpen.isSelected());
                if (ivOpen.isSelected()) {
                    etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            case R.id.btn_confirm:
                // An empty field shows its hint as the message and nothing is sent. Any non-empty
                // text is accepted here, with no length rule.
                if (StringUtil.isNullOrEmpty(etPwd.getText().toString())) {
                    showMessage(etPwd.getHint().toString());
                    return;
                }
                showProgress("");
                HashMap<String, Object> parPublish = new HashMap<>();
                parPublish.put("phone", mobile);
                parPublish.put("code", code);
                parPublish.put("passWord", etPwd.getText().toString());
                UserApi.postMethod(handler, mContext, 3180, 3180,
                        parPublish, Urls.FIND_PWD, (BaseActivity) mContext);
                break;
            default:
                break;
        }
    }
}
