/*
 * Requests prompt messages for the current user's province and, once the response has been
 * handled, refreshes the adapter that was passed in so its list redraws. Both methods send the
 * same request and differ only in the adapter type they refresh.
 */
package com.velvenor.managebuilding.utils;

import android.widget.ArrayAdapter;
import android.widget.BaseExpandableListAdapter;

import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.HintResponse;
import com.velvenor.managebuilding.entity.CurrentUser;

import java.util.HashMap;

public class HintUtil
{
    public static void loadHintForExpandable(BaseVolleyActivity baseVolleyActivity, final BaseExpandableListAdapter adapter)
    {
        // A null activity or adapter returns before any request is made, so no callback ever
        // fires.
        if (baseVolleyActivity == null || adapter == null) return;
        String url = ApiConst.buildUrl("/velvenorUI/oaManagement/standard/knowledgeManage/rDocKnowledgeMain/mobilePromptMessage.ht");
        HashMap<String, String> params = new HashMap<>();
        // The province is whatever CurrentUser returns, and LocationUtil writes it with
        // setProvince after a successful fix.
        params.put("provinceName", CurrentUser.newInstance(baseVolleyActivity).getProvince());
        baseVolleyActivity.volleyPost(url, params, new HintResponse(baseVolleyActivity, new HintResponse.CallBack()
        {
            @Override
            public void onFinished()
            {
                // Called through HintResponse's CallBack after the post is handled; the adapter is
                // captured as final so the anonymous class can reach it.
                adapter.notifyDataSetChanged();
            }
        }));
    }

    public static void loadHintForArray(BaseVolleyActivity baseVolleyActivity, final ArrayAdapter adapter)
    {
        if (baseVolleyActivity == null || adapter == null) return;
        String url = ApiConst.buildUrl("/velvenorUI/oaManagement/standard/knowledgeManage/rDocKnowledgeMain/mobilePromptMessage.ht");
        HashMap<String, String> params = new HashMap<>();
        params.put("provinceName", CurrentUser.newInstance(baseVolleyActivity).getProvince());
        baseVolleyActivity.volleyPost(url, params, new HintResponse(baseVolleyActivity, new HintResponse.CallBack()
        {
            @Override
            public void onFinished()
            {
                adapter.notifyDataSetChanged();
            }
        }));
    }
}
