/*
 * Hosts a `LocalPictureListFragment` wrapped by `BaseListFragment.newInstance`, passing the
 * inherited `mBaseParams`.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseListFragment;

public class LocalPictureListActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return BaseListFragment.newInstance(mBaseParams, new LocalPictureListFragment());
    }
}
