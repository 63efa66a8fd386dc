/*
 * On each broadcast received, checks connectivity with NetWorkHelper, logs the result and posts it
 * as a NetworkChangeEvent on the default EventBus.
 */
package com.briretia.cleaning.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.chuizi.base.control.NetWorkHelper;
import com.chuizi.base.event.NetworkChangeEvent;

import org.greenrobot.eventbus.EventBus;

public class NetworkConnectChangedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean isconnection = NetWorkHelper.isNetConnected(context);
        Log.d("当前网络", "onReceive: 当前网络 " + isconnection);
        EventBus.getDefault().post(new NetworkChangeEvent(isconnection));
    }
}
