/*
 * Shows toasts but drops a repeat of the last message within two seconds, using static state
 * shared by all callers.
 */
package app.ui;

import android.content.Context;
import android.widget.Toast;

public class ToastHelper {
    public static String lastMessage;
    public static long lastShowTime;
    /**
     * 显示toast,避免重复弹出同一内容吐司
     * @param context
     * @param message
     * @param duration
     */
    public static void showToast(Context context, String message,int duration) {
        // message must not be null, since equals is called on it.
        if (!message.equals(lastMessage)) {
            Toast.makeText(context, message, duration).show();
            lastShowTime = System.currentTimeMillis();
        } else {
            // Measured from the last toast shown: a repeat at 1500 ms is dropped, one at 2500 ms
            // is shown.
            if (System.currentTimeMillis() - lastShowTime > 2000) {
                Toast.makeText(context, message, duration).show();
                lastShowTime = System.currentTimeMillis();
            }
        }
        lastMessage = message;
    }

}
