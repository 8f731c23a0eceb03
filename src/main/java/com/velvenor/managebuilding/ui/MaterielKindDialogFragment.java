/*
 * Configures BaseNetworkDialogFragment for material kinds. It supplies the tree endpoint and fixed
 * parameters, and a parser that turns each returned MaterielLomContent into a CustomerDialog
 * holding its name and id.
 */
package com.velvenor.managebuilding.ui;

import com.google.gson.Gson;
import com.velvenor.managebuilding.base.BaseNetworkDialogFragment;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.MaterielLomContent;

import java.util.ArrayList;
import java.util.HashMap;

public class MaterielKindDialogFragment extends BaseNetworkDialogFragment {
    public MaterielKindDialogFragment() {
    }

    @Override
    public ArrayList<CustomerDialog> resolveResponse(String response) {
        // Returns null for an empty or null parse; otherwise one CustomerDialog per item, in
        // response order.
        ArrayList<CustomerDialog> customerCotents = new ArrayList<>();
        Gson gson = new Gson();
        MaterielLomContent[] content = gson.fromJson(response, MaterielLomContent[].class);
        if (content == null || content.length == 0) {
            customerCotents = null;
        } else {
            for (int i = 0; i < content.length; i++) {
                CustomerDialog m = new CustomerDialog(content[i].getName(), content[i].getId());
                customerCotents.add(m);
            }
        }
        return customerCotents;
    }

    @Override
    public String getUrl() {
        return "/ZTree/TreeNodeData/getMaterialKindTree.ht";
    }


    @Override
    public HashMap<String, String> getparameters() {
        // These parameters do not depend on any argument; only the member code changes, taken from
        // the current user.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("memberCode",
                CurrentUser.newInstance(getActivity()).getMemberCode());
        params.put("dataStatus", "publish");
        // The code length filter is always sent as the fixed value "2".
        params.put("materialKindCodeLength", "2");
        return params;
    }
}
