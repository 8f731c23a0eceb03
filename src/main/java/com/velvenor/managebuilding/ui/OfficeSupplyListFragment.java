/*
 * Shows a paged, searchable list of stock materials and opens a detail screen for a tapped row.
 * getUrl and getparameters supply the request, and resolveResponse receives the reply text.
 * resolveResponse appends the parsed rows to materials and then creates the adapter or notifies it
 * of the change. A filter header with two text inputs and a query button sits above the rows, and
 * pressing the button restarts loading from the top with the current input text.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.OfficeSupplyAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.RStockMaterial;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.util.ArrayList;
import java.util.HashMap;

public class OfficeSupplyListFragment extends BaseListFragment {

    /**
     * Holds the rows across pages. On page one of a paged load it is cleared before new rows are
     * added.
     */
    private ArrayList<RStockMaterial> materials;
    private OfficeSupplyAdapter adapter;
    private EditText materialNameInput;
    private EditText materialKindNameInput;

    @Override
    public void initData() {
        super.initData();
        // With paging on, resolveResponse clears materials only when the current page is 1, so
        // later pages append to it.
        setIsPaging(true);
        materials = new ArrayList<>();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitleCustom(R.string.material_query);
        // The header reuses the payback apply filter layout. Its applyNameInput and orderNoInput
        // serve here as the material name and material kind name inputs, with their hints changed
        // to match.
        View headView = getLayoutInflater(savedInstanceState).inflate(R.layout.payback_apply_filter, null, false);
        materialNameInput = (EditText) headView.findViewById(R.id.applyNameInput);
        TextView btnQuery = (TextView) headView.findViewById(R.id.btnQuery);
        materialKindNameInput = (EditText) headView.findViewById(R.id.orderNoInput);
        materialNameInput.setHint(R.string.please_input_name);
        materialKindNameInput.setHint(R.string.please_input_material_kind_name);
        btnQuery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshFromTop();
            }
        });
        // As a list header it shifts item positions by one, and onListItemClick subtracts the
        // header count to undo that.
        mListview.addHeaderView(headView);
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/inSalesManagement/standard/inBillManage/rStockMaterial/getQueryForApp.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        // Four filters are always put as empty strings. The two name filters take whatever text
        // the inputs currently hold.
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("beginmindealDate", "");
        params.putParam("endmindealDate", "");
        params.putParam("materialKindCodeLike", "");
        params.putParam("materialNameLike", materialNameInput.getText().toString());
        params.putParam("materialKindNameLike", materialKindNameInput.getText().toString());
        params.putParam("storagePlaceId", "");
        return params.getParams();
    }

    @Override
    public void resolveResponse(String response) {
        Gson gson = new Gson();
        // The reply must parse as a BaseOriginal of RStockMaterial, and its getRows gives this
        // page's rows.
        BaseOriginal<RStockMaterial> original = gson.fromJson(response, new
                TypeToken<BaseOriginal<RStockMaterial>>() {
                }.getType());
        // Example: page 1 brings 10 rows and page 2 adds 10 more, for 20. A refresh back to page 1
        // clears the list and leaves only the new 10.
        if (isPaging() && getCurrentPage() == 1) {
            materials.clear();
        }
        materials.addAll(original.getRows());
        // The adapter is created on the first reply only. Later replies just tell it the data
        // changed.
        if (adapter == null) {
            adapter = new OfficeSupplyAdapter(mActivity, materials);
            setListAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // Taps on the header, whose positions are below the header count, are ignored. Example:
        // with one header, position 3 maps to adapter item 2, which goes to the detail screen with
        // request code 0.
        if (position >= mListview.getHeaderViewsCount()) {
            BaseVolleyActivity.newInstance(this, OfficeSupplyDetailActivity.class,
                    OfficeSupplyDetailActivity.newParams(
                            adapter.getItem(position - mListview.getHeaderViewsCount())),
                    0);
            super.onListItemClick(l, v, position, id);
        }
    }
}
