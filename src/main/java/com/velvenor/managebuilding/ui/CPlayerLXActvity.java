/*
 * Hosts a CPlayerLXListFragment as its single fragment, passing the activity's mBaseParams through
 * newInstance.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class CPlayerLXActvity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return CPlayerLXListFragment.newInstance(mBaseParams, new CPlayerLXListFragment());
    }

}
