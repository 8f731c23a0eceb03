/*
 * Pages through the current user's project account records, optionally for one project chosen in
 * MyApplyProjectListActivity, and opens MySettleActivity for a tapped record. initData creates
 * settleList before any response arrives, and resolveResponse fills it behind a single adapter.
 * onActivityResult reloads from the first page after a settlement screen returns OK or a project
 * is picked. The two request codes tell those returns apart.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.MySettleListAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.RProjectAccountList;
import com.velvenor.managebuilding.entity.MysettleListOriginal;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.util.ArrayList;
import java.util.HashMap;

public class MyLWJSApplyListFragment extends BaseListFragment
{
    private final int settleRequestCode = 11;
    private final int projectRequestCode = 10;
    private ArrayList<RProjectAccountList> settleList;
    private MySettleListAdapter adapter;
    /**
     * Null until a project is picked.
     */
    private String projectId;

    @Override
    public String getUrl()
    {
        return "/velvenorUI/projectManagement/standard/project/rProjectAccountList/appGetProjectAccountByProject.ht";
    }

    @Override
    public HashMap<String, String> getparameters()
    {
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        paramsNotEmpty.putParam("projectId", projectId);
        paramsNotEmpty.putParam("regStaffId", mCurrentUser.getJobNumber());
        paramsNotEmpty.putParam("type", "all");
        return paramsNotEmpty.getParams();
    }

    @Override
    public void resolveResponse(String response)
    {
        MysettleListOriginal original = new Gson().fromJson(response, MysettleListOriginal.class);
        ArrayList<RProjectAccountList> items = original.getRows();
        // Page 1 clears earlier rows so a refresh replaces the list, while later pages append.
        if (isPaging() && getCurrentPage() == 1)
        {
            settleList.clear();
        }
        settleList.addAll(items);
        // The adapter is set once, directly on mListview, and every response then notifies it.
        if (adapter == null)
        {
            adapter = new MySettleListAdapter(mActivity, settleList, false, true);
            mListview.setAdapter(adapter);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initData()
    {
        super.initData();
        setIsPaging(true);

        // resolveResponse relies on this list existing, so initData must run before the first
        // response.
        settleList = new ArrayList<>();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState)
    {
        super.initView(view, savedInstanceState);
        mListview.setDividerHeight(0);
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // The tapped position is shifted down by one before indexing, so row 1 maps to
                // settleList's first record, and only that record's id is passed on.
                String param = settleList.get(position - 1).getId();
                BaseParams params = new BaseParams().setId(param);
                params.setType(55);
                // Started with settleRequestCode so an OK return triggers a reload.
                BaseVolleyActivity.newInstance(MyLWJSApplyListFragment.this, MySettleActivity.class, params, settleRequestCode);
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_project_list, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case R.id.menu_select_project:
                BaseVolleyActivity.newInstance(this, MyApplyProjectListActivity.class, new BaseParams(), projectRequestCode);
                break;
            case android.R.id.home:
                getActivity().finish();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK)
        {
            // A settlement screen that returns OK reloads the list from page 1 so its changes show
            // up.
            if (requestCode == settleRequestCode)
            {
                refreshFromTop();
            }
            if (requestCode == projectRequestCode)
            {
                // The picked project id filters later requests, and the reload starts again from
                // page 1.
                projectId = data.getStringExtra(" com.velvenor.managebuilding.ui.MyApplyProjectListFragment.PROJECT_CODE");
                refreshFromTop();
            }
        }
    }

}
