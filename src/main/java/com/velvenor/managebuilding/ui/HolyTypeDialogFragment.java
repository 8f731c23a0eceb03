/*
 * Gives the base network dialog a fixed endpoint path and turns its JSON response, a bare array of
 * HolyType objects, into CustomerDialog text/ID pairs for display.
 */
package com.velvenor.managebuilding.ui;

import com.google.gson.Gson;
import com.velvenor.managebuilding.base.BaseNetworkDialogFragment;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.HolyType;
import com.velvenor.managebuilding.utils.LogUtil;

import java.util.ArrayList;

public class HolyTypeDialogFragment extends BaseNetworkDialogFragment {
    @Override
    public ArrayList<CustomerDialog> resolveResponse(String response) {
        ArrayList<CustomerDialog> customerDialogArrayList = new ArrayList<>();
        Gson gson = new Gson();
        try {
            // The response is parsed as a plain JSON array, not as a BaseOriginal wrapper.
            HolyType[] holyTypes = gson.fromJson(response, HolyType[].class);
            if (holyTypes != null && holyTypes.length > 0) {
                for (int i = 0; i < holyTypes.length; i++) {
                    customerDialogArrayList.add(new CustomerDialog(holyTypes[i].getTEXT(), holyTypes[i].getID()));
                }
            } else {
                // A null or zero-length array returns null instead of an empty list. A parse
                // exception, by contrast, is logged and returns the empty list.
                customerDialogArrayList = null;
            }
        } catch (Exception e) {
            LogUtil.logErrorWithThrowable(TAG, "Exception", e);
        }

        return customerDialogArrayList;
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/hrManagement/standard/flowManage/rAttendHolyApp/getHolyKindForMobile.ht";
    }
}
