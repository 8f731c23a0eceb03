/*
 * Shows product sales rows for a month range and set of filters, and reloads them whenever a
 * search, new-entry or detail screen returns OK. The filters start as the month three months back
 * through the current month, with empty names. getparameters turns them into the request body for
 * getUrl, and resolveResponse parses the reply into a shared row list shown through one adapter.
 * The search and count menu items pass the current filters on as a ProductSalesSearchContent. A
 * search reply under request code 0 overwrites all eight filter fields before the reload.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.ProductSalesListAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.ProductSalesOriginal;
import com.velvenor.managebuilding.entity.ProductSalesSearchContent;
import com.velvenor.managebuilding.utils.MyDateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * 产品销售列表
 */
public class ProductSalesListFragment extends BaseListFragment {
    /**
     * Both bounds are year-month text, computed once when the fragment object is built; the start
     * comes from the date three months back.
     */
    private String startMonth = MyDateUtil.formatWithPattern(MyDateUtil.monthsAgo(3), "yyyy-MM");
    private String endMonth = MyDateUtil.formatWithPattern(new Date(), "yyyy-MM");
    private String salePersonName = "";//销售员
    private String salePersonId = "";
    private String customerName = "";//客户
    private String customerId = "";
    private String productName = "";//产品名
    private String productId = "";
    /**
     * Set in onCreate and read in getparameters for the member code, so requests depend on
     * onCreate having run.
     */
    private CurrentUser currentUser;
    /**
     * Created on the first response and afterwards cleared and refilled, never replaced, so it
     * stays the same object the adapter was first built with.
     */
    private ArrayList<ProductSalesOriginal.ProductSalesContent> salesList;
    private ProductSalesListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        // The activity and its action bar are both null-checked before the title is set.
        BaseVolleyActivity mActivity = (BaseVolleyActivity) getActivity();
        if (mActivity != null) {
            ActionBar supportActionBar = mActivity.getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setTitle(R.string.fragment_product_sales_list_produdt_sale_list);
            }
        }
        currentUser = CurrentUser.newInstance(getActivity());
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_product_sales, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up goes to the declared parent in the same task; with no parent declared, the
                // tap does nothing beyond the super call.
                if (NavUtils.getParentActivityName(getActivity()) != null) {
                    NavUtils.navigateUpFromSameTask(getActivity());
                }
                break;
            case R.id.action_search: {
                // Hands the current filters, ids included, to the search screen, which shows them
                // and returns an edited set under the same extra key.
                ProductSalesSearchContent content = new ProductSalesSearchContent(startMonth, endMonth, salePersonName, salePersonId,
                        customerName, customerId, productName, productId);
                Intent intent = new Intent(getActivity(), ProductSaleSearchActivity.class);
                intent.putExtra("com.velvenor.managebuilding.ui.ProductSaleSearchFragment.EXTRA_SEARCH", content);
                // Request code 0 is shared with the count screen below, and any OK reply under it
                // is read as a search content.
                startActivityForResult(intent, 0);
                break;
            }
            case R.id.action_add_product_sales_list: {
                Intent intent = new Intent(getActivity(), ProductSaleDetailActivity.class);
                startActivityForResult(intent, 2);
                break;
            }
            case R.id.action_count_product_sales_list: {
                ProductSalesSearchContent content = new ProductSalesSearchContent(startMonth, endMonth,
                        salePersonName, salePersonId, customerName, customerId, productName, productId);
                Intent i = new Intent(getActivity(), ProductSaleCountActivity.class);
                i.putExtra("com.velvenor.managebuilding.ui.ProductSaleCountFragment.EXTRA_VALUE", content);
                // The count screen gets the same eight filters, but under its own extra key.
                startActivityForResult(i, 0);
                break;
            }
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/customerRelationship/standard/products/rProductSales/getSumAll_andriod.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        HashMap<String, String> params = new HashMap<>();
        params.put("beginInMonth", startMonth);
        params.put("endInMonth", endMonth);
        params.put("customer", customerName);
        params.put("regStaffName", salePersonName);
        params.put("product", productName);
        params.put("memberCode", currentUser.getMemberCode());
        return params;
    }

    @Override
    public void resolveResponse(String result) {
        ProductSalesOriginal original;
        Gson gson = new Gson();
        // Only the rows of the parsed reply are used.
        original = gson.fromJson(result, ProductSalesOriginal.class);
        ArrayList<ProductSalesOriginal.ProductSalesContent> newList = original.getRows();
        if (salesList == null) {
            salesList = new ArrayList<>();
        }
        // Clearing the old rows first makes each response replace the list rather than add to it.
        salesList.clear();
        salesList.addAll(newList);
        showList(salesList);
    }

    private void showList(ArrayList<ProductSalesOriginal.ProductSalesContent> rows) {
        // The adapter is built once with the first list; later calls reuse it and only ask it to
        // redraw.
        if (adapter == null) {
            adapter = new ProductSalesListAdapter(getActivity(), rows);
        }
        setListAdapter(adapter);
        ((ProductSalesListAdapter) getListAdapter()).notifyDataSetChanged();
    }

    /**
     * 点击条目回调
     *
     * @param l        ListView
     * @param v        View
     * @param position int
     */
    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // The adapter index is one less than the row position, so position 1 maps to the first
        // sales item.
        ProductSalesOriginal.ProductSalesContent content = adapter.getItem(position - 1);
        Intent i = new Intent(getActivity(), ProductSaleDetailActivity.class);
        i.putExtra("com.velvenor.managebuilding.ui.ProductSaleDetailActivity.EXTRA_CONTENT", content);
        // Request code 1 marks a return from viewing an existing row and 2 a return from adding
        // one; both only trigger a reload.
        startActivityForResult(i, 1);
        super.onListItemClick(l, v, position, id);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Non-OK replies neither update filters nor reload.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 0) {
                ProductSalesSearchContent content = (ProductSalesSearchContent) data.getSerializableExtra("com.velvenor.managebuilding.ui.ProductSaleSearchFragment.EXTRA_SEARCH");
                startMonth = content.getStartDate();
                endMonth = content.getEndDate();
                salePersonName = content.getSalePersonName();
                salePersonId = content.getSalePersonId();
                customerName = content.getCustomerName();
                customerId = content.getCustomerId();
                productName = content.getProductName();
                productId = content.getProductId();
                // The reload comes after all eight fields are replaced, so getparameters sends the
                // new filters.
                volleyPost();
            }
            if (requestCode == 2) {
                volleyPost();
            }
            if (requestCode == 1) {
                volleyPost();
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
