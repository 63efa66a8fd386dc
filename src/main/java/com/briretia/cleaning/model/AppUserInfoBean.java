/*
 * Wraps one UserBean in a BaseBean subclass, read and written through a plain getter and setter.
 */
package com.briretia.cleaning.model;

public class AppUserInfoBean extends BaseBean {
    private UserBean userInfo;


    public UserBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserBean userInfo) {
        this.userInfo = userInfo;
    }
}
