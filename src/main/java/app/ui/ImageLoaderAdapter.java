/*
 * Serves asynchronous image requests by having Glide decode the URL into a Bitmap, then passing
 * success or failure to the listener when one is given.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.api.UnicornImageLoader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Feeds images from Glide into the UnicornImageLoader interface.
 */
public class ImageLoaderAdapter implements UnicornImageLoader {
    public Context context;

    public ImageLoaderAdapter(Context context){
        // Holding the application context keeps this adapter from holding an Activity, and Glide
        // then ties requests to the application lifecycle rather than to one screen.
        this.context = context.getApplicationContext();
    }

    /**
     * 用以实现自定义的图片加载并进行相应处理
     * @param url
     * @param width 期望的宽度，int ，像素为单位
     * @param height 期望的高度，int ，像素为单位
     * @param listener
     */
    @Override
    public void loadImage(String url, int width, int height, final ImageLoaderListener listener) {
        // Integer.MIN_VALUE is Glide's original-size marker, so a non-positive size in either
        // dimension loads the image unscaled in both, e.g. 0x300 becomes original size.
        if (width <= 0 || height <= 0) {
            width = Integer.MIN_VALUE;
            height = Integer.MIN_VALUE;
        }
        // asBitmap makes Glide hand over a Bitmap even for animated sources, matching the
        // listener's type.
        Glide.with(context).load(url).asBitmap()
                .into(new SimpleTarget<Bitmap>(width, height) {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
                        //图片加载成功后的回调
                        if (listener != null) {
                            listener.onLoadComplete(resource);
                        }
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        //图片加载失败
                        if (listener != null) {
                            listener.onLoadFailed(e);
                        }
                    }
                });
    }

    /**
     * 用于实现图片的同步加载
     * @param url
     * @param width 期望的宽度，int ，像素为单位
     * @param height 期望的高度，int ，像素为单位
     * @return 始终为 null
     */
    @Override
    public Bitmap loadImageSync(String url, int width, int height) {
        return null;
    }

}
