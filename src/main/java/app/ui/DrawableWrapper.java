package app.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

import drawable.WrappedDrawable;

/**
 * Forwards drawing, alpha and colour filter to the wrapped drawable. Its invalidation and
 * scheduling callbacks are passed on to this wrapper's own callback.
 */
public class DrawableWrapper extends Drawable implements Drawable.Callback {
    public WrappedDrawable drawable;

    public void setDrawable(WrappedDrawable d) {
        // Detaches the old drawable so it no longer redraws through this wrapper. d must not be
        // null.
        if (drawable != null) {
            drawable.setCallback(null);
        }
        d.setCallback(this);
        drawable = d;
    }

    @Override
    public void draw(Canvas canvas) {
        if (drawable != null) {
            drawable.draw(canvas);
        }
    }

    @Override
    public int getOpacity() {
        if (drawable != null) {
            return drawable.getOpacity();
        }
        // 0 is PixelFormat.UNKNOWN, used when nothing is wrapped.
        return 0;
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        if (getCallback() != null) {
            getCallback().invalidateDrawable(who);
        }
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        if (getCallback() != null) {
            getCallback().scheduleDrawable(who, what, when);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        if (drawable != null) {
            drawable.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        if (drawable != null) {
            drawable.setColorFilter(cf);
        }
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        if (getCallback() != null) {
            getCallback().unscheduleDrawable(who, what);
        }
    }
}
