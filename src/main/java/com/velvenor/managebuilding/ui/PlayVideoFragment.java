/*
 * Plays a video in a WebView. A caller packs the file path into BaseParams as its remark, initData
 * reads it back, and initView either shows a toast when the path is empty or loads the server's
 * playVideo page with the path as an encoded query parameter. loadUrl logs each URL and prefixes
 * relative ones with the server address before loading.
 */
package com.velvenor.managebuilding.ui;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.utils.WebViewUtil;

public class PlayVideoFragment extends BaseFragment {
    @BindView(R.id.wv)
    WebView mWv;
    String videoPath;

    /**
     * Pairs with initData, which reads the path back from this same remark field.
     */
    public static BaseParams paramsWithRemark(String videoPath) {
        BaseParams params = new BaseParams<>();
        params.setRemark(videoPath);
        return params;
    }

    @Override
    public void initData() {
        super.initData();
        this.videoPath = this.mBaseParams.getRemark();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2130969171, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        WebViewUtil.setupWebView(this.mActivity, this.mWv, false);
        this.mWv.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        if (MyStringUtil.isEmptyOrNullText(this.videoPath)) {
            // The toast says the video path is empty; no URL is loaded in this case.
            ToastUtil.showToast("视频路径为空");
        } else {
            // Uri.encode escapes reserved characters so the path stays a single filePath value;
            // for example a b/c.mp4 becomes a%20b%2Fc.mp4.
            loadUrl(ApiConst.buildUrl("/velvenorUI/projectManagement/standard/cpProject/playVideo.ht?filePath=" + Uri.encode(this.videoPath)));
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    protected void loadUrl(String url) {
        // relative paths are resolved against the server base address
        if (MyStringUtil.startsWithSafe(url, "/")) {
            url = ApiConst.buildUrl(url);
        }
        LogUtil.logTagged("url=", url);
        this.mWv.loadUrl(url);
    }
}
