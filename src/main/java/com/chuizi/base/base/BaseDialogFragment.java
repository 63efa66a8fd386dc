/*
 * Gives dialog-style fragments the same structure as the page bases: a handler on the main looper
 * routed to handleMsg, a stored host Activity used for toasts and the shared loading spinner, and
 * onInitView once the views exist. The window setup happens inside onCreateView, before the
 * dialog's content is set, because a window feature must be requested before any content is added.
 */
package com.chuizi.base.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import com.chuizi.base.control.DailogShowUtil;

/**
 * Base of dialogs whose whole look is their own layout: no title, a clear window background. The
 * layout from getLayoutResource is inflated and bound with ButterKnife, then onInitView runs.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * Assigned in onAttach, so it is null until the fragment is attached.
     */
    protected Activity mContext;

    protected Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            handleMsg(msg);
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is known after super.onAttach, so getActivity returns it here.
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getDialog is null when the fragment is embedded as a plain view instead of shown as a
        // dialog, and the window setup is skipped then.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (dialog.getWindow() != null) {
                // A clear background lets the layout's own shape and corners show instead of the
                // default dialog frame.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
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

    public void showMessage(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    public void showProgress(String msg) {
        // dialogShow needs an Activity that is not finishing, so before onAttach, while mContext
        // is still null, this returns without showing anything.
        DailogShowUtil.dialogShow(mContext);
    }

    public void hideProgress() {
        DailogShowUtil.dialogDissmiss();
    }
}
