// Stand-in for the unserved XPopup 2.x (com.lxj.xpopup): the options an XPopup.Builder hands to its popup.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public View atView;
    public XPopupCallback xPopupCallback;
    public boolean moveUpToKeyboard = true;
    public boolean autoOpenSoftInput;
}
