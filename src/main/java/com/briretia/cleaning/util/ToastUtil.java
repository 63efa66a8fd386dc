/*
 * Shows short toasts from a text or a string resource, using the application context so callers
 * need no Activity.
 */
package com.briretia.cleaning.util;

import android.widget.Toast;

import com.briretia.cleaning.MyApplication;

public class ToastUtil {

    public static void showToast(String message) {
        Toast.makeText(MyApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(int messageRes) {
        Toast.makeText(MyApplication.getInstance(), messageRes, Toast.LENGTH_SHORT).show();
    }
}
