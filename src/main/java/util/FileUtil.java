/*
 * Turns a local File into a content Uri that other apps can be granted; FileProvider throws
 * IllegalArgumentException if the file lies outside its configured paths.
 */
package util;

import android.content.Context;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * 文件分享
 */
public class FileUtil {

    /**
     * 通过 FileProvider(authority 为 包名.fileprovider) 取得可分享给其他应用的 Uri
     */
    public static Uri getUriForFile(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }
}
