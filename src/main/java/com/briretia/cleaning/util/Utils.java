/*
 * Application-wide registry of live activities and the most recent foreground one, plus click
 * debouncing and banner navigation. init stores the application and registers lifecycle callbacks
 * that add each created activity to sActivityList, drop it on destroy, and point
 * sTopActivityWeakRef at the latest created, started or resumed activity; init must run before
 * getApp works or these fields are filled. isFastDoubleClick shares one static timestamp across
 * all callers. lunboToActivity maps a banner's type code to a target screen and its extras map.
 */
package com.briretia.cleaning.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.chuizi.base.manager.UiManager;
import com.chuizi.base.util.StringUtil;
import com.briretia.cleaning.MyApplication;
import com.briretia.cleaning.model.LunBoBean;
import com.briretia.cleaning.ui.common.WebviewContentActivity;
import com.briretia.cleaning.ui.common.WebviewUrlsActivity;
import com.briretia.cleaning.ui.course.activity.CourseDetailActivity;
import com.briretia.cleaning.ui.notice.NoticeDetailActivity;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public final class Utils {
    /**
     * Activities in creation order, added in onActivityCreated and removed in onActivityDestroyed.
     */
    static List<Activity> sActivityList = new LinkedList<>();
    /**
     * Held weakly so a finished activity can still be garbage-collected; get() may return null.
     */
    static WeakReference<Activity> sTopActivityWeakRef;
    private static MyApplication sApplication;

    /**
     * Static holder only; any attempt to construct it, even by reflection, fails with
     * UnsupportedOperationException.
     */
    private Utils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Init utils.
     * <p>Init it in the class of Application.</p>
     *
     * @param app application
     */
    public static void init(MyApplication app) {
        sApplication = app;
        sApplication.registerActivityLifecycleCallbacks(mCallbacks);
    }

    /**
     * Return the context of Application object.
     *
     * @return the context of Application object
     */
    public static Application getApp() {
        if (sApplication != null) return sApplication;
        throw new NullPointerException("u should init first");
    }

    /**
     * Registered in init; paused, stopped and save-state events are ignored, so the top reference
     * keeps the last created, started or resumed activity.
     */
    private static final Application.ActivityLifecycleCallbacks mCallbacks =
            new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    sActivityList.add(activity);
                    setTopActivityWeakRef(activity);
                }

                @Override
                public void onActivityStarted(Activity activity) {
                    setTopActivityWeakRef(activity);
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    setTopActivityWeakRef(activity);
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    sActivityList.remove(activity);
                }
            };

    private static void setTopActivityWeakRef(Activity activity) {
        // PermissionActivity never becomes the top activity, so the screen beneath a permission
        // request stays recorded.
        if (activity.getClass() == PermissionUtils.PermissionActivity.class) return;
        // A new reference is made only when the activity differs from the current one or the old
        // referent was collected.
        if (sTopActivityWeakRef == null || !activity.equals(sTopActivityWeakRef.get())) {
            sTopActivityWeakRef = new WeakReference<>(activity);
        }
    }

    /**
     * Time in milliseconds of the last accepted click, shared by all callers.
     */
    public static long lastClickTime;

    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // A click within 500 ms returns true without updating lastClickTime, so the window runs
        // from the last accepted click: accepted at 1000, a call at 1300 is rejected and one at
        // 1600 is accepted.
        if (timeD < 500L) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * 轮播跳转控制
     * 2 content 打开文章
     * 3 url 打开网页
     * 4 itemid 课程详情
     * 5 itemid 公告详情
     */
    public static void lunboToActivity(Context context, LunBoBean lunBoBean) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        String type = lunBoBean.getType();
        // Switching on a null type throws NullPointerException; types other than 2 to 5 do
        // nothing.
        switch (type) {
            case "2":
                if (StringUtil.isNullOrEmpty(lunBoBean.getContent())){return;}
                map.put("content", lunBoBean.getContent());
                UiManager.switcher(context, map, WebviewContentActivity.class);

                break;
            case "3":
                // Only URLs starting with http, which includes https, are opened; others return
                // silently.
                if (StringUtil.isNullOrEmpty(lunBoBean.getUrl()) || !lunBoBean.getUrl().startsWith("http")){return;}
                    map.put("url", lunBoBean.getUrl());
                    UiManager.switcher(context, map, WebviewUrlsActivity.class);
                break;
            case "4":
                // Course and notice ids are passed without checks under the key id.
                map.put("id", lunBoBean.getItemid());
                UiManager.switcher(context, map, CourseDetailActivity.class);

                break;
            case "5":
                map.put("id", lunBoBean.getItemid());
                UiManager.switcher(context, map, NoticeDetailActivity.class);
                break;
        }

    }
}
