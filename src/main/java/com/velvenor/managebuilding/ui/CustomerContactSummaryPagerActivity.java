/*
 * Reuses the customer pager but fills both pages with read-only fragments built from the inherited
 * need, type and customer fields. Each created fragment is kept in the inherited field as well as
 * returned.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class CustomerContactSummaryPagerActivity extends CustomerPagerActivity{

    @Override
    protected Fragment createFragmentOne() {
        needFragment = CustomerNeedNoActionFragment.createFragment(customerNeed, type, customerMain);
        return needFragment;
    }

    @Override
    protected Fragment createFragmentTwo() {
        contactFragment = CustomerContactNoActionListFragment.newNoActionInstance(customerNeed);
        return contactFragment;
    }
}
