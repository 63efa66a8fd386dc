/*
 * Picks the app's display language and applies it to a Context's resource configuration: a
 * non-empty saved user language wins, otherwise the device's top language is used. From API 25 up
 * it builds a new configuration Context; below that it changes the existing Resources in place and
 * returns the same Context. getNewLocalContext wraps the result so later override configurations
 * are replaced by the language one, and updateApplicationLocale changes a Context's Resources
 * directly. Every apply path resolves its Locale through getLanguageLocale, which reads
 * UserUtil.getLanguage first.
 */
package com.briretia.cleaning.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.util.Log;
import android.view.ContextThemeWrapper;

import com.chuizi.base.util.StringUtil;
import com.briretia.cleaning.R;

import java.util.Locale;

public class LanguageUtil {

    private static final String TAG = "LanguageUtil";
    /**
     * Resolves the language string and splits by SDK level; on API 25 and above the locale lives
     * only in the returned Context, so callers must use that Context instead of the one passed in.
     */
    public static Context attachBaseContext(Context context) {

        // A null or empty saved value counts as unset, so the system language is used instead.
        String args = StringUtil.isNullOrEmpty(UserUtil.getLanguage())? getSystemLanguage(): UserUtil.getLanguage();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            return createConfigurationContext(context, args);
        } else {
            return updateConfiguration(context, args);
        }
    }

    /**
     * Takes the same SDK split as the one-argument form, passing the caller's string to the
     * helpers.
     */
    public static Context attachBaseContext(Context context, String locale) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            return createConfigurationContext(context, locale);
        } else {
            return updateConfiguration(context, locale);
        }
    }


    /**
     * 获取系统语言
     */
    public static String  getSystemLanguage() {
        Locale locale;
        //7.0有多语言设置获取顶部的语言
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From API 24 the device keeps an ordered list of languages; index 0 is the top entry
            // of that list.
            locale = Resources.getSystem().getConfiguration().getLocales().get(0);
        } else {
            locale = Locale.getDefault();
        }
        // Only the language code is returned, so region and script are dropped, e.g. a Chinese
        // locale with a region yields "zh".
        return locale.getLanguage();
    }

    /**
     * 获取当前使用的语言：优先用户设置，否则取系统语言
     */
    private static Locale getLanguageLocale(String locale) {
        // A saved language is wrapped as a language-only Locale, with no region.
        if (!StringUtil.isNullOrEmpty(UserUtil.getLanguage())) {
           return new Locale(UserUtil.getLanguage());
        }else {
            return getSystemLocal();
        }
    }
    /**
     * Reads the system's top language and rebuilds a Locale from the code alone, so region or
     * script in the device setting do not carry over.
     */
    private static Locale getSystemLocal() {
        Locale localeActual;
        String lang;
        //7.0有多语言设置获取顶部的语言
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            lang = Resources.getSystem().getConfiguration().getLocales().get(0).getLanguage();
        } else {
            lang = Locale.getDefault().getLanguage();
        }

        // Seven codes map to a Locale of the same code; every other code takes the default branch.
        switch (lang) {
            case "zh":
                localeActual = new Locale( "zh");
                break;
            case "en":
                localeActual = new Locale( "en");
                break;
            case "ko":
                localeActual = new Locale( "ko");
                break;
            case "ar":
                localeActual = new Locale( "ar");
                break;
            case "ja":
                localeActual = new Locale( "ja");
                break;
            case "vi":
                localeActual = new Locale( "vi");
                break;
            case "th":
                localeActual = new Locale( "th");
                break;
            default:
                localeActual = new Locale( "ar");
                break;
        }
        return localeActual;
    }

    /**
     * 更新语言状态
     */
    private static Context updateConfiguration(Context context, String args) {

        // This path changes the Configuration held by this Context's Resources and pushes it back
        // with updateConfiguration, so the same Context is returned with its resources now
        // resolved in the new locale.
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        Locale newLocal = getLanguageLocale(args);
        Log.e(TAG,"updateLocalApiLow==== "+newLocal.getLanguage());
        // Both branches end in the same updateConfiguration call; they differ only in how the
        // locale is stored, setLocales from API 24 and the locale field below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            config.setLocales(new LocaleList(newLocal));
            resources.updateConfiguration(config, resources.getDisplayMetrics());
        } else {
            config.locale = newLocal;
            resources.updateConfiguration(config, resources.getDisplayMetrics());
        }
        return  context;
    }

    /**
     * Produces a separate Context through createConfigurationContext; setLocales needs API 24, and
     * this helper is reached only from API 25.
     */
    private static Context createConfigurationContext(Context context, String args) {
        Configuration configuration = context.getResources().getConfiguration();
        Locale locale = getLanguageLocale(args);
        Log.d(TAG, "current Language locale = " + locale);
        configuration.setLocales(new LocaleList(locale));
        return context.createConfigurationContext(configuration);
    }


    /**
     * 返回应用当前语言配置的上下文，并让其覆盖配置始终使用该语言配置
     *
     * @param context 上下文
     * @return 返回语言修改的上下文
     */
    public static Context getNewLocalContext(Context context) {
        try {
            // The language Context is built first and its configuration captured, so the wrapper
            // below can copy it into any non-null override; setTo copies every field, so an
            // override cannot replace the chosen locale.
            final Context attachContext = attachBaseContext(context);
            final android.content.res.Configuration configuration = attachContext.getResources().getConfiguration();
            return new ContextThemeWrapper(attachContext, R.style.Theme_AppCompat_Empty) {
                @Override
                public void applyOverrideConfiguration(android.content.res.Configuration overrideConfiguration) {
                    if (overrideConfiguration != null) {
                        overrideConfiguration.setTo(configuration);
                    }
                    super.applyOverrideConfiguration(overrideConfiguration);
                }
            };
        }catch (Exception e){
            // If building the wrapper throws, the caller gets the unchanged Context.
            e.printStackTrace();
            return context;
        }
    }

    /**
     * Changes the given Context's Resources in place and returns nothing; it uses setLocales from
     * API 24 and setLocale below, with one shared updateConfiguration call.
     */
    public static void updateApplicationLocale(Context context,String locale) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        Locale newLocal = getLanguageLocale(locale);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.setLocales(new LocaleList(newLocal));
        } else {
            configuration.setLocale(newLocal);
        }
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
