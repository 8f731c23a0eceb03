/*
 * Hosts a single ProductSalesListFragment, created new each time SingleFragmentActivity asks
 * createFragment.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class ProductSalesListActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return new ProductSalesListFragment();
    }
}
