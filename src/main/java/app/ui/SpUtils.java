/*
 * Reads one value from the app's preferences, choosing the typed getter from the class of the
 * default value.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

import prefs.PrefsHelper;

/**
 * SharedPreferences 读取，按默认值的类型取值
 */
public class SpUtils {

    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = PrefsHelper.getPrefs(context);
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // Strings, null and any other type are read as strings, with the default turned into text.
        // If the stored value has another type, the getter throws ClassCastException.
        return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
    }
}
