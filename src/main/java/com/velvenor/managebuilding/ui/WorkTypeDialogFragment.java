/*
 * Gives the network dialog base the work-type dictionary path and turns the JSON reply into dialog
 * items. Each dictionary row becomes one CustomerDialog built from its record text, record code
 * and second text field, in reply order.
 */
package com.velvenor.managebuilding.ui;

import com.google.gson.Gson;
import com.velvenor.managebuilding.base.BaseNetworkDialogFragment;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.DDictionary;
import com.velvenor.managebuilding.entity.DDictionaryListOriginal;

import java.util.ArrayList;

public class WorkTypeDialogFragment extends BaseNetworkDialogFragment {

    @Override
    public ArrayList<CustomerDialog> resolveResponse(String response) {
        ArrayList<CustomerDialog> items = new ArrayList<CustomerDialog>();
        Gson gson = new Gson();
        DDictionaryListOriginal original = gson.fromJson(response, DDictionaryListOriginal.class);
        // A reply that parses to null, or a reply without rows, makes the method return null
        // instead of an empty list.
        ArrayList<DDictionary> rows = original == null ? null : original.getRows();
        if (rows != null && rows.size() != 0) {
            for (int i = 0; i < rows.size(); i++) {
                items.add(new CustomerDialog(rows.get(i).getRecordText(),
                        rows.get(i).getRecordCode(),
                        rows.get(i).getTextField2()));

            }
        } else {
            items = null;
        }
        return items;
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/orgAndAuthority/standard/DictManager/dDictionary/getWorkType.ht";
    }
}
