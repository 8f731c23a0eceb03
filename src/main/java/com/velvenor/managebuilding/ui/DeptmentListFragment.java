/*
 * Lists the organisation tree of the current user's member as a flat single-pick list and returns
 * the picked node's name and custom attributes to the caller. Request parameters are built from
 * the CurrentUser captured in onCreate. The JSON array of ZTreeNode is shown through a
 * DeptmentListAdapter, and a tap sets a CustomerDialog as the OK result and finishes the activity.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.velvenor.managebuilding.adapter.DeptmentListAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.ZTreeNode;

import java.util.HashMap;

public class DeptmentListFragment extends BaseListFragment {
    private DeptmentListAdapter mAdapter;
    private CurrentUser mCurrentUser;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // mCurrentUser must be set before getparameters runs, because that method reads it without
        // a null check.
        mCurrentUser = CurrentUser.newInstance(getActivity());
        // The role type flag is set through a static call, so this empty value applies beyond this
        // fragment.
        BaseVolleyActivity.setRoleTypeFlag("");

        super.onCreate(savedInstanceState);
    }

    @Override
    public String getUrl() {
        return "/ZTree/TreeNodeData/getOrgStaffTreeByMemCode.ht";
    }


    @Override
    public HashMap<String, String> getparameters() {
        HashMap<String, String> parameters = new HashMap<String, String>();

        parameters.put("memCode", mCurrentUser.getMemberCode());
        parameters.put("type", "mobile");
        parameters.put("ifContainStaff", "false");
        // Ordering is sent as a SQL expression: nodes with no parent code sort as '0', then by
        // their order number.
        parameters.put("orderField", "IFNULL(PORG_CODE,'0'),ORDER_NO");
        parameters.put("orderSeq", "asc");
        parameters.put("noManageFlag", "T");
        return parameters;
    }

    @Override
    public void resolveResponse(String response) {
        Gson gson = new Gson();

        ZTreeNode[] nodes = gson.fromJson(response,ZTreeNode[].class);

        showNodes(nodes);


    }



    public void showNodes(ZTreeNode[] nodes) {

        // The adapter is made only once, so later loads keep the first node array.
        if (mAdapter == null) {
            mAdapter = new DeptmentListAdapter(getActivity(), nodes);
        }

        setListAdapter(mAdapter);
        ((DeptmentListAdapter) getListAdapter()).notifyDataSetChanged();
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // Position minus one gives the adapter index. A null item leaves the screen open with no
        // result set.
        ZTreeNode item= (ZTreeNode) mAdapter.getItem(position-1);
        if(item==null){

        }else {
            // Name and custom attributes are packed into a CustomerDialog and returned under the
            // extra_value key.
            CustomerDialog customerDialog=new CustomerDialog(item.getName(),item.getCustomAttrs());
            Intent mIntent=new Intent();
            mIntent.putExtra("com.velvenor.managebuilding.ui.extra_value",customerDialog);
            getActivity().setResult(Activity.RESULT_OK,mIntent);
            getActivity().finish();
            super.onListItemClick(l, v, position, id);
        }

    }

}
