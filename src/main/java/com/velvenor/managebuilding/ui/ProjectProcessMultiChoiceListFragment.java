/*
 * Lets the user check several process details of one project and return their ids. The list is
 * loaded with the project id from the incoming params, and each reply replaces the shared
 * processes list. The menu has a save item with id 1, which collects the checked entries and
 * returns their ids joined by commas, and a select-all item with id 2. Callers read the result
 * back with extractIds.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.ProjectProcessMultiChoiceAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.ProcessDetails;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.util.ArrayList;
import java.util.HashMap;

public class ProjectProcessMultiChoiceListFragment extends BaseListFragment {
    private ArrayList<ProcessDetails> processes;
    private ProjectProcessMultiChoiceAdapter adapter;

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initView(View v, Bundle savedInstanceState) {
        super.initView(v, savedInstanceState);
        setTitleCustom("请选择工序");
    }

    @Override
    public String getUrl() {
        return " /velvenorUI/projectManagement/standard/projectJoinerManage/rProjectJoiner/mobile/queryProcessDetailsByProjectPublish.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("projectId", mBaseParams.getId());
        return params.getParams();
    }

    @Override
    public void resolveResponse(String response) {
        BaseOriginal<ProcessDetails> originalParams = new Gson().fromJson(response, new TypeToken<BaseOriginal<ProcessDetails>>() {
        }.getType());
        ArrayList<ProcessDetails> details = originalParams.getRows();
        if (processes == null) {
            processes = new ArrayList<>();
        }
        processes.clear();
        processes.addAll(details);
        // The adapter is built once over the processes list, with null as its third argument, and
        // is set as the list adapter on every reply.
        if (adapter == null) {
            adapter = new ProjectProcessMultiChoiceAdapter(mActivity, processes, null);
        }
        setListAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case 1:
                // Before the first reply there is nothing to save, so false is returned.
                if (processes == null) {
                    result = false;
                } else {
                    ArrayList<ProcessDetails> details = new ArrayList<>();
                    // Checked entries keep the order of the server's list.
                    for (ProcessDetails process : processes) {
                        if (adapter.isCheckedItem(process)) {
                            details.add(process);
                        }
                    }
                    setParamsResult(buildResultParams(details));
                    result = true;
                }
                break;
            case 2:
                // Select-all needs the adapter, so before the first reply it does nothing and
                // returns false.
                if (adapter == null) {
                    result = false;
                } else {
                    adapter.selectAll();
                    result = true;
                }
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    private BaseParams buildResultParams(ArrayList<ProcessDetails> details) {
        BaseParams params = new BaseParams();
        // Reads the field named id from each detail and joins the values with commas, such as a,b
        // for two details; this string becomes the params id.
        String ids = MyStringUtil.joinObjectField(details, "id", ",");
        params.setId(ids);
        return params;
    }

    /**
     * Null params give null; otherwise this returns the comma-joined ids that buildResultParams
     * stored as the id.
     */
    public static String extractIds(BaseParams params) {
        if (params == null) {
            return null;
        }
        return params.getId();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Ids 1 and 2 here must match the cases in onOptionsItemSelected.
        MenuItem saveItem = MenuUtil.addMenuItem(menu, 1, R.string.save);
        saveItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        MenuUtil.addMenuItem(menu, 2, R.string.selectAll);
        super.onCreateOptionsMenu(menu, inflater);
    }
}
