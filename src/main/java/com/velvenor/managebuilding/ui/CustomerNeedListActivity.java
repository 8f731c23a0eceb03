/*
 * Hosts the customer need list for the customer row passed in the intent, with a read-only flag
 * that defaults to false when the extra is absent.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.CustomerMainOriginal;

public class CustomerNeedListActivity extends SingleFragmentActivity
{
    @Override
    protected Fragment createFragment()
    {
        return CustomerNeedListFragment
                .newListFragment((CustomerMainOriginal.rCustomerMain)
                        getIntent().getSerializableExtra("com.velvenor.managebuilding.ui.EXTRA_VALUE"),
                        getIntent().getBooleanExtra("com.velvenor.managebuilding.ui.EXTRA_READ_ONLY", false));
    }
}
