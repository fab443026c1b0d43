/*
 * Wraps Glide requests behind one lazily created shared instance. Every method starts from the
 * target ImageView's own context, builds a request for a url or resource, and can add a
 * placeholder, a fixed size or transformations before loading into that view. RoundTransformation
 * draws the decoded bitmap into a bitmap of the same size with rounded corners.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/**
 * 图片加载(Glide)，使用 ImageView 自身的 Context
 */
public class ImageLoader {
    public static ImageLoader instance;

    public static ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    public void loadImage(String url, ImageView imageView) {
        loadImage(url, imageView, -1);
    }

    /**
     * @param placeholder 占位图资源，-1 为不设占位图
     */
    public void loadImage(String url, ImageView imageView, int placeholder) {
        // Only -1 means no placeholder, so any other value, including 0, is passed on as a
        // resource id.
        if (placeholder == -1) {
            Glide.with(imageView.getContext()).load(url).into(imageView);
        } else {
            Glide.with(imageView.getContext()).load(url).placeholder(placeholder).into(imageView);
        }
    }

    public void loadRoundImage(String url, ImageView imageView, int radiusPx) {
        Context context = imageView.getContext();
        // CenterCrop runs before the rounding, so the corners are cut from the cropped image and
        // stay visible at the view's edges.
        Glide.with(context).load(url).transform(new CenterCrop(context), new RoundTransformation(context, radiusPx)).into(imageView);
    }

    /**
     * 按 width x height 解码；尺寸未知(<=0)时按原图
     */
    public void loadResizedImage(String url, ImageView imageView, int width, int height) {
        if (width > 0 && height > 0) {
            Glide.with(imageView.getContext()).load(url).override(width, height).into(imageView);
        } else {
            loadImage(url, imageView);
        }
    }

    public void loadResource(int resId, ImageView imageView) {
        Glide.with(imageView.getContext()).load(resId).into(imageView);
    }

    /**
     * 圆角
     */
    public static class RoundTransformation extends BitmapTransformation {
        public float radius;

        public RoundTransformation(Context context, float radius) {
            super(context);
            this.radius = radius;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
            // A pooled bitmap of the source size is reused when one is available; otherwise a new
            // one is made.
            Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            }
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // CLAMP never tiles, and because the rectangle matches the source size, the shader
            // draws the source 1:1.
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            new Canvas(result).drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
            return result;
        }

        @Override
        public String getId() {
            // The id includes the radius, so images rounded with different radii are cached
            // separately.
            return "round" + radius;
        }
    }
}
