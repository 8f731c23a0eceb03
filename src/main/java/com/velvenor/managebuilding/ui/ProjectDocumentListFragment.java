/*
 * Lists the document records of one project and opens the detail screen to view or add them. The
 * base list class sends the request built from getUrl and getparameters, and each reply goes
 * through resolveResponse into one reused list and adapter. Tapping a row opens a view screen
 * (type 1, request 3), and the add menu opens an add screen (type 2, request 1). An OK result from
 * either makes the list request again.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.ProjectDocumentAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.DdProjectSdefpropData;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.util.ArrayList;
import java.util.HashMap;

public class ProjectDocumentListFragment extends BaseListFragment {
    /**
     * Holds the project id and the read-only flag, and both are passed on to the detail screens.
     */
    private BaseParams params;
    private ArrayList<DdProjectSdefpropData> documents;
    private ProjectDocumentAdapter adapter;

    @Override
    public void initData() {
        super.initData();
        params = mBaseParams;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitleCustom(R.string.projectDocument);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mListview.setDividerHeight(0);
    }

    @Override
    public String getUrl() {
        return  "/velvenorUI/projectManagement/standard/project/ddProjectSdefpropData/appgetList.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
//        projectId 当前的项目id
        ParamsNotEmpty params  = new ParamsNotEmpty();
        // The local name shadows the field, hence this.params for the incoming project id.
        params.putParam("projectId", this.params.getId());
        return params.getParams();
    }

    @Override
    public void resolveResponse(String response) {
        BaseOriginal json = new Gson().fromJson(response, new TypeToken<BaseOriginal<DdProjectSdefpropData>>() {}.getType());
        // The same list object stays bound to the adapter, so it is cleared and refilled rather
        // than replaced. The first reply creates the adapter, and later replies only notify it.
        if (documents == null) {
            documents = new ArrayList<>();
        }
        documents.clear();
        documents.addAll(json.getRows());
        if (adapter == null) {
            adapter = new ProjectDocumentAdapter(mActivity,documents);
            setListAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // Positions count header views, so taps on headers are ignored and the rest are shifted.
        // With one header, position 3 maps to adapter item 2.
        if (position < l.getHeaderViewsCount()) {
            return;
        }
        ProjectDocumentDetailActivity.newInstance(this,ProjectDocumentDetailActivity.class,
                new BaseParams()
                        .setItem(adapter.getItem(position - l.getHeaderViewsCount()))
                        .setType(1)
                        .setReadOnly(params.isReadOnly()),3);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The add action exists only when the list is editable.
        if(!params.isReadOnly()) {
            inflater.inflate(R.menu.project_document_list, menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.menu_project_document_list_add:
                // No item is sent, so the detail screen starts a blank record tied to this project
                // id.
                ProjectDocumentDetailActivity.newInstance(this,ProjectDocumentDetailActivity.class,
                        new BaseParams().setType(2).setId(params.getId())
                        ,1);
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Both codes come from this fragment's own launches. An OK result from either re-runs the
        // list request through volleyPost, so changes made there show up.
        if (requestCode == 3
                 || requestCode == 1) {
            volleyPost();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


}
