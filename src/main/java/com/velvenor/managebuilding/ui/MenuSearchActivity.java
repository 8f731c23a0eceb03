/*
 * Hosts a single MenuSearchFragment, built from the inherited mBaseParams, inside the
 * SingleFragmentActivity shell.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class MenuSearchActivity extends SingleFragmentActivity
{
    @Override
    protected Fragment createFragment()
    {
        Fragment fragment = MenuSearchFragment.newInstance(mBaseParams, new MenuSearchFragment());
        return fragment;
    }
}
