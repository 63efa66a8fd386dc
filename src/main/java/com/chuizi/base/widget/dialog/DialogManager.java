/*
 * Builds, shows and returns a SweetAlert error dialog, so a caller can keep the reference to
 * change or dismiss it later.
 */
package com.chuizi.base.widget.dialog;

import android.content.Context;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class DialogManager {

    /**
     * An error alert with one confirm button that runs the given listener.
     */
    public static SweetAlertDialog showErrorDialog(Context context, String title, String content,
                                                   SweetAlertDialog.OnSweetClickListener listener) {
        // Each setter in the chain returns the same dialog, which is why the result can be
        // assigned directly.
        SweetAlertDialog dialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
                .setTitleText(title)
                .setContentText(content)
                .setConfirmClickListener(listener);
        dialog.show();
        return dialog;
    }
}
