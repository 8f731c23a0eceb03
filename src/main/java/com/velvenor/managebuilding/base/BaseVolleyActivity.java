/*
 * Base activity for screens that load data with Volley. Static helpers start subclasses with a
 * BaseParams extra, which onCreate reads back into mBaseParams; onCreate also registers the
 * activity with AppManager, and onDestroy unregisters it and cancels its queued requests. Network
 * calls go through volleyPost: it checks connectivity, merges the shared role flag, client fields
 * and alias into the parameters, and queues a StringRequest through RequestManager with this
 * activity. The role flag and alias are static, so every instance sees the same values. Resume and
 * pause are forwarded to analytics, push and, when enabled, Bugtags, and develop mode adds a menu
 * entry that opens TestActivity.
 */
package com.velvenor.managebuilding.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bugtags.library.Bugtags;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.AppManager;
import com.velvenor.managebuilding.common.MyApplication;
import com.velvenor.managebuilding.common.RequestManager;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.ui.TestActivity;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class BaseVolleyActivity extends AppCompatActivity {
    protected static final String TAG = "BaseActivity";
    /**
     * Static, so a value set through setRoleTypeFlag applies to every activity's requests;
     * volleyPost turns null into an empty string before sending it.
     */
    private static String mRoleTypeFlag;
    /**
     * Sent with each request as mobileAlias, or as an empty string while unset.
     */
    private static String sAlias;
    /**
     * Id of the develop-mode menu item, matched again in onOptionsItemSelected.
     */
    private static final int MENU_ITEM_DEV = 1123;
    public FragmentActivity mActivity;
    public BaseParams mBaseParams;

    public static String getAlias() {
        return sAlias;
    }

    public static void setAlias(String sAliasParam) {
        BaseVolleyActivity.sAlias = sAliasParam;
    }

    public static void setRoleTypeFlag(String roleTypeFlag) {
        mRoleTypeFlag = roleTypeFlag;

    }

    public String getRoleTypeFlag() {
        return mRoleTypeFlag;
    }

    /**
     * Each launch helper returns silently when its target or class is missing. The result comes
     * back to the fragment or activity that started it, with the given requestCode.
     */
    public static void newInstance(Fragment fragment, Class<? extends BaseVolleyActivity> cls,
                                   BaseParams params, int requestCode) {
        if (fragment == null || cls == null) {
            return;
        }

        Intent i = new Intent(fragment.getActivity(), cls);
        i.putExtra(BaseFragment.EXTRA_PARAMS, params);
        fragment.startActivityForResult(i, requestCode);
    }
    public static void newInstance(AppCompatActivity v7Activity, Class<? extends BaseVolleyActivity> cls,
                                   BaseParams params, int requestCode) {
        if (v7Activity==null||cls==null){
            return;
        }

        Intent i = new Intent(v7Activity, cls);
        i.putExtra(BaseFragment.EXTRA_PARAMS, params);
        v7Activity.startActivityForResult(i, requestCode);
    }
    /**
     * Starts without a request code, so no result comes back to the caller.
     */
    public static void newInstanceForOutside(Context context, Class<? extends BaseVolleyActivity> cls,
                                             BaseParams params) {
        if (context == null || cls == null) {
            return;
        }

        Intent i = new Intent(context, cls);
        i.putExtra(BaseFragment.EXTRA_PARAMS, params);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//非activity启动activity
        context.startActivity(i);
    }

    /**
     * Resolves the class name inside the caller's own package; a blank name launches nothing.
     */
    public static void newInstance(Fragment fragment, String className,
                                   BaseParams params, int requestCode) {
        if (fragment == null || MyStringUtil.isBlank(className)) {
            return;
        }
        Intent i = new Intent();
        i.setClassName(fragment.getActivity().getPackageName(), className);
        i.putExtra(BaseFragment.EXTRA_PARAMS, params);
        fragment.startActivityForResult(i, requestCode);
    }

    public static void newInstance(AppCompatActivity v7Activity, String className, BaseParams params, int requestCode) {

        if (v7Activity == null || MyStringUtil.isBlank(className)) {
            return;
        }
        Intent i = new Intent();
        i.setClassName(v7Activity.getPackageName(), className);
        i.putExtra(BaseFragment.EXTRA_PARAMS, params);
        v7Activity.startActivityForResult(i, requestCode);
    }

    /**
     * Pairs with executeRequest, which hands this activity to RequestManager.addRequest, so
     * pending requests are cancelled before the activity is dropped from AppManager.
     */
    @Override
    protected void onDestroy() {
        RequestManager.cancelAll(this);
        AppManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    /**
     * mBaseParams is null when the activity was started without the params extra. The overflow
     * tweak runs before super.onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mBaseParams = (BaseParams) getIntent().getSerializableExtra(BaseFragment.EXTRA_PARAMS);
        mActivity = this;
        LogUtil.logTagged("displayed=", mActivity.getClass().getSimpleName());
        AppManager.getInstance().addActivity(this);
        setOverflowShowingAlways();
        super.onCreate(savedInstanceState);
    }

    public void executeRequest(Request<?> request) {
        RequestManager.addRequest(request, this);
    }

    /**
     * Overloads fill in defaults: POST, caching off and role flag on, unless given. volleyGet
     * reuses the same path with GET.
     */
    public void volleyPost(String url, final HashMap<String, String> paramsMap, VolleyResponse listener, boolean shouldCache, boolean transferRoleTypeFlag) {
        volleyPost(url, paramsMap, listener, shouldCache, transferRoleTypeFlag, Request.Method.POST);
    }

    public void volleyPost(String url, final HashMap<String, String
            > paramsMap, VolleyResponse listener, boolean shouldCache, boolean transferRoleTypeFlag,
                           int requestParam) {
        // When offline the request is dropped after a toast and closing any progress dialog, so
        // the listener is never called.
        if (!MyUtils.isNetworkAvailable(this)) {
            Toast.makeText(this, R.string.toast_net_broken, Toast.LENGTH_SHORT).show();
            MyUtils.dismissProgress();
            return;
        }
        if (mRoleTypeFlag == null) {
            mRoleTypeFlag = "";
        }
        // A non-null map from the caller is edited in place, so after this call it also holds the
        // role flag and the mobile fields.
        HashMap<String, String> params = paramsMap;

        if (params == null) {
            params = new HashMap<>();
        }
        // A roleTypeFlag the caller already put in wins over the shared one.
        if (transferRoleTypeFlag && !params.containsKey("roleTypeFlag")) {
            params.put("roleTypeFlag", mRoleTypeFlag);
        }

        // Only in develop mode with mocking on, id and projectId are rewritten through
        // MyStringUtil.toBigIntegerDigits and then safeSubstring(0, 9).
        if (MyUtils.isDevelopMode(MyApplication.getAppContext()) && MyUtils.isMockEnabled()) {
            if (params.containsKey("id")) {
                params.put("id", MyStringUtil.safeSubstring(MyStringUtil.toBigIntegerDigits(params.get("id")), 0, 9));
            }
            if (params.containsKey("projectId")) {
                params.put("projectId", MyStringUtil.safeSubstring(MyStringUtil.toBigIntegerDigits(params.get("projectId")), 0, 9));
            }

        }

        // The URL is logged without the main URL prefix. The parameters are logged before the
        // client fields below are added, so the log shows only the caller's keys and the role
        // flag.
        LogUtil.logTagged("url=", MyStringUtil.replaceAllSafe(url, ApiConst.getMainUrl(),
                ""));
        LogUtil.logVerbose("paramsJson=", MyStringUtil.toJson(params));
        // Added on every request and written after the caller's keys, so they overwrite any caller
        // values with the same names.
        params.put("mobileConfig", "android");
        params.put("mobileBuildFlavor", "dongyi");
        params.put("mobileVersionCode", MyStringUtil.toStringSafe(MyUtils.getVersionCode(mActivity)));
        params.put("mobileVersionName", MyUtils.getVersionName(mActivity));
        params.put("mobileAlias", sAlias == null ? "" : sAlias);
        // Gives the listener this activity as its context before the request is built.
        if (listener != null) {
            listener.setContext(this);
        }
        // The caller's cache flag and the shared retry policy are applied before the request is
        // queued under this activity.
        StringRequest stringRequest = getStringRequest(url, params, listener, requestParam);
        stringRequest.setShouldCache(shouldCache);
        stringRequest.setRetryPolicy(RequestManager.getRetryPolicy());
        executeRequest(stringRequest);
    }

    public void volleyPost(String url, HashMap<String, String> paramsMap, VolleyResponse listener) {
        volleyPost(url, paramsMap, listener, false, true, Request.Method.POST);
    }

    public void volleyGet(String url, HashMap<String, String> paramsMap, VolleyResponse listener) {
        volleyPost(url, paramsMap, listener, false, true, Request.Method.GET);
    }

    public void volleyPost(String url, HashMap<String, String> paramsMap, VolleyResponse listener, boolean shouldCache) {
        volleyPost(url, paramsMap, listener, shouldCache, true, Request.Method.POST);
    }

    /**
     * A null listener is replaced with one that does nothing, so StringRequest always gets both a
     * response and an error listener.
     */
    private StringRequest getStringRequest(String url, final HashMap<String, String> parameters, VolleyResponse listener, int protocol) {
        VolleyResponse mListener = listener;
        if (listener == null) {
            LogUtil.logInfo("Empty Response");
            mListener = new VolleyResponse() {
                @Override
                public void onVolleyResponse(String response) {
                }

                @Override
                public void onVolleyError(VolleyError error) {
                }
            };
        }
        return new StringRequest(protocol, url
                , mListener, mListener) {
            @Override
            protected Map<String, String> getParams() {
                // Returns a copy of the map captured at build time, so changes to the returned map
                // do not reach the shared one.
                return new HashMap<>(parameters);
            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Bugtags is called only when enabled; analytics and push are told on every resume, and
        // likewise on every pause below.
        if (MyUtils.isBugtagsEnabled(mActivity)) {
            Bugtags.onResume(this);
        }
        MobclickAgent.onResume(this);
        JPushInterface.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (MyUtils.isBugtagsEnabled(mActivity)) {
            Bugtags.onPause(this);
        }
        MobclickAgent.onPause(this);
        JPushInterface.onPause(this);
    }

    /**
     * Any exception from Bugtags or from normal dispatch is printed and the event is reported as
     * not handled, which returns false instead of crashing.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean superValue = false;
        try {
            if (MyUtils.isBugtagsEnabled(mActivity)) {
                Bugtags.onDispatchTouchEvent(this, ev); // 手势操作
            }
            superValue = super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return superValue;
    }

    /**
     * Uses reflection to force ViewConfiguration's private sHasPermanentMenuKey to false, so the
     * action bar shows an overflow button even on devices with a hardware menu key. If the field
     * is missing, the error is only printed.
     */
    private void setOverflowShowingAlways() {
        try {
            // true if a permanent menu key is present, false otherwise.
            ViewConfiguration config = ViewConfiguration.get(this);
            // Fetched by name, so it fails with an exception if the platform has no field of this
            // name.
            Field menuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
            menuKeyField.setAccessible(true);
            menuKeyField.setBoolean(config, false);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The develop item uses order 100 and is always shown as an action.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        if (MyUtils.isDevelopMode(mActivity)) {
            menu.add(Menu.NONE, MENU_ITEM_DEV, 100, getString(R.string.toast_comming_soon))

                    .setIcon(R.drawable.me_setting).setShowAsAction(
                    MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The develop item still falls through to super after starting TestActivity.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case MENU_ITEM_DEV:
                startActivity(new Intent(this, TestActivity.class));

                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Defaults to true; fragments switch it through setBackStatusForFragment, and it is read back
     * through isBackEnable.
     */
    private boolean mBackEnable = true;

    public boolean isBackEnable() {
        return mBackEnable;
    }

    public void setBackStatusForFragment(boolean backEnable) {
        mBackEnable = backEnable;
    }
}
