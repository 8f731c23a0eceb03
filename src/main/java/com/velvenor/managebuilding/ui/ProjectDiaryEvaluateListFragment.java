/*
 * Lists the evaluations of one project stage event, fetched page by page from the commentary
 * endpoint. createParams packs the event id and the project id into BaseParams, and getparameters
 * sends them back as mainId and projectId. resolveResponse either starts the list afresh or
 * appends the next page. The adapter is created once and afterwards only notified.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.ProjectDiaryEvaluateAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.ProjectStageEvents;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.util.ArrayList;
import java.util.HashMap;

public class ProjectDiaryEvaluateListFragment extends BaseListFragment {
    private ArrayList<ProjectStageEvents> stageEvents;
    private ProjectDiaryEvaluateAdapter adapter;

    @Override
    public void initData() {
        super.initData();
        // Turns on paging, so resolveResponse appends pages after the first one instead of
        // replacing the list.
        setIsPaging(true);
    }

    @Override
    public void initView(View v, Bundle savedInstanceState) {
        super.initView(v, savedInstanceState);
        setTitleCustom(R.string.label_seeEvaluate);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/projectManagement/standard/projectStageEvent/commentary/getListForMobile.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty params = new ParamsNotEmpty();
        // The id sent as mainId and the remark sent as projectId are the two values set by
        // createParams.
        params.putParam("mainId", mBaseParams.getId());
        params.putParam("projectId", mBaseParams.getRemark());
        return params.getParams();
    }

    @Override
    public void resolveResponse(String response) {
        BaseOriginal<ProjectStageEvents> baseOriginal = new Gson().fromJson(response,
                new TypeToken<BaseOriginal<ProjectStageEvents>>() {
                }.getType());
        if(stageEvents == null) {
            stageEvents = new ArrayList<>();
        }

        // Only the first page resets the list; later pages are added after the rows already shown.
        if(isPaging() && getCurrentPage() == 1) {
            stageEvents.clear();
        }
        stageEvents.addAll(baseOriginal.getRows());
        // The adapter keeps a reference to stageEvents, so once it exists, notifying it is enough
        // to show the new rows.
        if(adapter == null) {
            adapter = new ProjectDiaryEvaluateAdapter(mActivity, stageEvents);
            setListAdapter(adapter);
        }else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds the parameters this screen expects: id becomes mainId and remark becomes projectId in
     * the request.
     */
    public static BaseParams createParams(String id, String remark) {
        BaseParams params = new BaseParams();
        params.setId(id);
        params.setRemark(remark);
        return params;
    }
}
