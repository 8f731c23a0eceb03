/*
 * Hosts the contract detail fragment, passing on the activity's BaseParams.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class ProjectContractDetailActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return ProjectContractDetailFragment.newInstance(mBaseParams,
                new ProjectContractDetailFragment());
    }

}
