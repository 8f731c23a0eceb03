/*
 * Provides a network choice dialog of the user's approved business trip applications. getUrl and
 * getparameters ask for up to 1000 of them, newest registration date first, for the current job
 * number and member code. resolveResponse turns each row into an entry whose label is the trip
 * reason and whose value is the trip id.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;

import com.google.gson.Gson;
import com.velvenor.managebuilding.base.BaseNetworkDialogFragment;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.RequisitionDetail;
import com.velvenor.managebuilding.entity.RequisitionTripOriginal;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 选择出差申请：把审核通过的出差申请转换成 CustomerDialog（事由, id）显示
 */
public class ChooseTripDialogFragment extends BaseNetworkDialogFragment {
    private CurrentUser currentUser;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so getparameters can read it when the base class builds
        // its request.
        currentUser = CurrentUser.newInstance(getActivity());
        super.onCreate(savedInstanceState);
    }

    /**
     * 转换出差申请返回的json字符串，无数据时返回null
     */
    @Override
    public ArrayList<CustomerDialog> resolveResponse(String arg0) {
        ArrayList<CustomerDialog> mCustomerDialog = null;
        RequisitionTripOriginal original = new Gson().fromJson(arg0, RequisitionTripOriginal.class);
        // A null parse result, for example from an empty reply, is treated like a reply with no
        // rows.
        ArrayList<RequisitionDetail> details = original == null ? null : original.getRows();
        if (details != null && details.size() != 0) {
            mCustomerDialog = new ArrayList<CustomerDialog>();
            for (int i = 0; i < details.size(); i++) {
                // Entries follow the row order of the reply, so the newest trip comes first.
                mCustomerDialog.add(new CustomerDialog(details.get(i).getBtripReason(), details.get(i).getId()));
            }
        }
        return mCustomerDialog;
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/hrManagement/standard/flowManage/rAttendBusinessTripApp/getList.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("regStaffId", currentUser.getJobNumber());// * 职工号
        params.put("memberCode", currentUser.getMemberCode());// * 集团公司编码
        params.put("dataStatus", "checkPass");// 数据状态
        params.put("orderField", "REG_DATE");// 排序字段
        params.put("orderSeq", "desc");// 排序方式
        params.put("page", "1");// * 当前页
        params.put("rows", "1000");// * 显示记录数
        return params;
    }
}
