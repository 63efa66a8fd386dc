/*
 * Shows an agreement or policy text that is fetched from the server. onInitView reads the "type"
 * and "code" extras, sets a placeholder title and body, chooses the parameter code and calls
 * getParams_2. getParams_2 posts that code through UserApi with request code 10021. The reply
 * reaches handleMsg through the shared handler, and a 4002 message whose arg1 is 10021 replaces
 * the placeholder body with the returned HTML.
 */
package com.briretia.cleaning.ui.common;

import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chuizi.base.util.GsonUtil;
import com.chuizi.base.widget.MyTitleView;
import com.briretia.cleaning.R;
import com.briretia.cleaning.api.UserApi;
import com.briretia.cleaning.base.BaseActivity;
import com.briretia.cleaning.model.NewsResponse;
import com.briretia.cleaning.model.ParamSignalBean;
import com.briretia.cleaning.util.Urls;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户协议
 */
public class AgreementActivity extends BaseActivity {

    /**
     * Selects the page variant. Types 1, 2 and 3 each fix a title and a parameter code, and 1 is
     * also the fallback when the intent has no "type" extra.
     */
    int type = 1;

    /**
     * Parameter key sent to the server. For a type outside 1 to 3 it keeps the intent's "code"
     * extra, which may be null.
     */
    private String code;

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    protected void handleMsg(Message msg) {
        switch (msg.what) {
            // Failure path: hides the progress indicator and shows the message text if one came
            // with it.
            case 4001:
                hideProgress();
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                break;
            case 4002:
                NewsResponse res = (NewsResponse) msg.obj;
                // Only the reply tagged with the 10021 request code from getParams_2 is rendered.
                if ((msg.arg1 == 10021)) {
                    ParamSignalBean bean = (ParamSignalBean) GsonUtil.map2Bean(res.getData(), ParamSignalBean.class);
                    // The value is parsed as HTML, so markup in the server text is shown styled
                    // rather than as raw tags.
                    tvContent.setText(Html.fromHtml(bean.getValue()));
                }
                break;
        }
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        topTitle.setTitle("");
        topTitle.setBgColor(3, this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                hintKbTwo();
                finish();
            }
        });
        // For example, type 2 shows the second title and sends "privacyPolicy", ignoring any
        // "code" extra.
        type = getIntent().getIntExtra("type", 1);
        code = getIntent().getStringExtra("code");
        switch (type) {
            case 1:
                topTitle.setTitle("用户协议");
                tvContent.setText("用户协议");
                code = "userRegisterProtocol";
                break;

            case 2:
                topTitle.setTitle("隐私政策");
                tvContent.setText("隐私政策");
                code = "privacyPolicy";
                break;

            case 3:
                topTitle.setTitle("主播用户协议");
                tvContent.setText("主播用户协议");
                code = "hostProtocol";
                break;
        }
        getParams_2();
    }

    /**
     * 用户协议
     */
    private void getParams_2() {
        Map<String, String> params = new HashMap<>();
        params.put("code", code);
        // 10021 comes back as msg.arg1, which handleMsg checks before rendering.
        UserApi.postMethod(handler, mContext, 10021, 10021, params,
                Urls.APPPARAM, (BaseActivity) mContext);
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.common_activity_privacy;
    }



}
