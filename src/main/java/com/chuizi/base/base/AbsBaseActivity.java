package com.chuizi.base.base;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.chuizi.base.control.DailogShowUtil;
import com.chuizi.base.control.ScreenUtil;
import com.chuizi.base.widget.dialog.DialogManager;

/**
 * Base of every screen: sets the layout from getLayoutResource, binds the views with ButterKnife
 * and then calls onInitView. Messages sent to handler arrive in handleMsg on the main thread.
 */
public abstract class AbsBaseActivity extends AppCompatActivity {

    protected Activity mContext;
    protected int displayWidth;

    protected Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            handleMsg(msg);
        }
    };

    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        displayWidth = ScreenUtil.getScreenWidth(this);
        int layout = getLayoutResource();
        if (layout != 0) {
            setContentView(layout);
        }
        ButterKnife.bind(this);
        onInitView();
    }

    protected abstract int getLayoutResource();

    protected void onInitView() {
    }

    protected void handleMsg(Message msg) {
    }

    /**
     * Shows this screen's loading dialog; the text is not shown.
     */
    public void showProgress(String msg) {
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = DailogShowUtil.createDialog(this);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * Safe to call at any time, also when nothing shows or the window has gone.
     */
    public void hideProgress() {
        if (loadingDialog != null) {
            try {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            } catch (Exception e) {
                // The window is already gone.
            }
        }
    }

    public void showMessage(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showErrorMessage(String title, String msg) {
        DialogManager.showErrorDialog(this, title, msg, new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
            }
        });
    }

    /**
     * This base has no swipe-to-go-back gesture, so there is nothing to switch.
     */
    public void setSwipeBackEnable(boolean enable) {
    }
}
