package com.velvenor.managebuilding.common;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

public class BitmapLruCache extends LruCache<String, Bitmap> implements ImageLoader.ImageCache
{


    @Override
    protected int sizeOf(String key, Bitmap value)
    {
        return sizeOfBitmap(key, value);
    }
    /**
     * maxSize is in bytes, since entries are weighed by sizeOfBitmap.
     */
    public BitmapLruCache(int maxSize)
    {
        super(maxSize);
    }

    /**
     * Bytes held by the pixels, e.g. a 100×50 ARGB_8888 bitmap: 400 × 50 = 20000.
     */
    protected int sizeOfBitmap(String key, Bitmap value) {
        return value.getRowBytes() * value.getHeight();
    }
    // Returns null if no cache entry exists for the given key.
    @Override
    public Bitmap getBitmap(String url)
    {
        return get(url);
    }

    // Adds the bitmap to the cache with the given key.
    @Override
    public void putBitmap(String url, Bitmap bitmap)
    {
        put(url, bitmap);
    }
}
