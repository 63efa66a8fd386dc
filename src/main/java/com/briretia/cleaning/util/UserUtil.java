/*
 * Static helpers that read and write the signed-in user's session values (login flag, ids, phone,
 * password, token, project and language) through the PreferencesManager singleton, plus device and
 * number-formatting helpers. Each getter falls back to a fixed default, usually an empty string, 0
 * or false, when its key has not been stored. The system language alone lives in its own private
 * SharedPreferences file. inintJiPush reads the stored jpushSequence and login flag to bind or
 * clear the JPush alias and tag, and records the outcome in the isSetAlias flag so a repeated call
 * while logged in does not bind again.
 */
package com.briretia.cleaning.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.wifi.WifiManager;

import cn.jpush.android.api.JPushInterface;

import com.chuizi.base.manager.UiManager;
import com.chuizi.base.util.LogUtil;
import com.chuizi.base.util.StringUtil;
import com.briretia.cleaning.MyApplication;
import com.briretia.cleaning.ui.common.AgreementActivity;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class UserUtil {
    public static final int PAGESIZE = 20;
    // 登录
    public static boolean isLogin() {
        // Reads the stored isLogin flag; false when it was never written.
        return PreferencesManager.getInstance().getBoolean("isLogin", false);
    }

    // 用户名
    public static String getUsername() {
        return PreferencesManager.getInstance().getString("realName", "");
    }

    // 用户id
    public static String getUserId() {
        return PreferencesManager.getInstance().getString("loginUserId", "");
    }

    // 手机号
    public static boolean setPhone(String phone) {
        return PreferencesManager.getInstance().putString("phone", phone);
    }
    //密码
    public static boolean setPwd(String pwd) {
        return PreferencesManager.getInstance().putString("pwd", pwd);
    }

    public static String getPwd() {
        return PreferencesManager.getInstance().getString("pwd", "");
    }

    // 登陆的手机号
    public static boolean setLoginPhone(String loginPhone) {
        return PreferencesManager.getInstance().putString("loginPhone", loginPhone);
    }

    public static String getLoginPhone() {
        return PreferencesManager.getInstance().getString("loginPhone", "");
    }

    // 总监id
    public static boolean setDirectorIds(String directorIds) {
        // Any value that StringUtil.isNullOrEmpty accepts is stored as an empty string, so
        // getDirectorIds returns "" for it, the same as when nothing was ever stored.
        return PreferencesManager.getInstance().putString("directorIds", StringUtil.isNullOrEmpty(directorIds) ? "" : directorIds);
    }

    public static String getDirectorIds() {
        return PreferencesManager.getInstance().getString("directorIds", "");
    }
    // 监控id
    public static boolean setMonitorIds(String monitorIds) {
        // Same empty-value handling as setDirectorIds.
        return PreferencesManager.getInstance().putString("monitorIds", StringUtil.isNullOrEmpty(monitorIds) ? "" : monitorIds);
    }

    public static String getMonitorIds() {
        return PreferencesManager.getInstance().getString("monitorIds", "");
    }

    //所属项目id
    public static boolean setProjectId(String projectId) {
        // Same empty-value handling as setDirectorIds.
        return PreferencesManager.getInstance().putString("projectId", StringUtil.isNullOrEmpty(projectId) ? "" : projectId);
    }

    public static String getProjectId() {
        return PreferencesManager.getInstance().getString("projectId", "");
    }
    //所属项目名称
    public static boolean setProjectName(String projectName) {
        // Same empty-value handling as setDirectorIds.
        return PreferencesManager.getInstance().putString("projectName", StringUtil.isNullOrEmpty(projectName) ? "" : projectName);
    }

    public static String getProjectName() {
        return PreferencesManager.getInstance().getString("projectName", "");
    }
    //手机号
    public static String getPhone() {
        return PreferencesManager.getInstance().getString("phone", "");
    }
    /**
     * 设置APP应用语言..
     */
    public static String getLanguage() {
        return PreferencesManager.getInstance().getString("language", "");
    }

    public static void setLanguage(String language) {

        // Unlike the setters above, the boolean result of putString is discarded here.
        PreferencesManager.getInstance().putString("language", language);

    }

    public static void setSystemLanguage(String language) {
        // Uses a separate private SharedPreferences file named system_language rather than
        // PreferencesManager; commit writes synchronously before returning.
        SharedPreferences.Editor editor = MyApplication.getInstance().getSharedPreferences("system_language", Context.MODE_PRIVATE).edit();
        editor.putString("system_language_set", language);
        editor.commit();
    }

    public static String getSystemLanguage() {
        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences("system_language", Context.MODE_PRIVATE);
        // Falls back to "ar" when no system language has been saved.
        String language = sp.getString("system_language_set", "ar");
        return language;
    }

    public static int getUserRole() {
        // Role is stored as an int under the key type; 0 when absent.
        return PreferencesManager.getInstance().getInt("type", 0);
    }

    public static boolean isWifiOpened(Context context) {
        boolean isOpen;
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Reports whether the Wi-Fi radio is enabled, not whether a network is connected.
        isOpen = wm.isWifiEnabled();
        return isOpen;
    }

    public static boolean isWiFi(Context context) {
        // True only when Wi-Fi is enabled and the isWIFIPlay preference equals 1; any other stored
        // value, including the default 0, gives false.
        return isWifiOpened(context) && PreferencesManager.getInstance().getInt("isWIFIPlay", 0) == 1;
    }

    //user token
    public static String getUserToken() {
        return PreferencesManager.getInstance().getString("token", "");
    }


    /**
     * 获取VersionName
     *
     * @param context
     * @return
     */
    public static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            // ---get the package info---
            PackageManager pm = context.getApplicationContext().getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
            // A null or empty versionName yields an empty string.
            if (versionName == null || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
            // On any failure, such as the package not being found, the exception is logged and the
            // initial empty string is returned.
            LogUtil.showLog("VersionInfo", "Exception");
        }
        return versionName;
    }

    public static Drawable getAPPIcon(Context context) {
        PackageManager pm = context.getPackageManager();
        ApplicationInfo info = null;
        try {
            info = pm.getApplicationInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return info.loadIcon(pm);
    }
    public static String double2String(double amount, int maximumFractionDigits) {

        // Default-locale formatter capped at maximumFractionDigits and without grouping
        // separators, so 12345.678 with 2 digits becomes 12345.68.
        NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setMaximumFractionDigits(maximumFractionDigits);
        nf.setGroupingUsed(false);
        String result = nf.format(amount);
        // Trailing-zero trimming only runs when the formatted text uses a dot as its decimal
        // separator.
        if (result.contains(".")) {
            String[] results = result.split("\\.");
            String left = results[0];
            String right = results[1];
            // Walks the fraction from its last digit backwards and cuts after the last non-zero
            // digit, so a fraction of "50" keeps "5"; if every digit is zero only the integer part
            // is returned.
            for (int i = right.length(); i > 0; i--) {
                if (!right.startsWith("0", i - 1)) {
                    return left + "." + right.substring(0, i);
                }
            }
            return left;
        } else {
            return result;
        }
    }
    public static String getRankStrLeft(double timeRankValue) {
        BigDecimal b = new BigDecimal(timeRankValue);
        double f1;

        // Values above 10000 are shown in units of ten thousand: 25000 becomes 2.5 and 123456
        // becomes 12.3456, formatted as "12.35"; exactly 10000 stays "10000". Pairs with
        // getRankStrRight, which supplies the suffix under the same condition.
        if (timeRankValue > 10000) {
            f1 = b.movePointLeft(4).doubleValue();
        } else {
            f1 = b.doubleValue();
        }
        return UserUtil.double2String(f1, 2);
    }
    public static String getRankStrRight(double timeRankValue) {

        // Same strict > 10000 threshold as getRankStrLeft, so the "w" suffix appears exactly when
        // the left part was scaled.
        return timeRankValue > 10000 ? "w" : "";

    }

    // 购物车
    public static int getCartNum(Context context) {
        // Cart count cached under carSize, 0 when absent.
        return PreferencesManager.getInstance().getInt("carSize", 0);
    }


    public static void inintJiPush(Context context) {

        Set<String> alasetset = new HashSet<>();
        // Resumes JPush first when it was stopped, before any alias or tag call.
        if (JPushInterface.isPushStopped(context)) {
            LogUtil.showLog("jpush", "JPUSH resumePush");
            JPushInterface.resumePush(context);
        }

        PreferencesManager preferencesManager = PreferencesManager.getInstance();

        // The stored sequence serves both as the request sequence number for the JPush calls and
        // as the suffix of the alias and tag, so 7 gives "userId7".
        int sequence = preferencesManager.getInt("jpushSequence", 0);

        if (sequence != 0) {
            alasetset.add("userId" + sequence);
            if (isLogin()) {
                boolean isSetAlase = preferencesManager.getBoolean("isSetAlias", false);

                // Once the alias has been set while logged in, later calls return here without
                // calling JPush again.
                if (isSetAlase) {
                    return;
                }

                JPushInterface.setAlias(context, sequence, "userId" + sequence);
                JPushInterface.setTags(context, sequence, alasetset);
                // The flag is set right after issuing the calls, not after JPush reports a result.
                preferencesManager.putBoolean("isSetAlias", true);

            } else {

                // Logged out: clear alias and tag and reset the flag so the next login binds
                // again.
                JPushInterface.deleteAlias(context, sequence);
                JPushInterface.deleteTags(context, sequence, alasetset);
                preferencesManager.putBoolean("isSetAlias", false);

            }
        } else {

            // With no stored sequence the tag set is empty and sequence 0 is passed to the delete
            // calls.
            JPushInterface.deleteAlias(context, sequence);
            JPushInterface.deleteTags(context, sequence, alasetset);
            preferencesManager.putBoolean("isSetAlias", false);

        }

    }

    /**
     * 打开协议页面
     * @param context
     * @param type
     */
    public static void xy(Context context,int type) {
        // The agreement type is passed under the key type to AgreementActivity via
        // UiManager.switcher.
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", type);
        UiManager.switcher(context, map, AgreementActivity.class);
    }
    //转换显示的数字
    public static String showNumber(int num){
        String str = num+"";
        // Integer division drops the remainder: 25000 shows as "2万" and 19999 as "1万", while 10000
        // itself is not above the threshold and shows "10000".
        if (num > 10000){
            str = num/10000 + "万";
        }
        return str;
    }
}
