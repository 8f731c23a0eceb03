/*
 * Hosts the contract query fragment, forwarding the activity's BaseParams.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class ProjectContractQueryActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return ProjectContractQueryFragment.newInstance(mBaseParams, new ProjectContractQueryFragment());
    }
}
