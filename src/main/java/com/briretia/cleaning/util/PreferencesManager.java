/*
 * Stores app settings and small string lists in one private SharedPreferences file, cleaning_pre,
 * reached through a lazily created shared instance or a directly constructed one. Each typed put
 * and get opens that file through the held Context. Every write ends in commit(), which writes
 * synchronously and returns whether it succeeded. Named flags such as the first-time and
 * permission getters sit on putBoolean and getBoolean with fixed keys and defaults. Lists are kept
 * as a size key plus keys numbered from 0, which the clear methods walk to remove each entry
 * before removing the size key.
 */
package com.briretia.cleaning.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.briretia.cleaning.MyApplication;

import java.util.ArrayList;
import java.util.List;

public class PreferencesManager {

    /**
     * Assigned only by getInstance, on its first call, and reused after that.
     */
    private static PreferencesManager instance_;

    /**
     * The literal "cleaning_pre" in clearList, getArray and clearGoodsHistoryList names the same
     * file as this constant.
     */
    private final String PREFERENCE_NAME = "cleaning_pre";
    private final Context context_;

    public PreferencesManager(Context context) {
        super();
        this.context_ = context;
    }

    /**
     * Builds the shared instance from MyApplication.getInstance() on the first call. An object
     * made with the public constructor is a separate instance.
     */
    public static PreferencesManager getInstance() {
        if (instance_ == null) {
            instance_ = new PreferencesManager(MyApplication.getInstance());
        }

        return instance_;
    }


    /**
     * Removes one key and commits at once; if the key is absent, the stored data is unchanged.
     */
    public void clearData(String key) {
        context_.getSharedPreferences(PREFERENCE_NAME,
                Context.MODE_PRIVATE).edit().remove(key).commit();
    }

    public boolean putInt(String key, int value) {
        return context_.getSharedPreferences(PREFERENCE_NAME,
                Context.MODE_PRIVATE).edit().putInt(key, value).commit();
    }

    public int getInt(String key, int defauleValue) {
        return context_.getSharedPreferences(PREFERENCE_NAME,
                Context.MODE_PRIVATE).getInt(key, defauleValue);
    }

    public boolean putLong(String key, long value) {
        return context_.getSharedPreferences(PREFERENCE_NAME,
                Context.MODE_PRIVATE).edit().putLong(key, value).commit();
    }

    public long getLong(String key, long defaultValue) {
        return context_.getSharedPreferences(PREFERENCE_NAME,
                Context.MODE_PRIVATE).getLong(key, defaultValue);
    }

    public boolean putString(String key, String value) {
        return context_.getSharedPreferences(PREFERENCE_NAME,
                Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    public String getString(String key, String defaultValue) {
        return context_.getSharedPreferences(PREFERENCE_NAME,
                Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    /**
     * The boxed Float is unboxed when stored, so a null value throws NullPointerException.
     * getFloat likewise unboxes its default, so a null default also throws.
     */
    public boolean putFloat(String key, Float value) {
        return context_.getSharedPreferences(PREFERENCE_NAME,
                Context.MODE_PRIVATE).edit().putFloat(key, value).commit();
    }

    public Float getFloat(String key, Float defaultValue) {
        return context_.getSharedPreferences(PREFERENCE_NAME,
                Context.MODE_PRIVATE).getFloat(key, defaultValue);
    }

    public void setFirstTime(boolean firsttime) {
        putBoolean("firsttime", firsttime);
    }

    /**
     * An absent firsttime key reads as true, so the first run is reported until
     * setFirstTime(false) stores the key.
     */
    public boolean getFirstTime() {
        return getBoolean("firsttime", true);
    }

    public void setFirstTimeAge(boolean firsttime) {
        putBoolean("firsttimeAge", firsttime);
    }

    public boolean getFirstTimeAge() {
        return getBoolean("firsttimeAge", true);
    }
    public void setFirstTimePermission(boolean firsttime) {
        putBoolean("firsttimePermission", firsttime);
    }

    public boolean getFirstTimePermission() {
        return getBoolean("firsttimePermission", true);
    }
    public void setSmsPermission(boolean smsPermission) {
        putBoolean("smsPermission", smsPermission);
    }

    /**
     * Permission-style flags default to false, unlike the first-time flags and getProtcal, which
     * default to true.
     */
    public boolean getSmsPermission() {
        return getBoolean("smsPermission", false);
    }
    public void setPhoneUser(boolean phoneUser) {
        putBoolean("phoneUser", phoneUser);
    }
    public boolean getPhoneUser() {
        return getBoolean("phoneUser", false);
    }


    public void setPermission(boolean firsttime) {
        putBoolean("permission", firsttime);
    }

    public boolean getPermission() {
        return getBoolean("permission", false);
    }

    public void setWhitePermission(boolean whitePermission) {
        putBoolean("whitePermission", whitePermission);
    }

    public boolean getWhitePermission() {
        return getBoolean("whitePermission", false);
    }

    public void setProtcal(boolean whitePermission) {
        putBoolean("protcal", whitePermission);
    }

    public boolean getProtcal() {
        return getBoolean("protcal", true);
    }

    /**
     * Backs every named flag setter above; it returns commit()'s result, which those setters
     * discard.
     */
    public boolean putBoolean(String key, boolean value) {
        return context_.getSharedPreferences(PREFERENCE_NAME,
                Context.MODE_PRIVATE).edit().putBoolean(key, value).commit();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return context_.getSharedPreferences(PREFERENCE_NAME,
                Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }

    /**
     * Reads key "message" with default true; the value can be changed through
     * putBoolean("message", ...).
     */
    public boolean isShowMessage() {
        return getBoolean("message", true);
    }


    /**
     * Walks the per-type history: with type 2 and historySize2 = 3, it removes history_2_0,
     * history_2_1 and history_2_2, then historySize2. A missing size key reads as 0, so only the
     * size-key removal runs.
     */
    public void clearList(int type) {
        SharedPreferences preferences = context_.getSharedPreferences("cleaning_pre", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        int size = preferences.getInt("historySize" + type, 0);
        for (int i = 0; i < size; i++) {
            editor.remove("history_" + type + "_" + i);
            editor.commit();
        }
        editor.remove("historySize" + type);
        editor.commit();
    }

    /**
     * Same walk over the untyped list kept under historySize and history_i; the per-type lists are
     * left untouched.
     */
    public void clearList() {
        SharedPreferences preferences = context_.getSharedPreferences("cleaning_pre", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        int size = preferences.getInt("historySize", 0);
        for (int i = 0; i < size; i++) {
            editor.remove("history_" + i);
            editor.commit();
        }
        editor.remove("historySize");
        editor.commit();
    }

    /**
     * Clears only the untyped history list, by delegating to clearList().
     */
    public void clearAll(Context context) {
        clearList();
    }

    /**
     * Queues removal of the profile and session keys on one editor and commits once at the end, so
     * they are written together. Passing true also removes token and isLogin.
     */
    public void clearUserInfo(boolean isToken) {
        SharedPreferences.Editor editor = context_.getSharedPreferences(PREFERENCE_NAME,
                Context.MODE_PRIVATE).edit();
        editor.remove("realName");
        editor.remove("phone");
        editor.remove("headerImage");
        editor.remove("sex");
        editor.remove("type");
        editor.remove("loginUserId");
        editor.remove("jpushSequence");
        editor.remove("projectId");
        if (isToken) {
            editor.remove("token");
            editor.remove("isLogin");
        }

        editor.commit();
    }

    /**
     * 存放数组数据
     */
    public boolean setArray(List<String> strs) {
        // Writes the size and each string at its index on one editor, committed once. For example,
        // ["a","b"] stores goodsHistorySize = 2, goodsHistory_0 = "a" and goodsHistory_1 = "b", so
        // getArray then reads back exactly two entries.
        SharedPreferences.Editor editor = context_.getSharedPreferences(PREFERENCE_NAME,
                Context.MODE_PRIVATE).edit();
        editor.putInt("goodsHistorySize", strs.size());
        for (int i = 0; i < strs.size(); i++) {
            editor.remove("goodsHistory_" + i);
            editor.putString("goodsHistory_" + i, strs.get(i));
        }
        return editor.commit();
    }

    /**
     * 获取数组数据
     */
    public List<String> getArray() {
        // Reads goodsHistorySize entries by index. A missing entry comes back as "", and a missing
        // size key gives an empty list.
        List<String> list = new ArrayList<>();
        SharedPreferences preferences = context_.getSharedPreferences("cleaning_pre",Context.MODE_PRIVATE);
        list.clear();
        int size = preferences.getInt("goodsHistorySize", 0);
        for (int i = 0; i < size; i++) {
            list.add(preferences.getString("goodsHistory_" + i, ""));
        }
        return list;
    }


    /**
     * 清空
     */
    public void clearGoodsHistoryList() {
        // Uses the same goodsHistory keys that setArray writes, removing each index and then the
        // size key, so getArray returns an empty list afterwards.
        SharedPreferences preferences = context_.getSharedPreferences("cleaning_pre", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        int size = preferences.getInt("goodsHistorySize", 0);
        for (int i = 0; i < size; i++) {
            editor.remove("goodsHistory_" + i);
            editor.commit();
        }
        editor.remove("goodsHistorySize");
        editor.commit();
    }
}
