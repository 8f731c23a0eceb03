/*
 * Hosts AgricultureGroomListFragment and forwards the groom type string from the intent.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class AgricultureGroomListActivity extends SingleFragmentActivity
{
    @Override
    protected Fragment createFragment()
    {
        // Reads the same extra key that newInstance9 uses for the fragment argument.
        String type = getIntent().getStringExtra("com.velvenor.managebuilding.ui.FinanceFindQueryFragment.EXTRA_TYPE");
        return AgricultureGroomListFragment.newInstance9(type);
    }
}
