/*
 * Builds an Intent for a target class, copies the map entries into typed extras and starts it from
 * the given context. It walks ContextWrapper layers looking for an Activity; when there is none,
 * as with an application or service context, it adds FLAG_ACTIVITY_NEW_TASK, which such contexts
 * need in order to start an Activity, and a start for a result then becomes a plain start whose
 * result no one receives.
 */
package com.chuizi.base.manager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Map;

/**
 * Starts screens. Each map entry becomes one Intent extra under the same key, keeping the value's
 * type, so the target reads it back with getStringExtra, getIntExtra, getSerializableExtra and so on.
 */
public class UiManager {

    public static void switcher(Context context, Class<?> cls) {
        switcher(context, null, cls);
    }

    public static void switcher(Context context, Map<String, Object> map, Class<?> cls) {
        Intent intent = buildIntent(context, map, cls);
        if (findActivity(context) == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void switcher(Context context, Class<?> cls, int requestCode) {
        switcher(context, null, cls, requestCode);
    }

    /**
     * Starts for a result, answered in the Activity behind the context.
     */
    public static void switcher(Context context, Map<String, Object> map, Class<?> cls, int requestCode) {
        Activity activity = findActivity(context);
        Intent intent = buildIntent(context, map, cls);
        if (activity == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return;
        }
        activity.startActivityForResult(intent, requestCode);
    }

    private static Intent buildIntent(Context context, Map<String, Object> map, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        // A null or empty map adds no extras.
        if (map != null) {
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                putExtra(intent, entry.getKey(), entry.getValue());
            }
        }
        return intent;
    }

    private static void putExtra(Intent intent, String key, Object value) {
        // A null value is stored as a null String extra, so the key exists and getStringExtra
        // returns null for it.
        if (value == null) {
            intent.putExtra(key, (String) null);
        } else if (value instanceof String) {
            intent.putExtra(key, (String) value);
        } else if (value instanceof Integer) {
            // Boxed values are unboxed so that the primitive putExtra overloads are chosen and
            // getIntExtra, getBooleanExtra and the like can read them.
            intent.putExtra(key, (int) (Integer) value);
        } else if (value instanceof Boolean) {
            intent.putExtra(key, (boolean) (Boolean) value);
        } else if (value instanceof Long) {
            intent.putExtra(key, (long) (Long) value);
        } else if (value instanceof Double) {
            intent.putExtra(key, (double) (Double) value);
        } else if (value instanceof Float) {
            intent.putExtra(key, (float) (Float) value);
        } else if (value instanceof CharSequence) {
            // Reached only by a CharSequence that is not a String, such as a SpannableString,
            // since String is caught above.
            intent.putExtra(key, (CharSequence) value);
        } else if (value instanceof Serializable) {
            // Serializable is tested before Parcelable, so a class implementing both is stored as
            // Serializable; a Short or a Character also lands here, having no branch above.
            intent.putExtra(key, (Serializable) value);
        } else if (value instanceof Parcelable) {
            intent.putExtra(key, (Parcelable) value);
        } else {
            // Anything else is stored as its toString text and read back with getStringExtra.
            intent.putExtra(key, value.toString());
        }
    }

    private static Activity findActivity(Context context) {
        // An Activity is itself a ContextWrapper, so it is caught before its base is taken; a
        // ContextThemeWrapper around an Activity yields that Activity after one step, and a
        // context that is no wrapper ends the walk with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
