/*
 * Hosts a ProductListFragment created without arguments.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class ProductListActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return new ProductListFragment();
    }
}
