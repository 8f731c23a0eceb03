/*
 * Asks the server for the latest app version and compares it with the installed version code.
 * checkUpdate stores the fragment, the activity and the manual flag in static fields and posts the
 * request; handleVersionResponse reads those fields when the reply arrives, so a later check
 * overwrites the state of an earlier one. A newer version opens UpdateDialogFragment with the
 * calling fragment as its target. Manual checks also show a progress indicator and toasts for the
 * up-to-date and parse-error cases, which automatic checks keep silent.
 */
package com.velvenor.managebuilding.utils;

import android.content.pm.PackageInfo;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.VersionUpdate;
import com.velvenor.managebuilding.ui.UpdateDialogFragment;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * 功能：检查更新的逻辑
 */
public class UpdateUtil {
    /**
     * Taken from the fragment's activity and later used for the package lookup, the toasts and the
     * fragment manager.
     */
    private static BaseVolleyActivity activity;
    private static VersionUpdate latestVersion;
    private static Fragment targetFragment;
    private static boolean isManualCheck;
    private static long totalBytes;
    /**
     * The fragment must be attached to an activity that is a BaseVolleyActivity, otherwise the
     * cast below fails.
     */
    public static void checkUpdate(Fragment targetFragment, boolean isManualCheck) {


        UpdateUtil.targetFragment = targetFragment;
        UpdateUtil.isManualCheck = isManualCheck;
        activity = (BaseVolleyActivity) targetFragment.getActivity();
        if(isManualCheck) {
            MyUtils.showProgressDefault(activity);
        }
        String url = ApiConst.buildUrl("/velvenorUI/orgAndAuthority/standard/MobileManager/mobileVersionManager/getLatestVersionDesc.ht");
        HashMap<String, String> params = new HashMap<>();
        activity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) throws JSONException {
                handleVersionResponse(response);
            }

            // A network error produces no toast and no dialog, even for a manual check.
            @Override
            public void onVolleyError(VolleyError error) {

            }
        });
    }

    private static void handleVersionResponse(String response) {
        try {
            LogUtil.logWarn("response=" + response);
            Gson g = new Gson();
            latestVersion = g.fromJson(response, VersionUpdate.class);
            // Gson returns null for an empty response body, and in that case nothing is shown.
            if (null != latestVersion) {
                PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
                int currentVerCode = packageInfo.versionCode;
                // For example, a server verCode of 12 against an installed versionCode of 11 opens
                // the dialog, while 11 or lower only gives the up-to-date toast on a manual check.
                if (latestVersion.getVerCode() > currentVerCode) {
                    totalBytes = latestVersion.getTotalByte();
                    // The request code 3 is passed on to the target fragment through
                    // setTargetFragment.
                    showUpdateDialog(3);
                } else if (isManualCheck) {
                    Toast.makeText(activity, activity.getString(R.string.is_newest, MyUtils.getVersionName(activity)), Toast.LENGTH_SHORT).show();
                }
            }
        } catch (final Exception e) {
            // Catches JSON syntax errors as well as a failed package lookup, and shows a toast
            // only when the user started the check.
            e.printStackTrace();
            LogUtil.logThrowable("e=" + e.toString(), e);
            if (isManualCheck) {
                Toast.makeText(activity, R.string.jsonFormatError, Toast.LENGTH_SHORT).show();
            }
        }
    }

    private static void showUpdateDialog(int requestCode) {
        FragmentManager fm = activity.getSupportFragmentManager();
        DialogFragment updateFragment = UpdateDialogFragment.newInstance(latestVersion);
        if (updateFragment != null) {
            updateFragment.setTargetFragment(targetFragment, requestCode);
            updateFragment.show(fm, "");
        }

    }
}
