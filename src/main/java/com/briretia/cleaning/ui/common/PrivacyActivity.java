/*
 * Shows a placeholder, asks the server for the parameter coded privacyPolicy, and replaces the
 * placeholder with the answer's value rendered as HTML. The title comes from the "title" extra
 * when it is non-empty. Here only a 4002 answer with arg1 10021 replaces the placeholder.
 */
package com.briretia.cleaning.ui.common;

import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.chuizi.base.util.GsonUtil;
import com.chuizi.base.util.StringUtil;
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
 * 隐私政策
 */
public class PrivacyActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.scroll)
    ScrollView scroll;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case 4002:
                NewsResponse res = (NewsResponse) msg.obj;
                // arg1 carries the request code passed to postMethod, which tells this answer
                // apart from others on the same handler.
                if (msg.arg1 == 10021) {
                    hideProgress();
                    ParamSignalBean bean = (ParamSignalBean) GsonUtil.map2Bean(res.getData(), ParamSignalBean.class);
                    // An answer that doesn't parse or has an empty value keeps the placeholder
                    // text.
                    if (bean != null && !StringUtil.isNullOrEmpty(bean.getValue())) {
                        tvContent.setText(Html.fromHtml(bean.getValue()));
                    }
                }
                break;
        }
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        String title = getIntent().getStringExtra("title");
        topTitle.setTitle(!StringUtil.isNullOrEmpty(title) ? title : "隐私政策");
        topTitle.setBgColor(3, this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                finish();
            }
        });
        // The placeholder shows until the answer arrives and stays if it never does.
        tvContent.setText("隐私政策");
        getPrivacyPolicy();
    }

    private void getPrivacyPolicy() {
        Map<String, String> params = new HashMap<>();
        params.put("code", "privacyPolicy");
        // 10021 is passed as both request code and tag, and the activity is passed so a rejected
        // token can log the user out.
        UserApi.postMethod(handler, mContext, 10021, 10021, params,
                Urls.APPPARAM, (BaseActivity) mContext);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.common_activity_privacy;
    }
}
