/*
 * Starts shares of web links or images to WeChat (moments or chat), QQ (Qzone or friend) and Weibo
 * through the Umeng social SDK. Each share method first stores the activity's application context
 * in the static field. It then checks that the target app is installed and supported: on failure
 * it posts Event(false) on the EventBus and shows a toast, and otherwise it builds a UMWeb or
 * UMImage and hands it to a ShareAction bound to the one static listener. The listener posts
 * Event(true) on success and Event(false) on error or cancel, and after a success with a nonzero
 * stored share key it sends a share log naming the platform family. Because the context is static,
 * the listener's toasts and preference reads use whichever share call ran last.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.Toast;

import com.valrira.rofclass.baseclass.BaseResponse;
import com.valrira.rofclass.callback.HttpCallback;
import com.valrira.rofclass.net.RetrofitClient;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;

import eventbus.Event;
import eventbus.EventBus;
import retrofit2.Call;

public class ShareHelper {

    /**
     * Reset by every share call to the application context of the sharing activity, through which
     * the shared listener shows toasts and reads preferences; the activity itself is not kept.
     */
    public static Context context;

    /**
     * The listener's callbacks read the context through this getter; it stays null until a share
     * method has run at least once.
     */
    public static Context getContext() {
        return context;
    }

    /**
     * 微信分享链接
     *
     * @param mode     0：朋友圈，1：会话
     */
    public static void shareWeixinLink(Activity activity, String title, String content, String url, String thumbUrl, int mode, int action) {
        // Must be set before anything else, because the failure branches below toast with it and
        // the listener reads it when the SDK reports back.
        context = activity.getApplicationContext();
        // The install check runs before the support check. Either failure posts Event(false), so
        // subscribers still get an outcome although no share starts, and the SDK is never called.
        if (!UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN)) {
            EventBus.getInstance().post(new Event(false));
            ToastHelper.showToast(context, "请先安装微信应用", Toast.LENGTH_SHORT);
        } else if (!UMShareAPI.get(activity).isSupport(activity, SHARE_MEDIA.WEIXIN)) {
            EventBus.getInstance().post(new Event(false));
            ToastHelper.showToast(context, "请先更新微信应用", Toast.LENGTH_SHORT);
        } else {
            // The link card uses url as its target and title and content as its text. A thumbnail
            // is attached only when thumbUrl is non-empty, so null or "" gives a card with no
            // image.
            UMWeb web = new UMWeb(url);
            web.setTitle(title);//标题
            web.setDescription(content);//描述
            if (!TextUtils.isEmpty(thumbUrl)) {
                web.setThumb(new UMImage(activity, thumbUrl));  //缩略图
            }
            // Only 0 selects moments; any other value goes to a chat session, so mode 2 also
            // shares to WEIXIN.
            if (mode == 0) {
                new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web)
                        .setCallback(shareListener).share();
            } else {
                new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web)
                        .setCallback(shareListener).share();
            }
        }

    }

    /**
     * QQ分享链接
     *
     * @param mode     0：qq空间，1：qq好友
     */
    public static void shareQqLink(Activity activity, String title, String content, String url, String thumbUrl, int mode, int action) {
        // Same flow as shareWeixinLink, but the failure toasts go through Toast.makeText with the
        // activity instead of ToastHelper with the stored context.
        context = activity.getApplicationContext();
        if (!UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.QQ)) {
            EventBus.getInstance().post(new Event(false));
            Toast.makeText(activity, "请先安装QQ应用", Toast.LENGTH_SHORT).show();
        } else if (!UMShareAPI.get(activity).isSupport(activity, SHARE_MEDIA.QQ)) {
            EventBus.getInstance().post(new Event(false));
            Toast.makeText(activity, "请先更新QQ应用", Toast.LENGTH_SHORT).show();
        } else {
            UMWeb web = new UMWeb(url);
            web.setTitle(title);//标题
            web.setDescription(content);//描述
            if (!TextUtils.isEmpty(thumbUrl)) {
                web.setThumb(new UMImage(activity, thumbUrl));  //缩略图
            }
            // Only 0 selects QZONE; every other value shares to a QQ friend.
            if (mode == 0) {
                new ShareAction(activity).setPlatform(SHARE_MEDIA.QZONE).withMedia(web)
                        .setCallback(shareListener).share();
            } else {
                new ShareAction(activity).setPlatform(SHARE_MEDIA.QQ).withMedia(web)
                        .setCallback(shareListener).share();
            }
        }

    }

    /**
     * 微信分享图片
     *
     * @param mode     0：朋友圈，1：会话
     */
    public static void shareWeixinImage(Activity activity, String url, File file, int drawable, Bitmap bitmap, byte[] bytes, int mode, int action) {
        // Unlike the link methods, the media is a full image with a thumbnail, taken from exactly
        // one of the five source parameters.
        context = activity.getApplicationContext();
        if (!UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN)) {
            EventBus.getInstance().post(new Event(false));
            ToastHelper.showToast(context, "请先安装微信应用", Toast.LENGTH_SHORT);
        } else if (!UMShareAPI.get(activity).isSupport(activity, SHARE_MEDIA.WEIXIN)) {
            EventBus.getInstance().post(new Event(false));
            ToastHelper.showToast(context, "请先更新微信应用", Toast.LENGTH_SHORT);
        } else {
            UMImage image;
            UMImage thumb;
            // Sources are tried in a fixed order: a non-empty url, then a file that exists, then
            // bytes, then bitmap, and finally drawable. For example, url "" with a missing file,
            // null bytes and a non-null bitmap shares the bitmap. The drawable id is used as is
            // when no other source is given.
            if (!TextUtils.isEmpty(url)) {
                image = new UMImage(activity, url);
                thumb = new UMImage(activity, url);
            } else if (file != null && file.exists()) {
                image = new UMImage(activity, file);
                thumb = new UMImage(activity, file);
            } else if (bytes != null) {
                image = new UMImage(activity, bytes);
                thumb = new UMImage(activity, bytes);
            } else if (bitmap != null) {
                image = new UMImage(activity, bitmap);
                thumb = new UMImage(activity, bitmap);
            } else {
                image = new UMImage(activity, drawable);
                thumb = new UMImage(activity, drawable);
            }
            // The thumbnail is a second UMImage built from the same source, so the preview shows
            // the same picture as the shared image.
            image.setThumb(thumb);
            if (mode == 0) {
                new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(image)
                        .setCallback(shareListener).share();
            } else {
                new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(image)
                        .setCallback(shareListener).share();
            }
        }

    }

    /**
     * QQ分享图片
     *
     * @param mode     0：空间，1：好友
     */
    public static void shareQqImage(Activity activity, String url, File file, int drawable, Bitmap bitmap, byte[] bytes, int mode, int action) {
        // Uses the same source order and thumbnail rule as shareWeixinImage. Mode 0 selects QZONE
        // and any other value selects a QQ friend.
        context = activity.getApplicationContext();
        if (!UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.QQ)) {
            EventBus.getInstance().post(new Event(false));
            Toast.makeText(activity, "请先安装QQ应用", Toast.LENGTH_SHORT).show();
        } else if (!UMShareAPI.get(activity).isSupport(activity, SHARE_MEDIA.QQ)) {
            EventBus.getInstance().post(new Event(false));
            Toast.makeText(activity, "请先更新QQ应用", Toast.LENGTH_SHORT).show();
        } else {
            UMImage image;
            UMImage thumb;
            if (!TextUtils.isEmpty(url)) {
                image = new UMImage(activity, url);
                thumb = new UMImage(activity, url);
            } else if (file != null && file.exists()) {
                image = new UMImage(activity, file);
                thumb = new UMImage(activity, file);
            } else if (bytes != null) {
                image = new UMImage(activity, bytes);
                thumb = new UMImage(activity, bytes);
            } else if (bitmap != null) {
                image = new UMImage(activity, bitmap);
                thumb = new UMImage(activity, bitmap);
            } else {
                image = new UMImage(activity, drawable);
                thumb = new UMImage(activity, drawable);
            }
            image.setThumb(thumb);
            if (mode == 0) {
                new ShareAction(activity).setPlatform(SHARE_MEDIA.QZONE).withMedia(image)
                        .setCallback(shareListener).share();
            } else {
                new ShareAction(activity).setPlatform(SHARE_MEDIA.QQ).withMedia(image)
                        .setCallback(shareListener).share();
            }
        }

    }

    /**
     * 微博分享链接
     */
    public static void shareWeiboLink(Activity activity, String title, String content, String url, String thumbUrl, int action) {
        // Weibo has no mode parameter, so a share here always targets SINA. The card is built the
        // same way as in the other link methods.
        context = activity.getApplicationContext();
        if (!UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.SINA)) {
            EventBus.getInstance().post(new Event(false));
            Toast.makeText(activity, "请先安装微博应用", Toast.LENGTH_SHORT).show();
        } else if (!UMShareAPI.get(activity).isSupport(activity, SHARE_MEDIA.SINA)) {
            EventBus.getInstance().post(new Event(false));
            Toast.makeText(activity, "请先更新微博应用", Toast.LENGTH_SHORT).show();
        } else {
            UMWeb web = new UMWeb(url);
            web.setTitle(title);//标题
            web.setDescription(content);//描述
            if (!TextUtils.isEmpty(thumbUrl)) {
                web.setThumb(new UMImage(activity, thumbUrl));  //缩略图
            }
            new ShareAction(activity).setPlatform(SHARE_MEDIA.SINA).withMedia(web)
                    .setCallback(shareListener).share();
        }

    }

    /**
     * 微博分享图片
     */
    public static void shareWeiboImage(Activity activity, String url, File file, int drawable, Bitmap bitmap, byte[] bytes, int action) {
        // Uses the same source order as the other image methods and always targets SINA.
        context = activity.getApplicationContext();
        if (!UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.SINA)) {
            EventBus.getInstance().post(new Event(false));
            Toast.makeText(activity, "请先安装微博应用", Toast.LENGTH_SHORT).show();
        } else if (!UMShareAPI.get(activity).isSupport(activity, SHARE_MEDIA.SINA)) {
            EventBus.getInstance().post(new Event(false));
            Toast.makeText(activity, "请先更新微博应用", Toast.LENGTH_SHORT).show();
        } else {
            UMImage image;
            UMImage thumb;
            if (!TextUtils.isEmpty(url)) {
                image = new UMImage(activity, url);
                thumb = new UMImage(activity, url);
            } else if (file != null && file.exists()) {
                image = new UMImage(activity, file);
                thumb = new UMImage(activity, file);
            } else if (bytes != null) {
                image = new UMImage(activity, bytes);
                thumb = new UMImage(activity, bytes);
            } else if (bitmap != null) {
                image = new UMImage(activity, bitmap);
                thumb = new UMImage(activity, bitmap);
            } else {
                image = new UMImage(activity, drawable);
                thumb = new UMImage(activity, drawable);
            }
            image.setThumb(thumb);
            new ShareAction(activity).setPlatform(SHARE_MEDIA.SINA).withMedia(image)
                    .setCallback(shareListener).share();
        }

    }

    //分享回调
    public static UMShareListener shareListener = new UMShareListener() {
        // Nothing happens at start; subscribers get an Event only from result, error or cancel.
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Success is posted and toasted before the share key is checked, so subscribers hear
            // of it whether or not a log request follows.
            EventBus.getInstance().post(new Event(true));
            Toast.makeText(getContext(), "分享成功", Toast.LENGTH_SHORT).show();
            //分享成功
            int shareKey = (int) SpUtils.get(getContext(),"APP_SHARE_KEY",0);
            if(shareKey!=0) {
                // way stays "" when the platform is none of the five handled below, and the log is
                // then sent with an empty way.
                String way = "";//-分享方式 (qq,weixin,weibo)
                //新浪
                if (platform.equals(SHARE_MEDIA.SINA)) {
                    way = "weibo";
                }
                //QQ 或 空间
                else if (platform.equals(SHARE_MEDIA.QQ) || platform.equals(SHARE_MEDIA.QZONE)) {
                    way ="qq";
                }
                //WEIXIN
                else if (platform.equals(SHARE_MEDIA.WEIXIN) || platform.equals(SHARE_MEDIA.WEIXIN_CIRCLE)) {
                    way = "weixin";
                }
                // The request is queued without waiting and both callbacks are empty, so a failed
                // log is neither reported to the user nor retried.
                RetrofitClient.getAPIService().postShareLog(way, shareKey).enqueue(new HttpCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(Call<BaseResponse> call, BaseResponse response) {

                    }

                    @Override
                    public void onError(int code, String msg) {

                    }
                });
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Error and cancel post the same Event(false) and differ only in their toast text, so
            // subscribers cannot tell them apart from the event.
            EventBus.getInstance().post(new Event(false));
            Toast.makeText(getContext(), "分享失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            EventBus.getInstance().post(new Event(false));
            Toast.makeText(getContext(), "分享取消", Toast.LENGTH_SHORT).show();
        }
    };
}
