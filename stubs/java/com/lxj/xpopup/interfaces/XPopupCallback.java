// Stand-in for the unserved XPopup 2.x (com.lxj.xpopup): popup life-cycle callback.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public interface XPopupCallback {
    void onDismiss(BasePopupView popupView);

    /**
     * Returning true consumes the back key, so the popup stays.
     */
    boolean onBackPressed(BasePopupView popupView);
}
