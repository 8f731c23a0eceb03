package com.velvenor.managebuilding.common;

import android.support.v4.app.Fragment;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.DDictionary;
import com.velvenor.managebuilding.utils.DictUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Requests that several screens make in the same way, sent through the activity's volleyPost.
 */
public class VolleyPost
{
    private final BaseVolleyActivity mActivity;

    /**
     * @param fragment the screen that asks (may be null); the requests and their replies go
     *                 through activity alone
     */
    public VolleyPost(Fragment fragment, BaseVolleyActivity activity)
    {
        mActivity = activity;
    }

    /**
     * The projects the user works on (BaseOriginal rows of ProjectCollectContent).
     */
    public void getWorkUserList(String jobNo, String memberCode, boolean showProgress, VolleyResponse response)
    {
        String url = ApiConst.buildUrl("/velvenorUI/projectManagement/standard/project/rProjectListMain/getWorkUserList.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("memberCode", memberCode);
        params.putParam("LoginUserJobNo", jobNo);
        if (showProgress)
        {
            MyUtils.showProgressDefault(mActivity);
        }
        mActivity.volleyPost(url, params.getParams(), response);
    }

    /**
     * Sends a verification code by SMS to the current user's mobile.
     */
    public void sendAuthCode(VolleyResponse response)
    {
        sendAuthCode(CurrentUser.newInstance(mActivity).getMobile(), response);
    }

    /**
     * Sends a verification code by SMS to mobile.
     */
    public void sendAuthCode(String mobile, VolleyResponse response)
    {
        String url = ApiConst.buildUrl("/platform/mobile/mobileUserInfo/sendAuthCode.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("mobile", mobile);
        mActivity.volleyPost(url, params.getParams(), response);
    }

    /**
     * Reports that the user starts (true) or stops (false) watching a video device.
     */
    public void updateLoginStatus(String id, String name, String jobNo, boolean isLogin)
    {
        updateLoginStatus(id, name, jobNo, isLogin ? "1" : "0", null);
    }

    /**
     * Sends the user's watching status of a video device ("" only asks); the reply's result is the
     * number of users watching it and its message their names.
     */
    public void updateLoginStatus(String id, String name, String jobNo, String loginStatus, VolleyResponse response)
    {
        String url = ApiConst.buildUrl("/velvenorUI/projectManagement/standard/nvr/rNvrIfo/updateLoginStatus.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("id", id);
        params.putParam("nvrName", name);
        params.putParam("jobNo", jobNo);
        params.putParam("loginStatus", loginStatus);
        mActivity.volleyPost(url, params.getParams(), response);
    }

    /**
     * The files (DdProjectSdefpropData rows) of a project's stage.
     */
    public void loadFileListWithProject(String projectId, String stageId, VolleyResponse response)
    {
        String url = ApiConst.buildUrl("/velvenorUI/projectManagement/standard/project/ddProjectSdefpropData/getList.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("memberCode", CurrentUser.newInstance(mActivity).getMemberCode());
        params.putParam("projectId", projectId);
        params.putParam("stageId", stageId);
        mActivity.volleyPost(url, params.getParams(), response);
    }

    /**
     * The customer statuses (a tree node array) of a customer property ("all": every one).
     */
    public void requestCustomerUnitStatus(String customerProperty, VolleyResponse response)
    {
        String url = ApiConst.buildUrl("/ZTree/TreeNodeData/getDictionaryTree_andriod.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("dictFlg", "customerStatus");
        params.putParam("textField1", customerProperty);
        mActivity.volleyPost(url, params.getParams(), response);
    }

    /**
     * The customer contact modes (a tree node array).
     */
    public void requestCustomerType(VolleyResponse response)
    {
        String url = ApiConst.buildUrl("/ZTree/TreeNodeData/getDictionaryTree_andriod.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("dictFlg", "customerContactMode");
        mActivity.volleyPost(url, params.getParams(), response);
    }

    /**
     * Loads a dictionary of the member into DictUtil's cache (by record code), where
     * DictUtil.getDictionary and getSelectList read it.
     */
    public void requestDictionary(final String dictType, String memberCode)
    {
        String url = ApiConst.buildUrl("/velvenorUI/orgAndAuthority/standard/DictManager/dDictionary/getByDictFlagAndMemCodeApp.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("memberCode", memberCode);
        params.putParam("dictFlag", dictType);
        mActivity.volleyPost(url, params.getParams(), new VolleyResponse()
        {
            @Override
            public void onVolleyResponse(String response)
            {
                BaseOriginal<DDictionary> original = new Gson().fromJson(response,
                        new TypeToken<BaseOriginal<DDictionary>>()
                        {
                        }.getType());
                ArrayList<DDictionary> rows = original == null ? null : original.getRows();
                if (rows != null)
                {
                    LinkedHashMap<String, DDictionary> dictionary = new LinkedHashMap<>();
                    for (DDictionary row : rows)
                    {
                        dictionary.put(row.getRecordCode(), row);
                    }
                    DictUtil.getDictionaries().put(dictType, dictionary);
                }
            }

            @Override
            public void onVolleyError(VolleyError error)
            {
            }

            @Override
            public boolean ifToastError()
            {
                return false;
            }
        });
    }
}
