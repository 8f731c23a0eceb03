/*
 * Feeds the superior-department picker. It requests the organization list for the customer id
 * stored in shared preferences and turns each returned department into a CustomerDialog holding
 * its org name and id. The base network dialog builds the request from getUrl and getparameters
 * and passes the reply to resolveResponse.
 */
package com.velvenor.managebuilding.ui;

import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseNetworkDialogFragment;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.CustomerRelationKeyDepartment;
import com.velvenor.managebuilding.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class CustomerRelationSuperDepartmentDialogFragment extends BaseNetworkDialogFragment {
    protected static final String logTag = CustomerRelationSuperDepartmentDialogFragment.class.getSimpleName();

    /**
     * 设置成功时对json解析需要重写
     *
     * @return ArrayList&#60;CustomerDialog&#62;
     */
    @Override
    public ArrayList<CustomerDialog> resolveResponse(String jsonData) {
        ArrayList<CustomerDialog> list = new ArrayList<>();
        try {
            Gson gson = new Gson();
            CustomerRelationKeyDepartment resultDepartments = gson.fromJson(jsonData, CustomerRelationKeyDepartment.class);
            // Returns null when the response or its data list is missing. Any exception is
            // logged and also returns null, so no partial list reaches the caller.
            if (resultDepartments == null || resultDepartments.getDataList() == null) {
                list = null;
            } else {
                // Entries keep the server's order; two departments give a two-item list, each name
                // paired with its own id.
                for (int i = 0; i < resultDepartments.getDataList().size(); i++) {
                    list.add(new CustomerDialog(resultDepartments.getDataList().get(i).getOrgName(), resultDepartments.getDataList().get(i).getId()));
                }
            }
        } catch (Exception e) {
            Log.e(logTag, "resolveResponse failed", e);
            list = null;
        }
        return list;
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/customerRelationship/standard/customer/rCustomerOrgList/getList_andriod.ht";
    }

    @Override
    protected void emptyToast() {
        Toast.makeText(getActivity(), R.string.addSuperDepartment, Toast.LENGTH_SHORT).show();
    }

    @Override
    public HashMap<String, String> getparameters() {
        HashMap<String, String> params = new HashMap<>();
        params.put("curPage", "1");
        // Page 1 with a page size of 1000 fetches all departments, up to 1000, in one request.
        params.put("pageSize", "1000");
        // A missing CUSTOMER_ID gives an empty string, which is still sent as the customerId
        // parameter.
        String customerId = SharedPreferencesUtil.readString(getActivity(), "CUSTOMER_ID", "");
        Log.i(logTag, "customerId=" + customerId);
        params.put("customerId", customerId);
        return params;
    }

}
