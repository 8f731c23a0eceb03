/*
 * Shows product summary rows fetched from a summary endpoint, filtered by the
 * ProductSalesSearchContent in its arguments and grouped by a comma-separated column list. The
 * grouping starts as all six columns, with searchContent holding the same six values. The search
 * menu item sends searchContent to ProductDevelopCountSearchActivity with request code 0. When
 * that activity returns RESULT_OK, buildGroupByString rebuilds the column list from the returned
 * object and volleyPost reloads. The response is parsed with Gson into rows, which replace the
 * held list and get a new adapter.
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
import com.velvenor.managebuilding.adapter.ProductDevelopCountAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.ProductSalesOriginal;
import com.velvenor.managebuilding.entity.ProductSalesSearchContent;
import com.velvenor.managebuilding.entity.ProductSearchContent;
import com.velvenor.managebuilding.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class ProductDevelopCountFragment extends BaseListFragment {
    /**
     * The starting values match groupByString, so on first open the search screen shows every box
     * checked.
     */
    private ProductSearchContent searchContent = new ProductSearchContent("s.in_month", "s.marketend", "s.customer", "s.REG_STAFF_NAME", "s.product_kind", "s.product");
    private ProductSalesSearchContent salesSearchContent;
    /**
     * This is sent as "gropbystr" and must stay in step with searchContent, since the adapter is
     * given searchContent while the server groups by this string.
     */
    private String groupByString = "s.in_month,s.marketend,s.customer,s.REG_STAFF_NAME,s.product_kind,s.product";
    private ArrayList<ProductSalesOriginal.ProductSalesContent> contentList;
    private CurrentUser currentUser;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        if (NavUtils.getParentActivityName(getActivity()) != null) {
            ((BaseVolleyActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        ((BaseVolleyActivity) getActivity()).getSupportActionBar().setTitle(R.string.chartForm);
        salesSearchContent = (ProductSalesSearchContent) getArguments().getSerializable("com.velvenor.managebuilding.ui.ProductDevelopCountFragment.EXTRA_VALUE");
        currentUser = CurrentUser.newInstance(getActivity());
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mListview is only used here, after super.onViewCreated, once the base list view exists.
        mListview.setDivider(null);
    }

    @Override
    public void onCreateOptionsMenu(Menu mMenu, MenuInflater mInflater) {
        mInflater.inflate(R.menu.menu_product_develop_count, mMenu);
        super.onCreateOptionsMenu(mMenu, mInflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                if (NavUtils.getParentActivityName(getActivity()) != null) {
                    NavUtils.navigateUpFromSameTask(getActivity());
                }
                break;
            case R.id.search:
                Intent intent = new Intent(getActivity(), ProductDevelopCountSearchActivity.class);
                intent.putExtra("com.velvenor.managebuilding.ui.ProductDevelopCountSearchFragment.EXTRA_COUNT", searchContent);
                // Request code 0 is the only code onActivityResult acts on.
                startActivityForResult(intent, 0);
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/customerRelationship/standard/products/rProductExpense/getSumList_andriod.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        HashMap<String, String> parameters = new HashMap<>();
        // The filter fields come unchanged from the object passed to newInstance, and no code here
        // updates them.
        parameters.put("beginInMonth", salesSearchContent.getStartDate());
        parameters.put("endInMonth", salesSearchContent.getEndDate());
        parameters.put("customer", salesSearchContent.getCustomerName());
        parameters.put("salesManName", salesSearchContent.getSalePersonName());
        parameters.put("product", salesSearchContent.getProductName());
        parameters.put("memberCode", currentUser.getMemberCode());
        parameters.put("gropbystr", groupByString);
        return parameters;
    }

    @Override
    public void resolveResponse(String response) {
        Gson gson = new Gson();
        // Gson throws on malformed JSON, and that exception is not caught here.
        ArrayList<ProductSalesOriginal.ProductSalesContent> list = gson.fromJson(response, ProductSalesOriginal.class).getRows();
        if (contentList==null){
            contentList= new ArrayList<>();
        }
        // The list object is reused and cleared before refilling, so rows from an earlier request
        // never mix with new ones.
        contentList.clear();
        contentList.addAll(list);
        showList(contentList);
    }

    private void showList(ArrayList<ProductSalesOriginal.ProductSalesContent> contentList) {
        // A new adapter is built for every response and given the current searchContent along with
        // the rows.
        setListAdapter(new ProductDevelopCountAdapter(getActivity(), contentList, searchContent));
        ((ProductDevelopCountAdapter) getListAdapter()).notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //Activity常量 RESULT_OK 是系统预定义好的，一般返回该值
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 0) {
                // The returned object replaces the local one, so the next search screen opens with
                // these selections.
                searchContent = (ProductSearchContent) data.getSerializableExtra("com.velvenor.managebuilding.ui.ProductDevelopCountSearchFragment.EXTRA_COUNT");
                groupByString = buildGroupByString(searchContent);
                LogUtil.logWarn("gropbystr===" + groupByString);
                // Only the grouping changes; the filter from salesSearchContent is sent again as
                // before.
                volleyPost();
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    // Joins the selected grouping columns into a comma-separated list
    private String buildGroupByString(ProductSearchContent searchContent) {
        // Fields are appended in a fixed order, each followed by a comma except product. For
        // example, month "s.in_month", customer "s.customer", product-kind "s.product_kind" and
        // product "s.product", with market and salesman empty, give
        // "s.in_month,s.customer,s.product_kind,s.product".
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(searchContent.getMonth())) {
            sb.append(searchContent.getMonth()).append(",");
        }
        if (!TextUtils.isEmpty(searchContent.getMarket())) {
            sb.append(searchContent.getMarket()).append(",");
        }
        if (!TextUtils.isEmpty(searchContent.getCustomer())) {
            sb.append(searchContent.getCustomer()).append(",");
        }
        if (!TextUtils.isEmpty(searchContent.getSaleman())) {
            sb.append(searchContent.getSaleman()).append(",");
        }
        if (!TextUtils.isEmpty(searchContent.getProductType())) {
            sb.append(searchContent.getProductType()).append(",");
        }
        if (!TextUtils.isEmpty(searchContent.getProduct())) {
            sb.append(searchContent.getProduct());
        }
        return sb.toString();
    }

    /**
     * Use this factory so onCreate finds the filter under the same key.
     */
    protected static ProductDevelopCountFragment newInstance(ProductSalesSearchContent salesSearchContent) {
        Bundle args = new Bundle();
        args.putSerializable("com.velvenor.managebuilding.ui.ProductDevelopCountFragment.EXTRA_VALUE", salesSearchContent);
        ProductDevelopCountFragment fragment = new ProductDevelopCountFragment();
        fragment.setArguments(args);
        return fragment;
    }

}
