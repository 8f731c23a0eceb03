/*
 * Shows a project list from the server and returns the chosen project's id to the activity that
 * started this screen. getUrl and getparameters describe the request, and resolveResponse parses
 * the body with Gson into the projects list behind a single adapter. Tapping a row puts the id in
 * the result with RESULT_OK and finishes the host activity.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.velvenor.managebuilding.adapter.ProjectInfoListAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.entity.ProjectCollectOriginal;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.util.ArrayList;
import java.util.HashMap;

public class MyApplyProjectListFragment extends BaseListFragment
{
    private ArrayList<ProjectCollectOriginal.ProjectCollectContent> projects;
    private ProjectInfoListAdapter adapter;

    @Override
    public String getUrl() {
        return "/velvenorUI/projectManagement/standard/project/rProjectListMain/appGetProjectByType.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty params = new ParamsNotEmpty();
        // The only request parameter is type set to join.
        params.putParam("type", "join");
        return params.getParams();
    }

    @Override
    public void resolveResponse(String response) {
        ProjectCollectOriginal original = new Gson().fromJson(response, ProjectCollectOriginal.class);
        ArrayList<ProjectCollectOriginal.ProjectCollectContent> temp = original.getRows();
        // The list is created on the first response and reused afterwards, so the adapter built
        // below keeps pointing at the same instance across refreshes.
        if (projects == null)
        {
            projects = new ArrayList<ProjectCollectOriginal.ProjectCollectContent>();
        }else {
            projects.clear();
        }
        projects.addAll(temp);
        // The adapter is attached once; later responses refill the same list and only call
        // notifyDataSetChanged.
        if (adapter == null)
        {
            adapter = new ProjectInfoListAdapter(mActivity, projects);
            setListAdapter(adapter);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitleCustom("项目列表");
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position minus one maps list position 1 to projects.get(0), so position 0 is not
                // treated as a project row.
                ProjectCollectOriginal.ProjectCollectContent project = projects.get(position-1);
                String projectCode = project.getId();
                Intent intent = new Intent();
                // The key starts with a space, and the caller must read the extra with exactly
                // this string.
                intent.putExtra(" com.velvenor.managebuilding.ui.MyApplyProjectListFragment.PROJECT_CODE", projectCode);
                mActivity.setResult(Activity.RESULT_OK, intent);
                mActivity.finish();
            }
        });
    }
}
