/*
 * Displays a status result screen. onCreate binds the views, reads the jumpType, status,
 * failReason and orderId extras, and hides the cancel button. Only jumpType 2 shows that button
 * and fills in a success image, a title, two text lines and a confirm label, and both buttons then
 * finish the activity. onInitView sets the status title, the background and a back button that
 * finishes the page.
 */
package com.briretia.cleaning.ui.common;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chuizi.base.widget.MyTitleView;
import com.briretia.cleaning.R;
import com.briretia.cleaning.base.BaseActivity;

/**
 * 认证完成页面
 */
public class IdentifyStatusActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_status_one)
    TextView tvStatusOne;
    @BindView(R.id.tv_status_two)
    TextView tvStatusTwo;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    private int jumpType;
    private String orderId;
    private String failReason;
    private int status;

    @Override
    protected int getLayoutResource() {
        return R.layout.common_activity_status;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Missing extras default to 0 for the ints and null for the strings. Without "jumpType",
        // the page keeps the layout's default texts and the cancel button stays hidden.
        jumpType = getIntent().getIntExtra("jumpType", 0);
        status = getIntent().getIntExtra("status", 0);
        failReason = getIntent().getStringExtra("failReason");
        orderId = getIntent().getStringExtra("orderId");
        // Hidden first so that any jumpType other than 2 leaves the cancel button gone.
        tvCancel.setVisibility(View.GONE);
        // 订单支付成功
        if (jumpType == 2) {
            tvCancel.setVisibility(View.VISIBLE);
            ivStatus.setImageResource(R.mipmap.identify_success);
            topTitle.setTitle("提交结果");
            tvStatusOne.setText("支付成功!");
            tvStatusTwo.setText("详情请在‘个人中心-我的课程’查看");
            tvConfirm.setText("查看课程");
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            // Both buttons only close this page; neither one starts another screen.
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        topTitle.setTitle("认证状态");
        topTitle.setBgColor(3, this);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                finish();
            }
        });

    }

}
