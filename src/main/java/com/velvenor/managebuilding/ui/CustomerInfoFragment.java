/*
 * Shows a customer's name and district with links to details, related departments, needs, bills
 * and visit sign-in. onCreate reads the customer and the read-only flag from the arguments built
 * by newInstance, and onCreateView fills the header and wires each link to onClick. Only the
 * details screen is started for a result. When it returns RESULT_OK on request 0, this screen also
 * ends with RESULT_OK, so the change reaches the caller.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.NavUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.CustomerMainOriginal;
import com.velvenor.managebuilding.utils.MyStringUtil;

/**
 * The fragment itself handles clicks for all five link views.
 */
public class CustomerInfoFragment extends BaseFragment implements View.OnClickListener {
    private String customerName;
    private String districtDesc;
    /**
     * May be null, in which case the header text is empty and the links pass null along.
     */
    private CustomerMainOriginal.rCustomerMain customer;
    /**
     * Passed unchanged to the details, departments and needs screens.
     */
    private boolean readOnly;

    public CustomerInfoFragment() {
    }

    /**
     * Stores the customer as a Serializable and the flag as a boolean in the arguments that
     * onCreate reads.
     */
    public static Fragment newInstance(CustomerMainOriginal.rCustomerMain customer, boolean
            readOnly) {
        Bundle args = new Bundle();
        args.putSerializable("com.velvenor.managebuilding.ui.EXTRA_VALUE", customer);
        args.putBoolean("com.velvenor.managebuilding.ui.EXTRA_READ_ONLY", readOnly);
        Fragment fragment = new CustomerInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleCustom(2131296911);
        customer = (CustomerMainOriginal.rCustomerMain) getArguments().getSerializable("com.velvenor.managebuilding.ui.EXTRA_VALUE");
        readOnly = getArguments().getBoolean("com.velvenor.managebuilding.ui.EXTRA_READ_ONLY", false);
        // With a null customer both header strings stay null, and the text views are left empty.
        if (customer != null) {
            customerName = customer.getCustomerName();
            districtDesc = customer.getDistrictDesc();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        View v = inflater.inflate(2130968940, container, false);
        TextView tvCustomerName = (TextView) v.findViewById(R.id.tv_customerInfo_name);
        TextView tvDistrictDesc = (TextView) v.findViewById(R.id.tv_customerInfo_details);
        TextView tvCustomerDetails = (TextView) v.findViewById(R.id.tv_showdetails);
        TextView tvPluralDetails = (TextView) v.findViewById(R.id.tv_plural_details);
        TextView tvDetailNeeds = (TextView) v.findViewById(R.id.tv_detailed_needs);
        TextView tvBills = (TextView) v.findViewById(R.id.tv_bills);
        TextView tvSign = (TextView) v.findViewById(R.id.tv_sign);
        View line1 = v.findViewById(R.id.line_1);
        View line2 = v.findViewById(R.id.line_2);
        // For customers whose type code matches "person" the two divider lines are hidden; any
        // other type, or a null customer, keeps them visible.
        if (customer != null && MyStringUtil.equalsTrimmed("person", customer.getCustomerTypeCode())) {
            line1.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
        }
        tvCustomerName.setText(customerName);
        tvDistrictDesc.setText(districtDesc);
        tvCustomerDetails.setOnClickListener(this);
        tvPluralDetails.setOnClickListener(this);
        tvDetailNeeds.setOnClickListener(this);
        tvBills.setOnClickListener(this);
        tvSign.setOnClickListener(this);
        return v;
    }

    /**
     * Each link opens its own screen. The details screen is the only one started for a result with
     * request 0, which onActivityResult uses to finish this screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_showdetails:
                // Passes 3 and the read-only flag to the details intent.
                startActivityForResult(CustomerDetailActivity.newIntent(mActivity, customer,
                        3, readOnly), 0);
                break;
            case R.id.tv_plural_details:
                // The departments screen gets only the read-only flag, built through its
                // buildParams, and the activity is passed as the caller.
                BaseVolleyActivity.newInstance(mActivity, CustomerRelationDepartmentPagerActivity
                        .class, CustomerRelationDepartmentPagerActivity.buildParams(readOnly), 0);
                break;
            case R.id.tv_detailed_needs:
                // Started without a result, so nothing comes back from the needs screen.
                Intent intent = new Intent(getActivity(), CustomerNeedListActivity.class);
                intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_VALUE", customer);
                intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_READ_ONLY", readOnly);
                startActivity(intent);
                break;
            case R.id.tv_bills:
                // Unlike the departments link, this one passes the fragment itself as the caller
                // and sends the customer wrapped in BaseParams.
                BaseVolleyActivity.newInstance(this, CustomerBillListActivity.class, new
                        BaseParams().setItem(customer), 0);
                break;
            case R.id.tv_sign:
                Intent intentVisit = new Intent(getActivity(), SignFieldActivity.class);
                // The sign-in screen reads the customer under a key that differs from the
                // EXTRA_VALUE key used by the other links.
                intentVisit.putExtra("com.velvenor.managebuilding.ui.CustomerVisitFragment.EXTRA_VALUE", customer);
                startActivity(intentVisit);
                break;
            default:
                break;
        }
    }

    /**
     * Navigates up only when a parent activity is declared for this activity. The event is still
     * passed to the superclass afterwards.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                if (NavUtils.getParentActivityName(getActivity()) != null) {
                    NavUtils.navigateUpFromSameTask(getActivity());
                }
                break;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * A RESULT_OK from the details screen (request 0) ends this screen with RESULT_OK too, so the
     * change is passed one level further up. Other results are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 0:
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                    break;
                default:
                    break;
            }
            // The superclass is called only for RESULT_OK results.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
