package nico.styTool.plus;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The browser's settings, in the same preferences file that MainActivity.getStringPref reads.
 */
public class PrefUtil {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("nico.styTool.plus_preferences", Context.MODE_PRIVATE);
    }

    /**
     * Returns the stored value of the default's type (Boolean or String), else the default.
     */
    public static Object get(Context context, String key, Object defaultValue) {
        if (defaultValue instanceof Boolean) {
            return prefs(context).getBoolean(key, (Boolean) defaultValue);
        }
        if (defaultValue instanceof String) {
            return prefs(context).getString(key, (String) defaultValue);
        }
        return defaultValue;
    }

    public static boolean getBooleanPref(Context context, String key, boolean defaultValue) {
        return prefs(context).getBoolean(key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).commit();
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).commit();
    }
}
