/*
 * Hosts a JavaScript-enabled WebView inside a fragment. onCreateView configures it, registers
 * three JavaScript bridges and loads the address from the subclass's geturl after it passes
 * through ApiConst.buildUrl. Link clicks are routed in shouldOverrideUrlLoading: phone links and
 * port-808 addresses go to an external ACTION_VIEW activity, and all other links load in place.
 * When a page asks for a file, the chrome client stores the pending callback and shows a photo
 * dialog targeted at this fragment. The dialog's result returns through onActivityResult with
 * PHOTO_REQUEST, is passed to whichever callback is waiting, and that callback is then cleared.
 */
package com.velvenor.managebuilding.base;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.ui.ChatGroupActivity;
import com.velvenor.managebuilding.ui.ChatGroupFragment;
import com.velvenor.managebuilding.ui.WebviewNewPhotoDialogFragment;
import com.velvenor.managebuilding.utils.ChatUtil;
import com.velvenor.managebuilding.utils.ConfigUtil;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;

public abstract class BaseH5WebviewFragemnt extends BaseFragment {
    /**
     * Created in onCreateView and destroyed in onDestroy; subclasses can reach it directly.
     */
    protected WebView mv;

    /**
     * Both are set in initView; takePhoto shows mDialog on mFm, so a file request that arrived
     * before initView would find them null.
     */
    private FragmentManager mFm;
    private DialogFragment mDialog;
    /**
     * Serves as the dialog's target request code and is the only request code onActivityResult
     * acts on.
     */
    private static final int PHOTO_REQUEST = 2;
    private static final int VIDEO_REQUEST = 120;
    private boolean videoFlag = false; // 标记是否是视频文件
    //H5页面使用：文件选择回调
    private ValueCallback mUploadMessage;
    /**
     * Callback stored by onShowFileChooser, which takes an array of Uris; mUploadMessage above
     * takes a single Uri from the openFileChooser overloads.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;


    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_webview, container, false);
        mv = (WebView) view.findViewById(R.id.wv);
        WebSettings settings = mv.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        mv.addJavascriptInterface(new BackJSInterface(), "app_back");
        mv.addJavascriptInterface(new ChatJSInterface(), "app_chat");
        mv.addJavascriptInterface(new MenuInterface(), "app_menu");
        // 设置可以支持缩放
        settings.setSupportZoom(true);
        // 设置出现缩放工具
        settings.setBuiltInZoomControls(true);
        // Built-in zoom turns on pinch zooming, and hiding the on-screen controls leaves pinch as
        // the only zoom gesture.
        settings.setDisplayZoomControls(false);
        // Cached resources are used whenever present, even if expired, and the network is used
        // only on a cache miss.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        //缩放至屏幕的大小
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // File URLs may be loaded, but pages loaded from file URLs may not use script to read
        // other files or other origins.
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);

        String url = ApiConst.buildUrl(geturl());
        LogUtil.logVerbose("url=", url);
        mv.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent event) {
                // The back key steps back through page history while there is any; returning false
                // otherwise lets the key reach the hosting activity's normal back handling.
                boolean flag = false;
                if (i == KeyEvent.KEYCODE_BACK && mv.canGoBack()) {
                    mv.goBack();
                    flag = true;
                }
                return flag;
            }
        });
        // Runs before loadUrl so whatever cookies it syncs are in place for the first request.
        MyUtils.syncCookies(mActivity);
        mv.loadUrl(url);
        mv.setWebViewClient(new WebViewClient() {
            //设置在webview点击打开的新网页在当前界面显示,而不跳转到新的浏览器中
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!TextUtils.isEmpty(url)) {
                    videoFlag = url.contains("vedio");
                }
                // Phone links are handed to whatever activity the system picks for ACTION_VIEW.
                if (url.trim().startsWith("tel")) {
                    Intent it = new Intent(Intent.ACTION_VIEW);
                    it.setData(Uri.parse(url));
                    startActivity(it);
                } else if (url.lastIndexOf("/") > url.lastIndexOf(":")
                        && url.substring(url.lastIndexOf(":") + 1, url.lastIndexOf("/")).equals("808")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                } else {
                    // Loading here and returning true keeps every other link inside this WebView.
                    view.loadUrl(url);
                }
                return true;
            }
        });
        mv.setWebChromeClient(new WebChromeClient() {
            // These overloads have no @Override because they are not in the public WebChromeClient
            // API; each stores a single-Uri callback and opens the same photo dialog.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                mUploadMessage = uploadMsg;
                // 选择文件
                takePhoto();
            }

            public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                mUploadMessage = uploadMsg;
                // 选择文件
                takePhoto();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                mUploadMessage = uploadMsg;
                // 选择文件
                takePhoto();
            }

            //for android 5.0+
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                mUploadCallbackAboveL = filePathCallback;
                takePhoto();
                // Returning true tells the WebView that the chooser is handled and the callback
                // will be invoked later.
                return true;
            }
        });
        return view;
    }

    public abstract String geturl();

    class MenuInterface {
        @JavascriptInterface
        public void startByCode(final int alias) {
            // JavaScript bridge calls arrive off the UI thread, so this bridge and the other two
            // post their work back to it.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ConfigUtil.openMenuById(mActivity, alias);
                }
            });
        }
    }


    class ChatJSInterface {
        @JavascriptInterface
        public void chat(final String chatidid, String name, final String shopname) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The chat screen opens only when MyStringUtil.equalsTrimmed finds the current
                    // user's name and the target id unequal, and only after the web socket
                    // connection reports success.
                    if (!MyStringUtil.equalsTrimmed(mCurrentUser.getName(), chatidid)) {
                        ChatUtil.connectWebSocket(mActivity, new ChatUtil.ChatCallBack() {
                            @Override
                            public void onSuccess() {
                                ChatGroupActivity.newInstance(BaseH5WebviewFragemnt.this, ChatGroupActivity.class,
                                        ChatGroupFragment.buildParams(chatidid, shopname), 0);
                            }
                        });
                    }
                }
            });
        }
    }

    class BackJSInterface {
        @JavascriptInterface
        public void back() {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Closes the whole hosting activity, not just the page history.
                    mActivity.finish();
                }
            });
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each chooser entry point sets one of the two callbacks, so both are checked here.
        if (requestCode == PHOTO_REQUEST) {

            // 选择文件
            if (null != mUploadCallbackAboveL) {
                onActivityResultAboveL(requestCode, resultCode, data);
            }

            if (null != mUploadMessage) {
                // A cancelled result or a missing intent delivers null, which tells the page no
                // file was chosen; otherwise the EXTRA_PATH string becomes a file URI.
                Uri result = resultCode == mActivity.RESULT_OK && data != null
                        ? Uri.parse("file://"+data.getStringExtra("com.velvenor.managebuilding.ui.EXTRA_PATH")) : null;
                mUploadMessage.onReceiveValue(result);
                // Cleared so that a later result cannot be delivered to a request that has already
                // been answered.
                mUploadMessage = null;
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        Uri[] datas = resultCode == mActivity.RESULT_OK && intent != null
                ? new Uri[]{Uri.parse("file://"+intent.getStringExtra("com.velvenor.managebuilding.ui.EXTRA_PATH"))} : null;
        mUploadCallbackAboveL.onReceiveValue(datas);
        mUploadCallbackAboveL = null;
    }

    /**
     * 拍照
     */
    private void takePhoto() {
        // Only shows the dialog; its result reaches onActivityResult through the target fragment
        // set in initView.
        mDialog.show(mFm, "");
    }

    /**
     * 录制视频
     */
    private void recordVideo() {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // Quality 1 asks the camera for high quality; the duration limit is in seconds.
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);  //限制时长
        startActivityForResult(intent, VIDEO_REQUEST);

    }

    @Override
    public void onDestroy() {
        // Passing true also clears the disk cache, and both calls run while the WebView still
        // exists, before super.onDestroy.
        mv.clearCache(true);
        mv.destroy();

        super.onDestroy();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        mFm = getActivity().getSupportFragmentManager();
        // Targeting this fragment with PHOTO_REQUEST is what routes the dialog's result into
        // onActivityResult.
        mDialog = new WebviewNewPhotoDialogFragment();
        //设置目标fragment
        mDialog.setTargetFragment(BaseH5WebviewFragemnt.this, PHOTO_REQUEST);
    }
}
