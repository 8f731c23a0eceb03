/*
 * Shows the current customer's key departments. getUrl and getparameters supply the list request,
 * and resolveResponse parses its reply into a fresh adapter. Tapping a row opens the department
 * detail screen with request code 1, and the add item opens the add screen with request code 0. An
 * OK result from either screen calls volleyPost again to reload. Base params type 1 marks the
 * read-only view: it hides the add item and is passed on to the detail screen.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.CustomerDepartmentAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.CustomerRelationKeyDepartment;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class CustomerRelationDepartmentListFragment extends BaseListFragment {
    private CustomerDepartmentAdapter adapter;
    private String className = CustomerRelationDepartmentListFragment.class.getName();

    private String customerId;
    private CustomerRelationKeyDepartment.DepartMentList selectedDepartment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleCustom(R.string.keyDepartmentTitle);
        // The customer id is read once at creation, defaulting to an empty string, and is sent
        // with every list request.
        customerId=SharedPreferencesUtil.readString(getActivity(),"CUSTOMER_ID","");
        Log.i(className,customerId);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // type 1 is the read-only view
        if (mBaseParams.getType() != 1){
            inflater.inflate(R.menu.menu_add_common, menu);
        }
    }

    HashMap<String, String> params;
    @Override
    public HashMap<String, String> getparameters() {
        // A new map is built on each call. Page 1 with a page size of 1000 fetches up to 1000
        // departments in a single request.
        params=new HashMap<>();
        params.put("curPage", "1");
        params.put("pageSize", "1000");
        params.put("customerId",customerId);
        LogUtil.logWarn(params.toString());
        return params;
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/customerRelationship/standard/customer/rCustomerOrgList/getList_andriod.ht";
    }

    @Override
    public void resolveResponse(String s) {
        CustomerRelationKeyDepartment customerRelationKeyDepartment =new Gson().fromJson(s, CustomerRelationKeyDepartment.class);
        // getDataList may return null; showList then substitutes an empty list so the adapter
        // always gets a list.
        ArrayList<CustomerRelationKeyDepartment.DepartMentList> departmentList=customerRelationKeyDepartment.getDataList();
        showList(departmentList);
    }

    private void showList(ArrayList<CustomerRelationKeyDepartment.DepartMentList> departmentList) {
        if (departmentList == null) {
            departmentList = new ArrayList<>();
        }
        // Each response replaces the adapter. The field must be kept current because
        // onListItemClick reads rows from it.
        adapter = new CustomerDepartmentAdapter(mActivity, departmentList);
        setListAdapter(adapter);
        ((CustomerDepartmentAdapter) getListAdapter()).notifyDataSetChanged();
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // Adapter indices are one less than the clicked position, so position 1 reads the
        // adapter's first department.
        selectedDepartment= (CustomerRelationKeyDepartment.DepartMentList) adapter.getItem(position-1);
        CustomerRelationKeyDepartment.DepartMentList item= selectedDepartment;
        // Type 1 becomes the read-only flag for the detail screen.
        boolean isViewRole=mBaseParams.getType()==1;
        // Request code 1 ties the detail screen's OK result to the reload in onActivityResult.
        BaseVolleyActivity.newInstance(this, CustomerRelationDepartmentDetailActivity.class, CustomerRelationDepartmentDetailActivity.createParams(item,isViewRole),1);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.menu_item_add:
                Intent i = new Intent(getActivity(), CustomerRelationAddDepartmentActivity.class);
                // This passes the last tapped department, which is still null if no row has been
                // tapped yet.
                i.putExtra("com.velvenor.managebuilding.ui.extra_department", selectedDepartment);
                startActivityForResult(i, 0);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // Both the add screen (code 0) and the detail screen (code 1) trigger the same full
            // reload.
            if (requestCode == 0) {
                volleyPost();
            }
            if (requestCode == 1) {
                volleyPost();
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
