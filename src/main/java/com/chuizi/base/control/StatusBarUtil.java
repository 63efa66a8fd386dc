/*
 * Adjusts an Activity's status bar through window flags and decor view flags: a transparent bar
 * with the content drawn under it, and dark or light icons. The icon methods change only the
 * light-status-bar bit and keep every other flag, so they can follow setNoStauts without undoing
 * its layout flags.
 */
package com.chuizi.base.control;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtil {

    /**
     * With noStatus the status bar turns transparent and the content is laid out beneath it, so a
     * screen that needs room for it adds a spacer of getStatusBarHeight.
     */
    public static void setNoStauts(Activity activity, boolean noStatus) {
        // With false the window is left as it is, and nothing set earlier is restored.
        if (!noStatus) {
            return;
        }
        Window window = activity.getWindow();
        // setStatusBarColor takes effect only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and
        // FLAG_TRANSLUCENT_STATUS clear, so both flags are arranged before the colour is set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        // OR keeps the existing flags; LAYOUT_FULLSCREEN lets content start at the top edge, and
        // LAYOUT_STABLE keeps the insets steady when bars show or hide.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * Dark status bar icons are available from Android 6.0.
     */
    public static boolean isSupportStatusBarFontChange() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static void setStatusBarLightMode(Activity activity) {
        if (!isSupportStatusBarFontChange()) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        // Setting the bit draws dark icons, for a light bar.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void setStatusBarDarkMode(Activity activity) {
        if (!isSupportStatusBarFontChange()) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        // AND NOT clears only this bit, so the icons turn white again and the other flags stay.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the platform's status_bar_height dimen by name; when it is missing the id is 0
        // and the height stays 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
}
