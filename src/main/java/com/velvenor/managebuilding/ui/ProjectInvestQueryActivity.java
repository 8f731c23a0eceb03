/*
 * Hosts ProjectInvestQueryFragment inside the shared list fragment, passing this activity's params
 * to both.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseListFragment;

public class ProjectInvestQueryActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return BaseListFragment
                .newInstance(mBaseParams, new ProjectInvestQueryFragment());
    }

}
