/*
 * Shows three enterprise lists in a pager: supplier, customer and other customer. Each is an
 * EnterpriseListFragment built with its own type string. The base pager activity gets the pages
 * from the three createFragment methods and the tab titles from createTitle, so the order of
 * titleIds must match fragments one, two and three.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.MenuItem;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BasePagerActivity;

public class EnterprisePagerActivity extends BasePagerActivity {

    /**
     * Tab titles in the same order as fragments one to three. Reordering either side gives tabs
     * the wrong labels.
     */
    private int[] titleIds = {R.string.listTabTitleSupplier, R.string.listTabTitleCustomer,
            R.string.listTabTitleOtherCustomer};
    /**
     * Each field holds the fragment its factory method last created. It stays null until the base
     * class calls that method.
     */
    private EnterpriseListFragment supplierFragment, customerFragment, otherCustomerFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Fragment createFragmentOne() {
        supplierFragment = EnterpriseListFragment.newInstance("supplier");
        return supplierFragment;
    }

    @Override
    protected Fragment createFragmentTwo() {
        customerFragment = EnterpriseListFragment.newInstance("customer");
        return customerFragment;
    }

    @Override
    public Fragment createFragmentThree() {
        otherCustomerFragment = EnterpriseListFragment.newInstance("otherCustomer");
        return otherCustomerFragment;
    }

    @Override
    protected int[] createTitle() {
        return titleIds;
    }

    /**
     * Only Home is reported as handled here, and it closes the screen. Other items go to the
     * base class so the fragments can handle them.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        // Reached only for Home, after finish() has been called.
        return true;
    }
}
