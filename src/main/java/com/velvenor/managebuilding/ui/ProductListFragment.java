/*
 * Lets the user pick several published products and returns them to the caller. getparameters asks
 * for the user's published products with the kind-code filter, and each response rebuilds a
 * ProductListAdapter with check state. Submit reads the checked rows and returns their ids and
 * names as comma-joined strings in a RESULT_OK intent, then finishes the activity.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.ProductListAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.ProductLedgerOriginal;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MenuUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class ProductListFragment extends BaseListFragment {
    private ProductListAdapter adapter;
    private ArrayList<ProductLedgerOriginal.ProductLedgerContent> rows;
    private CurrentUser currentUser;

    /**
     * This runs at construction, before the fragment is attached, so getActivity() returns null
     * here and that null is what CurrentUser.newInstance receives.
     */
    public ProductListFragment() {
        currentUser = CurrentUser.newInstance(getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The host must be a BaseVolleyActivity with a support action bar; neither the cast nor
        // the bar is checked.
        ActionBar actionBar = ((BaseVolleyActivity) getActivity()).getSupportActionBar();
        actionBar.setTitle(R.string.title_activity_product_list);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_submit, menu);
        // menu_submit also holds other screens' submit items, which do nothing here.
        MenuUtil.hideItems(menu, R.id.ifm_submit, R.id.action_submit, R.id.submit);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_item_submit:
                // Submit does nothing until the first response has created an adapter.
                if (adapter != null) {
                    submitSelection();
                }
                break;
            case android.R.id.home:
                // Finishing without setResult gives the caller a cancelled result, so no selection
                // is passed back.
                getActivity().finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void submitSelection() {
        ArrayList<String> ids = new ArrayList<>();
        ArrayList<String> productNames = new ArrayList<>();
        // The first pass collects the ids and names of checked rows in adapter order, keeping the
        // two lists index-aligned.
        for (int i = 0; i < adapter.getCount(); i++) {
            LogUtil.logWarn("mAdapterisChecked=" + i + adapter.isItemChecked(i));
            if (adapter.isItemChecked(i)) {//如果此项选中就把code、name保存
                LogUtil.logWarn("选中的类型名==" + adapter.getItem(i).getProductName());
                ids.add(adapter.getItem(i).getId());
                productNames.add(adapter.getItem(i).getProductName());
            }
        }

        StringBuilder codeBuilder = new StringBuilder();
        StringBuilder nameBuilder = new StringBuilder();
        // The join walks backwards, so the output is in reverse adapter order. For example,
        // checked rows A (id 1) then B (id 2) give "2,1" and "B,A". A comma is added only once a
        // builder already holds text.
        for (int i = ids.size() - 1; i >= 0; i--) {
            if (codeBuilder.length() > 0) {
                codeBuilder.append(",").append(ids.get(i));
            } else {
                codeBuilder.append(ids.get(i));
            }

            if (nameBuilder.length() > 0) {
                nameBuilder.append(",").append(productNames.get(i));
            } else {
                nameBuilder.append(productNames.get(i));
            }
        }

        // With nothing checked, both extras are empty strings and RESULT_OK is still returned.
        Intent i = new Intent();
        i.putExtra("com.velvenor.managebuilding.ui.ProductListFragment.EXTRA_PRODUCT_CODES", codeBuilder.toString());
        i.putExtra("com.velvenor.managebuilding.ui.ProductListFragment.EXTRA_PRODUCT_NAMES", nameBuilder.toString());
        getActivity().setResult(Activity.RESULT_OK, i);
        getActivity().finish();
        LogUtil.logWarn("codeBuilder===" + codeBuilder);
        LogUtil.logWarn("nameBuilder===" + nameBuilder);
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/customerRelationship/standard/products/rProductsListMain/getList.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("memberCode", currentUser.getMemberCode().toString());
        parameters.put("dataStatus", "publish");
        parameters.put("materialKindCodeLikeStr", "05");
        return parameters;
    }

    @Override
    public void resolveResponse(String response) {
        ProductLedgerOriginal original = new Gson().fromJson(response,
                ProductLedgerOriginal.class);
        ArrayList<ProductLedgerOriginal.ProductLedgerContent> rows = original.getRows();
        if (this.rows == null) {
            this.rows = new ArrayList<>();
        }
        this.rows.clear();
        this.rows.addAll(rows);
        showList(this.rows);
    }

    private void showList(ArrayList<ProductLedgerOriginal.ProductLedgerContent> rows) {
        if (this.rows == null) {
            this.rows = new ArrayList<>();
        }
        // A fresh adapter is built for every response, so submitSelection sees only the check
        // state held by the latest adapter.
        adapter = new ProductListAdapter(getActivity(), rows);
        setListAdapter(adapter);
        ((ProductListAdapter) getListAdapter()).notifyDataSetChanged();
    }
}
