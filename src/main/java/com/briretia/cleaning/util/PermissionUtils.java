package com.briretia.cleaning.util;

import android.app.Activity;

public final class PermissionUtils {

    private PermissionUtils() {
    }

    /**
     * The screen that asks for permissions; Utils never tracks it as the top activity.
     */
    public static class PermissionActivity extends Activity {
    }
}
