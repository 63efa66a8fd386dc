/*
 * Supplies shared fragment behavior: it keeps the host as a BaseActivity, registers with the
 * default EventBus while its view exists, and sends message, progress and error display to shared
 * toast and dialog helpers. Registration happens in onCreateView and unregistration in
 * onDestroyView, so a subclass overriding either must call super to keep the pair balanced. Any
 * open progress dialog is closed on pause, on view destruction and on handler message 4005. Login
 * flag and user id go through a PreferencesManager obtained on first use.
 */
package com.briretia.cleaning.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.chuizi.base.base.AbsBaseFragment;
import com.chuizi.base.control.DailogShowUtil;
import com.chuizi.base.control.ToastUtil;
import com.chuizi.base.event.NetworkChangeEvent;
import com.chuizi.base.widget.dialog.DialogManager;
import com.briretia.cleaning.model.UserBean;
import com.briretia.cleaning.util.PreferencesManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseFragment extends AbsBaseFragment {
    /**
     * Cast in onAttach, so attaching to a context that is not a BaseActivity throws
     * ClassCastException.
     */
    public BaseActivity mContext;
    /**
     * Holds the runtime subclass's simple name, so each subclass logs under its own name.
     */
    protected String TAG;

    /**
     * Fetched on first use by setUserData or getUserId rather than at construction.
     */
    private PreferencesManager preferencesManager;

    @Override
    public int getStatusBarHeight() {
        int result = 0;
        // getIdentifier yields 0 when the platform has no such dimension, which leaves the result
        // at 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = (BaseActivity) context;
        TAG = this.getClass().getSimpleName();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes any progress dialog so it does not stay on screen after the fragment leaves the
        // foreground.
        hideProgress();
    }

    protected void setUserData(UserBean user) {
        if (preferencesManager == null) {
            preferencesManager = PreferencesManager.getInstance();
        }
        // Marks the session as logged in under the isLogin key.
        preferencesManager.putBoolean("isLogin", true);
    }

    public Long getUserId() {
        if (preferencesManager == null) {
            preferencesManager = PreferencesManager.getInstance();
        }
        // Returns 0 when no id has been stored under userIdLogin.
        return preferencesManager.getLong("userIdLogin", 0L);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // EventBus rejects registering a class with no @Subscribe method; onNetworkChangeEvent
        // supplies one.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hideProgress();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showMessage(String msg) {
        // One fixed message text is dropped silently; any other text, null included, goes to
        // ToastUtil.
        if("\u5f53\u5929\u6ca1\u6709\u8349\u7a3f\u65e5\u5fd7".equals(msg)){
            return;
        }
        ToastUtil.show(msg, mContext);
    }

    @Override
    public void showProgress(String msg) {
        // The msg text is not shown; both overloads open the same shared dialog against the host
        // activity.
        DailogShowUtil.dialogShow(mContext);
    }

    @Override
    public void showProgress(String msg, int type) {
        DailogShowUtil.dialogShow(mContext);
    }

    @Override
    public void hideProgress() {
        DailogShowUtil.dialogDissmiss();
    }

    @Override
    public void showErrorMessage(String title, String content) {
        // The confirm click only dismisses the dialog with its animation.
        DialogManager.showErrorDialog(mContext, title, content, new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
            }
        });
    }

    /**
     * 处理消息的回调
     *
     * @param msg
     */
    @Override
    protected void handleMsg(Message msg) {
        switch (msg.what) {
            case 4005:
                hideProgress();
                break;
        }
    }

    @Override
    protected void onInitView() {
    }

    @Override
    protected int getLayoutResource() {
        return 0;
    }

    /**
     * Runs on the main thread and does nothing, but its presence lets register in onCreateView
     * succeed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkChangeEvent(NetworkChangeEvent event) {
    }
}
