package com.briretia.cleaning;

import android.app.Application;
import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.lzy.okgo.OkGo;
import com.briretia.cleaning.util.Utils;

/**
 * Sets up what the screens use without setting it up themselves: the static instance (read by
 * PreferencesManager from the first Activity.attachBaseContext on), Utils, OkGo and push.
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        instance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        OkGo.getInstance().init(this);
        JPushInterface.init(this);
    }
}
