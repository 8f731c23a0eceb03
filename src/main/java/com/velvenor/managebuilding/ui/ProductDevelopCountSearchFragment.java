/*
 * Edits the grouping choices of a ProductSearchContent through four check boxes, using the
 * product-develop dynamic configuration for titles and visibility. The object comes from the
 * fragment arguments, and the boxes are restored from it once the views are bound. Each box then
 * writes its fixed column expression, or an empty string, into its own field. On done, product and
 * product-kind are always set, market is cleared if its layout is gone, and the object goes back
 * to the caller with RESULT_OK, which ProductDevelopCountFragment reads under the same extra key.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.NavUtils;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.DynamicConfigLab;
import com.velvenor.managebuilding.entity.ProductSearchContent;

public class ProductDevelopCountSearchFragment extends Fragment implements CompoundButton.OnCheckedChangeListener {
    private CheckBox monthCheckBox, marketCheckBox, customerCheckBox, salesmanCheckBox;
    private LinearLayout marketLayout;
    private ProductSearchContent searchContent;
    private BaseVolleyActivity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        // The up arrow is only shown when the host activity declares a parent activity, matching
        // the home case below.
        if (NavUtils.getParentActivityName(getActivity()) != null) {
            ((BaseVolleyActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        ((BaseVolleyActivity) getActivity()).getSupportActionBar().setTitle(R.string.productCount);
        // The host must extend BaseVolleyActivity, or these casts throw ClassCastException.
        activity = (BaseVolleyActivity) getActivity();
        // This key must match newInstance and the caller's intent extra; missing arguments make
        // this line throw.
        searchContent = (ProductSearchContent) getArguments().getSerializable("com.velvenor.managebuilding.ui.ProductDevelopCountSearchFragment.EXTRA_COUNT");
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_develop_count_search, container, false);
        bindViews(view);
        // The configuration is applied before restoreCheckStates, and done later reads
        // marketLayout's visibility as it is after these calls.
        DynamicConfigLab.getInstance(activity, getString(R.string.dynamicConfigProductDevelop)).applyTitles(view);
        DynamicConfigLab.getInstance(activity, getString(R.string.dynamicConfigProductDevelop)).applyVisibility(view);
        // Restoring after bindViews means any box that changes state here triggers
        // onCheckedChanged and stores its fixed expression in place of the incoming value.
        restoreCheckStates();
        return view;
    }
    private void bindViews(View view) {
        monthCheckBox = (CheckBox) view.findViewById(R.id.monthCheckBox);
        marketLayout = (LinearLayout) view.findViewById(R.id.marketLayout);
        marketCheckBox = (CheckBox) view.findViewById(R.id.marketCheckBox);
        customerCheckBox = (CheckBox) view.findViewById(R.id.customerCheckBox);
        salesmanCheckBox = (CheckBox) view.findViewById(R.id.salesmanCheckBox);
        monthCheckBox.setOnCheckedChangeListener(this);
        marketCheckBox.setOnCheckedChangeListener(this);
        customerCheckBox.setOnCheckedChangeListener(this);
        salesmanCheckBox.setOnCheckedChangeListener(this);
    }
    private void restoreCheckStates() {
        // A null or empty field leaves its box unchecked; any other text checks it.
        if (!TextUtils.isEmpty(searchContent.getMonth())) {
            monthCheckBox.setChecked(true);
        } else {
            monthCheckBox.setChecked(false);
        }
        if (!TextUtils.isEmpty(searchContent.getMarket())) {
            marketCheckBox.setChecked(true);
        } else {
            marketCheckBox.setChecked(false);
        }
        if (!TextUtils.isEmpty(searchContent.getSaleman())) {
            salesmanCheckBox.setChecked(true);
        } else {
            salesmanCheckBox.setChecked(false);
        }
        if (!TextUtils.isEmpty(searchContent.getCustomer())) {
            customerCheckBox.setChecked(true);
        } else {
            customerCheckBox.setChecked(false);
        }
    }
    @Override
    public void onCreateOptionsMenu(Menu mMenu, MenuInflater mInflater) {
        mInflater.inflate(R.menu.toolbar_done, mMenu);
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
            case R.id.done:
                // Product and product-kind are fixed on every done, so buildGroupByString in the
                // caller always ends with "s.product_kind,s.product".
                searchContent.setProduct("s.product");
                searchContent.setProductType("s.product_kind");
                // A hidden market row cannot be unchecked by the user, so its value is cleared
                // here so it does not enter the grouping.
                if (marketLayout.getVisibility()== View.GONE){
                    searchContent.setMarket("");
                }
                Intent intent = new Intent();
                intent.putExtra("com.velvenor.managebuilding.ui.ProductDevelopCountSearchFragment.EXTRA_COUNT", searchContent);
                getActivity().setResult(Activity.RESULT_OK, intent);
                // finish follows setResult so the caller receives the result intent in
                // onActivityResult.
                getActivity().finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(menuItem);
    }
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Ids other than the four boxes fall through without changing anything.
        switch (compoundButton.getId()) {
            case R.id.monthCheckBox:
                if (isChecked) {
                    searchContent.setMonth("s.in_month");
                } else {
                    searchContent.setMonth("");
                }
                break;
            case R.id.marketCheckBox:
                // The market expression differs from the other column names, and whatever is
                // stored here ends up in the caller's grouping string.
                if (isChecked) {
                    searchContent.setMarket("s.marketend");
                } else {
                    searchContent.setMarket("");
                }
                break;
            case R.id.customerCheckBox:
                if (isChecked) {
                    searchContent.setCustomer("s.customer");
                } else {
                    searchContent.setCustomer("");
                }
                break;
            case R.id.salesmanCheckBox:
                if (isChecked) {
                    searchContent.setSaleman("s.REG_STAFF_NAME");
                } else {
                    searchContent.setSaleman("");
                }
                break;
        }
    }
    /**
     * Use this factory so onCreate finds the search object under the matching key.
     */
    protected static ProductDevelopCountSearchFragment newInstance(ProductSearchContent count) {
        Bundle args = new Bundle();
        args.putSerializable("com.velvenor.managebuilding.ui.ProductDevelopCountSearchFragment.EXTRA_COUNT", count);
        ProductDevelopCountSearchFragment fragment = new ProductDevelopCountSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
