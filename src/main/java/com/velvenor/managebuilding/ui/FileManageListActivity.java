/*
 * Hosts a FileManageListFragment, wrapped by BaseListFragment.newInstance with this activity's
 * base parameters.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseListFragment;

public class FileManageListActivity extends SingleFragmentActivity
{

    @Override protected Fragment createFragment()
    {
        return BaseListFragment.newInstance(mBaseParams, new FileManageListFragment());
    }

}
