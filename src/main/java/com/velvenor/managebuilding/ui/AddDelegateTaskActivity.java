/*
 * Hosts a new AddDelegateTaskFragment as its only fragment.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class AddDelegateTaskActivity extends SingleFragmentActivity
{

    @Override
    protected Fragment createFragment()
    {
        return new AddDelegateTaskFragment();
    }
}
