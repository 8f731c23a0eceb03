/*
 * List fragment that shows a project's account records requested with type "1" and loads them page
 * by page. getUrl and getparameters describe the request, and resolveResponse merges each reply
 * into the backing list. initData must run before any reply arrives, because it reads the project
 * id and creates that list. Tapping a row opens MySettleActivity for that record.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.velvenor.managebuilding.adapter.MySettleListAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.RProjectAccountList;
import com.velvenor.managebuilding.entity.MysettleListOriginal;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.util.ArrayList;
import java.util.HashMap;

public class SettleingFragment extends BaseListFragment {
    private MySettleListAdapter adapter;
    private ArrayList<RProjectAccountList> settleList;
    private String projectId;
    @Override
    public String getUrl() {
        return "/velvenorUI/projectManagement/standard/project/rProjectAccountList/appGetProjectAccountByProject.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        // Sends the project id from the launch params, the current user's job number, and type
        // "1".
        ParamsNotEmpty params=new ParamsNotEmpty();
        params.putParam("projectId",projectId);
        params.putParam("regStaffId",mCurrentUser.getJobNumber());
        params.putParam("type","1");
        return params.getParams();
    }

    @Override
    public void resolveResponse(String response) {
        Gson gson=new Gson();
        MysettleListOriginal mysettleListOriginal=gson.fromJson(response,MysettleListOriginal.class);
        ArrayList<RProjectAccountList> list=mysettleListOriginal.getRows();
        // Page 1 of a paged load replaces the list and later pages append, so page 2's rows follow
        // page 1's.
        if(isPaging()&&getCurrentPage()==1){
            settleList.clear();

        }
        settleList.addAll(list);
        // The adapter is created once and holds settleList itself, so later clears and appends
        // only need notifyDataSetChanged.
        if(adapter==null){
            adapter=new MySettleListAdapter(mActivity,settleList,false);
            mListview.setAdapter(adapter);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initData() {
        super.initData();
        setIsPaging(true);
    // The project id comes from the launch params, and the list that resolveResponse fills is
    // created here.
    projectId = mBaseParams.getId();
        settleList=new ArrayList<>();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {

        super.initView(view, savedInstanceState);
        setIsPaging(true);
        mListview.setDividerHeight(0);
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // List positions run one ahead of settleList indexes; for example, position 3
                // opens settleList.get(2).
                String id2=settleList.get(position-1).getId();
                BaseParams baseParams=new BaseParams().setId(id2);
                BaseVolleyActivity.newInstance(SettleingFragment.this,MySettleActivity.class,baseParams,0);
            }
        });

    }
}
