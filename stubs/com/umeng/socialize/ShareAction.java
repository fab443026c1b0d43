// Stand-in for the Umeng share SDK's ShareAction: sends nothing; the listener hears the share start, then fail when the platform's app is missing (or succeed when it is there, standing in for the hand-off to it).
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        // Without a callback this stub does nothing, whereas the Umeng SDK still shares and only
        // reports to no one.
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        if (UMShareAPI.get(activity).isInstall(activity, platform)) {
            listener.onResult(platform);
        } else {
            listener.onError(platform, new Throwable(platform + "未安装"));
        }
    }
}
