/*
 * Hosts SearchPersonOrderMultipleFragment, passing the form and job number extras of the launching
 * intent to its newInstance.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class SearchPersonOrderMultipleActicity extends SingleFragmentActivity
{
    @Override
    protected Fragment createFragment()
    {
        return SearchPersonOrderMultipleFragment.newInstance(
                getIntent().getStringExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_FORM"),
                getIntent().getStringExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_JOB")
        );
    }
}
