/*
 * Hosts MaterialSearchListFragment as its only fragment, created with the activity's mBaseParams.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class MaterialSearchListActivity extends SingleFragmentActivity {


    @Override
    protected Fragment createFragment() {
        return MaterialSearchListFragment.newInstance(mBaseParams, new MaterialSearchListFragment());
    }

}
