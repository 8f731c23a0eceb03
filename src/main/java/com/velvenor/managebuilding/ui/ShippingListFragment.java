/*
 * Lists the detail lines of one distribution record. initData takes the record from the launch
 * parameters and builds the adapter over details, and initView attaches that adapter. The base
 * list loader then sends mainId from getparameters to getUrl and hands the reply to
 * resolveResponse, which replaces the whole list each time.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.adapter.ShippingAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.entity.RDistributionDetailSub;
import com.velvenor.managebuilding.entity.rDistributionMain;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class ShippingListFragment extends BaseListFragment {
    private rDistributionMain distribution;
    private ArrayList<RDistributionDetailSub> details;
    private ShippingAdapter shippingAdapter;

    @Override
    public void initData() {
        super.initData();
        // When the launch item is not an rDistributionMain, an empty one is used instead, so
        // getparameters still has an object to read the id from.
        distribution = mBaseParams.getItem() instanceof rDistributionMain ? (rDistributionMain) mBaseParams.getItem() : new rDistributionMain();
        details = new ArrayList<>();
        shippingAdapter = new ShippingAdapter(mActivity, details);
    }

    @Override
    public void initView(View v, Bundle savedInstanceState) {
        super.initView(v, savedInstanceState);
        setTitleCustom("发货清单");
        setListAdapter(shippingAdapter);
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/inSalesManagement/standard/outManage/rDistributionDetailSub/appGetList.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty mParams = new ParamsNotEmpty();
        mParams.putParam("mainId", distribution.getId());
        return mParams.getParams();
    }

    @Override
    public void resolveResponse(String response) {
        Gson gson = new Gson();
        // A TypeToken is needed because BaseOriginal's generic row type cannot be carried by a
        // plain class literal.
        Type t = new TypeToken<BaseOriginal<RDistributionDetailSub>>() {
        }.getType();
        BaseOriginal<RDistributionDetailSub> bean;
        bean = gson.fromJson(response, t);
        ArrayList<RDistributionDetailSub> list = bean.getRows();
        // Each response replaces the list contents rather than appending, so no page-by-page
        // merging happens here.
        details.clear();
        details.addAll(list);
        shippingAdapter.notifyDataSetChanged();
    }
}
