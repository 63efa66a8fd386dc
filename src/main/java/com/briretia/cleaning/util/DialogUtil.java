/*
 * Shows XPopup confirm dialogs on the my_confim_popup layout with the cancel button kept visible;
 * the methods differ only in title and whether the back key is intercepted.
 */
package com.briretia.cleaning.util;

import android.content.Context;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.briretia.cleaning.R;

public class DialogUtil {

    /***
     * title 标题
     * content 内容
     * cancel 取消按钮文字
     * confirm 确定按钮文字
     * cancelListener 取消按钮点击事件
     * confirmListener 确定按钮点击事件
     */
    public static void showDailog(Context context,String title,String content,String cancel,String confirm,
                                  OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        new XPopup.Builder(context)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public boolean onBackPressed(BasePopupView popupView) {
                        // Returning true marks the back press as handled, so the back key does not
                        // dismiss this dialog.
                        return true;
                    }
                })
                .asConfirm(title,content,cancel,confirm,
                        confirmListener, cancelListener, false, R.layout.my_confim_popup)
                .show();
    }

    /**
     * Same dialog with the fixed title 温馨提示 and default back key handling.
     */
    public static void showDialog(Context context, String content, String cancel, String confirm,
                                  OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        new XPopup.Builder(context)
                .asConfirm("温馨提示", content,
                        cancel, confirm,
                        confirmListener,
                        cancelListener,
                        false,R.layout.my_confim_popup)
                .show();
    }

    /**
     * Identical to showDailog except that the back key is not intercepted.
     */
    public static void showOKDialog(Context context,String title,String content,String cancel,String confirm,
                                  OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        new XPopup.Builder(context)
                .asConfirm(title,content,cancel,confirm,
                        confirmListener, cancelListener, false, R.layout.my_confim_popup)
                .show();
    }
}
