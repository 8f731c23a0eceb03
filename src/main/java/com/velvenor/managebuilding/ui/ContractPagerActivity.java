/*
 * Shows two pages for the customer id passed in the intent: one built by
 * BillListFragment.createForCustomer and one by ContractReceiptListFragment.newInstance, with
 * titles from the titles array. customerId is read before super.onCreate, so it is already set for
 * anything the base class calls during its own onCreate.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BasePagerActivity;

public class ContractPagerActivity extends BasePagerActivity {

    private BillListFragment billListFragment;
    private String customerId;
    private ContractReceiptListFragment receiptListFragment;
    private int[] titles = {R.string.contract_project_payment_plan,R.string.contract};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        customerId = getIntent().getStringExtra("com.velvenor.managebuilding.ui.EXTRA_CUSTOMER_ID");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Fragment createFragmentOne() {
        billListFragment =  BillListFragment.createForCustomer(customerId);
        return billListFragment;
    }

    @Override
    protected Fragment createFragmentTwo() {
        receiptListFragment = ContractReceiptListFragment.newInstance(customerId);
        return receiptListFragment;
    }

    @Override
    protected int[] createTitle() {
        return titles;
    }

}
