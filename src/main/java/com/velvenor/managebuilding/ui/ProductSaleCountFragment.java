/*
 * Loads sales totals for the given search conditions, grouped by a chosen set of columns, and
 * lists them. The search conditions come from the fragment arguments, and grouping starts with all
 * six columns. The select menu item opens ProductCountActivity with the current grouping. An OK
 * result replaces groupConditions, rebuilds groupByStr and posts the request again. Each response
 * replaces the rows and builds a new adapter that also receives groupConditions.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.ProductSaleCountAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.ProductSalesOriginal;
import com.velvenor.managebuilding.entity.ProductSalesSearchContent;
import com.velvenor.managebuilding.entity.ProductSearchContent;
import com.velvenor.managebuilding.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Use the {@link ProductSaleCountFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ProductSaleCountFragment extends BaseListFragment {

    private ProductSalesSearchContent searchContent;//搜索条件
    private ArrayList<ProductSalesOriginal.ProductSalesContent> salesList;
    private ProductSaleCountAdapter adapter;
    private CurrentUser currentUser;
    /**
     * groupConditions and groupByStr must agree: the default string lists the same six columns in
     * the same order, and onActivityResult rebuilds the string from the conditions.
     */
    private ProductSearchContent groupConditions = new ProductSearchContent //合计条件
            ("s.in_month", "s.marketend", "s.customer", "s.REG_STAFF_NAME", "s.product_kind", "s.product");
    private String groupByStr = "s.in_month,s.marketend,s.customer,s.REG_STAFF_NAME,s.product_kind,s.product";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The host activity must be a BaseVolleyActivity, or these casts throw ClassCastException.
        setHasOptionsMenu(true);
        //对toolbar进行设置
        if (NavUtils.getParentActivityName(getActivity()) != null) {
            ((BaseVolleyActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        ((BaseVolleyActivity) getActivity()).getSupportActionBar().setTitle(R.string.text_search);
        // This key matches the one newInstance stores under.
        searchContent = (ProductSalesSearchContent) getArguments().
                getSerializable("com.velvenor.managebuilding.ui.ProductSaleCountFragment.EXTRA_VALUE");//获取搜索条件
        currentUser = CurrentUser.newInstance(getActivity());
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mListview.setDivider(null);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.count_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                if (NavUtils.getParentActivityName(getActivity()) != null) {
                    NavUtils.navigateUpFromSameTask(getActivity());
                }
                break;
            case R.id.menu_item_select:
                Intent i = new Intent(getActivity(), ProductCountActivity.class);
                // Request code 0 is the one onActivityResult checks for.
                i.putExtra("com.velvenor.managebuilding.ui.ProductCountFragment.EXTRA_COUNT", groupConditions);
                startActivityForResult(i, 0);
                break;
            default:
                break;
        }
        // Every case, home included, still reaches super.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/customerRelationship/standard/products/rProductSales/getSumList_andriod.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        HashMap<String, String> params = new HashMap<>();
        params.put("beginInMonth", searchContent.getStartDate());
        params.put("endInMonth", searchContent.getEndDate());
        params.put("customer", searchContent.getCustomerName());
        params.put("regStaffName", searchContent.getSalePersonName());
        params.put("product", searchContent.getProductName());
        params.put("memberCode", currentUser.getMemberCode());
        // groupByStr is sent under the key gropbystr, spelled as written.
        params.put("gropbystr", groupByStr);
        return params;
    }

    @Override
    public void resolveResponse(String response) {
        ProductSalesOriginal original = new Gson().fromJson(response, ProductSalesOriginal.class);
        ArrayList<ProductSalesOriginal.ProductSalesContent> results = original.getRows();
        if (salesList == null) {
            salesList = new ArrayList<>();
        }
        // Unlike appending, clear then addAll makes each response replace the earlier rows.
        salesList.clear();
        salesList.addAll(results);
        showSales(salesList);
    }

    private void showSales(ArrayList<ProductSalesOriginal.ProductSalesContent> salesList) {
        // A new adapter is built each time so it gets the current groupConditions.
        adapter = new ProductSaleCountAdapter(getActivity(), salesList, groupConditions);
        setListAdapter(adapter);
        ((ProductSaleCountAdapter) getListAdapter()).notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 0) {
                // With RESULT_OK, data is assumed non-null and to carry the conditions under the
                // same key that was sent.
                groupConditions = (ProductSearchContent) data.getSerializableExtra("com.velvenor.managebuilding.ui.ProductCountFragment.EXTRA_COUNT");
                groupByStr = buildGroupBy(groupConditions);
                LogUtil.logWarn("gropbystr===" + groupByStr);
                // The repeat request picks up the new groupByStr through getparameters.
                volleyPost();
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Each non-empty column is followed by a comma, except product. With only month and product
     * set, the result is "s.in_month,s.product". With product empty and customer set, it ends
     * "s.customer,". If every column is empty, the result is an empty string.
     */
    private String buildGroupBy(ProductSearchContent groupConditions) {
        StringBuffer buffer = new StringBuffer();
        if (!TextUtils.isEmpty(groupConditions.getMonth())) {
            buffer.append(groupConditions.getMonth()).append(",");
        }
        if (!TextUtils.isEmpty(groupConditions.getMarket())) {
            buffer.append(groupConditions.getMarket()).append(",");
        }
        if (!TextUtils.isEmpty(groupConditions.getCustomer())) {
            buffer.append(groupConditions.getCustomer()).append(",");
        }
        if (!TextUtils.isEmpty(groupConditions.getSaleman())) {
            buffer.append(groupConditions.getSaleman()).append(",");
        }
        if (!TextUtils.isEmpty(groupConditions.getProductType())) {
            buffer.append(groupConditions.getProductType()).append(",");
        }
        if (!TextUtils.isEmpty(groupConditions.getProduct())) {
            buffer.append(groupConditions.getProduct());
        }
        return buffer.toString();
    }

    /**
     * Stores searchContent under the key that onCreate reads back.
     */
    protected static ProductSaleCountFragment newInstance(ProductSalesSearchContent searchContent) {
        Bundle args = new Bundle();
        args.putSerializable("com.velvenor.managebuilding.ui.ProductSaleCountFragment.EXTRA_VALUE", searchContent);
        ProductSaleCountFragment fragment = new ProductSaleCountFragment();
        fragment.setArguments(args);
        return fragment;
    }

}
