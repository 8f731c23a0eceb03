/*
 * Supplies a picker with the endpoint path `getUrl` returns, and builds its choices without
 * reading the response.
 */
package com.velvenor.managebuilding.ui;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseNetworkDialogFragment;
import com.velvenor.managebuilding.entity.CustomerDialog;

import java.util.ArrayList;

public class LevelNetworkDialogFragment extends BaseNetworkDialogFragment {
    @Override
    public String getUrl() {
        return "/velvenorUI/orgAndAuthority/standard/DictManager/dDictionary/getPayStatus.ht";
    }

    /**
     * Ignores the response and lists the levels 1 to 10.
     */
    @Override
    public ArrayList<CustomerDialog> resolveResponse(String response) {
        ArrayList<CustomerDialog> values = new ArrayList<>();
        String prefix = getString(R.string.level);
        // With i from 1 to 10, each entry takes the level label plus the number as its first
        // argument and the number as text as its second; i = 3 gives the label with 3 appended and
        // "3".
        for (int i = 1; i < 11; i++) {
            CustomerDialog customerDialog = new CustomerDialog(prefix + i, String.valueOf(i));
            values.add(customerDialog);
        }
        return values;
    }
}
