/*
 * Lists summed product expense rows from the server for a month range plus customer, salesman and
 * product filters, and opens the search, count, new and detail screens from the menu and the list.
 * The filter strings are shared state. The menu packs them into a ProductSalesSearchContent for
 * other screens, and getparameters sends them with the user's member code. resolveResponse copies
 * the parsed rows into one reused list behind a single adapter. An OK result from request 0, 2 or
 * 3 calls volleyPost to reload, and a request 0 result first replaces every filter field.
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
import com.velvenor.managebuilding.adapter.ProductDevelopListAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.ProductSalesOriginal;
import com.velvenor.managebuilding.entity.ProductSalesSearchContent;
import com.velvenor.managebuilding.utils.MyDateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class ProductDevelopListFragment extends BaseListFragment {
    private ProductDevelopListAdapter adapter;
    private CurrentUser currentUser;
    private ArrayList<ProductSalesOriginal.ProductSalesContent> rows;
    /**
     * The first request covers the month given by MyDateUtil.monthsAgo(3) through the current
     * month, both as yyyy-MM strings.
     */
    private String startMonth = MyDateUtil.formatWithPattern(MyDateUtil.monthsAgo(3), "yyyy-MM");
    private String endMonth = MyDateUtil.formatWithPattern(new Date(), "yyyy-MM");
    /**
     * Name/id pairs start empty, so the first load has no customer, salesman or product filter.
     * Only the names reach the server; the ids travel only inside the search and count extras.
     */
    private String salesManName = "";
    private String salesManId = "";
    private String customerName = "";
    private String customerId = "";
    private String productName = "";
    private String productId = "";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The action bar is set up before super.onCreate. Up is shown only when the manifest
        // declares a parent activity for the host.
        setHasOptionsMenu(true);
        BaseVolleyActivity activity = (BaseVolleyActivity) getActivity();
        if (activity != null) {
            ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar != null) {
                if (NavUtils.getParentActivityName(activity) != null) {
                    actionBar.setDisplayHomeAsUpEnabled(true);
                }
                actionBar.setTitle(R.string.title_activity_product_develop);
            }
        }

        // currentUser is needed later because getparameters reads its member code on every
        // request.
        mActivity = ((BaseVolleyActivity) getActivity());
        currentUser = CurrentUser.newInstance(getActivity());
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_product_develop, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent i;
        switch (item.getItemId()) {
            case R.id.action_search:
                // The current filters go to the search screen so it opens prefilled. The edited
                // copy comes back in onActivityResult under request code 0 with the same extra
                // key.
                ProductSalesSearchContent searchContent = new ProductSalesSearchContent(startMonth,
                        endMonth, salesManName, salesManId,
                        customerName, customerId,
                        productName, productId);
                i = new Intent(getActivity(), ProductSaleSearchActivity.class);
                i.putExtra("com.velvenor.managebuilding.ui.ProductSaleSearchFragment.EXTRA_SEARCH", searchContent);
                startActivityForResult(i, 0);
                break;
            case android.R.id.home:
                // Without a declared parent, Up is ignored here instead of finishing the activity.
                if (NavUtils.getParentActivityName(getActivity()) != null) {
                    NavUtils.navigateUpFromSameTask(getActivity());
                }
                break;
            case R.id.action_new:
                i = new Intent(getActivity(), ProductDevelopDetailActivity.class);
                // Request code 3 marks a new entry, so an OK result reloads the list to show it.
                startActivityForResult(i, 3);
                break;
            case R.id.action_count:
                // The count screen gets the same filter snapshot, under its own extra key.
                ProductSalesSearchContent sc = new ProductSalesSearchContent(startMonth,
                        endMonth, salesManName, salesManId,
                        customerName, customerId,
                        productName, productId);
                i = new Intent(getActivity(), ProductDevelopCountActivity.class);
                i.putExtra("com.velvenor.managebuilding.ui.ProductDevelopCountFragment.EXTRA_VALUE", sc);
                startActivityForResult(i, 0);
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/customerRelationship/standard/products/rProductExpense/getSumAll_andriod.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("beginInMonth", startMonth);
        parameters.put("endInMonth", endMonth);
        parameters.put("customer", customerName);
        parameters.put("salesManName", salesManName);
        parameters.put("product", productName);
        parameters.put("memberCode", currentUser.getMemberCode());
        return parameters;
    }

    @Override
    public void resolveResponse(String response) {
        // The rows list is cleared and refilled rather than replaced. It stays the same object the
        // adapter was built on, so notifying the adapter shows the new data.
        ProductSalesOriginal original = new Gson().fromJson(response, ProductSalesOriginal.class);
        ArrayList<ProductSalesOriginal.ProductSalesContent> rows = original.getRows();
        if (this.rows == null) {
            this.rows = new ArrayList<>();
        }
        this.rows.clear();
        this.rows.addAll(rows);
        showRows(this.rows);
    }

    /**
     * The adapter is created only on the first call. Later calls rebind and notify that same
     * adapter, so they depend on being given the same list object.
     */
    private void showRows(ArrayList<ProductSalesOriginal.ProductSalesContent> rows) {
        if (adapter == null) {
            adapter = new ProductDevelopListAdapter(getActivity(), rows);
        }
        setListAdapter(adapter);
        ((ProductDevelopListAdapter) getListAdapter()).notifyDataSetChanged();
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // One is subtracted because ListView positions count a header row above the items. For
        // example, a tap at position 3 opens adapter item 2.
        ProductSalesOriginal.ProductSalesContent data = adapter.getItem(position - 1);
        Intent i = new Intent(getActivity(), ProductDevelopDetailActivity.class);
        i.putExtra("com.velvenor.managebuilding.ui.ProductDevelopDetailFragment.EXTRA_CONTENT", data);
        startActivityForResult(i, 2);
        super.onListItemClick(l, v, position, id);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A cancelled or failed screen leaves the filters and the list untouched, and super is
        // called only for OK results.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 0) {
                // All eight filter fields are overwritten before volleyPost, so the reload sends
                // the values chosen on the search screen.
                ProductSalesSearchContent result =
                        (ProductSalesSearchContent) intent.getSerializableExtra("com.velvenor.managebuilding.ui.ProductSaleSearchFragment.EXTRA_SEARCH");
                startMonth = result.getStartDate();
                endMonth = result.getEndDate();
                salesManName = result.getSalePersonName();
                salesManId = result.getSalePersonId();
                customerName = result.getCustomerName();
                customerId = result.getCustomerId();
                productName = result.getProductName();
                productId = result.getProductId();
                volleyPost();
            }

            if (requestCode == 3) {
                volleyPost();
            }

            if (requestCode == 2) {
                volleyPost();
            }
            super.onActivityResult(requestCode, resultCode, intent);
        }

    }
}
