/*
 * Lists the sign records that belong to one distribution record. initData picks the main record
 * from the base params and creates the adapter over a list that is never replaced, and initView
 * attaches that adapter. getUrl and getparameters describe the request, and resolveResponse
 * refills the list in place and notifies the adapter.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.adapter.SignDeliveryAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.entity.RDistributionSub;
import com.velvenor.managebuilding.entity.rDistributionMain;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class SignDeliveryListFragment extends BaseListFragment {
    private ArrayList<RDistributionSub> subList;
    private SignDeliveryAdapter adapter;
    private rDistributionMain mainRecord;

    @Override
    public void initData() {
        super.initData();
        // If the params hold no rDistributionMain, a newly constructed one is used, and its id
        // becomes the query's mainId.
        mainRecord = mBaseParams.getItem() instanceof rDistributionMain ? (rDistributionMain)
                mBaseParams.getItem() : new rDistributionMain();
        subList = new ArrayList<>();
        adapter = new SignDeliveryAdapter(mActivity, subList);
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        setListAdapter(adapter);
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/inSalesManagement/standard/outManage/rDistributionSub/appGetList.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty params = new ParamsNotEmpty();
        // The only filter is the main record's id, so only that record's sign rows are requested.
        params.putParam("mainId", mainRecord.getId());
        return params.getParams();
    }

    @Override
    public void resolveResponse(String jsonString) {
        Type type = new TypeToken<BaseOriginal<RDistributionSub>>() {
        }.getType();
        BaseOriginal<RDistributionSub> bean = new Gson().fromJson(jsonString, type);
        // The list is cleared and refilled rather than replaced, because the adapter holds this
        // same list object.
        subList.clear();
        // Each response replaces all rows; nothing is merged with earlier results.
        subList.addAll(bean.getRows());
        adapter.notifyDataSetChanged();
    }
}
