// Stand-in for the unserved XPopup 2.x (com.lxj.xpopup): popup attached below (or, near the screen bottom, above) the Builder's atView.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;

public abstract class AttachPopupView extends BasePopupView {

    public boolean isShowUp;

    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected void placeWindow(Window window) {
        if (popupInfo.atView == null) {
            isShowUp = false;
            super.placeWindow(window);
            return;
        }
        int[] location = new int[2];
        popupInfo.atView.getLocationOnScreen(location);
        isShowUp = location[1] + popupInfo.atView.getHeight() > getResources().getDisplayMetrics().heightPixels / 2;
        placeAtView(window, isShowUp, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
