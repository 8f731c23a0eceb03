/*
 * Hosts the record list fragment and gives it the activity's mBaseParams as its starting
 * parameters.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class LocaleWorkQueryCountListActivity extends SingleFragmentActivity
{
    @Override
    protected Fragment createFragment()
    {
        return LocaleWorkQueryCountListFragment.newInstance(mBaseParams, new LocaleWorkQueryCountListFragment());
    }
}
