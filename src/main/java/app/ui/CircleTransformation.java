/*
 * Crops a Picasso source bitmap to a centred square and paints it as an anti-aliased circle, then
 * draws an optional ring with borderPaint on top.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

public class CircleTransformation implements Transformation {

/**
 * 圆形头像
 */
   public float borderWidth;
    /**
     * When null, only the circular image is drawn and borderWidth only shrinks the square.
     */
    public Paint borderPaint;
    @Override
    public String key() {
        return "circle";
    }

    @Override
    public Bitmap transform(Bitmap source) {
        // Square side, truncated to int: a 200x300 source with borderWidth 4 gives 198, cut at
        // offsets 1 and 51.
        int size = (int) (Math.min(source.getWidth(), source.getHeight()) - (borderWidth / 2));
        Bitmap squaredBitmap = Bitmap.createBitmap(source, (source.getWidth() - size) / 2, (source.getHeight() - size) / 2, size, size);
        // Picasso expects the input recycled whenever a different bitmap is returned.
        if (squaredBitmap != source) {
            source.recycle();
        }

        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint avatarPaint = new Paint();
        BitmapShader shader = new BitmapShader(squaredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        avatarPaint.setShader(shader);
        avatarPaint.setAntiAlias(true);
        float r = size / 2f;
        canvas.drawCircle(r, r, r, avatarPaint);
        if (borderPaint != null) {
            float borderRadius = r - (borderWidth / 2);
            canvas.drawCircle(r, r, borderRadius, borderPaint);
        }
        squaredBitmap.recycle();
        return bitmap;
    }
}
