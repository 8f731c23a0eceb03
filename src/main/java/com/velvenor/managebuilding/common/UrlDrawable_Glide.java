/*
 * Holds at most one GlideDrawable at a time. Until setGlideDrawable runs, drawing, alpha and color
 * filter calls do nothing and opacity reports TRANSPARENT. After it runs, this wrapper is the
 * inner drawable's callback, and the three Callback methods pass its requests on to whatever
 * callback this wrapper itself has.
 */
package com.velvenor.managebuilding.common;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;

/**
 * The placeholder that GlideImageGetter hands to Html at once: it draws nothing until Glide has
 * loaded the image, then draws that image, and passes the image's redraw requests on to its own
 * callback (for animated images).
 */
public class UrlDrawable_Glide extends Drawable implements Drawable.Callback
{
    /**
     * Null until the first setGlideDrawable; every method checks it before use.
     */
    private GlideDrawable mDrawable;

    public void setGlideDrawable(GlideDrawable drawable)
    {
        // Detaching the replaced drawable stops it from invalidating or scheduling frames through
        // this wrapper after the swap.
        if (mDrawable != null)
        {
            mDrawable.setCallback(null);
        }
        // drawable must not be null here: setCallback is called on it without a check.
        drawable.setCallback(this);
        mDrawable = drawable;
    }

    @Override
    public void draw(Canvas canvas)
    {
        if (mDrawable != null)
        {
            mDrawable.draw(canvas);
        }
    }

    /**
     * An alpha or color filter set before a drawable arrives is not kept for it.
     */
    @Override
    public void setAlpha(int alpha)
    {
        if (mDrawable != null)
        {
            mDrawable.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter)
    {
        if (mDrawable != null)
        {
            mDrawable.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity()
    {
        return mDrawable == null ? PixelFormat.TRANSPARENT : mDrawable.getOpacity();
    }

    @Override
    public void invalidateDrawable(Drawable who)
    {
        if (getCallback() != null)
        {
            getCallback().invalidateDrawable(who);
        }
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when)
    {
        if (getCallback() != null)
        {
            getCallback().scheduleDrawable(who, what, when);
        }
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what)
    {
        if (getCallback() != null)
        {
            getCallback().unscheduleDrawable(who, what);
        }
    }
}
