/*
 * Shows a server page inside a WebView. initView takes the address from the base params' remark,
 * sets the title, syncs cookies and loads the page, and the refresh menu item loads the same
 * stored address again. Link navigation stays inside the WebView, and a load error swaps in a page
 * bundled with the app. Before each load, spaces in the address become %20 and the host activity's
 * result is set to OK. A static helper builds a map page address from equipment, land, time-range
 * and member query parameters.
 */
package com.velvenor.managebuilding.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;

import java.util.Date;

public class LocaleWorkQueryCountPathFragment extends BaseFragment {

    /**
     * Bound by ButterKnife in onCreateView; every method that loads a page needs that binding to
     * have happened first.
     */
    @BindView(R.id.wv)
    WebView mWv;
    /**
     * Raw page address copied from the params remark in initView; refresh reloads from this value.
     */
    private String url;


    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_intelligence_weather, container, false);
        ButterKnife.bind(this, view);

        WebSettings webSettings = mWv.getSettings();
        webSettings.setJavaScriptEnabled(true);// 让JavaScript可用
        mWv.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // The custom client keeps link handling, load logging and error handling inside this
        // fragment instead of the system defaults.
        mWv.setWebViewClient(new WebViewClient() {

            // 链接在当前WebView中打开
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after loading the link here stops the system from passing it to
                // another app, so followed links stay in this WebView.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Log.i("", "Finished loading URL: " + url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                Log.e("", "Error: " + description);
                // A failed load is replaced by the error page packaged in the app's assets, so the
                // user sees that page instead of the WebView's default error screen.
                mWv.loadUrl("file:///android_asset/error.html");
            }

        });
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_refresh, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_item_refresh:
                // Reloads the stored address, which loadPage encodes again; the item still goes on
                // to the superclass and its result is returned.
                loadPage(url);
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        url = mBaseParams.getRemark();
        setTitleCustom(mBaseParams.getTitle());
        // Cookies are synced before the first load so that whatever syncCookies sets up is already
        // in place when the page request is made.
        MyUtils.syncCookies(mActivity);
        loadPage(url);
    }

    private void loadPage(String url) {
        // The host activity's result is set to OK on every load, refreshes included.
        mActivity.setResult(Activity.RESULT_OK);
        // Only spaces are encoded, so "a b" becomes "a%20b"; url must be non-null because
        // replaceAll is called on it. The parameter is reassigned, not the field, so the field
        // keeps its raw value.
        url = url.replaceAll(" ", "%20");//空格换成%20
        LogUtil.logWarnTagged("url=", url);
        mWv.loadUrl(url);
    }

    /**
     * 构建地图Url
     *
     * @param equipmentId 设备id
     * @param landIds     地块id
     * @param beginTime   开始时间
     * @param endTime     结束时间
     * @param memberCode  成员编码
     * @return 高德地图的url
     */
    public static String buildGaodeMapUrl(String equipmentId, String landIds, Date beginTime, Date endTime, String memberCode) {
        // Query values are appended as given, with no encoding. Both times use the pattern
        // yyyy-MM-dd HH:mm, and the space in that pattern becomes %20 if this address is later
        // loaded through loadPage.
        String url = ApiConst.buildUrl("/velvenorUI/intelligentFarmbyWJ/standard/baseManage/gaodeMap.ht");
        return MyStringUtil.concatStrings(new String[]{
                url, "?equipmentid=",
                equipmentId,
                "&landIds=", landIds,
                "&begintime=", MyDateUtil.formatQuietly(beginTime, "yyyy-MM-dd HH:mm"),
                "&endtime=", MyDateUtil.formatQuietly(endTime, "yyyy-MM-dd HH:mm"),
                "&memberCode=", memberCode,
                "&type=back&mobileConfig=android"
        });
    }
}
