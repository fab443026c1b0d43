// Stand-in for the Qiyu customer-service SDK's Unicorn: reaches no chat service; opening the chat shows its title in a toast and keeps the source in lastSource.
package com.qiyukf.unicorn.api;

import android.content.Context;
import android.widget.Toast;

public class Unicorn {

    private static boolean init;
    public static ConsultSource lastSource;

    public static void init(Context context, String appKey, UnicornImageLoader imageLoader) {
        // Only sets the flag, while the Qiyu SDK sets up its service with appKey and imageLoader.
        init = true;
    }

    public static boolean isInit() {
        return init;
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        lastSource = source;
        Toast.makeText(context, title, Toast.LENGTH_SHORT).show();
    }
}
