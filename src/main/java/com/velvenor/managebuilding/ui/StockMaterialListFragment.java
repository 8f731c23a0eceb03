/*
 * Shows a paged list of stock material totals fetched from the server, with a query screen that
 * narrows the list. queryParams holds the filter state. onOptionsItemSelected hands it to
 * StockMaterialQueryActivity, onActivityResult replaces it with the returned object and reloads,
 * and getparameters turns its fields into request parameters on every fetch. resolveResponse
 * parses each page, clearing the list on page 1 and appending otherwise, and creates the adapter
 * on the first good page. mBaseParams.getFrom() picks one of two modes, 1 or anything else, which
 * changes the title and one request parameter.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.StockMaterialAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.entity.ExtraValueContent;
import com.velvenor.managebuilding.entity.StockMaterial;
import com.velvenor.managebuilding.entity.StockMaterialOriginal;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class StockMaterialListFragment extends BaseListFragment {

    /**
     * Backing list shared with the adapter; it is cleared and appended in place so the adapter
     * always sees the same instance.
     */
    private ArrayList<StockMaterial> stockMaterials;
    private StockMaterialAdapter adapter;
    /**
     * Current filter; it starts as a fresh ExtraValueContent in onCreate and is replaced by the
     * query screen's result after each confirmed query.
     */
    private ExtraValueContent queryParams;
    /**
     * Request code for the query screen, matched in onActivityResult.
     */
    private int queryRequestCode = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBack(true);
        // Mode 1 gets R.string.dayStorageTotal as title; every other value gets
        // R.string.disposeMaterial.
        setTitleCustom(1 == mBaseParams.getFrom() ? R.string.dayStorageTotal : R
                .string.disposeMaterial);
        // Paging is on, which is why resolveResponse treats page 1 differently from later pages.
        setIsPaging(true);
        queryParams = new ExtraValueContent();
        stockMaterials = new ArrayList<>();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mListview.setDividerHeight(0);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.all_query, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().finish();
                break;
            case R.id.action_query:
                Intent intent = new Intent(getActivity(), StockMaterialQueryActivity.class);
                // The current filter goes along, so the query screen opens prefilled with the last
                // conditions.
                intent.putExtra(StockMaterialQueryFragment.extraValueKey, queryParams);
                startActivityForResult(intent, queryRequestCode);
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }


    @Override
    public String getUrl() {
        return "/velvenorUI/inSalesManagement/standard/inBillManage/rStockMaterial/getSumForApp.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty params = new ParamsNotEmpty();
        // Only the warehouse code in ExtCode1 is sent; the warehouse display name in ExtName1 is
        // used only by the query screen.
        params.putParam("storagePlaceId", queryParams.getExtCode1());
        params.putParam("beginmindealDate", queryParams.getExtName2());
        params.putParam("endmindealDate", queryParams.getExtName3());
        params.putParam("materialKindName", queryParams.getExtName4());
        params.putParam("materialNameLike", queryParams.getExtName5());
        params.putParam("beginmexpDate", queryParams.getExtName6());
        params.putParam("endmexpDate", queryParams.getExtName7());
        params.putParam("mfactoryName", queryParams.getExtName8());
        // Mode 1 adds from=1; any other mode instead sends materialKindCodeLike with the literal
        // "05".
        if (1 == mBaseParams.getFrom()) {
            params.putParam("from", "1");
        } else {
            params.putParam("materialKindCodeLike", "05");
        }
        return params.getParams();
    }

    @Override
    public void resolveResponse(String response) {
        Gson gson = new Gson();
        StockMaterialOriginal stockMaterialOriginal = gson.fromJson(response, StockMaterialOriginal.class);
        // A page counts only when result is 1 and rows is non-null; anything else shows the
        // failure toast and leaves the shown list untouched.
        if (1 == stockMaterialOriginal.getResult() && stockMaterialOriginal.getRows() != null) {
            // Page 1 is a fresh load, so earlier rows are dropped; later pages append to what is
            // already shown.
            if (getCurrentPage() == 1) {
                stockMaterials.clear();
            }
            stockMaterials.addAll(stockMaterialOriginal.getRows());
            // The adapter is made once, on the first good page; after that the shared list is
            // changed and the adapter is only notified.
            if (adapter == null) {
                adapter = new StockMaterialAdapter(mActivity, stockMaterials);
                setListAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        } else {
            ToastUtil.showToast("获取列表失败");
        }
    }

    @Override
    public void onActivityResult(int i, int j, Intent intent) {
        // Only RESULT_OK results are handled, and super.onActivityResult is reached only for them.
        if (j == Activity.RESULT_OK) {
            if (i == queryRequestCode) {
                // The whole filter object is swapped for the one the query screen returned, then
                // the list reloads from the top so the new conditions start at the first page.
                queryParams = (ExtraValueContent) intent.getSerializableExtra
                        (StockMaterialQueryFragment.extraValueKey);
                refreshFromTop();
            }
            super.onActivityResult(i, j, intent);
        }
    }
}
