package com.velvenor.managebuilding.common;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpCookie;

/**
 * The app's one Volley RequestQueue and ImageLoader, and the server session. Volley's HurlStack
 * goes through HttpURLConnection, which keeps cookies in the default CookieHandler: init installs
 * a CookieManager there, so the JSESSIONID of the login reply's Set-Cookie is kept and sent back
 * on every later request. loopj and WebViews get it through getSessionIdHeader().
 */
public class RequestManager
{
    /**
     * Name of the server's session cookie.
     */
    public static final String SESSION_COOKIE = "JSESSIONID";

    private static final int TIMEOUT_MS = 20 * 1000;

    private static RequestQueue   mRequestQueue;
    private static ImageLoader    mImageLoader;
    private static BitmapLruCache mBitmapLruCache;
    private static CookieManager  mCookieManager;

    private RequestManager()
    {
    }

    /**
     * Called once from MyApplication.onCreate.
     */
    public static void init(Context context)
    {
        if (CookieHandler.getDefault() instanceof CookieManager)
        {
            mCookieManager = (CookieManager) CookieHandler.getDefault();
        } else
        {
            mCookieManager = new CookieManager(null, CookiePolicy.ACCEPT_ALL);
            CookieHandler.setDefault(mCookieManager);
        }
        mRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
        // An eighth of the memory this process may use holds decoded bitmaps.
        int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 8);
        mBitmapLruCache = new BitmapLruCache(cacheSize);
        mImageLoader = new ImageLoader(mRequestQueue, mBitmapLruCache);
    }

    public static RequestQueue getRequestQueue()
    {
        if (mRequestQueue == null)
        {
            throw new IllegalStateException("RequestManager.init was not called");
        }
        return mRequestQueue;
    }

    /**
     * The tag is the sender (an activity), so cancelAll(tag) drops its pending requests.
     */
    public static void addRequest(Request<?> request, Object tag)
    {
        if (tag != null)
        {
            request.setTag(tag);
        }
        getRequestQueue().add(request);
    }

    public static void cancelAll(Object tag)
    {
        if (mRequestQueue != null && tag != null)
        {
            mRequestQueue.cancelAll(tag);
        }
    }

    public static RetryPolicy getRetryPolicy()
    {
        return new DefaultRetryPolicy(TIMEOUT_MS, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
    }

    public static ImageLoader getImageLoader()
    {
        if (mImageLoader == null)
        {
            throw new IllegalStateException("RequestManager.init was not called");
        }
        return mImageLoader;
    }

    public static BitmapLruCache getBitmapLruCache()
    {
        return mBitmapLruCache;
    }

    /**
     * The session cookie (JSESSIONID) kept from the last login reply; null before a login.
     */
    public static HttpCookie getSessionCookie()
    {
        if (mCookieManager == null)
        {
            return null;
        }
        for (HttpCookie cookie : mCookieManager.getCookieStore().getCookies())
        {
            if (SESSION_COOKIE.equalsIgnoreCase(cookie.getName()))
            {
                return cookie;
            }
        }
        return null;
    }

    /**
     * Value for a "Cookie:" header ("JSESSIONID=..."); "" before a login.
     */
    public static String getSessionIdHeader()
    {
        HttpCookie cookie = getSessionCookie();
        return cookie == null ? "" : cookie.getName() + "=" + cookie.getValue();
    }

    /**
     * Forgets every cookie, so the next login starts a new session.
     */
    public static void clearCookies()
    {
        if (mCookieManager != null)
        {
            mCookieManager.getCookieStore().removeAll();
        }
    }
}
