/*
 * Hosts the trace path fragment and passes the activity's mBaseParams to it as its parameters.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class LocaleWorkQueryCountPathActivity extends SingleFragmentActivity
{

    @Override
    protected Fragment createFragment()
    {
        return LocaleWorkQueryCountPathFragment.newInstance(mBaseParams, new LocaleWorkQueryCountPathFragment());
    }
}
