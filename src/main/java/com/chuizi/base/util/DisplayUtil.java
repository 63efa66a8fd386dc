package com.chuizi.base.util;

import com.blankj.utilcode.util.Utils;

public class DisplayUtil {

    /**
     * A dimension resource in pixels, read through the application set up by Utils.init.
     */
    public static int getDimensPxOffset(int dimenRes) {
        return Utils.getApp().getResources().getDimensionPixelOffset(dimenRes);
    }
}
