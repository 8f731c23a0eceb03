/*
 * Shows a web page in a WebView configured from SimpleWebViewParams. initView loads a fixed URL, a
 * URL with the device's latitude and longitude appended, or both, depending on two flags, and the
 * optional refresh menu item repeats the same loads. URLs starting with a slash are expanded
 * through ApiConst before loading.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.entity.SimpleWebViewParams;
import com.velvenor.managebuilding.utils.LocationUtil;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.WebViewUtil;

/**
 * @description: 简单的WebView
 */
public class SimpleWebViewFragment extends BaseFragment {
    /**
     * Set in initData from mBaseParams when the type matches, otherwise defaults; initView and the
     * menu methods read it.
     */
    private SimpleWebViewParams params;
    @BindView(R.id.wv)
    WebView mWv;

    /**
     * A public no-argument constructor lets the system recreate the fragment.
     */
    public SimpleWebViewFragment() {

    }

    @Override
    public void initData() {
        super.initData();
        params = mBaseParams instanceof SimpleWebViewParams ? (SimpleWebViewParams) mBaseParams : new SimpleWebViewParams();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.simple_webview_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitleCustom(params.getTitle());
        WebViewUtil.setupWebView(mActivity, mWv, params.isShowLoadingDialog());
        mWv.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // The location URL is loaded from the locator's callback, so with both flags set it can
        // arrive after the plain URL.
        if (params.isLoadLocationUrl())
            loadLocation();
        if (params.isLoadUrl())
            loadUrl(params.getUrl());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        if (params.isRefreshButton()) {
            // Item id 1 is the one onOptionsItemSelected checks; show-as-action value 2 is
            // MenuItem.SHOW_AS_ACTION_ALWAYS.
            MenuUtil.addMenuItem(menu, 1, R.string.refresh).setIcon(R.mipmap.btn_base_refresh).setShowAsAction(2);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item == null) return false;
        // Refresh repeats the loads from initView, then still passes the event to the base class.
        if (item.getItemId() == 1) {
            if (params.isLoadLocationUrl())
                loadLocation();
            if (params.isLoadUrl())
                loadUrl(params.getUrl());
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * On failure a dialog appears and the page still loads, with empty coordinates, so a location
     * error does not stop the page.
     */
    private void loadLocation() {
        LocationUtil.create(mActivity).setListener(new LocationUtil.SimpleCustomLocationListener() {
            @Override
            public void onSuccess(AMapLocation aMapLocation) {
                loadUrl(buildLocationUrl(aMapLocation));
            }

            @Override
            public void onFailure() {
                showDialog(MessageDialog.newInstance("无法获取位置,请检查定位权限!"), 0, "location");
                loadUrl(buildLocationUrl(null));
            }
        }).startLocation();
    }

    protected void loadUrl(String url) {
        // Only URLs beginning with a slash are expanded; absolute URLs pass through unchanged.
        if (MyStringUtil.startsWithSafe(url, "/")) url = ApiConst.buildUrl(url);
        LogUtil.logTagged("url=", url);
        mWv.loadUrl(url);
    }

    /**
     * Example: URL /a and a fix at 30.5, 114.3 give /a?latitude=30.5&longitude=114.3 before
     * expansion; a null location leaves both values empty.
     */
    private String buildLocationUrl(AMapLocation aMapLocation) {
        String latitude = aMapLocation == null ? "" : String.valueOf(aMapLocation.getLatitude());
        String longitude = aMapLocation == null ? "" : String.valueOf(aMapLocation.getLongitude());
        return ApiConst.buildUrl(MyStringUtil.concatStrings(new String[]{params.getUrl(), "?latitude=", latitude,
                "&longitude=", longitude}));
    }
}
