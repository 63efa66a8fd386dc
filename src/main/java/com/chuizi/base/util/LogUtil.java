/*
 * Writes debug log lines, printing a null message as the text "null" instead of a missing value,
 * and shows short toasts for a given context.
 */
package com.chuizi.base.util;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class LogUtil {

    public static void showLog(String tag, String msg) {
        Log.d(tag, msg == null ? "null" : msg);
    }

    public static void showToastMsg(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
