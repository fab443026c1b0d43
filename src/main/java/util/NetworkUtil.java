/*
 * Reduces the active network to a three-way code.
 */
package util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态
 */
public class NetworkUtil {

    /**
     * @return 1 为wifi，-1 为无网络，0 为移动网络
     */
    public static int getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager counts as no network instead of throwing.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return -1;
        }
        // Any connected type other than Wi-Fi, such as Ethernet, reports 0, the same as mobile.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 0;
    }
}
