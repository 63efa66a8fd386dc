package com.chuizi.base.control;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * The shared loading dialog: one at a time, shown over the given Activity.
 */
public class DailogShowUtil {

    private static Dialog dialog;

    public static void dialogShow(Context context) {
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        if (dialog != null && dialog.isShowing() && dialog.getOwnerActivity() == context) {
            return;
        }
        dialogDissmiss();
        dialog = createDialog(context);
        dialog.show();
    }

    public static void dialogDissmiss() {
        if (dialog != null) {
            try {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (Exception e) {
                // The window of a destroyed Activity is already gone.
            }
            dialog = null;
        }
    }

    /**
     * A small spinner with no title and a clear background. Tapping outside does not close it.
     */
    public static Dialog createDialog(Context context) {
        Dialog d = new Dialog(context);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(new ProgressBar(context));
        d.setCanceledOnTouchOutside(false);
        if (d.getWindow() != null) {
            d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            d.getWindow().setDimAmount(0f);
        }
        if (context instanceof Activity) {
            d.setOwnerActivity((Activity) context);
        }
        return d;
    }
}
