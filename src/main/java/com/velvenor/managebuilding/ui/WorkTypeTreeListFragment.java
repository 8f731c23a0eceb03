/*
 * Shows a department-scoped tree list that can be narrowed by plan kind and executing department.
 * initData seeds the shared mBaseParams with an empty remark and the current user's department
 * name and code, and getparameters sends the remark and code as request fields. The menu action
 * opens WorkTypeQueryActivity with those params under request code 2. A successful result replaces
 * mBaseParams and posts again. resolveResponse keeps the inherited parsing while the remark is
 * empty and uses its own parsing once a plan kind has been set.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.google.gson.Gson;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.ZTreeNode;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.util.HashMap;
import java.util.UUID;

public class WorkTypeTreeListFragment extends SimpleTreeListFragment<ZTreeNode>{


    @Override
    public void initData() {
        super.initData();
        // The remark starts empty, so the first response always goes through
        // super.resolveResponse.
        mBaseParams.setRemark("");
        mBaseParams.setName(mCurrentUser.getDeptName());
        mBaseParams.setCode(mCurrentUser.getDeptCode());
    }


    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty params=new ParamsNotEmpty();
        // Inherited parameters are copied in first, and the two plan fields below are added on top
        // of them.
        params.putAllParams(super.getparameters());
        params.putParam("planKindName",mBaseParams.getRemark());
        params.putParam("planExedeptCode",mBaseParams.getCode());
        return params.getParams();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        MenuItem menuItem=menu.add(Menu.NONE, 1, 0, 2131298068);
        menuItem.setIcon(2130838133);
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        menuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // Request code 2 here must match the check in onActivityResult, or the returned
                // query params are never applied.
                BaseVolleyActivity.newInstance(WorkTypeTreeListFragment.this, WorkTypeQueryActivity.class, mBaseParams, 2);
                return true;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==Activity.RESULT_OK&&requestCode==2){
            // The query screen returns a whole new BaseParams that replaces the old one. Later
            // getparameters and resolveResponse calls then read its remark and code.
            mBaseParams=(BaseParams)data.getSerializableExtra(BaseQueryFragment.EXTRA_PARAMS);
            volleyPost();
        }
    }

    @Override
    public void resolveResponse(String response) {
        if(MyStringUtil.isEmptyOrNullText(mBaseParams.getRemark())){
            super.resolveResponse(response);
            return;
        }
        // With a plan kind set, a fresh node whose custom attribute is a random UUID becomes the
        // params item. The response is then parsed into params' original class, and its rows
        // replace the displayed list.
        ZTreeNode newNode=new ZTreeNode();
        newNode.setCustomAttrs(UUID.randomUUID().toString());
        params.setItem(newNode);
        rows=new Gson().fromJson(response, params.getClassOriginal()).getRows();
        updateList(rows);
    }
}
