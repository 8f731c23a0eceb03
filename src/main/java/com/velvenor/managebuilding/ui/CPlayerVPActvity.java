/*
 * Hosts a CPlayerVPListFragment as its single fragment, passing the activity's mBaseParams through
 * newInstance.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class CPlayerVPActvity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return CPlayerVPListFragment.newInstance(mBaseParams, new CPlayerVPListFragment());
    }
}
