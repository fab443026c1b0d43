/*
 * Formats a byte count as text with two decimals and a binary unit.
 */
package app.util;

import java.util.Locale;

/**
 * 文件大小格式化
 */
public class FileSizeUtils {

    /**
     * 例如 1536 显示为 "1.50KB"
     */
    public static String formatFileSize(long bytes) {
        if (bytes < 1024) {
            return bytes + "B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double size = bytes / 1024.0;
        int i = 0;
        // 1048576 becomes 1024.0 KB, and one division gives 1.00MB. The loop stops at TB, so
        // larger sizes show as many TB.
        while (size >= 1024 && i < units.length - 1) {
            size /= 1024;
            i++;
        }
        return String.format(Locale.ENGLISH, "%.2f%s", size, units[i]);
    }
}
