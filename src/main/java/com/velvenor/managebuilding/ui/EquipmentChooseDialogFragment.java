/*
 * Lists the device kinds for one member as dialog choices. createWithMemberCode stores the member
 * code in the arguments and onCreate reads it back. getparameters sends it to the device-kind
 * endpoint, and resolveResponse turns each returned row into a choice made of the kind name and
 * kind code.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;

import com.google.gson.Gson;
import com.velvenor.managebuilding.base.BaseNetworkDialogFragment;
import com.velvenor.managebuilding.entity.CDevicesKind;
import com.velvenor.managebuilding.entity.CDevicesKindOriginalList;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.util.ArrayList;
import java.util.HashMap;

public class EquipmentChooseDialogFragment extends BaseNetworkDialogFragment {
    private String memberCode;

    public static EquipmentChooseDialogFragment createWithMemberCode(String memberCode) {
        Bundle args = new Bundle();
        // onCreate reads this with the same literal key, so both places must change together.
        args.putString("com.velvenor.managebuilding.ui.RequisitionChooseDialogFragment.EXTRA_MEMBERCODE", memberCode);
        EquipmentChooseDialogFragment f = new EquipmentChooseDialogFragment();
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // With no arguments, memberCode stays null. It is read before super.onCreate, so the field
        // is already set while the base setup runs.
        if (getArguments() != null) {
            memberCode = getArguments()
                    .getString("com.velvenor.managebuilding.ui.RequisitionChooseDialogFragment.EXTRA_MEMBERCODE");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public ArrayList<CustomerDialog> resolveResponse(String string) {
        ArrayList<CustomerDialog> list = new ArrayList<>();
        CDevicesKindOriginalList entity = new Gson().fromJson(string, CDevicesKindOriginalList.class);
        // Gson returns null for an empty body. That case and a missing rows array both give an
        // empty choice list instead of an error.
        if (entity == null || entity.getRows() == null) {
            return list;
        }
        for (CDevicesKind item : entity.getRows()) {
            list.add(new CustomerDialog(item.getDeviceKindName(), item.getDeviceKindCode()));
        }
        return list;
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/intelligentFarmbyWJ/standard/deviceMaintenanceManager/localeWorkQueryCount/appGetDeviceKind.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        paramsNotEmpty.putParam("memberCode", memberCode);
        return paramsNotEmpty.getParams();
    }
}
