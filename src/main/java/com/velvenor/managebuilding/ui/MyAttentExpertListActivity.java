/*
 * Hosts a single MyAttentExpertListFragment created with its no-argument constructor.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class MyAttentExpertListActivity extends SingleFragmentActivity
{
    @Override
    protected Fragment createFragment() {
        return new MyAttentExpertListFragment();
    }
}
