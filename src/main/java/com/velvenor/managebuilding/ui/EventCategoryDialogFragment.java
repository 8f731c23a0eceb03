/*
 * Offers event categories as dialog choices. resolveResponse parses the dictionary response from
 * getUrl and maps each category's record text and record code to a CustomerDialog.
 */
package com.velvenor.managebuilding.ui;

import com.google.gson.Gson;
import com.velvenor.managebuilding.base.BaseNetworkDialogFragment;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.EventCategory;
import com.velvenor.managebuilding.entity.EventCategoryOriginal;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;

public class EventCategoryDialogFragment extends BaseNetworkDialogFragment {
    @Override
    public ArrayList<CustomerDialog> resolveResponse(String string) {
        ArrayList<CustomerDialog> choices = new ArrayList<>();
        ArrayList<EventCategory> list = new ArrayList<>();
        EventCategoryOriginal response = new Gson().fromJson(string, EventCategoryOriginal.class);
        // If result is not 1 or rows are missing, the server message is shown and an empty choice
        // list is returned.
        if (1 == response.getResult() && response.getRows() != null) {
            list.clear();
            list.addAll(response.getRows());
        } else {
            ToastUtil.showToast(response.getMessage());
        }
        for (EventCategory category : list) {
            // The record text is what the choice shows, and the record code is its value.
            CustomerDialog item = new CustomerDialog(category.getRecordText(), category.getRecordCode());
            choices.add(item);
        }
        return choices;
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/orgAndAuthority/standard/DictManager/dDictionary/getEventCategory.ht";
    }
}
