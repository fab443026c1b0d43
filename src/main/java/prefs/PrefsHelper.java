/*
 * Wraps one private SharedPreferences file named "prefs". Booleans are stored directly; other
 * objects are written with Java serialization and kept as Base64 text under a string key. Every
 * write uses apply, so the new value is readable at once and reaches disk asynchronously.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * SharedPreferences("prefs") 存取，对象序列化后以 Base64 保存
 */
public class PrefsHelper {

    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key) {
        // A missing key reads as false.
        return getPrefs(context).getBoolean(key, false);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getPrefs(context).edit().putBoolean(key, value).apply();
    }

    public static void removeKey(Context context, String key) {
        getPrefs(context).edit().remove(key).apply();
    }

    /**
     * object 须实现 Serializable，否则不保存
     */
    public static void saveObject(Context context, String key, Object object) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(object);
            // Closing the stream before toByteArray flushes its buffered bytes into bos, so the
            // saved bytes hold the whole stream.
            oos.close();
            getPrefs(context).edit().putString(key, Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT)).apply();
        } catch (Exception e) {
            // On failure, such as a non-Serializable object, nothing is written and any earlier
            // value under the key stays.
            e.printStackTrace();
        }
    }

    /**
     * @return 保存的对象，不存在或无法读取时为 null
     */
    public static Object readObject(Context context, String key) {
        String text = getPrefs(context).getString(key, null);
        if (text == null) {
            return null;
        }
        try {
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.DEFAULT)));
            Object object = ois.readObject();
            ois.close();
            return object;
        } catch (Exception e) {
            // Bad Base64, corrupt bytes or an incompatible class all give null, the same result as
            // a missing key.
            return null;
        }
    }
}
