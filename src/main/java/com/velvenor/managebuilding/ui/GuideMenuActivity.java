/*
 * Main menu screen that hosts a GuideMenuFragment and, while being created, sets up app-wide
 * state. That state is two server values saved to shared preferences, push alias and tags, a
 * location request and a storage permission check. Alias and tags travel through messageHandler as
 * messages 1001 and 1002, and each goes to JPush separately with aliasCallback, which re-posts a
 * call that failed with code 6002. A later intent carrying a GuideMenu opens that menu in the
 * existing fragment. The back key exits the app only on a second press within two seconds.
 */
package com.velvenor.managebuilding.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.amap.api.location.AMapLocation;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.Base;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.AppManager;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.GuideMenu;
import com.velvenor.managebuilding.entity.Internal;
import com.velvenor.managebuilding.utils.LocationUtil;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.SharedPreferencesUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class GuideMenuActivity extends BaseNoActionBarActivity {

    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always shows the toast.
     */
    private long lastBackPressTime;
    /**
     * Resolves to "GuideMenuActivity.EXTRA_MENU"; onNewIntent reads a GuideMenu under this key.
     */
    public static final String EXTRA_MENU_KEY = GuideMenuActivity.class.getSimpleName() + ".EXTRA_MENU";
    /**
     * Set in createFragment; onNewIntent does nothing while it is still null.
     */
    private GuideMenuFragment menuFragment;
    private final Handler messageHandler = new MyHandler();
    private final TagAliasCallback aliasCallback = new MyTagAliasCallback();

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Opens the menu only when the fragment exists and the extra is a GuideMenu; any other
        // intent is ignored here.
        if(menuFragment!=null && intent!=null){
            Serializable temp = intent.getSerializableExtra(EXTRA_MENU_KEY);
            if(temp!=null && temp instanceof GuideMenu){
                GuideMenu menu = (GuideMenu) temp;
                menuFragment.openMenu(menu);
            }
        }
    }

    @Override
    protected Fragment createFragment() {
        menuFragment = new GuideMenuFragment();
        return menuFragment;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        fetchGpsInterval();
        fetchSystemConstant();
        // sendAliasAndTags only posts messages, so handleMessage runs later and reads mActivity
        // after the assignment below.
        sendAliasAndTags();
        mActivity = this;
        startLocation();
        // The requests, push setup and location start all begin before super.onCreate, and the
        // permission request follows it.
        super.onCreate(savedInstanceState);
        requestStoragePermission();
    }

    private void startLocation() {
        // A successful fix logs the coordinates and registers alias and tags again, while a
        // failure does nothing.
        LocationUtil.create(this).setListener(new LocationUtil.SimpleCustomLocationListener(){

            @Override
            public void onSuccess(AMapLocation aMapLocation) {
                LogUtil.logWarn("customLocation=" + aMapLocation.getLatitude() + ",long=" + aMapLocation.getLongitude());
                sendAliasAndTags();
            }

            @Override
            public void onFailure() {

            }
        }).startLocation();
    }

    /**
     * Alias and tags are posted as separate messages, and each is skipped with a warning when its
     * CurrentUser value is empty. For example, an empty job number still lets the tags go out.
     */
    private void sendAliasAndTags() {
        //别名alias
        String alias = CurrentUser.newInstance(this).getJobNumber();
        if (!TextUtils.isEmpty(alias)) {
            messageHandler.sendMessage(messageHandler.obtainMessage(1001, alias));
        } else {
            LogUtil.logWarn("jobNO不能为空");
        }

        //标签tags
        String memberCode = CurrentUser.newInstance(this).getMemberCode();
        if (!TextUtils.isEmpty(memberCode)) {
            messageHandler.sendMessage(messageHandler.obtainMessage(1002, memberCode));
        } else {
            LogUtil.logWarn("memberCode不能为空");
        }
    }

    @SuppressLint("HandlerLeak")
    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1001:
                    LogUtil.logDebug("在handler中设置别名");
                    String alias;
                    // With push disabled, the alias is sent as an empty string in place of the job
                    // number.
                    if (MyUtils.isPushEnabled(mActivity)) {
                        alias = (String) msg.obj;
                    } else {
                        alias = "";
                    }
                    // 调用JPush API设置Alias
                    JPushInterface.setAliasAndTags(getApplicationContext(),alias, null, aliasCallback);
                    break;

                case 1002:
                    LogUtil.logDebug("在handler中设置标签");
                    // A LinkedHashSet keeps insertion order and holds each distinct value once, so
                    // equal entries collapse into one.
                    Set<String> tags = new LinkedHashSet<>();
                    tags.add((String) msg.obj);
                    tags.add("android");
                    tags.add("dongyi");
                    tags.add("release");
                    tags.add(MyStringUtil.toStringSafe(MyUtils.getVersionCode(mActivity)));
                    tags.add(MyUtils.getVersionName(mActivity));
                    tags.add(CurrentUser.newInstance(GuideMenuActivity.this).getProvince());
                    tags.add(CurrentUser.newInstance(GuideMenuActivity.this).getName());
                    // With push disabled, the collected tags are discarded and an empty set is
                    // sent instead.
                    if(!MyUtils.isPushEnabled(mActivity)){
                        tags = new LinkedHashSet<>();
                    }
                    // 调用JPush API设置Tags
                    JPushInterface.setAliasAndTags(getApplicationContext(),null, tags, aliasCallback);
                    break;

                default:
                    LogUtil.logWarn("未处理的信息: " + msg.what);
                    break;
            }
        }
    }

    private class MyTagAliasCallback implements TagAliasCallback {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:
                    LogUtil.logWarn(MyStringUtil.concatStrings(new String[]{"设置标签和别名成功",",",alias,",",MyStringUtil.toStringSafe(tags)}));
                    break;
                case 6002:
                    LogUtil.logWarn("设置标签和别名失败,将在60秒后重试");
                    // The retry is scheduled 1000 * 60 = 60000 ms later. A tags call re-posts message
                    // 1002 with the member code; an alias call re-posts 1001 with the reported alias.
                    if (tags != null) {
                        // The retry rebuilds its tag set from the current member code when message
                        // 1002 is handled, rather than reusing the failed tags.
                        messageHandler.sendMessageDelayed(messageHandler.obtainMessage(1002, CurrentUser.newInstance(GuideMenuActivity.this).getMemberCode()), 1000 * 60);
                    } else {
                        messageHandler.sendMessageDelayed(messageHandler.obtainMessage(1001, alias), 1000 * 60);
                    }
                    break;
                default:
                    LogUtil.logInfo("设置标签和别名失败,错误码为 = " + code);
                    break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // For example, a press at 10000 ms after a toast at 9000 is 1000 ms apart, not
                // over 2000, so the app exits. A press at 12500 after a toast at 10000 shows the
                // toast again and resets the time.
                if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                    Toast.makeText(this,R.string.backForExit, Toast.LENGTH_SHORT).show();
                    lastBackPressTime = System.currentTimeMillis();
                } else {
                    AppManager.getInstance().exitApp();
                }
                // Returning true consumes the back key, so the superclass's default back handling
                // never runs.
                result=true;
                break;
            default:
                result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Posts with no parameters and saves the returned interval under INTERNAL_TIME. A reply that
     * fails to parse is only logged and leaves the saved value unchanged.
     */
    private void fetchGpsInterval() {
        HashMap<String, String> params = new HashMap<>();
        String url = ApiConst.buildUrl("/platform/mobile/mobileTask/getGPSLocatInteval.ht");
        volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String string) {
                try {
                    Gson gson = new Gson();
                    Internal gpsInternal = gson.fromJson(string, Internal.class);
                    // An empty body makes fromJson return null, and nothing is saved.
                    if (gpsInternal != null) {
                        int interval = gpsInternal.getInteval();
                        SharedPreferencesUtil.writeInt(GuideMenuActivity.this, "INTERNAL_TIME", interval);
                    }
                } catch (JsonSyntaxException e) {
                    LogUtil.logErrorWithThrowable("FragmentActivity", "TimeInternalJsonerror", e);
                }
            }

            @Override
            public void onVolleyError(VolleyError volleyError) {
                LogUtil.logErrorWithThrowable("FragmentActivity", "TimeInternalError", volleyError);
            }
        });
    }

    /**
     * Asks for the constant stored under planEvaluKey and saves the reply's message under
     * KEY_PLAN_EVALUATE; request errors are ignored.
     */
    private void fetchSystemConstant() {
        String url = ApiConst.buildUrl("/velvenorUI/planAndAssessInCloud/standard/RPlanManager/rPlanManager/getSystemConstant.ht");
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        paramsNotEmpty.putParam("constantKey", "planEvaluKey");
        volleyPost(url, paramsNotEmpty.getParams(), new VolleyResponse() {
            @Override
            public boolean ifToastError() {
                return false;
            }

            @Override
            public void onVolleyResponse(String string) {
                Gson gson = new Gson();
                // A malformed body throws JsonSyntaxException out of this callback, since nothing
                // here catches it.
                Base base = gson.fromJson(string, Base.class);
                SharedPreferencesUtil.writeString(GuideMenuActivity.this,"KEY_PLAN_EVALUATE", base.getMessage());
            }

            @Override
            public void onVolleyError(VolleyError volleyError) {

            }
        });
    }

    private void requestStoragePermission() {
        // Requests WRITE_EXTERNAL_STORAGE only when it is not yet granted; 1003 is the request
        // code for the result.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // The toast appears only when the system says a rationale should be shown, which
            // typically follows an earlier denial. The request itself is made either way.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Toast.makeText(this, "请开通相关权限，否则无法正常使用本应用！", Toast.LENGTH_SHORT).show();
            }
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    1003);
        }
    }
}
