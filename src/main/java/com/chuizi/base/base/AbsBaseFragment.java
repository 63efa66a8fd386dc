/*
 * Gives content fragments a layout-driven view, a main-thread message handler and helpers for
 * toasts, loading and error dialogs, with subclasses supplying only the layout id and their setup.
 * The loading helpers go through DailogShowUtil's one static dialog, owned by the host Activity,
 * so hideProgress on any page closes whatever loading dialog is up, even one that another screen
 * opened.
 */
package com.chuizi.base.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.chuizi.base.control.DailogShowUtil;
import com.chuizi.base.control.StatusBarUtil;
import com.chuizi.base.widget.dialog.DialogManager;

/**
 * Base of every page: onCreateView inflates getLayoutResource and binds the views with
 * ButterKnife; onInitView runs once onCreateView has returned, so subclasses that bind again there
 * are done first. Messages sent to handler arrive in handleMsg on the main thread.
 */
public abstract class AbsBaseFragment extends Fragment {

    protected int displayWidth;

    protected Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            handleMsg(msg);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false for attachToRoot returns the inflated layout itself, and the fragment
        // manager adds it to the container.
        View view = inflater.inflate(getLayoutResource(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onInitView();
    }

    protected abstract int getLayoutResource();

    protected void onInitView() {
    }

    protected void handleMsg(Message msg) {
    }

    public int getStatusBarHeight() {
        // requireContext throws IllegalStateException while the fragment is not attached, so call
        // this only after attach.
        return StatusBarUtil.getStatusBarHeight(requireContext());
    }

    public void showMessage(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public void showProgress(String msg) {
        // getActivity is null once the fragment is detached, and dialogShow then returns without
        // showing, because it needs an Activity that is not finishing.
        DailogShowUtil.dialogShow(getActivity());
    }

    public void showProgress(String msg, int type) {
        // The type is ignored, so every variant shows the same spinner.
        showProgress(msg);
    }

    public void hideProgress() {
        DailogShowUtil.dialogDissmiss();
    }

    public void showErrorMessage(String title, String msg) {
        DialogManager.showErrorDialog(getActivity(), title, msg, new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
            }
        });
    }
}
