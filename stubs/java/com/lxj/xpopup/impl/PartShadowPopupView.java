// Stand-in for the unserved XPopup 2.x (com.lxj.xpopup): full-width drop-down shown below the Builder's atView.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;

import com.lxj.xpopup.core.AttachPopupView;

public abstract class PartShadowPopupView extends AttachPopupView {
    public PartShadowPopupView(Context context) {
        super(context);
    }

    @Override
    protected void placeWindow(Window window) {
        if (popupInfo.atView == null) {
            super.placeWindow(window);
            return;
        }
        isShowUp = false;
        placeAtView(window, false, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
