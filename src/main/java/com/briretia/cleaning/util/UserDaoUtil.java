/*
 * Saves the logged-in user's fields into the PreferencesManager singleton under fixed keys and
 * clears them through the same singleton; passing a null user is treated as a logout.
 */
package com.briretia.cleaning.util;

import android.content.Context;

import com.briretia.cleaning.model.UserBean;

public class UserDaoUtil {
    private Context mContext;


    /**
     * Writes each field under its key and then sets isLogin to true; a null user skips all writes
     * and calls deleteAll(false) instead.
     */
    public void insertInTx(UserBean user) {
        PreferencesManager pre = PreferencesManager.getInstance();
        if(user != null) {
            pre.putString("realName", user.getRealName());
            pre.putString("phone", user.getPhone());
            pre.putString("headerImage", user.getHeaderImage());
            pre.putInt("sex", user.getSex());
            pre.putInt("type", user.getType());
            pre.putString("loginUserId", user.getId());
            pre.putInt("jpushSequence", user.getJpushSequence());
            pre.putString("token", user.getToken());
            pre.putBoolean("isLogin", true);
        } else {
            deleteAll(false);
        }

    }

    /**
     * 删除用户
     */
    public void deleteAll(boolean isLogin) {
        // Delegates entirely to clearUserInfo, so which keys survive for a given flag is decided
        // there.
        PreferencesManager pre = PreferencesManager.getInstance();
        pre.clearUserInfo(isLogin);
    }


    public void update(UserBean user) {

    }

}
