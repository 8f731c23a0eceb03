/*
 * Lists the line items of one purchase-application parent and opens BuyDetailActivity to add a
 * line or open one. The parent comes from mBaseParams or from setParams into static fields. getUrl
 * and getparameters describe the list request, keyed by the parent id, and resolveResponse
 * replaces the items and the adapter. A RESULT_OK from the detail screen posts the request again,
 * so the list reloads.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.BuyDetailListAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.entity.BuyappSubOriginal;
import com.velvenor.managebuilding.entity.rBuyappMain;
import com.velvenor.managebuilding.entity.rBuyappSub;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class BuyDetailListFragment extends BaseListFragment {
    /**
     * These are static so setParams can set them before the fragment exists. onCreate then
     * overwrites them from mBaseParams unless the fragment is being recreated, and every instance
     * shares them.
     */
    private static rBuyappMain mainItem;
    private static int from;
    private ArrayList<rBuyappSub> subs;
    /**
     * Adding and opening both use this same code, and onActivityResult does not check it.
     */
    private int requestCode = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBack(true);
        // A recreated fragment keeps the static values while they are still set; a first creation,
        // or a recreation after they were lost, reads them from mBaseParams.
        if (savedInstanceState == null || mainItem == null) {
            mainItem = (rBuyappMain) mBaseParams.getItem();
            from = mBaseParams.getFrom();
        }
        subs = new ArrayList<>();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mListview.setDividerHeight(0);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        String state = mainItem.getBuyappStatusName();
        // Only a parent in status new or abort gets a menu, so only then can lines be added.
        if ("new".equalsIgnoreCase(state) || "abort".equalsIgnoreCase(state)) {
            inflater.inflate(2131820545, menu);
            // menu_buy_detail_list also holds other screens' items, which do nothing here.
            MenuUtil.hideItems(menu, R.id.menu_item_add, R.id.menu_item_create, R.id.menu_item_add_new,
                    R.id.studyNote_menuItem_add);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.addItem:
                // A from value of 2 blocks adding and shows a toast instead of opening the detail
                // screen.
                if (2 == from) {
                    ToastUtil.showToast("请先保存主表");
                } else {
                    Intent intent = new Intent(getActivity(), BuyDetailActivity.class);
                    // Only the parent is passed, so the detail screen opens in new mode.
                    intent.putExtra(BuyDetailFragment.mainExtraKey, mainItem);
                    startActivityForResult(intent, requestCode);
                }
                break;
            case android.R.id.home:
                getActivity().finish();
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/inSalesManagement/standard/matPurchaseManage/rBuyappMain/appGetListSub.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        return new ParamsNotEmpty().putParam("mainid", mainItem.getId()).getParams();
    }

    @Override
    public void resolveResponse(String response) {
        BuyappSubOriginal obj = new Gson().fromJson(response, BuyappSubOriginal.class);
        // Only result 1 replaces the list. Any other result, or a reply that parses to null, keeps
        // the old items and shows a failure toast.
        if (obj != null && 1 == obj.getResult()) {
            subs.clear();
            subs.addAll(obj.getRows());
            setListAdapter(new BuyDetailListAdapter(mActivity, subs));
        } else {
            ToastUtil.showToast("获取列表失败");
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // Positions are offset by one from subs, so position 1 opens subs.get(0).
        rBuyappSub item = subs.get(position - 1);
        Intent intent = new Intent(getActivity(), BuyDetailActivity.class);
        intent.putExtra(BuyDetailFragment.subExtraKey, item);
        intent.putExtra(BuyDetailFragment.mainExtraKey, mainItem);
        startActivityForResult(intent, requestCode);
        super.onListItemClick(l, v, position, id);
    }

    public static void setParams(rBuyappMain item, int from) {
        BuyDetailListFragment.mainItem = item;
        BuyDetailListFragment.from = from;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK reloads, and super is called only in that case.
        if (resultCode == Activity.RESULT_OK) {
            volleyPost();
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
