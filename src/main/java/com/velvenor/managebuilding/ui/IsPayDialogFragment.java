/*
 * Supplies pay-status choices to a network-backed choice dialog. getUrl names the dictionary
 * endpoint. resolveResponse parses the reply's rows into CustomerDialog items, each pairing a
 * record's display text with its record code.
 */
package com.velvenor.managebuilding.ui;

import com.google.gson.Gson;
import com.velvenor.managebuilding.base.BaseNetworkDialogFragment;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.DDictionary;
import com.velvenor.managebuilding.entity.DDictionaryListOriginal;

import java.util.ArrayList;

public class IsPayDialogFragment extends BaseNetworkDialogFragment {

    @Override
    public String getUrl() {
        return "/velvenorUI/orgAndAuthority/standard/DictManager/dDictionary/getPayStatus.ht";
    }

    @Override
    public ArrayList<CustomerDialog> resolveResponse(String response) {
        ArrayList<CustomerDialog> items = new ArrayList<>();
        DDictionaryListOriginal original = new Gson().fromJson(response, DDictionaryListOriginal.class);
        ArrayList<DDictionary> rows = original.getRows();
        // A null or empty row list yields null rather than an empty list.
        if (rows == null || rows.size() == 0) {
            items = null;
        } else {
            for (int i = 0; i < rows.size(); i++) {
                // The record text is what the user sees; the record code is the value carried by
                // the item.
                items.add(new CustomerDialog(rows.get(i).getRecordText(), rows.get(i).getRecordCode()));
            }
        }
        return items;
    }
}
