/*
 * Configures a WebView for the app's pages. It syncs cookies, enables JavaScript, DOM storage,
 * file access and an application cache in the app cache directory, and then installs a client.
 * That client keeps every navigation inside the same WebView, can show a progress indicator while
 * a page loads, always dismisses it when the page finishes, and swaps in a bundled error page when
 * loading fails.
 */
package com.velvenor.managebuilding.utils;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseVolleyActivity;

public class WebViewUtil {
    @SuppressLint("SetJavaScriptEnabled")
    public static void setupWebView(final BaseVolleyActivity activity, final WebView webView,
                                    final boolean showProgress) {
        // With no view or activity, nothing is configured and no cookies are synced.
        if (webView == null || activity == null) {
            return;
        }

        // Cookies are synced before any page is loaded, so requests made from the WebView can
        // carry the app's session.
        MyUtils.syncCookies(activity);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // 8 * 1024 * 1024 = 8,388,608 bytes, an 8 MiB cap on the application cache.
        settings.setAppCacheMaxSize(8 * 1024 * 1024);
        String appCachePath = activity.getApplicationContext().getCacheDir().getAbsolutePath();
        settings.setAppCachePath(appCachePath);
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);

        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setWebViewClient(new WebViewClient()
        {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                // Loading the URL here and returning true keeps every link inside this WebView
                // instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (showProgress) {
                    MyUtils.showProgress(activity, activity.getString(R.string.loading));
                }
            }

            @Override
            public void onPageFinished(WebView view, String url)
            {
                Log.i("", "Finished loading URL: " + url);
                // Runs whether or not showProgress was set, so a progress indicator shown
                // elsewhere through MyUtils is closed too.
                MyUtils.dismissProgress();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
            {
                Log.e("", "Error: " + description);
                // Uses the captured webView rather than the callback's view; both refer to the
                // view this client was installed on.
                webView.loadUrl("file:///android_asset/error.html");
            }
        });
    }
}
