package com.chuizi.base.widget.popwindow;

import android.widget.PopupWindow;

/**
 * A PopupWindow for share choices; the screens only keep a field of this type.
 */
public class SmartPopupWindow extends PopupWindow {
}
