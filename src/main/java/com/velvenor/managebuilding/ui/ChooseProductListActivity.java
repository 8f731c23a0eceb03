/*
 * Hosts a ChooseProductListFragment as its only fragment.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class ChooseProductListActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return new ChooseProductListFragment();
    }
}
