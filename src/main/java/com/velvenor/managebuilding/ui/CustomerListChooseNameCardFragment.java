/*
 * Supplies the request parameters for a customer list used to pick a name card. The list behaviour
 * comes from the parent; only the query changes, filtering by the signed-in member, the customer
 * name held in its params, and ifCanShare set to "T".
 */
package com.velvenor.managebuilding.ui;

import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.CustomerListChooseNameCardParams;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.util.HashMap;

public class CustomerListChooseNameCardFragment extends CustomerListChooseFragment {
    private CustomerListChooseNameCardParams params;

    @Override
    public void initData() {
        super.initData();
        // Falls back to empty params when none of this type were passed, so getparameters never
        // reads a null field; initData must therefore run before getparameters.
        params = (mBaseParams instanceof CustomerListChooseNameCardParams) ? (CustomerListChooseNameCardParams) mBaseParams : new CustomerListChooseNameCardParams();
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        paramsNotEmpty.putParam("memberCode", CurrentUser.newInstance(getActivity()).getMemberCode());
        paramsNotEmpty.putParam("customerName", params.getCustomerName());
        paramsNotEmpty.putParam("ifCanShare", "T");
        return paramsNotEmpty.getParams();
    }
}
