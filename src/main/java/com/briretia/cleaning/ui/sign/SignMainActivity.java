/*
 * Shows a new SignFragment inside frame_layout of sign_activity. commitAllowingStateLoss lets the
 * swap go ahead even after the activity's state has been saved, though that change may then be
 * lost on restore.
 */
package com.briretia.cleaning.ui.sign;

import androidx.fragment.app.FragmentTransaction;

import com.briretia.cleaning.R;
import com.briretia.cleaning.base.BaseActivity;
import com.briretia.cleaning.ui.SignFragment;

/**
 * 签到打卡
 */
public class SignMainActivity extends BaseActivity {

    @Override
    protected void onInitView() {
        super.onInitView();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_layout, SignFragment.newInstance());
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.sign_activity;
    }

}
