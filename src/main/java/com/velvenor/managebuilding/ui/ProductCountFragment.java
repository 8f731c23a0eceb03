/*
 * Lets the user pick how product statistics are grouped, using four check boxes that edit one
 * serializable ProductSearchContent. The object arrives in the fragment arguments, and the boxes
 * are set from it when the view is built. Each checked box then writes a fixed column expression
 * into its field, and each unchecked box writes an empty string. Pressing done always sets product
 * and product-kind, clears market when its layout is gone, and hands the same object back to the
 * calling activity with RESULT_OK before finishing it.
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
import com.velvenor.managebuilding.utils.LogUtil;

public class ProductCountFragment extends Fragment implements CompoundButton.OnCheckedChangeListener {
    private CheckBox monthCheckBox, marketCheckBox, customerCheckBox, salesmanCheckBox;
    private LinearLayout marketLayout;
    private ProductSearchContent searchContent;
    private BaseVolleyActivity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        // The up arrow is only shown when the host activity declares a parent activity, matching
        // the home case in onOptionsItemSelected.
        if (NavUtils.getParentActivityName(getActivity()) != null) {
            ((BaseVolleyActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        ((BaseVolleyActivity) getActivity()).getSupportActionBar().setTitle(R.string.productCount);
        // The host must extend BaseVolleyActivity, or these casts throw ClassCastException.
        activity = (BaseVolleyActivity) getActivity();
        // The key must match the one used in newInstance; a fragment built without newInstance has
        // null arguments and fails here.
        searchContent = (ProductSearchContent) getArguments().getSerializable("com.velvenor.managebuilding.ui.ProductCountFragment.EXTRA_COUNT");
        LogUtil.logWarn("初始化统计项目==" + searchContent.toString());
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_count, container, false);
        bindViews(view);
        // The titles and visibility from dynamic configuration are applied before the check states
        // are restored. The done handler later reads marketLayout's visibility as it stands after
        // these calls.
        DynamicConfigLab.getInstance(activity, getString(R.string.dynamicConfigProductSales)).applyTitles(view);
        DynamicConfigLab.getInstance(activity, getString(R.string.dynamicConfigProductSales)).applyVisibility(view);
        // This runs after bindViews, so the listeners are already attached. A box that changes
        // state here fires onCheckedChanged and rewrites its field with the fixed expression.
        restoreCheckStates();
        return view;
    }
    private void bindViews(View view) {
        monthCheckBox = (CheckBox) view.findViewById(R.id.monthCheckBox);
        marketLayout = (LinearLayout) view.findViewById(R.id.marketLayout);
        marketCheckBox = (CheckBox) view.findViewById(R.id.marketCheckBox);
        customerCheckBox = (CheckBox) view.findViewById(R.id.customerCheckBox);
        salesmanCheckBox = (CheckBox) view.findViewById(R.id.salesmanCheckBox);
        // All four boxes share this fragment as their listener, and onCheckedChanged tells them
        // apart by view id.
        monthCheckBox.setOnCheckedChangeListener(this);
        marketCheckBox.setOnCheckedChangeListener(this);
        customerCheckBox.setOnCheckedChangeListener(this);
        salesmanCheckBox.setOnCheckedChangeListener(this);
    }
    private void restoreCheckStates() {
        // TextUtils.isEmpty is true for both null and "". For example, a month of "s.in_month"
        // checks the box, while null or "" leaves it unchecked.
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
                // Product and product-kind have no check box, so they are forced into every
                // returned grouping.
                searchContent.setProduct("s.product");
                searchContent.setProductType("s.product_kind");
                // When the market row is hidden, any market value is dropped, so a grouping the
                // user cannot see never reaches the caller.
                if (marketLayout.getVisibility()== View.GONE){
                    searchContent.setMarket("");
                }
                LogUtil.logWarn("统计项目=="+ searchContent.toString());
                Intent intent = new Intent();
                intent.putExtra("com.velvenor.managebuilding.ui.ProductCountFragment.EXTRA_COUNT", searchContent);
                getActivity().setResult(Activity.RESULT_OK, intent);
                // setResult is called before finish so the caller's onActivityResult receives this
                // intent.
                getActivity().finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(menuItem);
    }
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Each box owns exactly one field. For example, checking customer sets it to "s.customer",
        // and unchecking sets it back to "".
        switch (compoundButton.getId()) {
            case R.id.monthCheckBox:
                if (isChecked) {
                    searchContent.setMonth("s.in_month");
                } else {
                    searchContent.setMonth("");
                }
                break;
            case R.id.marketCheckBox:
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
            default:
                break;
        }
    }
    /**
     * Use this factory so onCreate finds the search object under the same key.
     */
    protected static ProductCountFragment newInstance(ProductSearchContent count) {
        Bundle args = new Bundle();
        args.putSerializable("com.velvenor.managebuilding.ui.ProductCountFragment.EXTRA_COUNT", count);
        ProductCountFragment fragment = new ProductCountFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
