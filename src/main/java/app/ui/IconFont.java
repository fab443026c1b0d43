/*
 * Loads the app's icon font from assets once and reuses it through a path-keyed static cache.
 */
package app.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.util.ArrayMap;

import com.valrira.rofclass.application.MyApplication;

public class IconFont {

    /**
     * @return 图标字体
     */
    public static Typeface getIconTypeface(){
        return  TypefaceCache.getTypeface("iconfont/iconfont.ttf", MyApplication.getInstance());
    }

    /**
     * 按路径缓存从 assets 加载的字体，加载失败时返回 null
     */
    public static class TypefaceCache{

        /**
         * Static, so each loaded Typeface is shared by every caller for the life of the process.
         */
        public static ArrayMap<String, Typeface> typefaces = new ArrayMap<>();

        public static Typeface getTypeface(String path, Context context) {
            Typeface typeface = typefaces.get(path);
            if (typeface == null) {
                try {
                    // On failure nothing is cached, so the next call for the same path tries to
                    // load again.
                    typeface = Typeface.createFromAsset(context.getAssets(), path);
                } catch (Exception e) {
                    return null;
                }
                typefaces.put(path, typeface);
            }
            return typeface;
        }
    }
}
