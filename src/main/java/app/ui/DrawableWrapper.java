/*
 * Lets the Glide drawable shown by a host be swapped in place: setDrawable rewires the callbacks,
 * and drawing, alpha and filter calls go to whichever drawable is current, doing nothing while
 * none is set.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;

/**
 * Forwards drawing, alpha and colour filter to the wrapped drawable. Its invalidation and
 * scheduling callbacks are raised again as this wrapper's own.
 */
public class DrawableWrapper extends Drawable implements Drawable.Callback {
    public GlideDrawable drawable;

    /**
     * The old drawable is unhooked first so its later invalidations stop redrawing this wrapper; d
     * must be non-null because its callback is set unconditionally.
     */
    public void setDrawable(GlideDrawable d) {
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
        // With nothing wrapped, opacity is reported as unknown.
        return PixelFormat.UNKNOWN;
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        // Requests are dropped while this wrapper is not itself attached to a host callback.
        if (getCallback() != null) {
            invalidateSelf();
        }
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        if (getCallback() != null) {
            scheduleSelf(what, when);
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
            unscheduleSelf(what);
        }
    }
}
