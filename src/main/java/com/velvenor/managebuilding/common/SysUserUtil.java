package com.velvenor.managebuilding.common;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.base.BaseObject;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.SysUser;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

/**
 * The signed-in user's full SysUser record (profile and ID-card status), loaded from the server by
 * job number and kept for the session.
 */
public class SysUserUtil
{
    private static SysUser sSysUser;

    public interface Callback
    {
        /**
         * @param isSuccess true when the server returned the user; sysUser is then not null
         */
        void onResult(boolean isSuccess, SysUser sysUser);
    }

    /**
     * The user of the last successful load, or null before it.
     */
    public static SysUser getSysUser()
    {
        return sSysUser;
    }

    /**
     * Loads the user with job number jobNo (a BaseObject&lt;SysUser&gt; reply), keeps it for
     * getSysUser when it is the signed-in user, and tells callback (which may be null).
     */
    public static void loadSysUser(BaseVolleyActivity activity, final String jobNo, final Callback callback)
    {
        final String ownJobNo = CurrentUser.newInstance(activity).getJobNumber();
        String url = ApiConst.buildUrl("/platform/mobile/mobileUserInfo/getUserInfo.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("jobNo", jobNo);
        activity.volleyPost(url, params.getParams(), new VolleyResponse()
        {
            @Override
            public void onVolleyResponse(String response)
            {
                BaseObject<SysUser> original = new Gson().fromJson(response, new TypeToken<BaseObject<SysUser>>()
                {
                }.getType());
                boolean isSuccess = original != null && original.getResult() == 1 && original.getData() != null;
                if (isSuccess && jobNo != null && jobNo.equals(ownJobNo))
                {
                    sSysUser = original.getData();
                }
                if (callback != null)
                {
                    callback.onResult(isSuccess, isSuccess ? original.getData() : null);
                }
            }

            @Override
            public void onVolleyError(VolleyError error)
            {
                if (callback != null)
                {
                    callback.onResult(false, null);
                }
            }

            @Override
            public boolean ifToastError()
            {
                return false;
            }
        });
    }
}
