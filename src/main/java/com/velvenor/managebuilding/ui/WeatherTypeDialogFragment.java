/*
 * Converts the weather-type dictionary reply into CustomerDialog entries of display text and
 * record code for a network-backed picker dialog. Only the URL and the parser are defined here; no
 * request parameters are added.
 */
package com.velvenor.managebuilding.ui;

import com.google.gson.Gson;
import com.velvenor.managebuilding.base.BaseNetworkDialogFragment;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.DDictionary;
import com.velvenor.managebuilding.entity.DDictionaryListOriginal;

import java.util.ArrayList;

public class WeatherTypeDialogFragment extends BaseNetworkDialogFragment {
    @Override
    public ArrayList<CustomerDialog> resolveResponse(String strResponse) {
        ArrayList<CustomerDialog> content = new ArrayList<>();
        Gson gson = new Gson();
        DDictionaryListOriginal data = gson.fromJson(strResponse, DDictionaryListOriginal.class);
        ArrayList<DDictionary> record = data.getRows();
        // A missing or empty rows list yields null instead of an empty list, as in the other
        // picker dialogs.
        if(record != null && record.size() != 0) {
            for(int i = 0; i < record.size(); i++) {
                content.add(new CustomerDialog(record.get(i).getRecordText(), record.get(i).getRecordCode()));
            }
        } else {
            content = null;
        }
        return content;
    }


    @Override
    public String getUrl() {
        return "/velvenorUI/orgAndAuthority/standard/DictManager/dDictionary/getWeatherType.ht";
    }

}
