/*
 * Hosts a new ProductDevelopListFragment, which takes no arguments.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class ProductDevelopListActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return new ProductDevelopListFragment();
    }
}
