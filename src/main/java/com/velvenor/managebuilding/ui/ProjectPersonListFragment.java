/*
 * Lists the people of one project. initData reads the project id from mBaseParams. getUrl and
 * getparameters supply the endpoint and the projectId parameter for the list request.
 * resolveResponse parses the JSON reply into the rows that ProjectPersonAdapter displays.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.ProjectPersonAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.entity.RProjectListPersonSub;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.util.ArrayList;
import java.util.HashMap;

public class ProjectPersonListFragment extends BaseListFragment {
    private ProjectPersonAdapter adapter;
    private ArrayList<RProjectListPersonSub> persons;
    private String projectId;

    @Override
    public void initData() {
        super.initData();
        projectId = mBaseParams.getId();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitleCustom(getString(R.string.project_person));
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/projectManagement/standard/project/rProjectListPersonSub/appGetList.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        // projectId is whatever initData read from mBaseParams; it is still null if parameters are
        // built before initData has run.
        paramsNotEmpty.putParam("projectId", projectId);
        return paramsNotEmpty.getParams();
    }

    @Override
    public void resolveResponse(String response) {
        BaseOriginal<RProjectListPersonSub> baseOriginal = new Gson().fromJson(response, new TypeToken<BaseOriginal<RProjectListPersonSub>>() {
        }.getType());
        // The list is created on the first response and reused afterwards, so the adapter made
        // then keeps working on the same list object.
        if (persons == null) {
            persons = new ArrayList<>();
        }
        // Clearing before adding replaces the shown rows instead of appending to them on each
        // refresh.
        persons.clear();
        persons.addAll(baseOriginal.getRows());
        // Only the first response creates and attaches the adapter; later responses just notify it
        // of the refilled list.
        if (adapter == null) {
            adapter = new ProjectPersonAdapter(mActivity, persons);
            setListAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

    }
}
