/*
 * Two-page chooser whose first page lists enterprises and whose second lists departments, with
 * page titles to match. The type extra chooses the first page and the first title: "02" gives
 * supplier and "01" gives customer. It is read before super.onCreate is called, so it is set
 * before any base-class setup there.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BasePagerActivity;

public class CustomerChoosePagerActivity extends BasePagerActivity {
    private int[] titles;
    private EnterpriseListFragment fragmentOne; private String type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        type = getIntent().getStringExtra("com.velvenor.managebuilding.ui.CustomerChoosePagerActivity.EXTRA_TYPE");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Fragment createFragmentOne() {

        if ("02".equals(type)) {
            fragmentOne = EnterpriseListFragment.newInstance("supplier");
        } else if ("01".equals(type)) {
            fragmentOne = EnterpriseListFragment.newInstance("customer");
        }
        return fragmentOne;
    }

    @Override
    protected Fragment createFragmentTwo() {
        // The second page is the same department list for both types.
        return new DeptListFragment();
    }

    @Override
    protected int[] createTitle() {
        if ("02".equals(type)) {
            titles = new int[]{R.string.mouban_supplier, R.string.staff};
        } else if ("01".equals(type)) {
            titles = new int[]{R.string.customer, R.string.staff};
        }
        return titles;
    }
}
