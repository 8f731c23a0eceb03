/*
 * Shows the current user's organisations as a single-pick list and hands the picked one back to
 * the calling activity. The request URL and parameters come from overridden hooks, and the JSON
 * response is parsed into DeptContent items and shown through a DeptListAdapter. A tap copies the
 * item's id and name into an EnterpriseList, sets it as an OK result, and finishes the host
 * activity.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.velvenor.managebuilding.adapter.DeptListAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.DeptContent;
import com.velvenor.managebuilding.entity.EnterpriseList;

import java.util.HashMap;

public class DeptListFragment extends BaseListFragment {

    @Override
    public String getUrl() {
        return "/platform/system/sysOrg/getUserOrg.ht";
    }


    @Override
    public HashMap<String, String> getparameters() {
        HashMap<String, String> parameters = new HashMap<String, String>();
        parameters.put("type", "org");
        // The organisation filter is the logged-in user's member code, read fresh on each call.
        parameters.put("orgCode", CurrentUser.newInstance(getActivity()).getMemberCode());
        return parameters;
    }

    @Override
    public void resolveResponse(String response) {
        Gson gson = new Gson();
        // The response must be a JSON array; each element becomes one DeptContent.
        DeptContent[] options = gson.fromJson(response, DeptContent[].class);
        showContents(options);

    }

    private void showContents(DeptContent[] options) {

        // The adapter is built only from the first response, so later responses do not replace its
        // data and only trigger a redraw.
        if (adapter == null) {
            adapter = new DeptListAdapter(getActivity(), options);
        }

        setListAdapter(adapter);
        ((DeptListAdapter) getListAdapter()).notifyDataSetChanged();
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // List position is one ahead of the adapter index: tapping row 3 reads adapter item 2.
        DeptContent item = (DeptContent) adapter.getItem(position - 1);

        EnterpriseList mEnterpriseList = new EnterpriseList();

        mEnterpriseList.setId(item.getId());
        mEnterpriseList.setEnterpriseName(item.getName());
        Intent mIntent = new Intent();
        // The caller reads the chosen enterprise from this extra key once the activity finishes
        // with RESULT_OK.
        mIntent.putExtra("com.velvenor.managebuilding.ui.EXTRA_ENTERPRISE", mEnterpriseList);
        getActivity().setResult(Activity.RESULT_OK, mIntent);
        getActivity().finish();
        super.onListItemClick(l, v, position, id);
    }

    private DeptListAdapter adapter;
}
