/*
 * Lists the commission detail rows for one contract. initData takes the contract from mBaseParams,
 * and getparameters sends that contract's staffsId and id, the latter as parentId. resolveResponse
 * parses each response into RContractWavalueSub rows and shows them through a
 * CommissionUserAdapter.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.adapter.CommissionUserAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.entity.RContractWacc;
import com.velvenor.managebuilding.entity.RContractWavalueSub;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.util.ArrayList;
import java.util.HashMap;

public class CommissionUserListFragment extends BaseListFragment {
    private RContractWacc contract;
    private ArrayList<RContractWavalueSub> subItems;
    private CommissionUserAdapter adapter;

    @Override
    public void initData() {
        super.initData();
        // If the item is not an RContractWacc, an empty contract is used so that getparameters
        // still has an object to read from.
        contract = mBaseParams.getItem() instanceof RContractWacc ? (RContractWacc) mBaseParams.getItem() : new RContractWacc();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitleCustom("提成明细");
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/oaManagement/standard/oaManagement/rContractWavalueSub/getListMobile.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("staffsId", contract.getStaffsId());
        params.putParam("parentId", contract.getId());
        return params.getParams();
    }

    @Override
    public void resolveResponse(String response) {
        Gson gson = new Gson();
        BaseOriginal original = gson.fromJson(response, new TypeToken<BaseOriginal<RContractWavalueSub>>() {
        }.getType());
        // The list and the adapter are created on the first response only. Later responses reuse
        // the same instances.
        if (subItems == null) {
            subItems = new ArrayList<>();
        }
        if (adapter == null) {
            adapter = new CommissionUserAdapter(mActivity, subItems);
            setListAdapter(adapter);
        }
        // Each response replaces the previous rows rather than appending to them.
        subItems.clear();
        subItems.addAll(original.getRows());
        adapter.notifyDataSetChanged();
    }
}
