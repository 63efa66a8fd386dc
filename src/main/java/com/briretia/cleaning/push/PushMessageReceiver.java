/*
 * Receives JPush callbacks: most are only logged, custom messages and registration are rebroadcast
 * as app intents, and tag, alias and mobile-number results go to TagAliasOperatorHelper before the
 * superclass handles them. Opening a notification calls processCustomMessageClick, which checks
 * the stored show-message setting and then calls jumpToPage. jumpToPage parses the notification
 * extras as JSON, maps a numeric type to a target activity or an EventBus post, and starts the
 * activity. Any exception while parsing or starting falls back to opening MainActivity.
 */
package com.briretia.cleaning.push;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.chuizi.base.util.StringUtil;
import com.briretia.cleaning.ui.MainActivity;
import com.briretia.cleaning.ui.commend.show.CommendShowListActivity;
import com.briretia.cleaning.ui.log.ToLogAdd;
import com.briretia.cleaning.ui.message.MessageListActivity;
import com.briretia.cleaning.ui.project.trainingPlan.TrainingPlanDetailActivity;
import com.briretia.cleaning.ui.project.trainingPlan.TraningingPlanListActivity;
import com.briretia.cleaning.ui.question.activity.QuestionFeedBackActivity;
import com.briretia.cleaning.ui.question.activity.QuestionFeedbackDetailActivity;
import com.briretia.cleaning.ui.tools.activity.ToolApplyActivity;
import com.briretia.cleaning.ui.tools.activity.ToolApplyDetailActivity;
import com.briretia.cleaning.ui.tools.activity.ToolCheckActivity;
import com.briretia.cleaning.util.PreferencesManager;
import com.briretia.cleaning.util.UserUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class PushMessageReceiver extends JPushMessageReceiver {
    private static final String TAG = "JIGUANG-PushMessageReceiver";


    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        Log.e(TAG, "[onMessage] " + customMessage);
        // The message body goes out under the extra key "msg" with this action string, so any
        // receiver registered for that action gets it.
        Intent msgIntent = new Intent("com.jiguang.demo.message");
        msgIntent.putExtra("msg", customMessage.message);
        context.sendBroadcast(msgIntent);
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        Log.e(TAG, "[onNotifyMessageArrived] " + notificationMessage);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        Log.e(TAG, "[onNotifyMessageDismiss] " + notificationMessage);
    }

    @Override
    public void onRegister(Context context, String s) {
        Log.e(TAG, "[onRegister] " + s);
        // Only the action is broadcast; the registration id is logged but not put on the intent.
        Intent registrationIdIntent = new Intent("com.jiguang.demo.register");
        context.sendBroadcast(registrationIdIntent);
    }

    @Override
    public void onConnected(Context context, boolean b) {
        Log.e(TAG, "[onConnected] " + b);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        Log.e(TAG, "[onCommandResult] " + cmdMessage);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // The helper sees each result first, and the superclass default runs after it.
        TagAliasOperatorHelper.getInstance().onTagOperatorResult(context, jPushMessage);
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onCheckTagOperatorResult(context, jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onAliasOperatorResult(context, jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onMobileNumberOperatorResult(context, jPushMessage);
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        super.onNotificationSettingsCheck(context, isOn, source);
        Log.e(TAG, "[onNotificationSettingsCheck] isOn:" + isOn + ",source:" + source);
    }

    /**
     * 消息点击
     */
    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        Log.e(TAG, "[onNotifyMessageOpened] " + message);
        // Only notificationExtras is passed on, so the notification's title and body play no part
        // in choosing a screen.
        processCustomMessageClick(context,message.notificationExtras);
    }

    private void jumpToPage(Context mContext, String extras){
        try {
            Intent n = new Intent();
            // A data URI built from the current time makes each intent differ from earlier ones
            // with the same target class.
            n.setData(Uri.parse("custom://" + System.currentTimeMillis()));
            // NEW_TASK is needed because this context is not an Activity, and starting an activity
            // from such a context requires the flag.
            n.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // These defaults apply when a key is missing: type 0 reaches the default branch, and
            // id stays null.
            int type = 0;
            String content = "";
            String url = "";
            String id = null;
            JSONObject jo = new JSONObject(extras);
            if (jo.has("type")) {
                // The type arrives as a string and is parsed. A non-numeric value throws
                // NumberFormatException, and malformed JSON throws JSONException; the catch below
                // turns either into opening MainActivity.
                type = Integer.parseInt(jo.getString("type"));
            }
            if (jo.has("url")){
                url = jo.getString("url");
            }
            if (jo.has("content")){
                content = jo.getString("content");
            }
            if(jo.has("id")){
                id = jo.getString("id");
            }
            // Example: extras {"type":"16","id":"5"} put orderId "5" on the intent and target
            // ToolApplyDetailActivity, while the same type with no id targets ToolCheckActivity.
            switch (type){
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                    // These types set no target class, and the intent still reaches startActivity
                    // below carrying only its data URI and flags.
                    EventBus.getDefault().post(new ToLogAdd());
                    break;
                case 7:
                case 8:
                    n.setClass(mContext, CommendShowListActivity.class);
                    break;
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                    // A null or empty id selects the list screen; otherwise the id goes to the
                    // detail screen under the extra "id".
                    if(!StringUtil.isNullOrEmpty(id)){
                        n.putExtra("id",id);
                        n.setClass(mContext, QuestionFeedbackDetailActivity.class);
                    }else {
                        n.setClass(mContext, QuestionFeedBackActivity.class);
                    }
                    break;
                case 15:
                case 16:
                    if(!StringUtil.isNullOrEmpty(id)){
                        // The tool cases pass the id under "orderId" rather than "id".
                        n.putExtra("orderId",id);
                        n.setClass(mContext, ToolApplyDetailActivity.class);
                    }else {
                        n.setClass(mContext, ToolCheckActivity.class);
                    }
                    break;
                case 17:
                case 18:
                    if(!StringUtil.isNullOrEmpty(id)){
                        n.putExtra("orderId",id);
                        n.setClass(mContext, ToolApplyDetailActivity.class);
                    }else {
                        // Types 17-18 and 19-20 differ only in the type extra, 1 versus 2, handed
                        // to ToolApplyActivity; position is 1 for both.
                        n.putExtra("type",1);
                        n.putExtra("position",1);
                        n.setClass(mContext, ToolApplyActivity.class);
                    }
                    break;
                case 19:
                case 20:
                    if(!StringUtil.isNullOrEmpty(id)){
                        n.putExtra("orderId",id);
                        n.setClass(mContext, ToolApplyDetailActivity.class);
                    }else {
                        n.putExtra("type",2);
                        n.putExtra("position",1);
                        n.setClass(mContext, ToolApplyActivity.class);
                    }
                    break;
                case 21:
                    // Without an id, only role 1 gets a target class, so for other roles the
                    // intent goes to startActivity without one, as with types 1-6.
                    if(!StringUtil.isNullOrEmpty(id)){
                        n.putExtra("id",id);
                        n.setClass(mContext, TrainingPlanDetailActivity.class);
                    }else {
                        // 只有角色 1 有计划列表页
                        if(UserUtil.getUserRole()==1){//学校
                            n.setClass(mContext, TraningingPlanListActivity.class);
                        }
                    }
                    break;
                    default:
                        // Type 0 from a missing key, and any number outside 1-21, lands here.
                        n.setClass(mContext, MessageListActivity.class);
                        break;
            }
            // The launch sits inside the try, so a failure to start the activity also ends in the
            // MainActivity fallback.
            mContext.startActivity(n);
        }catch (Exception e){
            // The fallback builds a fresh intent with the same kind of unique URI and the NEW_TASK
            // flag and opens the main screen.
            Intent n = new Intent();
            n.setData(Uri.parse("custom://" + System.currentTimeMillis()));
            n.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            n.setClass(mContext, MainActivity.class);
            mContext.startActivity(n);
            Log.e(TAG,"meiyoutype");
        }
    }

    /**
     * The setting is read from PreferencesManager on every click, so a change applies to the next
     * notification opened.
     */
    private boolean isCanShow(){
        return PreferencesManager.getInstance().isShowMessage();
    }

    /**
     * 处理通知点击事件
     */
    private void processCustomMessageClick(Context mContext, String extras) {
        try {
            // When the setting is off, opening a notification starts nothing from here; exceptions
            // from either call are only printed.
            if(isCanShow()){
                jumpToPage(mContext,extras);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        Log.e(TAG, "[onMultiActionClicked] 用户点击了通知栏按钮");
        // The button's extra is read from the intent's extras; a missing key gives null, which is
        // handled just below.
        String nActionExtra = intent.getExtras().getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");

        //开发者根据不同 Action 携带的 extra 字段来分配不同的动作。
        if (nActionExtra == null) {
            Log.d(TAG, "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
            return;
        }
        // Each branch only logs; no button leads to any navigation.
        if (nActionExtra.equals("my_extra1")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮一");
        } else if (nActionExtra.equals("my_extra2")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮二");
        } else if (nActionExtra.equals("my_extra3")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮三");
        } else {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮未定义");
        }
    }
}
